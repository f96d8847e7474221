/*
 * Declares typed DataStore preference keys for the settings file, the app picker's file and the
 * conversation history, then re-exposes some of them through alias objects under the names their
 * callers use. Each key joins a name string to one value type. Preferences keys compare by name,
 * so every alias here reads and writes the same stored entry as the key it copies.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the settings file that PreferencesMappingCollector reads into UserSettings. */
object SettingsKeys {
    val VISUAL_THEME = stringPreferencesKey("visual_theme")
    val DARK_MODE_PREF = stringPreferencesKey("dark_mode_pref")
    val USE_BIO_TIME = booleanPreferencesKey("use_bio_time")
    val GLASS_INTENSITY = floatPreferencesKey("glass_intensity")
    val SPEECH_RATE = floatPreferencesKey("speech_rate")
    val SPEECH_PITCH = floatPreferencesKey("speech_pitch")
    val AUTO_LISTEN = booleanPreferencesKey("auto_listen")
    val WAKE_WORD_ENABLED = booleanPreferencesKey("wake_word_enabled")
    /**
     * Whole days as an int; PermissionChecker.retentionKey is this same key.
     */
    val DATA_RETENTION_DAYS = intPreferencesKey("data_retention_days")
    val SELECTED_LANGUAGE = stringPreferencesKey("selected_language")
    val RESUME_LAST_SESSION = booleanPreferencesKey("resume_last_session")
    val SIGNATURE_MODE = stringPreferencesKey("signature_mode")
    val MOTIF_DENSITY = floatPreferencesKey("motif_density")
    val AI_PROFILE = stringPreferencesKey("ai_profile")

    /**
     * The waveform's stored values. Changing a name string leaves values already saved under the
     * old name unread, so existing users would fall back to whatever defaults the reader uses.
     */
    val SPIKE_COUNT = intPreferencesKey("spike_count")
    val SPIKE_WIDTH = floatPreferencesKey("spike_width")
    val SPIKE_GAP = floatPreferencesKey("spike_gap")
    val MAX_HEIGHT = floatPreferencesKey("max_height")
    val CORNER_RADIUS = floatPreferencesKey("corner_radius")
    val SENSITIVITY = floatPreferencesKey("sensitivity")
    val SMOOTHING = floatPreferencesKey("smoothing")
    val FILLED = booleanPreferencesKey("filled")

    /**
     * Each provider's credential sits under its own string key, so clearing one provider leaves
     * the others in place.
     */
    val GEMINI_API_KEY = stringPreferencesKey("gemini_api_key")
    val OPENAI_API_KEY = stringPreferencesKey("openai_api_key")
    val CRUST_LLM_TOKEN = stringPreferencesKey("crust_llm_token")
    val QWEN_API_KEY = stringPreferencesKey("qwen_api_key")
    val MINI_MAX_API_KEY = stringPreferencesKey("mini_max_api_key")
    val GROQ_API_KEY = stringPreferencesKey("groq_api_key")
    /** The speech-to-text silence time, PreferencesMappingCollector's seventh value. */
    val STT_SILENCE_SECONDS = floatPreferencesKey("stt_silence_seconds")
    val USER_PROFILE_NAME = stringPreferencesKey("user_profile_name")
    val PERSONAL_INFO = stringPreferencesKey("personal_info")
    val ASSISTANT_NAME = stringPreferencesKey("assistant_name")
    val LLM_MODEL = stringPreferencesKey("llm_model")
    val CUSTOM_ENDPOINT = stringPreferencesKey("custom_endpoint")
    val CUSTOM_MODEL = stringPreferencesKey("custom_model")
    val CUSTOM_KEY = stringPreferencesKey("custom_key")
    val STT_MODEL = stringPreferencesKey("stt_model")
    val FISH_AUDIO_KEY = stringPreferencesKey("fish_audio_key")
    val TTS_MODEL = stringPreferencesKey("tts_model")
    val FISH_VOICE_ID = stringPreferencesKey("fish_voice_id")
    val GROQ_BASE_URL = stringPreferencesKey("groq_base_url")
    val FISH_BASE_URL = stringPreferencesKey("fish_base_url")
}

/** Keys of the app picker's file (AppPrefsRepository): pinned apps and spoken aliases, as JSON. */
object StoreKeys {
    /**
     * These names equal ResultHelper.appsKey and entriesKey, so both pairs address the same two
     * entries of the app picker's file.
     */
    val PACKAGE_LIST = stringPreferencesKey("pinned_apps")
    val STRING_MAP = stringPreferencesKey("app_aliases")
}

/**
 * Top-level copies of the same Key objects, not new keys.
 */
val ITEMS_KEY = StoreKeys.PACKAGE_LIST
val LABELS_KEY = StoreKeys.STRING_MAP

/** The conversation history, a JSON list (ConversationRepository). */
val conversationsKey = stringPreferencesKey("conversations")

/**
 * Both members hold the one conversations key, so a write through either is seen through the
 * other.
 */
object ListFactory {
    val conversationsKey = unnamed.conversationsKey
    val storeKey = unnamed.conversationsKey
}

/**
 * Only re-exports settings keys; it stores nothing of its own.
 */
object PermissionChecker {
    val retentionKey = SettingsKeys.DATA_RETENTION_DAYS
    val GROQ_KEY = SettingsKeys.GROQ_API_KEY
    val FISH_AUDIO_KEY = SettingsKeys.FISH_AUDIO_KEY
}

/** The three strings of the custom profile (PreferenceUpdateLambda type 1). */
object Keys {
    /**
     * Goes through ContextCompat, so the result is PackageManager.PERMISSION_GRANTED or
     * PERMISSION_DENIED, with nothing requested from the user.
     */
    fun checkPermission(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    val primaryTextKey = SettingsKeys.CUSTOM_ENDPOINT
    val secondaryTextKey = SettingsKeys.CUSTOM_MODEL
    val tertiaryTextKey = SettingsKeys.CUSTOM_KEY
}

/** The switches that SuspendActionLambda kinds 1 to 4 write, for ProduceStateTimerLambda kinds 0 to 3 (AiSettingsHandler 14, 13, 11, 15). */
object PrivacyScreenUpdater {
    /**
     * The same Key objects as SettingsKeys, so a switch flipped here shows at once wherever those
     * settings are collected.
     */
    val toggleKey = SettingsKeys.AUTO_LISTEN
    val switchKey = SettingsKeys.RESUME_LAST_SESSION
    val flagKey = SettingsKeys.USE_BIO_TIME
    val optionKey = SettingsKeys.WAKE_WORD_ENABLED
}
