package unnamed

// Walks the control words group by group and yields every full slot,
// recording its index in the cursor before each element.
internal class MapGroupIterator(
    private val map: ControlTable,
    private val initialCursor: MapCursor,
) {
    suspend fun SequenceScope<Any?>.collect() {
        val storage = map.storage
        val controlWords = storage.controls
        // Empty or single-word controls yield nothing, and the final word is never scanned as a
        // group.
        val lastGroup = controlWords.size - 2
        if (lastGroup < 0) return

        for (groupOffset in 0..lastGroup) {
            var occupiedSlots = controlWords[groupOffset]

            // Skip groups that hold no full slot.
            if (occupiedSlots.inv() shl 7 and occupiedSlots and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L) continue

            val offsetFromLast = groupOffset - lastGroup

            // The last group is scanned for seven slots only.
            val slotsInGroup = 8 - (offsetFromLast.inv() ushr 31)

            repeat(slotsInGroup) {
                // A control byte below 128 (high bit clear) marks a full slot.
                val occupied = (0xFFL and occupiedSlots) < 128L

                if (occupied) {
                    val index = (groupOffset shl 3) + it

                    initialCursor.index = index

                    yield(map.storage.slots[index])
                }

                occupiedSlots = occupiedSlots shr 8
            }

            if (slotsInGroup != 8) break
        }
    }
}
