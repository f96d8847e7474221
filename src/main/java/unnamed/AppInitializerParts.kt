package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.CopyOnWriteArrayList

// AppInitializer's window role (androidx.window's sidecar backend, whose own classes keep these members private),
// its holder role and StoreHolder's logic.

/** The sidecar window backend's layout listeners (SidecarWindowBackend.windowLayoutChangeCallbacks). */
class ActivityRegistry {
    @JvmField
    val listeners = CopyOnWriteArrayList<ActivityListener>()
}

/**
 * A layout listener of one activity (SidecarWindowBackend's WindowLayoutChangeCallbackWrapper): [state] is the
 * layout it last heard, [consumer] hears each new one.
 */
class ActivityListener(@JvmField val activity: Activity, @JvmField val consumer: Consumer<WindowLayoutInfo>) {
    @JvmField
    var state: WindowLayoutInfo? = null
}

/** What AppInitializer holds in its registry role; the merged code calls none of its members. */
class Registry

/** The logic StoreHolder hands its store; the merged code calls none of its members. */
interface StoreLogic
