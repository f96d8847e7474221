package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.my.amali.R
import unnamed.ViewParents.parentOf

/**
 * Locates an [OnBackPressedDispatcherOwner] from Compose.
 *
 * Three resolution paths, in order:
 * 1. CompositionLocal — the value of [LocalBackPressedOwner], if one is provided.
 * 2. The View tree from [LocalView] — walks up the parents until a view carries a
 *    `OnBackPressedDispatcherOwner` tag.
 * 3. [LocalContext] walk-up — follows the chain of [ContextWrapper]s.
 */
object BackPressedOwnerLocator {

    val LocalBackPressedOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    @Composable
    fun getCurrentBackPressedOwner(): OnBackPressedDispatcherOwner? {
        var result = LocalBackPressedOwner.current

        // Each later path runs only if the earlier ones found nothing, so a provided local wins
        // over tags and the context.
        if (result == null) {
            var view: View? = LocalView.current
            while (view != null) {
                // A tag of another type is ignored and the walk continues upward.
                val owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
                if (owner != null) {
                    result = owner
                    break
                }
                // The walk ends when the parent is null or not a View.
                view = parentOf(view) as? View
            }
        }

        if (result == null) {
            var context = LocalContext.current
            // Only ContextWrapper instances are checked; the walk ends at the first context that
            // is not a wrapper.
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) {
                    result = context
                    break
                }
                context = context.baseContext
            }
        }

        return result
    }

}
