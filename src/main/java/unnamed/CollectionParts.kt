@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.OrderedScatterSet
import androidx.collection.ScatterMap
import androidx.collection.ScatterSet

/**
 * Where the copies of the library iterators (kotlin's windowed, androidx.collection's scatter
 * iteration) hand each element on.
 */
typealias CollectorSink = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The entry a scatter map's entry iterator yields (a key and its value). */
typealias KeyValuePair = java.util.AbstractMap.SimpleImmutableEntry<Any?, Any?>

/** The entries or keys view of a scatter map: the map it walks. */
class StorageHolder(@JvmField val map: ScatterMap<*, *>)

/** The values view of a scatter map. */
class StorageHolder2(@JvmField val map: ScatterMap<*, *>)

/** The set view of a scatter set. */
class ArrayHolder(@JvmField val set: ScatterSet<*>)

/** The set view of a scatter set whose group walk MapGroupIterator runs. */
class ControlTable(@JvmField val storage: ScatterSet<*>)

/** A scatter set's control words. */
val ScatterSet<*>.controls: LongArray get() = metadata

/** A scatter set's element slots. */
val ScatterSet<*>.slots: Array<Any?> get() = elements

/** The slot index of the element an iterator handed out last (what its remove() takes out). */
class MapCursor {
    @JvmField
    var index: Int = -1

    var current: Int
        get() = index
        set(value) {
            index = value
        }
}

/** The set view of an ordered scatter set, whose linked walk IndexedCollectLambda runs. */
class OrderedSetHolder(@JvmField val color: OrderedScatterSet<*>)

/** An ordered scatter set's link words (previous and next index of each slot). */
val OrderedScatterSet<*>.links: LongArray get() = nodes

/** An ordered scatter set's element slots. */
val OrderedScatterSet<*>.values: Array<Any?> get() = elements

/**
 * The ring buffer of kotlin's windowed sequences (private in the standard library): [elements]
 * holds [size] elements from [startIndex] on, wrapping at [capacity].
 */
class RingBuffer<T>(@JvmField val elements: Array<Any?>, filledSize: Int) : AbstractList<T>(), RandomAccess {
    val capacity: Int = elements.size
    var startIndex: Int = 0
    override var size: Int = filledSize

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = elements[(startIndex + index) % capacity] as T

    /** Copies the elements in order into [array] (grown to size when shorter). */
    @JvmName("copyToArray")
    fun toArray(array: Array<Any?>): Array<Any?> {
        val result = if (array.size < size) array.copyOf(size) else array
        for (i in 0 until size) result[i] = get(i)
        return result
    }

    /** Drops the oldest element. */
    fun removeFirst() {
        check(size > 0) { "ring buffer is empty" }
        elements[startIndex] = null
        startIndex = (startIndex + 1) % capacity
        size--
    }
}
