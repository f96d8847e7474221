package unnamed

class FilterToListLambda(
    private val `$toList`: List<Any?>,
    private val `$destination`: ArrayList<Any?>
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        val iterator = `$toList`.iterator()
        while (iterator.hasNext()) {
            // Only null elements can be handled here.
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            // Every call on a null element fails.
            val matches: Boolean = throw NullPointerException()
            if (matches) {
                `$destination`.add(ListEntry(1, null, 0))
                throw NullPointerException()
            }
        }

        // Reached only when `$toList` is empty; the input is then passed back unchanged.
        return p1
    }
}
