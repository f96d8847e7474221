@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [suspendFn] for three uses selected by [caseId]: freezing the returned
 * preferences, running [suspendFn] on a mutable copy of the preferences, or
 * running it in a coroutine scope.
 */
class SuspendCaseLambda(
    val suspendFn: suspend (Any?) -> Any?,
    val caseId: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0.toByte() -> {
                // suspendFn must return a MutablePreferences, or the cast throws. The frozen flag
                // is set only after suspendFn has returned.
                val prefs = suspendFn(p1 as MutablePreferences) as MutablePreferences
                prefs.toPreferences()
            }
            1.toByte() -> {
                // toMutableMap makes a new map, so writes made by suspendFn go to the copy rather
                // than to p1.
                val mapSnap = (p1 as MutablePreferences).asMap().toMutableMap()
                val copy = MutablePreferences(mapSnap, false)
                // The result of suspendFn is ignored; the copy is what this case returns.
                suspendFn(copy)
                copy
            }
            else -> {
                // The scope is only passed through, and Unit is returned whatever suspendFn
                // yields.
                val scope = p1 as CoroutineScope
                suspendFn(scope)
                Unit
            }
        }
    }
}
