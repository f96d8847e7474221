package unnamed

import android.content.ClipData
import android.os.Bundle
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * An R8-merged holder: each member is a library or stdlib function, or a preference key of the
 * app picker's file, under the name its callers use.
 */
open class ResultHelper {
    companion object {
        /** The pinned apps of the app picker, a JSON array. */
        @JvmField val appsKey = stringPreferencesKey("pinned_apps")

        /** The spoken aliases of the app picker, a JSON object. */
        @JvmField val entriesKey = stringPreferencesKey("app_aliases")

        @JvmStatic fun throwOnFailure(result: Result<*>) {
            result.getOrThrow()
        }

        /** The preferences read from a file that does not exist yet. */
        @JvmStatic fun empty(): MutablePreferences = mutablePreferencesOf()

        @JvmStatic fun bundleOf(pairs: Array<Pair<String, Any?>>): Bundle = androidx.core.os.bundleOf(*pairs)

        @JvmStatic fun copyToClipboard(clipboard: Clipboard, scope: CoroutineScope, text: String) {
            scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(text, text))) }
        }

        /** "Today", "Yesterday" or the date, in the device's language. */
        @JvmStatic fun formatDayLabel(timestamp: Long): String =
            DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()

        @Composable
        @JvmStatic fun <VM : ViewModel> obtainViewModel(type: KClass<VM>, owner: ViewModelStoreOwner, key: String?, extras: CreationExtras): VM =
            viewModel(type, owner, key, null, extras)

        /** NavGraphBuilder.composable with the given route, arguments (null: none) and content. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any, defaults: Int) {
            builder.composable(
                route,
                (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
                content = asContent(content)
            )
        }

        /** A plain cast: `as` on a composable function type checks the arity that a multi-arity ComposableLambda fails. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> asContent(content: Any): T = content as T
    }
}
