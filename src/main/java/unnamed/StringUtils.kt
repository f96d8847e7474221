package unnamed

/** Kotlin's string helpers under the R8-merged name the callers use. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /**
     * The `$default` form of lastIndexOf that File.extension goes through: bit 2 of [defaults]
     * means that [startIndex] was left out, so the search starts at the last character.
     */
    @JvmStatic fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.lastIndexOf(char, if (defaults and 2 != 0) text.lastIndex else startIndex)
}
