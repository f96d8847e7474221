/*
 * Returns a composable lambda instead of composing directly, so stringResource and remember run
 * only when the caller invokes it inside a composition. Values arrive as parameters, and edits go
 * back through onApiKeyChange, onKeyToggle and onModelChange. Key visibility is the one piece of
 * state: it lives in the caller's MutableState and is flipped here. The chosen model is resolved
 * through ModelCatalog before it is handed to ModelListItems.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.data.ai.ModelCatalog

// Content of a provider's settings group: header, API key field and model selection.
internal fun ProviderGroupContent(
    apiKey: String,
    onApiKeyChange: (String) -> Unit,
    keyLabel: String,
    onKeyToggle: () -> Unit,
    model: String,
    modelHint: String,
    modelOptions: List<String>,
    provider: ModelCatalog.Provider,
    modelId: String,
    onModelChange: (String) -> Unit,
    providerIcon: ImageVector,
    keyVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = providerIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(Dimens.horizontalSpacing))
            // Weight gives this column the remaining width. A long console hint is therefore cut
            // to one line with an ellipsis instead of pushing the badge off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    text = provider.displayName,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = stringResource(R.string.settings_api_console_hint, provider.consoleUrl),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The own-key label shows only when the key has a non-whitespace character. An empty
            // or blank key shows nothing.
            if (apiKey.isNotBlank()) {
                Text(
                    text = stringResource(R.string.settings_api_own_key),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.secondary,
                )
            }
        }
        Spacer(Modifier.height(Dimens.verticalSpacing))

        // The toggle lambda is remembered, so the same instance is passed on each recomposition,
        // and it flips the caller-owned MutableState. onKeyToggle is wired to the field's delete
        // action.
        ModelListItems.apiKeyField(
            apiKey = apiKey,
            onApiKeyChange = onApiKeyChange,
            label = keyLabel,
            placeholder = stringResource(R.string.settings_api_key_placeholder),
            visible = keyVisible.value,
            onToggleVisibility = remember { { keyVisible.value = !keyVisible.value } },
            onDelete = onKeyToggle
        )

        Spacer(Modifier.height(Dimens.verticalSpacing))
        GlassDivider()
        Spacer(Modifier.height(Dimens.sectionSpacing))

        // Resolved again on every invocation from provider and modelId, while model holds the
        // field's text. Picking an option and editing the text both end in onModelChange.
        val selectedModel = ModelCatalog.resolveForRequest(provider, modelId)
        ModelListItems.modelField(
            model = model,
            modelHint = modelHint,
            modelOptions = modelOptions,
            selectedModel = selectedModel,
            onSelect = { onModelChange(it) },
            onModelChange = onModelChange
        )
    }
}
