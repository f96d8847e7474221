package unnamed

import androidx.annotation.StringRes
import androidx.navigation.NavHostController
import com.my.amali.R

/** A destination of the bottom bar. */
sealed class Destination(val route: String)

object AssistantRole : Destination("assistant")

object HistoryRole : Destination("history")

object SettingsRole : Destination("settings")

object OnboardingRole {
    const val STABILITY = 0
}

object PermissionsRole {
    const val STABILITY = 0
}

/** The conversation route: "conversation/" and the conversation's id. */
object ChatConstants {
    const val STABILITY = 0
    const val LOAD_MARKER = "conversation/"
}

class NavTab(val destination: Destination, @StringRes val labelRes: Int)

object NavTabs {
    val items = listOf(
        NavTab(AssistantRole, R.string.nav_assistant),
        NavTab(HistoryRole, R.string.nav_history),
        NavTab(SettingsRole, R.string.nav_settings),
    )
}

/** A tab click: an unselected tab opens its route as a tab switch (UiLambdaDispatcher 23). */
class TabClickAction(
    private val selected: Boolean,
    private val navigator: NavHostController,
    private val tab: NavTab,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (selected) return
        navigator.navigate(tab.destination.route) { UiLambdaDispatcher(23).invoke(this) }
    }
}

/** Map lookups of the bottom bar. */
object MapUtils {
    fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)
}
