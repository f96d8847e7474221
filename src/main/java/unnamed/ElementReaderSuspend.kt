/*
 * Reads one JSON element by peeking at the lexer's next token and handing off to the reader's
 * primitive, object or array routine; any other token makes the lexer fail with an error message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonLexer

class ElementReaderSuspend(val reader: JsonReader) {

    // Dispatches on the next token: 1 string, 0 other literal, 6 object start, 8 array start
    suspend fun readElement(item: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        val lexer = reader.lexer as AbstractJsonLexer
        return when (lexer.peekToken().toInt()) {
            1 -> reader.readPrimitive(true)
            0 -> reader.readPrimitive(false)
            6 -> reader.readObject(item)
            8 -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
