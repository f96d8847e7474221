/*
 * Renders one of six small composable bodies picked by kind, all sharing the single captured text.
 * invoke wraps content in a composable lambda and calls it with the given Composer, so callers
 * must pass a Composer as the second argument and an Int as the third. The first argument is cast
 * to ColumnScope or AnimatedVisibilityScope, depending on the branch. Kinds 0 and 1 and the
 * fallback branch first ask the composer whether to run, and skip to the group end otherwise,
 * while kinds 2, 3 and 4 always run their body. Each branch brackets its work with trace events
 * when tracing is active.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.VolumeOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.my.amali.R

/**
 * Bodies of several small composable lambdas that share one captured string;
 * [kind] picks which body runs.
 */
class SwitchedComposable(
    @JvmField val text: String?,
    @JvmField val kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The wrapper lambda is called with 0 as its own changed argument, which is not used; content
     * reads the original changed value passed here. A composer argument that is not a Composer
     * throws ClassCastException, and the result is always Unit.
     */
    override operator fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? =
        (@Composable { content(receiver, composer, changed) } as (Composer, Int) -> Unit)(composer as Composer, 0)

    /**
     * Each branch casts receiver to the scope its layout needs, so a receiver of the wrong scope
     * type throws ClassCastException before anything is emitted.
     */
    @Composable
    private fun content(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // kind is a Byte, so it can hold -128 to 127; every value other than 0 to 4 takes the else
        // branch.
        when (kind.toInt()) {
        0 -> {
            receiver as ColumnScope
            val composer = composer as Composer
            val changed = changed as Int
            // The first argument is false only when the masked bits of changed equal 16, which
            // lets the composer choose to skip. For example, changed = 16 or 18 gives 16 and
            // passes false, while changed = 0 or 17 passes true and the body runs.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The start event carries changed and a fixed key. It pairs with the traceEventEnd
                // at the close of the branch, and both sit behind the same isTraceInProgress
                // check.
                if (isTraceInProgress()) { traceEventStart(-1839788166, changed, -1, "com.my.amali.ui.settings.AboutSettings.<anonymous>.<anonymous>.<anonymous> (AboutSettings.kt:80)") }
                // Lays out, from top to bottom: a 76 dp primary-tinted circle holding a 36 dp
                // icon, the app name, a row with the version label and a transparent StatusDot,
                // and then the centred description, with Dimens spacers between them. The version
                // label is about_version, a space, then text; a null text is printed as the word
                // null by string concatenation.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    content = {
                        Box(
                            modifier = Modifier
                                .size(76.dp)
                                .glassGlow(MaterialTheme.colorScheme.primary, 0.35f, 1.6f)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)),
                            contentAlignment = Alignment.Center,
                            content = {
                                Icon(
                                    imageVector = Icons.Rounded.AutoAwesome,
                                    contentDescription = null,
                                    modifier = Modifier.size(36.dp),
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(Dimens.spacingSection))
                        Text(
                            text = stringResource(id = R.string.app_name),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Spacer(modifier = Modifier.height(Dimens.spacingTight))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingItem),
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Text(
                                    text = stringResource(id = R.string.about_version) + " " + text,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                                StatusDot(Color.Transparent, null)
                            },
                        )
                        Spacer(modifier = Modifier.height(Dimens.spacingSection))
                        Text(
                            text = stringResource(id = R.string.about_description),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    },
                )
                if (isTraceInProgress()) { traceEventEnd() }
            } else {
                // Taken when shouldExecute returns false: the composer keeps the content this
                // group emitted earlier instead of running the body again.
                composer.skipToGroupEnd()
            }
        }
        1 -> {
            receiver as ColumnScope
            val composer = composer as Composer
            val changed = changed as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) { traceEventStart(-1659923247, changed, -1, "com.my.amali.ui.assistant.ListeningCard.<anonymous> (AssistantScreen.kt:707)") }
                // text!! throws NullPointerException when text is null. An empty or
                // whitespace-only message counts as blank and shows the placeholder.
                val message = text!!
                if (message.isBlank()) {
                    // The two branches use different replace-group keys, so the composer treats
                    // the placeholder and the message text as separate content and swaps one for
                    // the other when blankness changes, for example from "" to "Hello".
                    composer.startReplaceGroup(1480228447)
                    Circle4x4(null)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1480414137)
                    // Long messages are cut after four lines with an ellipsis.
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                    )
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) { traceEventEnd() }
            } else {
                composer.skipToGroupEnd()
            }
        }
        2 -> {
            // Unlike kinds 0 and 1, this branch never consults the composer and always emits its
            // row; composer is not even cast here.
            receiver as AnimatedVisibilityScope
            val changed = changed as Int
            if (isTraceInProgress()) { traceEventStart(-767531163, changed, -1, "com.my.amali.ui.assistant.ReplyCard.<anonymous>.<anonymous> (AssistantScreen.kt:939)") }
            // Shows an error-tinted muted-speaker icon beside the text, which is capped at two
            // lines. A null text is shown as an empty string.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingSection),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingItem),
                content = {
                    Icon(
                        imageVector = Icons.Rounded.VolumeOff,
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Text(
                        text = text ?: "",
                        color = MaterialTheme.colorScheme.error,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelMedium,
                    )
                },
            )
            if (isTraceInProgress()) { traceEventEnd() }
        }
        3 -> {
            // Always runs. text!! throws NullPointerException on null, and the label is limited to
            // one line.
            receiver as AnimatedVisibilityScope
            val changed = changed as Int
            if (isTraceInProgress()) { traceEventStart(460432588, changed, -1, "com.my.amali.ui.components.CircadianLamp.<anonymous>.<anonymous> (CircadianLamp.kt:200)") }
            Text(
                text = text!!,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
            )
            if (isTraceInProgress()) { traceEventEnd() }
        }
        4 -> {
            receiver as AnimatedVisibilityScope
            // The composer cast is needed here only to open and close the replace groups around
            // the summary logic.
            val composer = composer as Composer
            val changed = changed as Int
            if (isTraceInProgress()) { traceEventStart(-41507241, changed, -1, "com.my.amali.ui.history.SummaryMarker.<anonymous>.<anonymous> (ConversationDetailScreen.kt:425)") }
            // For example, text "Discussed travel plans" yields two lines: the summary, then the
            // marker string, smaller and at 0.6 alpha. A blank text such as "  " yields only the
            // marker string, once. A null text throws at text!!.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Spacer(modifier = Modifier.height(Dimens.spacingItem))
                    composer.startReplaceGroup(843457323)
                    // A blank summary falls back to the generic marker text
                    val summary = if (text!!.isBlank()) stringResource(id = R.string.history_compressed_marker) else text
                    composer.endReplaceGroup()
                    Text(
                        text = summary,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    if (!text.isBlank()) {
                        // Both if/else branches open a group with a distinct key, so the single
                        // endReplaceGroup after them always closes whichever one was started.
                        composer.startReplaceGroup(377640738)
                        Spacer(modifier = Modifier.height(Dimens.spacingTight))
                        Text(
                            text = stringResource(id = R.string.history_compressed_marker),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    } else {
                        // This group is empty but still needed: without it, the shared
                        // endReplaceGroup below would have no matching start and the groups would
                        // be unbalanced.
                        composer.startReplaceGroup(360090677)
                    }
                    composer.endReplaceGroup()
                },
            )
            if (isTraceInProgress()) { traceEventEnd() }
        }
        else -> {
            // Reached for every kind outside 0 to 4, including negative values. text!! throws
            // NullPointerException on null.
            receiver as ColumnScope
            val composer = composer as Composer
            val changed = changed as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) { traceEventStart(-1327354576, changed, -1, "com.my.amali.ui.settings.DeviceControlSettings.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DeviceControlSettings.kt:300)") }
                Text(
                    text = text!!,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (isTraceInProgress()) { traceEventEnd() }
            } else {
                composer.skipToGroupEnd()
            }
        }
        }
        // Every branch ends here, so content returns Unit whatever kind is.
        return Unit
    }
}
