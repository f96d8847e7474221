package com.my.amali.domain.entity

/** The app and answer language; stored by [code], applied as per-app locales. */
enum class AppLanguage(val code: String, val nativeName: String) {
    SYSTEM("", ""),
    RUSSIAN("ru", "Русский"),
    ENGLISH("en", "English"),
    PORTUGUESE("pt", "Português"),
    SPANISH("es", "Español"),
    GERMAN("de", "Deutsch"),
    FRENCH("fr", "Français");

    val isSystem: Boolean get() = this == SYSTEM

    companion object {
        fun fromCode(code: String): AppLanguage? = entries.find { it.code == code }

        fun getEntries(): List<AppLanguage> = entries
    }
}
