package com.my.amali.domain.entity

import unnamed.ColorSetting
import unnamed.DarkModePref
import unnamed.Motif
import kotlin.math.abs

/** Everything the settings pages store; PreferencesMappingCollector loads it from DataStore. */
data class UserSettings(
    val visualTheme: ColorSetting = ColorSetting.LIQUID_GLASS,
    val darkModePref: DarkModePref = DarkModePref.SYSTEM,
    val useBioTime: Boolean = true,
    val glassIntensity: Float = 0.6f,
    val speechRate: Float = 1.0f,
    val speechPitch: Float = 1.0f,
    val autoListen: Boolean = false,
    val wakeWordEnabled: Boolean = false,
    val dataRetentionDays: Int = FOREVER,
    val selectedLanguage: AppLanguage = AppLanguage.SYSTEM,
    val resumeLastSession: Boolean = true,
    val motif: Motif = Motif.AUTO,
    val motifDensity: Float = 0.5f,
    val wave: WaveSettings = WaveSettings(),
    val api: UserApiSettings = UserApiSettings(),
    val aiProfile: AiProfile = AiProfile.GROQ,
) {
    companion object {
        /** Retention in days that keeps every conversation. */
        const val FOREVER = -1

        val DEFAULT = UserSettings()

        val RETENTION_OPTIONS: List<Int> = listOf(7, 30, 90, FOREVER)

        /** A stored option stays; zero or less keeps everything; other counts take the nearest option. */
        fun normalizeRetention(days: Int): Int = when {
            days in RETENTION_OPTIONS -> days
            days <= 0 -> FOREVER
            else -> RETENTION_OPTIONS.filter { it > 0 }.minBy { abs(it - days) }
        }
    }
}
