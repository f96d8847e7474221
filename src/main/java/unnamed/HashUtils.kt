package unnamed

/** The outlined steps of a data class's hashCode: add the field's hash, then multiply. */
object HashUtils {
    @JvmStatic fun hashString(value: String, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

    @JvmStatic fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}

/** The outlined hashCode step for an Int field. */
object HashHelpers {
    @JvmStatic fun hashInt(value: Int, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
}

/** Kotlin's null-safe equality (Intrinsics.areEqual) under the R8-merged name. */
object EqualityUtils {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** [HashUtils] under the name AppPickerUiState's hashCode uses. */
object HashCodes {
    @JvmStatic fun mixString(value: String?, hash: Int, multiplier: Int): Int = HashUtils.hashString(value.orEmpty(), hash, multiplier)

    @JvmStatic fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = HashUtils.hashBoolean(hash, multiplier, value)
}

/** R8-merged holder: the outlined hashCode step for an Int field, as MotifBehavior calls it. */
object CanvasRestorer {
    @JvmStatic fun hashCombineInt(value: Int, hash: Int, multiplier: Int): Int = HashHelpers.hashInt(value, hash, multiplier)

    /** The outlined message of a failed lookup: the text, then the key. */
    @JvmStatic fun buildMessageWithLong(message: String, value: Long): String = message + value

    /** The outlined message of a rejected value: the prefix, then the value. */
    @JvmStatic fun withPrefix(value: Int, prefix: String): String = prefix + value

}

/** R8-merged holder: the outlined toString step of a data class that prints two Float fields. */
object BuilderHelpers {
    @JvmStatic fun appendFloats(sb: StringBuilder, first: Float, label: String, second: Float, next: String) {
        sb.append(first).append(label).append(second).append(next)
    }
}
