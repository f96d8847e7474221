package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.read
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * An R8-merged holder: the base of the merged classes that carry a [type] code, plus library and
 * stdlib functions under the names their callers use.
 */
open class CircadianPhaseLabels(@JvmField val type: Byte) {
    /** The light-bar switches of the window-insets controller; the base sets nothing, as the library's base does. */
    open fun setLightStatusBar(isLight: Boolean) {}

    open fun setLightNavigationBar(isLight: Boolean) {}

    companion object {
        @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()

        @JvmStatic fun roundToWhole(value: Float): Int = value.roundToInt()

        @JvmStatic fun toIndex(value: Float): Int = value.roundToInt()

        @JvmStatic fun toUnsignedString(radix: Int, value: Long): String = value.toULong().toString(radix)

        @JvmStatic fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")

        @JvmStatic fun asJsonEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
            ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")

        @JvmStatic fun verifyDecoder(decoder: Decoder) { asJsonDecoder(decoder) }

        @JvmStatic fun verifyEncoder(encoder: Encoder) { asJsonEncoder(encoder) }

        @JvmStatic fun verifyJsonDecoder(decoder: Decoder) { asJsonDecoder(decoder) }

        @JvmStatic fun verifyJsonEncoder(encoder: Encoder) { asJsonEncoder(encoder) }

        @JvmStatic fun getBundle(key: String, bundle: Bundle): Bundle = bundle.read { getSavedState(key) }

        @JvmStatic fun getIntArray(key: String, bundle: Bundle): IntArray = bundle.read { getIntArray(key) }

        @JvmStatic fun getStringList(key: String, bundle: Bundle): List<String> = bundle.read { getStringList(key) }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun getParcelableList(bundle: Bundle, key: String, type: KClass<*>): ArrayList<Parcelable> =
            ArrayList(bundle.read { getParcelableList(key, type as KClass<Parcelable>) })
    }
}
