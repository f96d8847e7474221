/*
 * Composable content blocks for the about settings page, the app picker's empty state, assistant
 * thinking and reply cards, and conversation and permission list items. Each class takes its data
 * and callbacks in its constructor and draws them from an operator invoke. The scope parameter
 * lets a caller hand the instance straight to a Column, list item or animated-visibility content
 * slot. The only shared state is the MutableIntState that WriteSettingsPermissionItem reads. Only
 * that class forwards its scope, passing it to PermissionRequestAction.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.domain.entity.WaveSettings
import unnamed.AmaliaScaffold.glassGroup
import unnamed.AmaliaScaffold.sectionTitle

/** About settings body: version card, then the developer and licence groups. */
class AboutSettingsContent(
    private val version: String,
    private val context: Context,
) {

    /**
     * Draws a version card, then two titled glass groups. Both groups come from AboutGroupContent
     * and differ only in the index passed: 0 under the developer title and 1 under the licences
     * title.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // padding is applied after verticalScroll, so the insets sit inside the scrolling area and
        // move with the content rather than staying fixed around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GlassCard(
                cornerRadius = ComponentDimens.cornerRadiusLarge,
                strong = true,
            ) {
                Text(
                    text = version,
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            sectionTitle(
                text = androidx.compose.ui.res.stringResource(R.string.about_developer),
                modifier = null,
            )
            // A new AboutGroupContent is built and invoked at once on each recomposition. It
            // receives the same context as this class.
            glassGroup { AboutGroupContent(context, 0)() }
            sectionTitle(
                text = androidx.compose.ui.res.stringResource(R.string.about_licenses),
                modifier = null,
            )
            glassGroup { AboutGroupContent(context, 1)() }
            // Adds 96 dp of empty scrollable space after the last group.
            Spacer(Modifier.height(96.dp))
        }
    }
}

/** Empty state of the app picker, with a clear-search button while a query is set. */
class EmptyAppsStateContent(
    private val query: String,
    private val onClearSearch: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The message depends on whether StringExt.isBlank reports the query as blank. An empty
        // query gives apps_empty_none. A query such as "maps" gives apps_empty_query with "maps"
        // filled into its format argument.
        Text(
            text = if (StringExt.isBlank(query)) {
                stringResource(R.string.apps_empty_none)
            } else {
                stringResource(R.string.apps_empty_query, query)
            },
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(Modifier.height(Dimens.textGap))
        Text(
            text = stringResource(R.string.apps_empty_hint),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Uses the same blank test as the message above, so the clear button appears only
        // alongside the query-specific text.
        if (!StringExt.isBlank(query)) {
            Spacer(Modifier.height(Dimens.sectionGap))
            // clip comes before clickable, so the press indication stays inside the rounded
            // corners. padding comes after clickable, so the padded area is also tappable.
            // heightIn keeps the touch target at least 40 dp tall even with one short line.
            Row(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .clip(RoundedCornerShape(ComponentDimens.cornerRadius))
                    .glassSurface(RoundedCornerShape(ComponentDimens.cornerRadius))
                    .clickable(onClick = onClearSearch)
                    .padding(horizontal = Dimens.buttonPadding)
                    .semantics(properties = remember { SemanticsAction(3) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the label text in the same row
                // already names the action.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.secondary,
                )
                Spacer(Modifier.width(Dimens.itemGap))
                Text(
                    text = stringResource(R.string.apps_clear_search),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.secondary,
                )
            }
        }
    }
}

/** Thinking card body: optional status line, then the steps or a placeholder when there are none. */
class ThinkingCardContent(
    private val status: String,
    private val steps: List<*>,
) {

    /**
     * Draws an optional status line above either the step list or a placeholder. An empty steps
     * list shows the placeholder even when a status is present.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A blank status skips both the text and its trailing spacer, so no gap is left above the
        // steps.
        if (!StringExt.isBlank(status)) {
            // The status is capped at two lines and ends in an ellipsis when longer, which keeps
            // the card height bounded.
            Text(
                text = status,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(Dimens.sectionGap))
        }
        if (steps.isEmpty()) {
            AssistantCards.ThinkingPlaceholder(null)
        } else {
            AssistantCards.ThinkingSteps(steps)
        }
    }
}

/** Repeat and copy actions under an assistant reply. */
class ReplyCardActions(
    private val onRepeat: () -> Unit,
    private val onCopy: () -> Unit,
) {

    /**
     * Lays out repeat and then copy as a row under the reply text. The top padding separates the
     * row from the text, and the actions are spaced evenly.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.padding(top = Dimens.sectionGap),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AssistantCards.ReplyAction(
                icon = VoiceIcons.repeat,
                contentDescription = stringResource(R.string.assistant_repeat),
                onClick = onRepeat,
            )
            AssistantCards.ReplyAction(
                icon = VoiceIcons.copy,
                contentDescription = stringResource(R.string.assistant_copy),
                onClick = onCopy,
            )
        }
    }
}

/** Conversation detail list item whose action is bound to [text]. */
class ConversationDetailItem(
    private val text: String,
    private val onAction: (String) -> Unit,
) {

    /**
     * Builds the row's action from the stored callback and text and hands it to
     * ConversationActions.ActionRow.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember is keyed on both the callback and the text, so the BoundAction is rebuilt only
        // when either changes. A changed text therefore never reaches the old action.
        ConversationActions.ActionRow(
            remember(onAction, text) { BoundAction(onAction, text, 2) },
            null,
        )
    }
}

/** Permissions list item for the "modify system settings" permission. */
class WriteSettingsPermissionItem(
    private val refreshKey: MutableIntState,
    private val context: Context,
) {

    /**
     * Shows the modify-system-settings card, marked enabled when Settings.System.canWrite reports
     * the permission as granted.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Re-checked whenever the refresh counter changes.
        val granted = remember(refreshKey.intValue) { Settings.System.canWrite(context) }
        // granted is computed only inside the remember above. A change made in system settings
        // appears here only after something increments refreshKey, for example from 0 to 1.
        PermissionCard(
            icon = Icons.Rounded.Tune,
            title = stringResource(R.string.permission_write_settings_title),
            description = stringResource(R.string.permission_write_settings_rationale),
            enabled = granted,
            actionText = stringResource(R.string.permission_grant),
            statusLabel = stringResource(R.string.device_status_on),
            onAction = remember(scope, context) { PermissionRequestAction(scope, context, 16) },
        )
    }
}
