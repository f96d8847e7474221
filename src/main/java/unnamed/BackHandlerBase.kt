package unnamed

import androidx.activity.BackEventCompat

/** Told when a back handler is switched on or off. */
fun interface OnBackCallback {
    fun setEnabledState(enabled: Boolean)
}

/** A back handler's switch. */
class BackHandlerMode {
    var enabled: Boolean = true
        private set

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

/** The base of the predictive-back handlers: the four gesture events and the enabled switch. */
abstract class BackHandlerBase(val callback: OnBackCallback) {
    val mode = BackHandlerMode()
    val isEnabled: Boolean get() = mode.enabled

    abstract fun onBackStarted()
    abstract fun onBackProgressed(event: BackEventCompat)
    abstract fun onBackCompleted()
    abstract fun onBackCancelled()
}
