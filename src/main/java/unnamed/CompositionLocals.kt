/*
 * Holds one nullable composition local whose default is null.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocals {
    val LocalValue: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
}
