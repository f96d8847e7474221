/*
 * Holds one of two Compose callbacks, chosen by the constructor used and selected in invoke by
 * kind. Kind 0 fills a LazyListScope with a keyed resume-action header and then one row per list
 * element. Kind 1 is an AnimatedContent transition spec over back stack entries. It keeps a float
 * per entry id in a shared map, moves that value up or down by one on each change of entry, and
 * uses it as the z-index. It animates only when the entry being left is in the isResumed list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import androidx.collection.MutableObjectFloatMap
import androidx.navigation.NavBackStackEntry

class ResumeContentLambda : ValueCallback {
    /**
     * Set by the constructor: 0 for the list builder, 1 for the transition spec; invoke treats any
     * nonzero value as the transition spec.
     */
    val kind: Byte
    val enterTransition: ValueCallback
    val isResumed: State<*>
    /**
     * stateHolder, label, scope, clipboard and haptics hold different objects per kind, whatever
     * their names say; invoke casts them back, so reading one under the wrong kind throws
     * ClassCastException.
     */
    val stateHolder: Any
    val label: Any
    val scope: Any
    val clipboard: Any
    val haptics: Any

    /**
     * Transition-spec form: entryMap is the per-entry z-index store shared across calls, and each
     * callback receives the transition scope.
     */
    constructor(
        entryMap: MutableObjectFloatMap<String>,
        navigator: ComposableNavigator,
        enter: ValueCallback,
        exit: ValueCallback,
        size: ValueCallback,
        resumed: State<*>,
        state: MutableState<*>
    ) {
        this.kind = 1
        this.stateHolder = entryMap
        this.label = navigator
        this.enterTransition = enter
        this.scope = exit
        this.clipboard = size
        this.isResumed = resumed
        this.haptics = state
    }

    /**
     * List-builder form: the coroutine scope, clipboard and haptics pass through to every row's
     * content.
     */
    constructor(
        list: List<*>,
        enter: ValueCallback,
        text: String,
        coroutineScope: CoroutineScope,
        clip: Clipboard,
        feedback: HapticFeedback,
        resumed: State<*>
    ) {
        this.kind = 0
        this.stateHolder = list
        this.enterTransition = enter
        this.label = text
        this.scope = coroutineScope
        this.clipboard = clip
        this.haptics = feedback
        this.isResumed = resumed
    }

    override fun invoke(obj: Any?): Any {
        when (this.kind.toInt()) {
            0 -> {
                val list = this.stateHolder as List<*>
                val text = this.label as String
                val coroutineScope = this.scope as CoroutineScope
                val clip = this.clipboard as Clipboard
                val feedback = this.haptics as HapticFeedback
                val lazyScope = obj as LazyListScope
                // The constant key keeps the header's identity stable when rows are added or
                // removed.
                lazyScope.item(
                    key = "resume-action",
                    content = composableLambdaInstance(
                        911870580,
                        true,
                        ScreenLambda(this.enterTransition, false, text, 7.toByte())
                    )
                )
                val rowKey = ItemKeyFactory(20.toByte())
                // Keys, content types and content all come from lambdas over the same list, so
                // they line up with the list.size indexes.
                lazyScope.items(
                    list.size,
                    ItemKeyLambda(rowKey, list, 3.toByte()),
                    ItemTypeLambda(list, 3.toByte()),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ItemContentLambda(list, coroutineScope, clip, feedback, this.isResumed, 0.toByte())
                    )
                )
                return Unit
            }
            else -> {
                val entryMap = this.stateHolder as MutableObjectFloatMap<String>
                val navigator = this.label as ComposableNavigator
                val exit = this.scope as ValueCallback
                val size = this.clipboard as ValueCallback
                val state = this.haptics as MutableState<*>
                val segment = obj as AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                if ((this.isResumed.value as List<*>).contains(segment.initialState)) {
                    val name = (segment.initialState as NavBackStackEntry).id
                    val index = entryMap.findKeyIndex(name)
                    var offset: Float
                    // An entry seen for the first time starts at 0 and is recorded.
                    if (index >= 0) {
                        offset = entryMap.values[index]
                    } else {
                        entryMap.put(name, 0.0f)
                        offset = 0.0f
                    }
                    // Re-targeting the same entry leaves its value unchanged.
                    if ((segment.targetState as NavBackStackEntry).id != (segment.initialState as NavBackStackEntry).id) {
                        // Example: initial entry stored at 2.0; with no pending pop and state
                        // false the target gets 3.0, otherwise 1.0.
                        if (!navigator.pendingPop.value && !(state.value as Boolean)) {
                            offset += 1.0f
                        } else {
                            offset -= 1.0f
                        }
                    }
                    // Written back under the target id, so the next transition away from it starts
                    // from this value.
                    entryMap.put((segment.targetState as NavBackStackEntry).id, offset)
                    transform = ContentTransform(
                        (this.enterTransition.invoke(segment)) as EnterTransition,
                        (exit.invoke(segment)) as ExitTransition,
                        offset,
                        (size.invoke(segment)) as SizeTransform?
                    )
                } else {
                    // togetherWith gives zero z-index and the default size transform.
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
        }
    }
}
