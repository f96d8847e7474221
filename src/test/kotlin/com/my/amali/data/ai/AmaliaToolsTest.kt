/*
 * Checks the tool catalogue of AmaliaTools through the text and json helpers. The tests cover the
 * declarations the model is offered, that each declared name reaches a handler, and that the
 * history and settings tools hand their arguments to the provider lambdas the test plugs in. They
 * also check that these tools answer with an error while their provider is unset. JUnit builds a
 * fresh instance per test, so providers set in one test are never seen by another.
 */
package com.my.amali.data.ai

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@RunWith(RobolectricTestRunner::class)
class AmaliaToolsTest {
    private val tools = AmaliaTools(RuntimeEnvironment.getApplication())

    @Test
    fun offersEveryToolWithTheArgumentsItsHandlerReads() {
        val functions = tools.declarations.map { it.jsonObject.getValue("function").jsonObject }
        // The count pins the catalogue, so adding or removing a declaration means this number must
        // change with it.
        assertEquals(16, functions.size)
        // single fails if set_brightness is declared zero times or more than once, and it("name")
        // reads a primitive's content through the JsonObject invoke helper.
        val brightness = functions.single { it("name") == "set_brightness" }
        val parameters = brightness.getValue("parameters").jsonObject
        assertEquals("integer", parameters.getValue("properties").jsonObject.getValue("percent").jsonObject("type"))
        assertEquals("percent", parameters.getValue("required").jsonArray.single().jsonPrimitive.content)
        // Every declared name runs a handler.
        for (function in functions) assertTrue(!tools.text(function("name")).contains("Нет такого инструмента"))
        // An undeclared name gets an error object whose text ends with the name and a full stop.
        assertEquals("Нет такого инструмента: fly.", tools.json("fly")("error"))
    }

    @Test
    fun historyToolsAskTheirProviders() {
        val asked = mutableListOf<Any>()
        // The search provider answers 9000 characters, so the length check below shows the tool
        // cuts the reply to 8000.
        tools.searchHistoryProvider = { asked += it; "x".repeat(9000) }
        tools.recentConversationsProvider = { asked += it; "[]" }
        tools.clearHistoryProvider = { asked += "clear"; """{"status":"ok","cleared":3}""" }

        assertEquals(8000, tools.text("search_history", """{"query": " погода "}""").length)
        assertEquals("[]", tools.text("get_recent_conversations", """{"limit": 50}"""))
        // Arguments that are not JSON do not throw, and the call still reaches the provider with a
        // default limit.
        tools.text("get_recent_conversations", "not json")
        assertEquals("""{"status":"ok","cleared":3}""", tools.text("clear_history"))
        // Expected order: the query arrives trimmed, a limit of 50 arrives as 20, unreadable
        // arguments arrive as 5, and the clear provider records "clear".
        assertEquals(listOf<Any>("погода", 20, 5, "clear"), asked)
        // An empty query is refused with its own error message.
        assertEquals("Пустой запрос поиска.", tools.json("search_history", """{"query": ""}""")("error"))
    }

    @Test
    fun settingToolsHandTheirValueToTheSettingsProvider() {
        val changes = mutableListOf<Pair<String, String>>()
        // The provider receives the key and value as strings, and its return value becomes the
        // tool's text unchanged.
        tools.settingsChangeProvider = { key, value -> changes += key to value; "$key=$value" }
        // The language is trimmed and lower-cased (" EN " becomes "en"), and the boolean reaches
        // the provider as "true".
        assertEquals("language=en", tools.text("change_language", """{"language": " EN "}"""))
        assertEquals("auto_listen=true", tools.text("set_auto_listen", """{"enabled": true}"""))
        assertEquals(listOf("language" to "en", "auto_listen" to "true"), changes)
    }

    @Test
    fun providerToolsFailUntilTheirStoreIsConnected() {
        // No provider is set in this test, so the settings and history tools report that their
        // store is not connected instead of failing some other way.
        assertEquals("Настройки ещё не подключены.", tools.json("change_language", """{"language": "en"}""")("error"))
        assertEquals("Настройки ещё не подключены.", tools.json("set_auto_listen")("error"))
        assertEquals("История ещё не подключена.", tools.json("clear_history")("error"))
        assertEquals("История ещё не подключена.", tools.json("get_recent_conversations")("error"))
        assertEquals("История ещё не подключена.", tools.json("search_history", """{"query": "a"}""")("error"))
    }
}
