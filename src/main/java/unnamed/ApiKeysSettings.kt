/*
 * The AI providers settings page. ApiKeysSettingsScreen hands SettingsPageScreen a body that reads
 * the collected UserSettings and lays out, in one scrolling column, the profile card, the Groq
 * group, the custom endpoint group, speech to text, the Fish Audio group and the voice card. Each
 * control writes back through a handler built from the SettingsViewModel and an index:
 * AiSettingsHandler, SettingsAction or SettingsCustomAction. Each handler is remembered with the
 * view model as its key, so the same object is kept across recompositions. Model choices come from
 * ModelCatalog.lists and fall back to a provider's built-in list while that provider has no loaded
 * list.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material.icons.rounded.RecordVoiceOver
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.my.amali.R
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** The AI providers page: profile, Groq, the custom endpoint, speech to text, Fish Audio and the voice. */
@Composable
fun ApiKeysSettingsScreen(onBack: Action, modifier: Modifier?) =
    SettingsPageScreen(R.string.settings_api, R.string.settings_api_desc, onBack, modifier) { viewModel, state, padding ->
        ApiKeysSettingsBody(state.value.api, viewModel, state, padding)
    }

/** The page's content (SettingsComposeLambda kind 0); padding after verticalScroll, so it scrolls with the content. */
@Composable
fun ApiKeysSettingsBody(settings: UserApiSettings, viewModel: SettingsViewModel, state: State<UserSettings>, values: PaddingValues) {
    // verticalScroll comes before padding, so the insets from the scaffold become part of the
    // scrolled content and are not a fixed frame around it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(values)) {
        // The profile card's choice goes to AiSettingsHandler index 0. customReady is passed
        // through to the card body unchanged.
        AiProfileCard(state.value.aiProfile, settings.customReady, remember(viewModel) { AiSettingsHandler(viewModel, 0) })
        SectionTitle(stringResource(R.string.settings_api_llm), null)
        // The Groq key goes to AiSettingsHandler 2, key deletion to SettingsAction 0 and the model
        // to AiSettingsHandler 3. The Fish Audio group below fills the same slots with 6,
        // SettingsAction 2 and 1.
        ProviderGroup(
            ModelCatalog.Provider.GROQ, Icons.Rounded.Memory, settings.groqKey, settings.llmModel,
            stringResource(R.string.settings_api_model_llm), stringResource(R.string.settings_api_model_llm_desc),
            stringResource(R.string.settings_api_key_label, "Groq"),
            remember(viewModel) { AiSettingsHandler(viewModel, 2) }, remember(viewModel) { SettingsAction(viewModel, 0) },
            remember(viewModel) { AiSettingsHandler(viewModel, 3) },
        )
        // The group is marked active when the stored profile equals AiProfile.CUSTOM.
        // SettingsAction 1 activates the endpoint, and SettingsCustomAction 0, 1 and 2 store the
        // endpoint, the model and the key.
        CustomProviderGroup(
            settings.customEndpoint, settings.customModel, settings.customKey, state.value.aiProfile == AiProfile.CUSTOM,
            settings.customReady, remember(viewModel) { SettingsAction(viewModel, 1) }, remember(viewModel) { SettingsCustomAction(viewModel, 0) },
            remember(viewModel) { SettingsCustomAction(viewModel, 1) }, remember(viewModel) { SettingsCustomAction(viewModel, 2) },
        )
        SectionTitle(stringResource(R.string.settings_api_stt), null)
        // The STT model goes to handler 4 and the silence length to handler 5.
        SttSettingsGroup(settings.sttModel, settings.sttSilenceSeconds, remember(viewModel) { AiSettingsHandler(viewModel, 4) }, remember(viewModel) { AiSettingsHandler(viewModel, 5) })
        SectionTitle(stringResource(R.string.settings_api_tts), null)
        ProviderGroup(
            ModelCatalog.Provider.FISH_AUDIO, Icons.Rounded.RecordVoiceOver, settings.fishAudioKey, settings.ttsModel,
            stringResource(R.string.settings_api_model_tts), stringResource(R.string.settings_api_model_tts_desc),
            stringResource(R.string.settings_api_key_label, "Fish Audio"),
            remember(viewModel) { AiSettingsHandler(viewModel, 6) }, remember(viewModel) { SettingsAction(viewModel, 2) },
            remember(viewModel) { AiSettingsHandler(viewModel, 1) },
        )
        // The voice card gets its own SettingsCard, with the section spacing above it, instead of
        // sitting inside the Fish Audio group.
        SettingsCard(Modifier.padding(top = Dimens.sectionSpacing)) { VoiceSettingsCard(settings, viewModel, state) }
        // A fixed 96 dp of blank space closes the column, so the last card can be scrolled up away
        // from the bottom edge.
        Spacer(Modifier.height(96.dp))
    }
}

/** The voice card (ComposeContentLambda kind 1): the Fish Audio voice, speech rate and pitch. */
@Composable
fun VoiceSettingsCard(settings: UserApiSettings, viewModel: SettingsViewModel, userSettings: State<UserSettings>) {
    // Changes to the voice id go to handler 7.
    FishVoicePicker(settings.fishVoiceId, remember(viewModel) { AiSettingsHandler(viewModel, 7) })
    GlassDivider()
    // String.format uses the default locale, so the decimal separator can be a comma.
    LabeledSlider.row(stringResource(R.string.voice_speech_rate), String.format("\u00d7%.1f", userSettings.value.speechRate), userSettings.value.speechRate,
        remember(viewModel) { AiSettingsHandler(viewModel, 8) }.let { cb -> { v: Float -> cb(v) } }, null, 0.5f..2.0f)
    // Pitch uses handler 9 and the same 0.5..2 range as rate. The let wraps the remembered handler
    // in a new Float lambda on each composition. The label keeps one decimal, so a pitch of 1.25
    // shows as ×1.3.
    LabeledSlider.row(stringResource(R.string.voice_speech_pitch), String.format("\u00d7%.1f", userSettings.value.speechPitch), userSettings.value.speechPitch,
        remember(viewModel) { AiSettingsHandler(viewModel, 9) }.let { cb -> { v: Float -> cb(v) } }, null, 0.5f..2.0f)
}

/** The Fish Audio voice id field, drawn by the first commit's field (SettingsComposeLambda kind 1): shown, hidden, cleared. */
@Composable
fun FishVoicePicker(voiceId: String, onVoiceSelected: ValueCallback) {
    // The voice id starts out shown in plain text. This flag is remembered only while the picker
    // stays in composition, so it resets when the picker comes back.
    val visible = remember { mutableStateOf(true) }
    // The field lambda is built with kind 1 and invoked inline with the current composer and
    // changed flags 0, so it is drawn inside this composable's own group. The String callback
    // returns Unit explicitly to fit the lambda's type.
    SettingsComposeLambda(voiceId, { id: String -> onVoiceSelected(id); Unit }, visible, 1).invoke(null, currentComposer, 0)
}

/** The profile card: Groq or the custom OpenAI-compatible endpoint, drawn by the first commit's card body (AiProfileCardLambda kind 0). */
@Composable
fun AiProfileCard(profile: AiProfile, customReady: Boolean, onSelect: ValueCallback) {
    // The card body lambda is invoked inside SettingsCard with the card's scope as receiver and
    // the current composer.
    SettingsCard { AiProfileCardLambda(profile, onSelect, customReady).invoke(this, currentComposer, 0) }
}

/** One profile choice: icon, title, description and a radio button. */
@Composable
fun ProfileOptionRow(icon: ImageVector, title: String, description: String, selected: Boolean, onClick: Action) {
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = { onClick() }).padding(vertical = Dimens.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint = iconAccent())
        Spacer(Modifier.width(Dimens.medium))
        // weight(1f) gives the text column the space left between the icon and the radio button,
        // which pushes the button to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The whole row is already selectable with the radio-button role. So the button gets a
        // null onClick and only shows the state, and a tap anywhere on the row is handled once.
        RadioButton(selected = selected, onClick = null)
    }
}

/** A section title of the page. */
@Composable
fun SectionTitle(text: String, modifier: Modifier?) = AmaliaScaffold.sectionTitle(text, modifier)

/** A provider's group: its key (hidden until shown, deletable) and its model chosen from the loaded list. */
@Composable
fun ProviderGroup(
    provider: ModelCatalog.Provider,
    icon: ImageVector,
    apiKey: String,
    model: String,
    modelLabel: String,
    modelHint: String,
    keyLabel: String,
    onApiKeyChange: ValueCallback,
    onDeleteKey: () -> Unit,
    onModelChange: ValueCallback,
) {
    // The key starts masked. Whether it is shown is local to this group and is not stored.
    val keyVisible = remember { mutableStateOf(false) }
    val loaded by ModelCatalog.lists.collectAsState()
    // loaded maps each provider to its fetched list. A provider with no entry yet falls back to
    // its builtIn list.
    val options = loaded[provider] ?: provider.builtIn
    AmaliaScaffold.glassGroup(null) {
        // ProviderGroupContent returns a composable, and the trailing () calls it at once. The
        // wrapper lambdas adapt each ValueCallback to (String) -> Unit.
        ProviderGroupContent(apiKey, { onApiKeyChange(it) }, keyLabel, onDeleteKey, modelLabel, modelHint, options, provider, model, { onModelChange(it) }, icon, keyVisible)()
    }
}

/** The fields of a provider's group. */
object ModelListItems {
    /**
     * takeIf turns onDelete into null while the key is empty, so the delete button only appears
     * once a key exists.
     */
    @Composable
    fun apiKeyField(apiKey: String, onApiKeyChange: (String) -> Unit, label: String, placeholder: String, visible: Boolean, onToggleVisibility: () -> Unit, onDelete: () -> Unit) =
        LabeledTextField(apiKey, onApiKeyChange, label, placeholder, visible, onToggleVisibility, onDelete.takeIf { apiKey.isNotEmpty() }, null)

    /** The model in use: a chip per loaded model, and the model field itself. */
    @Composable
    fun modelField(model: String, modelHint: String, modelOptions: List<String>, selectedModel: String, onSelect: (String) -> Unit, onModelChange: (String) -> Unit) {
        // Here the parameter named model carries the label text and selectedModel carries the
        // actual model. Callers pass the label first.
        Text(model, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
        Text(modelHint, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            for (option in modelOptions) {
                // A chip is selected only when its text equals the current model exactly. A typed
                // model that is not in the list leaves every chip unselected.
                FilterChip(selected = option == selectedModel, onClick = { onSelect(option) }, label = { Text(option) }, modifier = Modifier.padding(end = Dimens.small))
            }
        }
        // The free field accepts a model that is not in the list. Every edit goes to
        // onModelChange, while chip taps go to onSelect.
        OutlinedTextField(selectedModel, onModelChange, Modifier.fillMaxWidth(), singleLine = true)
    }
}

/** A text field with a label, shown hidden until the eye is tapped, and an optional delete button. */
@Composable
fun LabeledTextField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, visible: Boolean, onToggle: () -> Unit, onDelete: (() -> Unit)?, modifier: Modifier?) {
    // The visual transformation masks only what is drawn. The value and its callbacks always hold
    // the real text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            Row {
                IconButton(onClick = onToggle) { Icon(if (visible) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility, null) }
                // CustomProviderGroup passes null here, so the custom key never gets a delete
                // button.
                if (onDelete != null) {
                    val deleteLabel = stringResource(R.string.common_delete)
                    // The label set through semantics gives the delete button its accessible name,
                    // because the icon's own description is null.
                    IconButton(onClick = onDelete, modifier = Modifier.semantics { contentDescription = deleteLabel }) { Icon(Icons.Rounded.Delete, null) }
                }
            }
        },
    )
}

/** The custom OpenAI-compatible endpoint: endpoint, model and key, each stored as typed; Activate makes it the profile. */
@Composable
fun CustomProviderGroup(
    endpoint: String, model: String, key: String, active: Boolean, ready: Boolean, onActivate: () -> Unit,
    onEndpointChange: SettingsCustomAction, onModelChange: SettingsCustomAction, onKeyChange: SettingsCustomAction,
) {
    AmaliaScaffold.glassGroup(null) {
        Column(Modifier.padding(Dimens.contentPadding)) {
            Text(stringResource(R.string.settings_profile_custom), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurface)
            OutlinedTextField(endpoint, onEndpointChange, Modifier.fillMaxWidth(), singleLine = true, placeholder = { Text("https://") })
            OutlinedTextField(model, onModelChange, Modifier.fillMaxWidth(), singleLine = true, label = { Text(stringResource(R.string.settings_api_model_llm)) })
            val visible = remember { mutableStateOf(false) }
            // The key label takes the custom profile's name as its format argument, the same way
            // the Groq and Fish Audio labels take their provider names.
            LabeledTextField(key, onKeyChange, stringResource(R.string.settings_api_key_label, stringResource(R.string.settings_profile_custom)),
                stringResource(R.string.settings_api_key_placeholder), visible.value, { visible.value = !visible.value }, null, null)
            Spacer(Modifier.height(Dimens.small))
            // The button is enabled only when the custom endpoint is ready and is not already the
            // active profile, so it can't be tapped again once the endpoint is active.
            ActionButton.primary(stringResource(R.string.settings_custom_activate), onActivate, enabled = ready && !active)
        }
    }
}

/** Speech to text: the model and the silence that ends a turn. */
@Composable
fun SttSettingsGroup(model: String, silenceSeconds: Float, onModelChange: ValueCallback, onSilenceChange: ValueCallback) {
    AmaliaScaffold.glassGroup(null) {
        Column(Modifier.padding(Dimens.contentPadding)) {
            val options by ModelCatalog.lists.collectAsState()
            // The hint is "", so its line is blank. The field and the highlighted chip show
            // ModelCatalog.resolveForRequest's result for the stored model, not the stored text
            // itself. Both chip taps and typing go to onModelChange.
            ModelListItems.modelField(stringResource(R.string.settings_api_stt), "", options[ModelCatalog.Provider.GROQ_STT] ?: ModelCatalog.Provider.GROQ_STT.builtIn,
                ModelCatalog.resolveForRequest(ModelCatalog.Provider.GROQ_STT, model), { onModelChange(it) }, { onModelChange(it) })
        }
        // The slider sits outside the padded Column and keeps silence between 0.4 and 1.5 s. A
        // value of 0.8 is labelled "0.8 s".
        LabeledSlider.row(stringResource(R.string.settings_api_stt), String.format("%.1f s", silenceSeconds), silenceSeconds, { onSilenceChange(it) }, null, 0.4f..1.5f)
    }
}

/**
 * A change of one of the custom endpoint's fields ([field] 0 the endpoint, 1 the model, 2 the key), stored trimmed
 * (PreferenceUpdateLambda type 1) with the other two as the store holds them when it writes.
 */
class SettingsCustomAction(private val viewModel: SettingsViewModel, private val field: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // Each call launches its own coroutine in the view model's scope on dispatchers.context,
        // so every keystroke starts a separate write.
        viewModel.viewModelScope.launch(viewModel.dispatchers.context) {
            // Only the index equal to field takes the new value, and the other two are read from
            // prefs, with "" when missing. For example, field 1 with "llama" gives the stored
            // endpoint, "llama" as the model and the stored key. When field is outside 0..2, none
            // of the three takes the new value.
            viewModel.settings.update { prefs ->
                val (endpoint, model, key) = listOf(Keys.primaryTextKey, Keys.secondaryTextKey, Keys.tertiaryTextKey)
                    .mapIndexed { index, stored -> if (index == field) value else prefs[stored] ?: "" }
                // The update block suspends into PreferenceUpdateLambda, handing it the
                // preferences being edited and the block's continuation. The fourth argument is
                // null.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> PreferenceUpdateLambda(endpoint, model, key, null).invoke(prefs, cont) }
            }
        }
    }
}
