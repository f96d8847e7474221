package unnamed

import androidx.navigation.NavHostController

/** The nav host's screen callbacks; [kind] selects where the router goes. */
class ContentSlotLambda(private val router: NavHostController, private val kind: Byte) : Action {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // The ten callbacks of the settings home, in SettingsScreen's parameter order.
            0 -> router.navigate("settings/api")
            1 -> router.navigate("settings/appearance")
            2 -> router.navigate("settings/language")
            3 -> router.navigate("settings/notifications")
            4 -> router.navigate("settings/apps")
            5 -> router.navigate("settings/device")
            6 -> router.navigate("settings/about")
            7 -> router.navigate("settings/wave")
            8 -> router.navigate("settings/privacy")
            9, 23 -> router.navigate("permissions")
            // The assistant's history and settings buttons.
            14 -> router.navigate("history")
            15 -> router.navigate("settings")
            // The onboarding is done: the assistant replaces it.
            16 -> router.navigate("assistant") { UiLambdaDispatcher(22).invoke(this) }
            // Every other screen's back button.
            else -> router.popBackStack()
        }
        return kotlin.Unit
    }
}
