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

object CollectionUtils {
    /** The size of a collection, or the default for another iterable. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
