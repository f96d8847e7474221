package unnamed;

/**
 * {@code LongIntMap} is an unordered collection of unique {@code long} keys, each of which is
 * associated with exactly one int <code>value</code>. Entries live in open-addressed arrays
 * whose slots are described by the {@link LongIntMap#controlWords} array.
 */
public abstract class LongIntMap {

    /**
     * The map keys
     */
    public long[] keys;

    /**
     * This is the values sibling array to the {@link LongIntMap#keys} array. It contains values of
     * the {@code int} type. One must treat values as uninitialized if control bytes has bit 128
     * set on the same slot.
     */
    public int[] values;

    /**
     * The size of the map
     */
    public int size;

    /**
     * This bit mask is used to calculate control words index without using modulo or
     * integer divisor or remainder arithmetic operations
     */
    public int mask;

    /**
     * Control bytes (also named as meta data) is an array of bytes which is the core of the
     * algorithm. Each byte stores H2 7 least significant bits of the hashcode that were stored in
     * the corresponding slot. The most significant bit is reserved to indicate that slot is empty.
     */
    public long[] controlWords;

    public LongIntMap() {
    }

    /**
     * Return the index of the {@code key} within the {@code map} or -1 if not existed
     */
    public final int indexOfKey(long key) {
        // Multiplying spreads the key bits, and the xor with the value shifted left by 16 folds
        // the low half into the high half, which feeds the bits that pick the start slot.
        int hashCode = Long.hashCode(key) * -862048943;
        hashCode ^= hashCode << 16;
        int h2 = hashCode & H2_BIT_MASK;
        // h2 takes bits 0 to 6 and the start slot takes the bits above them, so the two come from
        // separate bits of the same hash.
        int index = (hashCode >>> 7) & mask;
        int step = 0;

        while (true) {
            // Read 8 control bytes starting at the slot, spanning two words if needed
            int wordIndex = index >> 3;
            // Bit position of the slot's byte inside its word. For example, index 13 gives word 1
            // and bitOffset 40.
            int bitOffset = (index & 7) << 3;
            // Java keeps only six bits of a long shift count, so shifting by 64 - 0 would return
            // the next word unchanged. The sign mask is zero when bitOffset is 0 and all ones
            // otherwise. The next word is read even then, so controlWords needs one word past the
            // word of the last slot.
            long word = (controlWords[wordIndex] >>> bitOffset) |
                    ((controlWords[wordIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63));
            // Bytes equal to h2 become zero.
            long match = word ^ (h2 * BROADCAST);
            // Sets the top bit of each zero byte. A borrow can also flag a byte above a real
            // match, so every hit is checked against keys.
            long matchMask = (match - BROADCAST) & ~(match) & HI_BIT;

            while (matchMask != 0) {
                // The lowest flagged byte comes first; dividing its bit position by 8 gives the
                // byte position.
                int indexInWord = Long.numberOfTrailingZeros(matchMask) >> 3;
                // The 8-byte window can run past the last slot, and the mask wraps it back to the
                // start.
                int slot = (index + indexInWord) & mask;
                if (keys[slot] == key) {
                    return slot;
                }
                // Clears the lowest set bit to move on to the next candidate.
                matchMask &= matchMask - 1;
            }
            // A byte with its top bit set and bit 1 clear ends the search as absent. Marked bytes
            // with bit 1 set are passed over.
            if ((word & ~(word << 6) & HI_BIT) != 0) {
                return -1;
            }

            // The step grows by 8 each round, so windows start 8, 24 and 48 slots past the first
            // one, wrapped by mask.
            index = (index + (step += 8)) & mask;
        }
    }

    /**
     * Return the {@link LongIntMap#values} value corresponding to this {@code key}, or reports
     * the missing key through {@link ModeAdapter#throwNoSuchElement} if this key was absent
     * inside the {@code map}.
     */
    public final int getValue(long key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values[index];
        }
        // The 0 below is returned only if this call returns normally.
        ModeAdapter.throwNoSuchElement(CanvasRestorer.buildMessageWithLong(
                "Cannot find value for key ", key
        ));
        return 0;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param other the object with which to compare.
     * @return <code>true</code> if this object is the same as the {@code other} argument;
     * <code>false</code> otherwise.
     * @see java.util.HashMap#equals(Object)
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof LongIntMap)) {
            return false;
        }

        LongIntMap m = (LongIntMap) other;

        // Keys are unique, so with equal sizes it is enough that every entry here is found in m
        // with the same value.
        if (m.size != size) {
            return false;
        }

        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int cappedLastIndex = controlWords.length - 2;
        for (int i = 0; i <= cappedLastIndex; i++) {
            long word = controlWords[i];
            // Skip words in which no slot holds an entry
            if ((~word << 7 & word & HI_BIT) != HI_BIT) {
                // The last word only covers 7 slots
                int slotCount = 8 - (~(i - cappedLastIndex) >>> 31);
                for (int index = 0; index < slotCount; index++) {
                    // Individual slot is marked as empty if its byte is negative
                    if ((word & 0xFF) < 128) {
                        int keyIndex = (i << 3) + index;
                        long key = keys[keyIndex];
                        int value = values[keyIndex];
                        // The lookup uses m's own arrays, so the two maps may differ in capacity
                        // and slot layout.
                        int valueInOtherMapIndex = m.indexOfKey(key);
                        if (!(
                                valueInOtherMapIndex >= 0 && value == m.values[valueInOtherMapIndex]
                        )) {
                            return false;
                        }
                    }

                    // Brings the next slot's byte into the low 8 bits.
                    word >>= 8;
                }
                // Only the word at cappedLastIndex has 7 slots, so this exits when the scan is
                // complete. The final word of controlWords is never read here.
                if (slotCount != 8) {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Returns a hash code value for this {@code map}.
     *
     * @see java.util.HashMap#hashCode()
     */
    @Override
    public final int hashCode() {
        // Adds key hash xor value hash for each entry. The sum does not depend on slot order, so
        // equal entries give equal hashes whatever the capacity. Overflow wraps.
        int result = 0;
        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int cappedLastIndex = controlWords.length - 2;
        for (int i = 0; i <= cappedLastIndex; i++) {
            long word = controlWords[i];
            // Skip words in which no slot holds an entry
            if ((~word << 7 & word & HI_BIT) != HI_BIT) {
                // The last word only covers 7 slots
                int slotCount = 8 - (~(i - cappedLastIndex) >>> 31);
                for (int index = 0; index < slotCount; index++) {
                    // Individual slot is marked as empty if its byte is negative
                    if ((word & 0xFF) < 128) {
                        int keyIndex = (i << 3) + index;
                        long key = keys[keyIndex];
                        int value = values[keyIndex];
                        int keyHashCode = Long.hashCode(key);
                        int valueHashCode = Integer.hashCode(value);

                        int entryHashCode = valueHashCode ^ keyHashCode;

                        result += entryHashCode;
                    }

                    word >>= 8;
                }
                if (slotCount != 8) {
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Returns a string representation of this {@code map}.
     *
     * @see java.util.HashMap#toString()
     */
    @Override
    public final String toString() {
        // An empty map skips the scan.
        if (size == 0) {
            return "{}";
        }
        StringBuilder s = new StringBuilder();
        s.append('{');

        int count = 0;
        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int cappedLastIndex = controlWords.length - 2;
        for (int i = 0; i <= cappedLastIndex; i++) {
            long word = controlWords[i];
            // Skip words in which no slot holds an entry
            if ((~word << 7 & word & HI_BIT) != HI_BIT) {
                // The last word only covers 7 slots
                int slotCount = 8 - (~(i - cappedLastIndex) >>> 31);
                for (int index = 0; index < slotCount; index++) {
                    // Individual slot is marked as empty if its byte is negative
                    if ((word & 0xFF) < 128) {
                        int keyIndex = (i << 3) + index;
                        long key = keys[keyIndex];
                        int value = values[keyIndex];
                        s.append(key);
                        s.append('=');
                        s.append(value);

                        // There is no separator after the entry that brings count up to size.
                        if (++count < size) {
                            s.append(',');
                            s.append(' ');
                        }
                    }

                    word >>= 8;
                }
                if (slotCount != 8) {
                    break;
                }
            }
        }
        s.append('}');

        return s.toString();
    }

    /**
     * A helper constant for broadcasting H2 hashcode into a mask. Broadcast value is simply the
     * multiplication of its value by this constant.
     */
    private static final long BROADCAST = 0x0101_0101_0101_0101L;

    /**
     * Helper constant to mask only H2 bits taken from the hashcode value.
     */
    private static final int H2_BIT_MASK = 0x7F;

    /**
     * Helper constant for obtaining the most significant bits from a 64-bit long value.
     */
    private static final long HI_BIT = 0x8080808080808080L;
}
