/*
 * Builds two tables indexed by character code, sized 93 so index 92 (the backslash) is the last
 * entry. ESCAPE_STRINGS gives the text written for each escaped character. ESCAPE_MARKERS flags
 * the same characters with nonzero entries. printQuoted wraps a string in double quotes, copying
 * runs of plain characters and inserting escapes from the string table.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final String[] ESCAPE_STRINGS;
    public static final byte[] ESCAPE_MARKERS;

    static {
        String[] strings = new String[93];
        int index = 0;
        // control characters are written as \\uXXXX escapes
        for (int code = 0; code < 32; code++) {
            strings[code] = "\\u" + toHexChar(code >> 12) + toHexChar(code >> 8) + toHexChar(code >> 4) + toHexChar(code);
        }
        strings[34] = "\\\"";
        strings[92] = "\\\\";
        strings[9] = "\\t";
        strings[8] = "\\b";
        strings[10] = "\\n";
        strings[13] = "\\r";
        strings[12] = "\\f";
        ESCAPE_STRINGS = strings;
        byte[] markers = new byte[93];
        // Control characters are marked 1, the seven named escapes get their own values just
        // below, and every other entry stays 0.
        for (; index < 32; index++) {
            markers[index] = 1;
        }
        markers[34] = 34;
        markers[92] = 92;
        markers[9] = 116;
        markers[8] = 98;
        markers[10] = 110;
        markers[13] = 114;
        markers[12] = 102;
        ESCAPE_MARKERS = markers;
    }

    public static final void printQuoted(StringBuilder builder, String s) {
        s.getClass();
        builder.append('"');
        int length = s.length();
        // Start of the run not yet copied; each escape flushes the run before it and moves lastPos
        // past the escaped character.
        int lastPos = 0;
        for (int index = 0; index < length; index++) {
            char charAt = s.charAt(index);
            String[] escapeStrings = JsonEscaper.ESCAPE_STRINGS;
            // The length check keeps characters with code 93 or above, which have no table entry,
            // from indexing past the end.
            if (charAt < escapeStrings.length && escapeStrings[charAt] != null) {
                builder.append(s, lastPos, index);
                builder.append(escapeStrings[charAt]);
                lastPos = index + 1;
            }
        }
        // When nothing was escaped the string is appended whole. For a"b the loop copies a and the
        // quote escape, and this step copies b.
        if (lastPos != 0) {
            builder.append(s, lastPos, s.length());
        } else {
            builder.append(s);
        }
        builder.append('"');
    }

    public static final char toHexChar(int i) {
        // Only the low 4 bits are used: 0 to 9 map to the digit characters, and 10 to 15 map to a
        // to f, so 11 gives b.
        int digit = i & 0xf;
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }
        return (char) digit;
    }
}
