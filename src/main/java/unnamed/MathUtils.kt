/*
 * Stateless static forwarders from plain function calls to Kotlin's coerceIn, list and range
 * helpers and to savedstate's Bundle writer.
 */
package unnamed

import android.os.Bundle
import androidx.savedstate.write

/** An R8-merged holder: Kotlin's range and collection helpers, and savedstate functions. */
object MathUtils {
    /**
     * Throws if min exceeds max; clamp(5f, 0f, 1f) gives 1f.
     */
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)

    /**
     * Yields -1 for an empty list.
     */
    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex

    /**
     * End is excluded: until(0, 3) holds 0, 1, 2.
     */
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end

    @JvmStatic fun putBundle(bundle: Bundle, key: String, value: Bundle) = bundle.write { putSavedState(key, value) }

    @JvmStatic fun putList(bundle: Bundle, key: String, value: List<String>) = bundle.write { putStringList(key, value) }
}
