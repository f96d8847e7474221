package unnamed

import com.my.amali.data.model.ControlAccessLevel

/** The control level of a device action; one enum with the level the settings screen shows. */
typealias ControlMode = ControlAccessLevel

/** A key and value of a tool's JSON answer. */
typealias Props = Pair<String, Any?>

/** What a device action of DeviceHub reports; AmaliaTools turns it into the tool's JSON. */
sealed interface DeviceResponse

/** The system applied the action; value is what it reports back. */
class SuccessResult(val mode: ControlMode, val value: Any?, val note: String? = null) : DeviceResponse

/** A switch was requested; in PANEL or SCREEN mode the user finishes it in the window that opened. */
open class WifiPanelResult(val mode: ControlMode, val requested: Any?, val note: String?) : DeviceResponse

/** The Bluetooth settings screen opened instead of a direct switch. */
class ControlResult(mode: ControlMode, enabled: Boolean, detail: String) : WifiPanelResult(mode, enabled, detail)

/** The action is impossible here; a blank message gets the generic text. */
class ErrorResult(val message: String) : DeviceResponse
