/*
 * Composable building blocks for a model picker, an app-alias dialog, and a labelled click
 * modifier. ModelSelectorOptions draws a caption and one row per model. Picking a row reports the
 * id and then collapses the picker through the shared `expanded` state. A free-text field appears
 * whenever the current selection is not a concrete listed id. AliasDialogContent binds a text
 * field to the caller's `alias` state and lists existing aliases as tappable text. The keyboard
 * Done action and the Save button both submit the current text and are both gated by
 * `saveDisabled`. labeledCombinedClickable forwards its arguments unchanged to combinedClickable.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction

import com.my.amali.R

/** Список моделей внутри раскрывающегося выбора модели. */
@Composable
fun AnimatedVisibilityScope.ModelSelectorOptions(
    title: String,
    models: List<ModelOption>,
    selected: String,
    onCustomModelChange: (String) -> Unit,
    customSelected: Boolean,
    onPick: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(
                start = Dimens.contentSpacing,
                end = Dimens.contentSpacing,
                bottom = Dimens.labelSpacing,
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall,
        )
        // The row whose id is the sentinel "<своя модель>" takes its checked state from
        // customSelected instead of an id match. Each pick calls onPick before setting expanded to
        // false, so the callback runs before the list collapses.
        models.forEach { item ->
            ModelListItems.modelItem(
                item = item,
                selected = if (item.id == "<своя модель>") customSelected else item.id == selected,
                onPick = {
                    onPick(item.id)
                    expanded.value = false
                },
            )
        }
        // The selection counts as known only when it is not the sentinel and matches a listed id.
        // For example, selected "abc" with no "abc" in models shows the field prefilled with
        // "abc". A selected sentinel shows the field empty. An empty model list always shows the
        // field.
        val selectedIsKnown = selected != "<своя модель>" &&
            models.isNotEmpty() &&
            models.any { it.id == selected }
        if (!selectedIsKnown) {
            ModelListItems.customModelField(
                initialValue = if (selected == "<своя модель>") "" else selected,
                onValueChange = onCustomModelChange,
            )
        }
    }
}

/** Содержимое диалога алиаса приложения. */
@Composable
fun ColumnScope.AliasDialogContent(
    saveDisabled: Boolean,
    onSave: (String) -> Unit,
    existingAliases: List<String>,
    alias: MutableState<String>,
    app: AppInfo,
    onAliasClick: (String) -> Unit,
    onBack: () -> Unit,
) {
    Text(
        text = stringResource(R.string.apps_alias_desc),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Spacer(Modifier.height(Dimens.contentSpacing))
    // Each keystroke writes straight into the caller-owned alias state. The Done action re-checks
    // saveDisabled, so the keyboard cannot submit while the Save button is disabled.
    OutlinedTextField(
        value = alias.value,
        onValueChange = { alias.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(app.appLabel) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { if (!saveDisabled) onSave(alias.value) }),
        shape = RoundedCornerShape(ComponentDimens.cornerRadius),
    )
    // The caption, spacing and alias group are emitted only when there is at least one existing
    // alias.
    if (existingAliases.isNotEmpty()) {
        Spacer(Modifier.height(Dimens.contentSpacing))
        Text(
            text = stringResource(R.string.apps_alias_existing),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(Dimens.labelSpacing))
        AmaliaScaffold.glassGroup {
            // Tapping an alias only hands its string to onAliasClick. This function does not
            // change alias.value itself.
            existingAliases.forEach { existing ->
                Text(
                    text = existing,
                    modifier = Modifier.clickable { onAliasClick(existing) },
                )
            }
        }
    }
    Spacer(Modifier.height(Dimens.sectionSpacing))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing, Alignment.End),
        verticalAlignment = Alignment.Top,
    ) {
        showDialogTextButton(
            text = stringResource(R.string.common_back),
            onClick = onBack,
            enabled = true,
        )
        // Save is guarded twice: the button is disabled, and the click handler also skips onSave
        // when saveDisabled is true.
        showDialogTextButton(
            text = stringResource(R.string.common_save),
            onClick = { if (!saveDisabled) onSave(alias.value) },
            enabled = !saveDisabled,
        )
    }
}

/** Модификатор нажатия с подписями для обычного и долгого нажатия. */
fun Modifier.labeledCombinedClickable(
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onLongClickLabel: String?,
    onLongClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onClick: () -> Unit,
): Modifier = composed {
    // Wrapping the call in composed makes the combinedClickable modifier get built at composition
    // for each element the modifier is applied to.
    combinedClickable(
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onLongClickLabel = onLongClickLabel,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick,
    )
}
