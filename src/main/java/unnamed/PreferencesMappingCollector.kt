/*
 * Adapts a flow of MutablePreferences snapshots into domain values and emits each one to the
 * wrapped downstream collector. Kind 1 parses the stored string map, kind 0 parses the stored
 * package list, and any other kind builds a complete UserSettings. Settings fields read their key
 * and, when it is missing or unrecognised, fall back to the defaults of UserSettings.DEFAULT or
 * WaveSettings or to fixed values, and most numbers are clamped into fixed ranges. Each branch
 * casts the value to MutablePreferences, so any other upstream type throws ClassCastException.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * The second constructor argument is accepted but never stored or read.
 */
class PreferencesMappingCollector(
    private val collector: FlowCollector<Any?>,
    unused: Any?,
    private val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1.toByte() -> {
                // The value is null when the key is absent, and it is passed to the parser as it
                // is.
                val str = (value as MutablePreferences)[StoreKeys.STRING_MAP]
                collector.emit(PayloadParser.parseStringMap(str))
            }
            0.toByte() -> {
                val str = (value as MutablePreferences)[StoreKeys.PACKAGE_LIST]
                collector.emit(PayloadParser.parsePackageList(str))
            }
            else -> {
                val prefs = value as MutablePreferences

                // find returns null for a name that is not an entry, so both a missing value and a
                // stale enum name fall back to the default.
                val visualTheme = (prefs[SettingsKeys.VISUAL_THEME] as String?)?.let { name ->
                    ColorSetting.entries.find { it.name == name }
                } ?: UserSettings.DEFAULT.visualTheme

                val darkModePref = (prefs[SettingsKeys.DARK_MODE_PREF] as String?)?.let { name ->
                    DarkModePref.entries.find { it.name == name }
                } ?: UserSettings.DEFAULT.darkModePref

                // Because the elvis covers the whole chain, a null from fromCode also falls back
                // to the default language.
                val selectedLanguage = (prefs[SettingsKeys.SELECTED_LANGUAGE] as String?)?.let { 
                    AppLanguage.fromCode(it) 
                } ?: UserSettings.DEFAULT.selectedLanguage

                // Kept as a raw name, possibly null, and resolved only when the result is built,
                // through GlowMode.fromName.
                val signatureModeName = prefs[SettingsKeys.SIGNATURE_MODE] as String?

                val waveDefaults = WaveSettings()
                // Each wave value takes its default when absent and is then clamped, so a stored
                // spikeCount of 40 becomes 31 and a width of 1 becomes 2.
                val waveSettings = WaveSettings(
                    spikeCount = ((prefs[SettingsKeys.SPIKE_COUNT] as Int?) ?: waveDefaults.spikeCount).coerceIn(5, 31),
                    spikeWidth = ((prefs[SettingsKeys.SPIKE_WIDTH] as Float?) ?: waveDefaults.spikeWidth).coerceIn(2f, 8f),
                    spikeGap = ((prefs[SettingsKeys.SPIKE_GAP] as Float?) ?: waveDefaults.spikeGap).coerceIn(1f, 10f),
                    maxHeight = ((prefs[SettingsKeys.MAX_HEIGHT] as Float?) ?: waveDefaults.maxHeight).coerceIn(16f, 80f),
                    cornerRadius = ((prefs[SettingsKeys.CORNER_RADIUS] as Float?) ?: waveDefaults.cornerRadius).coerceIn(0f, 8f),
                    sensitivity = ((prefs[SettingsKeys.SENSITIVITY] as Float?) ?: waveDefaults.sensitivity).coerceIn(0.5f, 4f),
                    smoothing = ((prefs[SettingsKeys.SMOOTHING] as Float?) ?: waveDefaults.smoothing).coerceIn(0.05f, 0.6f),
                    filled = (prefs[SettingsKeys.FILLED] as Boolean?) ?: waveDefaults.filled
                )

                // These arguments are positional, so their order must match UserApiSettings.
                // Missing strings become empty, and the silence time defaults to 0.6 before being
                // clamped to 0.4–1.5.
                val apiSettings = UserApiSettings(
                    (prefs[SettingsKeys.GEMINI_API_KEY] as String?) ?: "",
                    (prefs[SettingsKeys.OPENAI_API_KEY] as String?) ?: "",
                    (prefs[SettingsKeys.CRUST_LLM_TOKEN] as String?) ?: "",
                    (prefs[SettingsKeys.QWEN_API_KEY] as String?) ?: "",
                    (prefs[SettingsKeys.MINI_MAX_API_KEY] as String?) ?: "",
                    (prefs[SettingsKeys.GROQ_API_KEY] as String?) ?: "",
                    ((prefs[SettingsKeys.STT_SILENCE_SECONDS] as Float?) ?: 0.6f).coerceIn(0.4f, 1.5f),
                    (prefs[SettingsKeys.USER_PROFILE_NAME] as String?) ?: "",
                    (prefs[SettingsKeys.PERSONAL_INFO] as String?) ?: "",
                    (prefs[SettingsKeys.ASSISTANT_NAME] as String?) ?: "",
                    llmModel = prefs[SettingsKeys.LLM_MODEL] ?: "",
                    customEndpoint = prefs[SettingsKeys.CUSTOM_ENDPOINT] ?: "",
                    customModel = prefs[SettingsKeys.CUSTOM_MODEL] ?: "",
                    customKey = prefs[SettingsKeys.CUSTOM_KEY] ?: "",
                    sttModel = prefs[SettingsKeys.STT_MODEL] ?: "",
                    fishAudioKey = prefs[SettingsKeys.FISH_AUDIO_KEY] ?: "",
                    ttsModel = prefs[SettingsKeys.TTS_MODEL] ?: "",
                    fishVoiceId = prefs[SettingsKeys.FISH_VOICE_ID] ?: "",
                    groqBaseUrl = prefs[SettingsKeys.GROQ_BASE_URL] ?: UserSettings.DEFAULT.api.groqBaseUrl,
                    fishBaseUrl = prefs[SettingsKeys.FISH_BASE_URL] ?: UserSettings.DEFAULT.api.fishBaseUrl,
                )

                // The signature mode, wave settings, API settings and AI profile are passed by
                // position after named arguments, so they rely on their declared positions in
                // UserSettings. Clamping caps glass intensity and motif density to 0–1 and speech
                // rate and pitch to 0.5–2, so a stored rate of 3.0 becomes 2.0. Retention days go
                // through normalizeRetention. In the API settings, the Groq and Fish base URLs
                // fall back to the defaults in UserSettings.DEFAULT rather than to empty strings.
                val result = UserSettings(
                    visualTheme = visualTheme,
                    darkModePref = darkModePref,
                    useBioTime = (prefs[SettingsKeys.USE_BIO_TIME] as Boolean?) ?: UserSettings.DEFAULT.useBioTime,
                    glassIntensity = ((prefs[SettingsKeys.GLASS_INTENSITY] as Float?) ?: UserSettings.DEFAULT.glassIntensity).coerceIn(0f, 1f),
                    speechRate = ((prefs[SettingsKeys.SPEECH_RATE] as Float?) ?: UserSettings.DEFAULT.speechRate).coerceIn(0.5f, 2.0f),
                    speechPitch = ((prefs[SettingsKeys.SPEECH_PITCH] as Float?) ?: UserSettings.DEFAULT.speechPitch).coerceIn(0.5f, 2.0f),
                    autoListen = (prefs[SettingsKeys.AUTO_LISTEN] as Boolean?) ?: UserSettings.DEFAULT.autoListen,
                    wakeWordEnabled = (prefs[SettingsKeys.WAKE_WORD_ENABLED] as Boolean?) ?: UserSettings.DEFAULT.wakeWordEnabled,
                    dataRetentionDays = UserSettings.normalizeRetention((prefs[SettingsKeys.DATA_RETENTION_DAYS] as Int?) ?: UserSettings.DEFAULT.dataRetentionDays),
                    selectedLanguage = selectedLanguage,
                    resumeLastSession = (prefs[SettingsKeys.RESUME_LAST_SESSION] as Boolean?) ?: UserSettings.DEFAULT.resumeLastSession,
                    unnamed.GlowMode.fromName(signatureModeName),
                    motifDensity = ((prefs[SettingsKeys.MOTIF_DENSITY] as Float?) ?: UserSettings.DEFAULT.motifDensity).coerceIn(0f, 1f),
                    waveSettings,
                    apiSettings,
                    AiProfile.fromName(prefs[SettingsKeys.AI_PROFILE] as String?)
                )
                // Exactly one settings object is emitted for each preferences snapshot.
                collector.emit(result)
            }
        }
    }
}
