/*
 * Fills a settings lazy list in display order. It adds an expandable header built from count and
 * items, then a row keyed "write_settings", then one row per cacheKey entry. The same
 * MutableIntState settings is passed to the write-settings row and to every per-entry row. The
 * per-entry rows also share extras and the permission launcher.
 */
package unnamed

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyListContent(
    @JvmField val count: Int,
    @JvmField val launcher: ManagedActivityResultLauncher<String, Boolean>,
    @JvmField val context: Context,
    @JvmField val settings: MutableIntState,
    @JvmField val cacheKey: List<*>,
    @JvmField val items: List<*>,
    @JvmField val extras: Map<*, *>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope): Unit {
        // The header gets no key and no content type, so it is identified only by its position at
        // the top.
        scope.item(
            null, null,
            composableLambdaInstance(
                -358705396, true,
                ExpandableHeader(count, items, 0)
            ).asContent()
        )
        val settings = this.settings
        // The fixed key lets the list keep this row's identity when rows before or after it
        // change.
        scope.item(
            "write_settings",
            null,
            composableLambdaInstance(
                -882941131, true,
                WriteSettingsRow(context, false, settings, 10)
            ).asContent()
        )
        // The content-type and key lambdas both read from cacheKey, the same list whose size sets
        // the item count, so index lookups stay within range.
        val keySelector = SettingKeyLambda(11)
        val cacheKey = this.cacheKey
        // Adds one item per cacheKey entry. Each row also receives extras, launcher and settings.
        scope.items(
            cacheKey.size,
            DataFunction(keySelector, cacheKey, 7),
            ItemKeyLambda(cacheKey, 6),
            composableLambdaInstance(
                802480018, true,
                ExtrasItemLambda(
                    cacheKey,
                    extras,
                    launcher,
                    settings,
                    1
                )
            ).asContent()
        )
        return Unit
    }
}
