@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

class IndexedCollectLambda(
    val source: OrderedSetHolder,
    val target: MapCursor,
) {
    // Walks the linked entries from the head, recording each index before yielding its value.
    suspend operator fun SequenceScope<Any?>.invoke() {
        val links = source.color.links
        var index = source.color.head
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31..61 of the link word. Int.MAX_VALUE ends the chain.
            val nextIndex = (links[index] shr 31 and 0x7FFFFFFFL).toInt()
            // Set before yield, so the consumer sees the index of the value it receives.
            target.current = index
            val value = source.color.values[index]
            yield(value)
            index = nextIndex
        }
    }
}
