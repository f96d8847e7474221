package com.my.amali.data.ai

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Shadows.shadowOf

/**
 * Calls a tool the way the orchestrator does, off the main thread, while the test thread runs the
 * main looper that the Bluetooth switch posts to.
 */
fun AmaliaTools.text(name: String, arguments: String = "{}"): String {
    val result = CoroutineScope(Dispatchers.Default).async { call(name, arguments).text }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }
    return runBlocking { result.await() }
}

fun AmaliaTools.json(name: String, arguments: String = "{}"): JsonObject =
    Json.parseToJsonElement(text(name, arguments)).jsonObject

operator fun JsonObject.invoke(key: String): String = getValue(key).jsonPrimitive.content
