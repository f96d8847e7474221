package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

/** The inspector bodies of the offset and padding modifiers: the modifier's name and its two Dp values. */
object InspectorInfos {
    @JvmStatic
    fun twoValues(info: InspectorInfo, name: String, firstKey: String, first: Float, secondKey: String, second: Float): Any {
        info.name = name
        info.properties[firstKey] = Dp(first)
        info.properties[secondKey] = Dp(second)
        return Unit
    }
}
