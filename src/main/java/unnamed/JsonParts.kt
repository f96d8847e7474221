@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonTreeReader

/** The kind of the next token (1 string, 0 other literal, 6 object start, 8 array start). */
internal fun AbstractJsonLexer.peekToken(): Byte = peekNextToken()

/**
 * kotlinx.serialization's JSON tree reader, whose lexer and element readers are private: they are
 * reached through the library's own accessors.
 */
class JsonReader internal constructor(private val tree: JsonTreeReader) {
    val lexer: Any get() = LibraryLambdas.call(JsonTreeReader::class.java, "access\$getLexer\$p", tree)

    fun readPrimitive(isString: Boolean): JsonPrimitive =
        LibraryLambdas.call(JsonTreeReader::class.java, "access\$readValue", tree, isString) as JsonPrimitive

    suspend fun readObject(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement = suspendCoroutineUninterceptedOrReturn { completion ->
        LibraryLambdas.call(JsonTreeReader::class.java, "access\$readObject", tree, scope, completion)
    }

    fun readArray(): JsonElement = LibraryLambdas.call(JsonTreeReader::class.java, "access\$readArray", tree) as JsonElement
}
