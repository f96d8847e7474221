package com.my.amali.data.ai

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/** The JSON arguments of a tool call; a missing or mistyped value reads as false, the default or "". */
class ToolArguments(private val values: JsonObject) {
    private fun primitive(key: String) = values[key] as? JsonPrimitive

    fun bool(key: String): Boolean = primitive(key)?.booleanOrNull ?: false

    fun int(key: String, default: Int): Int =
        primitive(key)?.let { it.intOrNull ?: it.doubleOrNull?.toInt() } ?: default

    fun string(key: String): String = primitive(key)?.contentOrNull ?: ""
}
