package unnamed

/** Float helpers of the palette blend and the animated background. */
object FloatOps {
    /** (a − b)·t + c: with b = c = start and a = end, the linear blend from start to end. */
    @JvmStatic
    fun interpolate(a: Float, b: Float, t: Float, c: Float): Float = (a - b) * t + c

    /** (a·b + c)·d. */
    @JvmStatic
    fun affine(a: Float, b: Float, c: Float, d: Float): Float = (a * b + c) * d
}

/** The half-open index span [start, end) that LiquidGlassThemes walks with an IntValueIterator. */
class IntSpan(val start: Int, val end: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = IntValueIterator(start, end)
}

/** An int iterator whose hasNext is a field, as the Java palette code reads it. */
abstract class IntStepIterator(@JvmField var hasNext: Boolean) : Iterator<Int> {
    override fun hasNext(): Boolean = hasNext
}

class IntValueIterator(private var next: Int, private val end: Int) : IntStepIterator(next < end) {
    fun nextInt(): Int {
        if (next >= end) throw NoSuchElementException()
        val value = next++
        hasNext = next < end
        return value
    }

    override fun next(): Int = nextInt()
}

object CollectionUtils {
    /** The size of a collection, or the default for another iterable. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
