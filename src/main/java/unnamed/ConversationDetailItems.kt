package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of a conversation as the detail list's content: ResumeContentLambda kind 0 (the resume action bound to
 * [label], then day headers, the summary marker and the messages; a long press on a message copies it).
 */
@Suppress("UNCHECKED_CAST")
fun MessageListContent(
    items: List<*>,
    onAction: Function1<*, *>,
    label: String,
    scope: CoroutineScope,
    clipboard: Clipboard,
    haptic: HapticFeedback,
    state: State<*>,
): LazyListScope.() -> Unit {
    val action = onAction as (Any?) -> Any?
    return ResumeContentLambda(items, ValueCallback { action(it) }, label, scope, clipboard, haptic, state) as LazyListScope.() -> Unit
}

/** The resume action item (kind 7): ConversationDetailItem with the action bound to [text]. */
class ScreenLambda(
    private val onAction: ValueCallback,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { ConversationDetailItem(text, onAction as (String) -> Unit)(scope as LazyItemScope) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The key of a conversation row (kind 20): the day's or the message's key, or the summary marker's. */
class ItemKeyFactory(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any {
    override fun invoke(row: Any?): Any = when (val r = row as ConversationRow) {
        is DayHeader -> r.key
        CompressedContextMarker -> "summary-divider"
        is ChatMessageHolder -> r.id
    }
}

/** The key of a lazy list's item, as DataFunction gives it. */
fun ItemKeyLambda(keyOf: (Any?) -> Any, items: List<*>, kind: Byte) = DataFunction(keyOf, items, kind.toInt())

/** The content type of a lazy list's item, as ItemKeyLambda gives it. */
fun ItemTypeLambda(items: List<*>, kind: Byte) = ItemKeyLambda(items, kind.toInt())

/**
 * A row of the conversation (kind 0): the day divider, the summary marker with the summary of the conversation that
 * [conversation] holds, or the message bubble, whose long press copies the message.
 */
class ItemContentLambda(
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val clipboard: Clipboard,
    private val haptic: HapticFeedback,
    private val conversation: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val row = items[index as Int] as ConversationRow
        (@Composable {
            when (row) {
                is DayHeader -> DayDivider(row.timestamp)
                CompressedContextMarker -> SummaryMarker((conversation.value as Conversation?)?.summary.orEmpty())
                is ChatMessageHolder -> MessageBubble(row.message, remember(row) { LongPressHandler(scope, haptic, clipboard, row) })
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** An item whose content is a composable lambda instance. */
fun LazyListScope.item(key: Any?, content: ComposableLambda) = item(key, null, content.asContent())

/** Items whose content is a composable lambda instance. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent.asContent())
