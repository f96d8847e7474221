@file:JvmName("ColorKt")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

// The Java theme files reach Compose's colour functions through these: Java cannot call the
// mangled names (lerp-jxsXWHM, luminance-8_81llA, box-impl) of the library's ColorKt and Color.

@JvmName("Color")
fun packedColor(argb: Long): Long = Color(argb).value.toLong()

@JvmName("lerp_jxsXWHM")
fun lerpPacked(start: Long, stop: Long, fraction: Float): Long =
    lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

@JvmName("luminance_8_81llA")
fun luminancePacked(color: Long): Float = Color(color.toULong()).luminance()

@JvmName("boxed")
fun boxed(color: Long): Color? = Color(color.toULong())

fun unboxed(color: Any?): Long = (color as Color).value.toLong()

fun white(): Long = Color.White.value.toLong()

fun black(): Long = Color.Black.value.toLong()

fun colorString(color: Long): String = Color(color.toULong()).toString()
