/*
 * Returns one value per call, chosen by kind. A few branches build their value directly, and the
 * rest delegate to other functions and return whatever those produce. The only field is kind, so
 * each invoke evaluates its branch again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.viewinterop.AndroidViewHolder

import com.my.amali.data.model.ChatMessage

import java.util.UUID

import kotlin.random.Random

/**
 * Parameterless value providers sharing one class; [kind] picks which value is produced.
 */
class SwitchedProvider(
    @JvmField val kind: Byte,
) : () -> Any? {
    /**
     * Kinds 0 through 28 each have their own branch; any other Byte value, including negatives,
     * reaches the else branch.
     */
    override fun invoke(): Any? =
        when (kind.toInt()) {
        0 -> AccessibilityServiceStateProvider_androidKt.d()
        // Random value in [65536, Int.MAX_VALUE]
        1 -> Random.nextInt(2147418112) + 65536
        // A new random UUID string is produced on every call.
        2 -> UUID.randomUUID().toString()
        3 -> AlertDialogKt.b()
        4 -> AndroidCompositionLocals_androidKt.c()
        5 -> AndroidCompositionLocals_androidKt.e()
        6 -> AndroidCompositionLocals_androidKt.d()
        7 -> AndroidCompositionLocals_androidKt.b()
        8 -> AndroidCompositionLocals_androidKt.a()
        9 -> AndroidDialog_androidKt.f()
        10 -> AndroidPopup_androidKt.i()
        11 -> AndroidPopup_androidKt.b()
        12 -> AndroidPopup_androidKt.n()
        13 -> AndroidUiDispatcher.a()
        14 -> AndroidViewHolder.l()
        15 -> AndroidViewHolder.n()
        16 -> AndroidViewHolder.h()
        // A new MutableState starting at false is created on every call, so separate calls never
        // share one state object.
        17 -> mutableStateOf(false)
        18 -> AppBarDslKt.a()
        19 -> AppBarKt.t()
        20 -> AppBarKt.n()
        21 -> AutofillHighlightKt.a()
        22 -> BasicEdgeToEdgeDialog_androidKt.a()
        23 -> BasicSecureTextField_androidKt.a()
        24 -> BasicText_androidKt.b()
        25 -> BeyondBoundsLayoutKt.a()
        26 -> BottomAppBarDefaults.a()
        27 -> ChatMessage.firstLazyValue()
        28 -> ChatMessage.secondLazyValue()
        else -> CollectionInfo_androidKt.a()
        }
}
