@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Yields the occupied slots of an open-addressing hash table to a [CollectorSink]:
 * key/value pairs (kind 0), keys (kind 1), set elements (kind 2) or values (kind 3).
 */
internal class TableCollector(
    private val kind: Int,
    private val source: Any,
) {
    suspend fun collect(sink: CollectorSink) {
        when (kind) {
            0 -> {
                val map = (source as StorageHolder).map
                collectSlots(map.metadata) { index -> sink.emit(KeyValuePair(map.keys[index], map.values[index])) }
            }
            1 -> {
                val iterator = (source as StorageHolder).map
                collectSlots(iterator.metadata) { index -> sink.emit(iterator.keys[index]) }
            }
            2 -> {
                val iterator = (source as ArrayHolder).set
                collectSlots(iterator.metadata) { index -> sink.emit(iterator.elements[index]) }
            }
            else -> {
                val iterator = (source as StorageHolder2).map
                collectSlots(iterator.metadata) { index -> sink.emit(iterator.values[index]) }
            }
        }
    }

    // Scans the control-byte groups for occupied slots and emits each occupied
    // slot index in ascending order. Unused slots hold control bytes >= 128;
    // occupied slots hold < 128.
    private suspend fun collectSlots(groups: LongArray, emitSlot: suspend (Int) -> Unit) {
        // The final word is never scanned as a group. With size 3, groups 0 and 1 cover slots 0-7
        // and 8-14.
        val groupCount = groups.size - 2
        // Fewer than two words means no slots, so nothing is emitted.
        if (groupCount < 0) return
        for (group in 0..groupCount) {
            var controlBytes = groups[group]
            // False only when all eight control bytes are unused, so that group is skipped whole.
            val hasOccupied = (((controlBytes.inv() shl 7) and controlBytes and 0x8080808080808080uL.toLong())
                != 0x8080808080808080uL.toLong())
            if (hasOccupied) {
                // Eight slots per group, but only seven in the final group.
                val elementCount = 8 - (((group - groupCount).inv()) ushr 31)
                var index = 0
                while (index < elementCount) {
                    if ((controlBytes and 0xff) < 128) emitSlot((group shl 3) + index)
                    // Only the low byte is tested, so sign extension from the shift does not
                    // matter.
                    controlBytes = controlBytes shr 8
                    index++
                }
                // Seven slots means this was the final group, so the scan ends here.
                if (elementCount != 8) return
            }
            if (group == groupCount) return
        }
    }
}
