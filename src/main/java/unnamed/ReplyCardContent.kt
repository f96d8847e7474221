/*
 * Lays out a reply card's body inside a column: an optional title, then an accent bar with an
 * optional internet-sources control, then the reply text revealed word by word while it streams.
 * Below the text come its reference links, an animated error-coloured subtitle and, once the card
 * is expanded and streaming is complete, the copy and share actions. The text sits in a scroll
 * region capped at replyTextMaxHeight and driven by the caller's scroll state. streamingFraction
 * decides both how much text shows and when the actions appear.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ReplyCardContent(
    title: String,
    body: String,
    streamingFraction: Float,
    scrollState: ScrollState,
    links: List<ReferenceLink>,
    subtitle: String?,
    isCollapsed: Boolean,
    showInternetSearchNotice: Boolean,
    sourceReferenceCount: Int,
    onCopy: () -> Unit,
    onShare: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    if (title.isNotBlank()) {
        Text(
            title,
            color = colors.onSurfaceVariant.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(Dimens.verticalGap))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(width = 22.dp, height = 2.dp)
                .clip(RoundedCornerShape(ComponentDimens.cornerRadius))
                .background(colors.secondary)
        )
        Spacer(Modifier.weight(1f))
        if (showInternetSearchNotice) {
            InternetSourcesControl(null, sourceReferenceCount)
        }
    }
    Spacer(Modifier.height(Dimens.verticalGap))
    // While the reply streams in, only the leading share of its words is shown.
    val content = remember(body) { body.split(' ') }
    // At 1 or above every word shows. Below that, the count is the truncated product, kept at
    // least one: 10 words at 0.35 show the first 3, and a fraction of 0 or less still shows the
    // first word.
    val visibleCount = if (streamingFraction >= 1f) {
        content.size
    } else {
        (content.size * streamingFraction).toInt().coerceAtLeast(1)
    }
    // Splitting on single spaces and rejoining with one space keeps the body's spacing exactly, so
    // the prefix grows without reflowing. A full reveal skips the join and reuses body.
    val revealedText = if (visibleCount == content.size) body else content.take(visibleCount).joinToString(" ")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = replyTextMaxHeight)
            .verticalScroll(scrollState)
    ) {
        Text(
            revealedText,
            color = colors.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    ReferenceLinks(links, Modifier.padding(top = Dimens.sectionPadding))
    // While the subtitle collapses it may already be null, so orEmpty keeps the exiting text
    // composable.
    AnimatedVisibility(
        visible = !subtitle.isNullOrBlank(),
        enter = fadeIn(tween(220)) + expandVertically(tween(220)),
        exit = fadeOut(tween(140)) + shrinkVertically(tween(180))
    ) {
        Text(
            subtitle.orEmpty(),
            color = colors.error,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.verticalGap),
            textAlign = TextAlign.Center
        )
    }
    // Copy and share stay hidden until the whole reply has streamed in, so a partial text is never
    // offered.
    AnimatedVisibility(
        visible = !isCollapsed && streamingFraction >= 1f,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(120))
    ) {
        ReplyActionRow(onCopy = onCopy, onShare = onShare)
    }
}
