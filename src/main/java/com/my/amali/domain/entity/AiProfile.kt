package com.my.amali.domain.entity

/** Which LLM answers: Groq, or the custom OpenAI-compatible endpoint. Stored by name. */
enum class AiProfile {
    GROQ, CUSTOM;

    companion object {
        fun fromName(name: String?): AiProfile = entries.find { it.name == name } ?: GROQ
    }
}
