package unnamed

/** Kotlin's list helpers under the R8-merged name the callers use. */
object ListUtils {
    @JvmStatic fun <T> copyOf(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic fun <T> first(items: List<T>): T = items.first()

    @JvmStatic fun <T> last(items: List<T>): T = items.last()

    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
