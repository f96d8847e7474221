package unnamed

/**
 * The Composer's trace calls under the name of their Java facade (androidx.compose.runtime.ComposerKt), which the
 * merged Kotlin lambdas call and Kotlin cannot name.
 */
object ComposerKt {
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}
