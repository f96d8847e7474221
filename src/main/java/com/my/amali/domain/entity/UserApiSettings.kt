package com.my.amali.domain.entity

/**
 * Keys and models of the AI providers. The first ten values are the ones PreferencesMappingCollector loads
 * by position; the others are the provider page's (Groq, custom endpoint, speech, Fish Audio).
 */
data class UserApiSettings(
    val geminiKey: String = "",
    val openAiKey: String = "",
    val crustToken: String = "",
    val qwenKey: String = "",
    val miniMaxKey: String = "",
    val groqKey: String = "",
    /** The speech-to-text silence time in seconds that ends a turn, 0.4..1.5 (PreferencesMappingCollector's seventh value). */
    val sttSilenceSeconds: Float = 0.6f,
    val userProfileName: String = "",
    val personalInfo: String = "",
    val assistantName: String = "",
    val llmModel: String = "",
    val customEndpoint: String = "",
    val customModel: String = "",
    val customKey: String = "",
    val sttModel: String = "",
    val fishAudioKey: String = "",
    val ttsModel: String = "",
    val fishVoiceId: String = "",
    /** Where the Groq (chat, models, speech to text) and Fish Audio calls go; runs and tests point them at the stand-in. */
    val groqBaseUrl: String = "https://api.groq.com/openai/v1",
    val fishBaseUrl: String = "https://api.fish.audio",
) {
    /** The custom profile can be activated once its endpoint and model are given. */
    val customReady: Boolean get() = customEndpoint.isNotBlank() && customModel.isNotBlank()
}
