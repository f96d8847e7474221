/*
 * Sends the sink each pair of neighbouring elements from a single pass over the iterator. With a
 * window of 2 and a step of 1, the ring buffer holds the last two elements: each new element fills
 * it, it is emitted, and then the oldest is dropped.
 */
package unnamed

// Emits every two consecutive elements of [source] as a sliding window of size two.
class PairBatchLambda(val source: Iterator<Any?>) : suspend (CollectorSink) -> Unit {
    override suspend fun invoke(sink: CollectorSink) {
        val windowSize = 2
        val step = 1
        // 1 minus 2 gives -1, so gap >= 0 is false and the ring-buffer branch below runs.
        val gap = step - windowSize
        val partialWindows = false
        if (gap >= 0) {
            val list = ArrayList<Any?>(windowSize)
            var skip = 0
            for (element in source) {
                if (skip > 0) { skip--; continue }
                list.add(element)
                if (list.size == windowSize) { sink.emit(list); list.clear(); skip = gap }
            }
            if (list.isNotEmpty() && (partialWindows || list.size == windowSize)) sink.emit(list)
        } else {
            var buffer = RingBuffer<Any?>(arrayOfNulls<Any?>(windowSize), 0)
            for (element in source) {
                val capacity = buffer.capacity
                // Throws IllegalStateException if the buffer is full. Dropping the oldest element
                // after each emission keeps it below capacity.
                check(buffer.size != capacity) { "ring buffer is full" }
                buffer.elements[(buffer.size + buffer.startIndex) % capacity] = element
                buffer.size = buffer.size + 1
                if (buffer.size == capacity) {
                    if (buffer.size < windowSize) {
                        var newCapacity = capacity + (capacity shr 1) + 1
                        if (newCapacity > windowSize) newCapacity = windowSize
                        val expanded = if (buffer.startIndex == 0) buffer.elements.copyOf(newCapacity) else buffer.toArray(arrayOfNulls<Any?>(newCapacity))
                        buffer = RingBuffer<Any?>(expanded, buffer.size)
                        continue
                    }
                    // The same buffer object is emitted each time and then changed, so the sink
                    // must use it before the next element arrives. For a, b, c it sees [a, b] and
                    // then [b, c].
                    sink.emit(buffer)
                    buffer.removeFirst()
                }
            }
            // This is false, so a leftover element is never emitted. A one-element source emits
            // nothing.
            if (partialWindows) {
                while (buffer.size > step) { sink.emit(buffer); buffer.removeFirst() }
                if (buffer.isNotEmpty()) sink.emit(buffer)
            }
        }
    }
}
