/*
 * Forwards to NavBackStackEntry.create in the same argument order, filling in defaults: the
 * CREATED lifecycle state and a new random UUID string as the id.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle.State as ActionRef
import androidx.navigation.NavBackStackEntry as BackStackState
import androidx.navigation.NavDestination as BackStackEntry
import androidx.navigation.NavViewModelStoreProvider as NavViewModelStore
import androidx.navigation.internal.NavContext as NavDestination
import java.util.UUID

class NavBackStackEntryFactory private constructor() {
    /**
     * A fresh id is made per call, so each entry built with the default id differs from every
     * other.
     */
    internal fun randomUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The parameter names do not match their aliased types; each value passes through by position,
     * so callers must follow the declared order.
     */
    fun create(
        destination: NavDestination?,
        arguments: BackStackEntry,
        hostLifecycleState: Bundle? = null,
        bundle: ActionRef = ActionRef.CREATED,
        viewModelStoreProvider: NavViewModelStore? = null,
        id: String = randomUUID(),
        destinationArguments: Bundle? = null,
    ): BackStackState {
        return BackStackState.create(
            destination,
            arguments,
            hostLifecycleState,
            bundle,
            viewModelStoreProvider,
            id,
            destinationArguments,
        )
    }
}
