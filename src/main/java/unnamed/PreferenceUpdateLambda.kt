/*
 * Writes values into a DataStore MutablePreferences as a suspendable edit block. The constructor
 * used fixes type. With a PayloadParser, the block merges one key/value pair into a JSON map kept
 * under a single preference. With three strings, it stores them trimmed under three separate keys.
 * invoke copies the instance through create, passing the preferences in as scope, then runs
 * invokeSuspend directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PreferenceUpdateLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Holds the MutablePreferences passed to create. invokeSuspend casts it unconditionally, so it
     * must be set before the body runs.
     */
    var scope: Any? = null
    val type: Byte
    val key: String
    val value: String
    /**
     * For type 0 this is the PayloadParser; for type 1 it is the third text to store.
     */
    val extra: Any?

    constructor(
        payloadParser: PayloadParser,
        key: String,
        value: String,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        type = 0
        extra = payloadParser
        this.key = key
        this.value = value
    }

    constructor(
        key: String,
        value: String,
        extra: String,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        type = 1
        this.key = key
        this.value = value
        this.extra = extra
    }

    override fun create(prefs: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda: PreferenceUpdateLambda
        when (type.toInt()) {
            0 -> {
                lambda = PreferenceUpdateLambda(extra as PayloadParser, key, value, completion)
                lambda.scope = prefs
            }

            else -> {
                lambda = PreferenceUpdateLambda(key, value, extra as String, completion)
                lambda.scope = prefs
            }
        }
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    override fun invoke(prefs: Any?, completion: Any?): Any? {
        when (type.toInt()) {
            0 -> (create(prefs, completion as Continuation<*>) as PreferenceUpdateLambda)
                .invokeSuspend(Result.success(Unit))

            else -> (create(prefs, completion as Continuation<*>) as PreferenceUpdateLambda)
                .invokeSuspend(Result.success(Unit))
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val prefs = scope as MutablePreferences
        when (type.toInt()) {
            0 -> {
                result.throwOnFailure()
                val parser = extra as PayloadParser
                // The entries are stored as one serialized map; merge the new pair into it.
                val stored = prefs.get(ResultHelper.entriesKey)
                val entries = parser.parseStringMap(stored)
                // The LinkedHashMap copy keeps the parsed map's iteration order and lets an
                // existing key be overwritten in place. With stored {"a":"1"}, key "a" and value
                // "2", the result is {"a":"2"}. A new key is appended at the end instead.
                val mutable = LinkedHashMap(entries)
                mutable[key] = value
                prefs.set(ResultHelper.entriesKey, parser.toJson(mutable))
                return Unit
            }

            else -> {
                result.throwOnFailure()
                // Each text is trimmed before saving, so " hi " is stored as "hi".
                prefs.set(Keys.primaryTextKey, key.trim())
                prefs.set(Keys.secondaryTextKey, value.trim())
                prefs.set(Keys.tertiaryTextKey, (extra as String).trim())
                return Unit
            }
        }
    }
}
