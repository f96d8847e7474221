/*
 * Shows one stored conversation as a scrolling chat history, with a button to resume it by voice
 * and a confirmed delete action. ConversationDetailScreen gets a view model for the id and
 * collects its conversation state. It flattens the messages into a keyed row list: a day header
 * wherever the local calendar day changes, an optional context-summary marker, and one bubble per
 * message. Each row is rendered by DayDivider, SummaryMarker or MessageBubble, and a resume action
 * always comes last. The list scrolls to the end whenever the row count changes, and a remembered
 * flag opens the delete dialog on top of the screen.
 */
@file:JvmName("ConversationDetailScreenKt")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.my.amali.R
import com.my.amali.data.model.ChatMessage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun ConversationDetailScreen(
    conversationId: String,
    onBack: () -> Unit,
    onVoice: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // viewModel() is called without a key, so the store keys the instance by class. The
    // initializer therefore runs only when this owner has no ConversationViewModel yet.
    val vm: ConversationViewModel = viewModel(
        factory = viewModelFactory {
            initializer { ConversationViewModel(conversationId) }
        }
    )
    // The conversation may be null, for example before it loads or once it is gone; every use
    // below falls back to empty values in that case.
    val conv by vm.conversation.collectAsState()
    // This is the clipboard handle, not an Android Context. It is passed with the coroutine scope
    // to ResultHelper.copyToClipboard.
    val context = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val listState = rememberLazyListState()
    // Kept with remember rather than saved state, so the dialog flag resets to closed if this
    // composition is recreated.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val messages = conv?.messages ?: emptyList()
    // Rebuilt whenever the message list or the conversation object changes, so the summarized
    // count and the compressed-context flag are re-read along with the messages.
    val items = remember(messages, conv) {
        buildList {
            // Year * 1000 + day-of-year is never Int.MIN_VALUE, so the first message always gets a
            // day header.
            var lastDayKey = Int.MIN_VALUE
            // A missing conversation counts as zero summarized messages, which would place the
            // marker before the first message.
            val summarized = conv?.summarizedCount ?: 0
            messages.forEachIndexed { index, message ->
                val cal = Calendar.getInstance().apply { timeInMillis = message.timestamp }
                // One key per calendar day: year * 1000 + day of year
                val dayKey = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
                // Days are taken from Calendar.getInstance(), so they follow the device's default
                // time zone. For example, day 45 gives Y*1000+45 and day 46 gives Y*1000+46; the
                // keys differ, so a header is added. Consecutive messages on the same day share a
                // key, so they share one header.
                if (dayKey != lastDayKey) {
                    add(DayHeader(DayKeys.prefixedKey(dayKey, "day-"), message.timestamp))
                    lastDayKey = dayKey
                }
                // The marker goes just before the message whose index equals summarizedCount. With
                // a count of 3, messages 0–2 come first, then the marker, then message 3. If
                // message 3 starts a new day, its day header comes before the marker. A count at
                // or past the message total means no marker is added.
                if (index == summarized && conv?.hasCompressedContext == true) {
                    add(CompressedContextMarker)
                }
                // The message id becomes the LazyColumn key, and those keys must be unique, so two
                // messages with the same id would clash.
                add(ChatMessageHolder(message.id, message))
            }
        }
    }

    // Keyed on the row count, so this runs on the first non-empty load and on every insert or
    // removal, but not on edits that keep the count. items.lastIndex is the last built row; the
    // resume row sits one index past it.
    LaunchedEffect(items.size) {
        if (items.isNotEmpty()) listState.animateScrollToItem(items.lastIndex)
    }

    val defaultTitle = stringResource(R.string.history_title)
    // The count is formatted into the string resource here, but the subtitle is shown only when
    // there is at least one message.
    val messagesLabel = stringResource(R.string.history_messages, messages.size)
    amaliaScreen(
        title = conv?.title?.takeIf { it.isNotBlank() } ?: defaultTitle,
        modifier = modifier,
        subtitle = if (messages.isNotEmpty()) messagesLabel else null,
        onBack = onBack,
        backLabel = stringResource(R.string.common_back),
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This only raises the flag. The dialog itself is composed after the screen
                // content, near the end of this function.
                IconButton(onClick = { showDeleteDialog.value = true }) {
                    Icon(VoiceIcons.delete, contentDescription = stringResource(R.string.history_delete), tint = MaterialTheme.colorScheme.error)
                }
            }
        }
    ) { padding ->
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(start = Dimens.paddingLarge, end = Dimens.paddingLarge, top = 10.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
            // Each built row becomes its own lazy item with a stable key, so the list can keep row
            // identity and scroll position across rebuilds.
            items.forEach { item ->
                when (item) {
                    is DayHeader -> {
                        // As built above, a DayHeader's first component is its key and its second
                        // is the timestamp of the first message that day.
                        item(key = item.component1()) {
                            DayDivider(item.component2())
                        }
                    }
                    is CompressedContextMarker -> {
                        // A fixed key works here because the build adds the marker at most once:
                        // only one index can equal the summarized count. A null summary shows as
                        // empty text.
                        item(key = "summary-divider") {
                            SummaryMarker(conv?.summary.orEmpty())
                        }
                    }
                    is ChatMessageHolder -> {
                        // The message is read outside the item lambda, so the click handler below
                        // captures this exact message.
                        val m = item.component2()
                        item(key = item.component1()) {
                            MessageBubble(
                                message = m,
                                onClick = {
                                    if (!m.isFromUser) {
                                        haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
                                        ResultHelper.copyToClipboard(context, scope, m.content)
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Added even when the conversation has no messages. It hands the same conversation id
            // back through onVoice.
            item(key = "resume") {
                ResumeConversationAction(onClick = { onVoice(conversationId) })
            }
        }
    }

    if (showDeleteDialog.value) {
        // The description is the raw title, or empty text when the conversation is null, unlike
        // the screen title, which falls back to a default.
        liquidConfirmDialog(
            title = stringResource(R.string.history_delete_confirm),
            description = conv?.title ?: "",
            confirmText = stringResource(R.string.common_delete),
            dismissText = stringResource(R.string.privacy_cancel),
            onConfirm = {
                vm.deleteConversation(onBack)
                showDeleteDialog.value = false
            },
            onDismiss = { showDeleteDialog.value = false },
            icon = null,
            destructive = true
        )
    }
}

@Composable
private fun ResumeConversationAction(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One interaction source feeds both the click handling and the press state, so the scale
    // animation follows real presses. The clickable below uses no indication, so this scale is the
    // only visual press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // When pressed, the card shrinks to 97.8% and springs back to full size on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.978f else 1f,
        animationSpec = spring(stiffness = 400f, dampingRatio = 0.75f),
        label = "resumePress"
    )
    Row(
        modifier = GlassSurfaces.glassSurface(
            modifier = modifier
                .fillMaxWidth()
                .scale(scale),
            shape = RoundedCornerShape(CardShapes.bubbleRadius),
            tinted = true
        )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingMedium)
            .semantics {
                contentDescription = "Continuar conversa."
                // The Button role makes accessibility services announce this row as an actionable
                // button.
                role = androidx.compose.ui.semantics.Role.Button
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingMedium)
    ) {
        Icon(VoiceIcons.resume, null, tint = AccentColors.iconAccent(), modifier = Modifier.size(18.dp))
        // The weight makes the text column take the width left after the icon, so the ellipsis
        // applies within that space.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.history_resume), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                stringResource(R.string.history_resume_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
internal fun SummaryMarker(text: String, modifier: Modifier = Modifier) {
    // Each marker holds its own expanded state and starts collapsed.
    val expanded = remember { mutableStateOf(false) }
    val summaryDescription = stringResource(R.string.history_context_summary)
    // The chevron turns 180 degrees while expanded and goes back to 0 when collapsed.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = spring(stiffness = 400f),
        label = "summaryChevron"
    )

    Column(
        modifier = GlassSurfaces.glassSurface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(CardShapes.bubbleRadius)
        )
            .clip(RoundedCornerShape(CardShapes.bubbleRadius))
            .combinedClickable(
                onClick = { expanded.value = !expanded.value },
                onLongClick = {}
            )
            .padding(Dimens.paddingLarge)
            .semantics {
                contentDescription = summaryDescription
            }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Rounded.AutoAwesome,
                null,
                tint = MaterialTheme.colorScheme.tertiary,
                modifier = Modifier.size(15.dp)
            )
            Spacer(Modifier.width(Dimens.gapMedium))
            Text(stringResource(R.string.history_context_summary), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.labelMedium)
            Icon(
                Icons.Rounded.KeyboardArrowDown,
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                modifier = Modifier
                    .size(16.dp)
                    .rotate(chevronRotation)
            )
        }

        // The text fades in over 180 ms and expands over 220 ms. It collapses faster, fading over
        // 120 ms and shrinking over 180 ms.
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn(animationSpec = tween(180)) + expandVertically(animationSpec = tween(220)),
            exit = fadeOut(animationSpec = tween(120)) + shrinkVertically(animationSpec = tween(180))
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.92f),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = Dimens.gapMedium)
            )
        }
    }
}

@Composable
internal fun ActionChip(text: String, modifier: Modifier = Modifier) {
    val defaultPrimary = MaterialTheme.colorScheme.secondary
    val chipShape = RoundedCornerShape(CardShapes.cornerRadius)
    // The chip is at least 22 dp tall and is clipped to its rounded shape before paletteChip
    // styles it.
    Row(
        modifier = GlassSurfaces.paletteChip(
            modifier
                .heightIn(min = 22.dp)
                .clip(chipShape),
            chipShape,
            alpha = 0.80f
        )
        .padding(horizontal = Dimens.gapMedium, vertical = 2.dp)
        .semantics {
            // The spoken description is the same text the chip shows.
            contentDescription = text
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(Icons.Rounded.Tune, null, tint = defaultPrimary, modifier = Modifier.size(10.dp))
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            style = MaterialTheme.typography.labelSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
internal fun DayDivider(timestamp: Long, modifier: Modifier = Modifier) {
    // Both side lines share this color: the outline color at 40% opacity.
    val dividerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.40f)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .width(28.dp)
                .height(0.7.dp)
                .background(dividerColor)
        )
        // The 28 dp hairlines on each side center the day label from ResultHelper.formatDayLabel.
        Text(
            text = ResultHelper.formatDayLabel(timestamp),
            modifier = Modifier.padding(horizontal = Dimens.gapMedium),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
            style = MaterialTheme.typography.labelSmall
        )
        Box(
            Modifier
                .width(28.dp)
                .height(0.7.dp)
                .background(dividerColor)
        )
    }
}

@Composable
internal fun MessageBubble(message: ChatMessage, onClick: () -> Unit) {
    // This one flag sets the bubble's side, its tail corner, its background, its text colors and
    // its spoken description.
    val isUser = message.isFromUser
    // The tail corner sits on the sender's side
    val bubbleShape = RoundedCornerShape(
        topStart = CardShapes.bubbleRadius,
        topEnd = CardShapes.bubbleRadius,
        bottomStart = if (isUser) CardShapes.bubbleRadius else CardShapes.tailRadius,
        bottomEnd = if (isUser) CardShapes.tailRadius else CardShapes.bubbleRadius,
    )

    val copyDescription = stringResource(R.string.assistant_copy)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Only assistant messages get the round icon badge and the gap before the bubble.
        if (!isUser) {
            Box(
                modifier = GlassSurfaces.paletteChip(
                    modifier = Modifier.size(28.dp),
                    shape = CircleShape,
                    alpha = 1.0f
                ),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Rounded.AutoAwesome, null, tint = AccentColors.iconAccent(), modifier = Modifier.size(14.dp))
            }
            Spacer(Modifier.width(Dimens.gapMedium))
        }
        // Bubbles are capped at 320 dp wide, and the row's arrangement pushes them to the sender's
        // side.
        Column(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .then(
                    if (isUser) {
                        // User bubbles are clipped to the tailed shape before the gradient is
                        // drawn, so the primary-to-tertiary gradient and the thin translucent
                        // border follow the same outline.
                        Modifier
                            .clip(bubbleShape)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        MaterialTheme.colorScheme.primary,
                                        MaterialTheme.colorScheme.tertiary
                                    )
                                )
                            )
                            .border(0.8.dp, Color.White.copy(alpha = 0.18f), bubbleShape)
                    } else {
                        GlassSurfaces.glassSurface(modifier = Modifier, shape = bubbleShape)
                    }
                )
                .combinedClickable(onClick = {}, onLongClick = onClick)
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.gapMedium)
                .semantics {
                    // The spoken text joins the sender label, the 24-hour time, the message
                    // content and, for assistant messages only, the copy hint from resources.
                    contentDescription = run {
                        val senderName = if (isUser) "Você" else "Amaly"
                        val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.timestamp))
                        val hint = if (!isUser) ". Toque para $copyDescription" else ""
                        "$senderName às $timeStr: ${message.content}$hint"
                    }
                    role = androidx.compose.ui.semantics.Role.Button
                },
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = message.content,
                color = if (isUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // Action chips appear only when the message has actions. ActionLabels.actionLabel
            // gives each chip its text, and FlowRow wraps the chips onto more lines when they
            // overflow the bubble width.
            if (message.actions.isNotEmpty()) {
                Spacer(Modifier.height(Dimens.gapMedium))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.gapSmall),
                    verticalArrangement = Arrangement.spacedBy(Dimens.gapSmall)
                ) {
                    message.actions.forEach { action -> ActionChip(ActionLabels.actionLabel(action)) }
                }
            }
            Spacer(Modifier.height(2.dp))
            // The visible time uses the same HH:mm pattern as the spoken description, on one line
            // and clipped rather than ellipsized.
            Text(
                text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.timestamp)),
                color = if (isUser) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.75f) else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 1,
                overflow = TextOverflow.Clip
            )
        }
    }
}
