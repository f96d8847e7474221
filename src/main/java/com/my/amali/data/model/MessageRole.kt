/*
 * Lists the serializable roles a message can take.
 */
package com.my.amali.data.model

import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization encodes each role by its constant name.
 */
@Serializable
enum class MessageRole { USER, ASSISTANT, SYSTEM, TOOL }
