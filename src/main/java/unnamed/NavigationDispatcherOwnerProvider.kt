package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.navigationevent.NavigationEventDispatcherOwner
import com.my.amali.R

/**
 * Defaults to null so that lookup falls back to walking the view tree.
 */
val LocalNavigationEventDispatcherOwner =
    compositionLocalOf<NavigationEventDispatcherOwner?> { null }

/**
 * Returns null when neither the local nor any ancestor view has the tag. The walk stops at the
 * first parent that is not a View.
 */
@Composable
fun currentNavigationDispatcherOwner(): NavigationEventDispatcherOwner? {
    // Without a provided owner, walk up the view hierarchy to the nearest view tagged with one.
    return LocalNavigationEventDispatcherOwner.current
        ?: generateSequence(LocalView.current) { view -> ViewParents.parentOf(view) as? View }
            .mapNotNull { view -> view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationEventDispatcherOwner }
            .firstOrNull()
}
