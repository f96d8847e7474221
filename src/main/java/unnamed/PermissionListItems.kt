package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** The permissions list's header (kind 0): the "N / M" progress of [count] granted of [items]. */
class ExpandableHeader(private val count: Int, private val items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { PermissionProgress(done = count, total = items.size) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The permissions list's WRITE_SETTINGS card (kind 10), re-read when [refreshKey] moves. */
class WriteSettingsRow(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val refreshKey: MutableIntState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { WriteSettingsPermissionItem(refreshKey, context)(scope as LazyItemScope) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The key of a permission card (kind 11). */
class SettingKeyLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as PermissionType).name
}

/** One permission card (kind 1): granted from [extras], Grant launches the type's runtime request. */
class ExtrasItemLambda(
    private val types: List<*>,
    private val extras: Map<*, *>,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    @Suppress("UNUSED_PARAMETER") refreshKey: MutableIntState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val type = types[index as Int] as PermissionType
        (@Composable {
            PermissionCardItem(type, extras[type] == true) { it.permission?.let { p -> launcher.launch(p) } }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
