package unnamed

/** Kotlin's range and collection helpers under the R8-merged name the callers use. */
object MathUtils {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)

    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex
}
