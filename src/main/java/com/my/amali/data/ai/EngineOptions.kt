package com.my.amali.data.ai

import com.my.amali.data.model.ChatMessage
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.UserSettings

/**
 * Everything one turn hands the engines: the settings (keys, models, base URLs, voice), and what the view model
 * adds for the LLM (device status, conversation context, shortcuts, session, attachments, settings snapshot).
 */
data class EngineOptions(
    val settings: UserSettings = UserSettings.DEFAULT,
    val deviceStatus: Any? = null,
    val history: List<ChatMessage> = emptyList(),
    val shortcuts: Any? = null,
    val session: Any? = null,
    val attachments: Any? = null,
    val state: Any? = null,
) {
    private val custom get() = settings.aiProfile == AiProfile.CUSTOM

    /** The AI profile picks the LLM: Groq, or the custom OpenAI-compatible endpoint with its own model and key. */
    val llmBaseUrl: String get() = if (custom) settings.api.customEndpoint else settings.api.groqBaseUrl
    val llmKey: String get() = if (custom) settings.api.customKey else settings.api.groqKey
    val llmModel: String
        get() = if (custom) settings.api.customModel else ModelCatalog.resolveForRequest(ModelCatalog.Provider.GROQ, settings.api.llmModel)

    companion object {
        val default = EngineOptions()

        fun from(settings: UserSettings) = EngineOptions(settings = settings)
    }
}
