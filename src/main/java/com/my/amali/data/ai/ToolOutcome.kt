/*
 * Turns a tool's result into the text the LLM reads: a flat JSON object built from pairs, text a
 * provider already wrote, or an error object that is marked by isError.
 */
package com.my.amali.data.ai

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The text a tool hands back to the LLM. */
class ToolOutcome private constructor(val text: String, val isError: Boolean) {
    companion object {
        /**
         * Goes through json, so a failure reads as a status of error plus the message; it is the
         * only factory that sets isError.
         */
        fun failed(message: String) = ToolOutcome(json("status" to "error", "error" to message).text, true)

        fun json(vararg pairs: Pair<String, Any?>) = ToolOutcome(
            JsonObject(pairs.associate { (key, value) ->
                key to when (value) {
                    null -> JsonNull
                    is Boolean -> JsonPrimitive(value)
                    is Number -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            }).toString(),
            false,
        )

        /** Text a provider already wrote for the LLM. */
        fun raw(text: String) = ToolOutcome(text, false)
    }
}
