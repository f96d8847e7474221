package unnamed

import android.app.UiModeManager
import android.content.res.Resources
import android.view.View
import android.view.ViewParent
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.SystemBarStyle
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavViewModelStoreProvider
import kotlin.reflect.KClass

// The library types that the merged library code names under other names.

typealias BackPressedDispatcherOwner = OnBackPressedDispatcherOwner

typealias ViewModelStoreProvider = NavViewModelStoreProvider

/** The view-tree walk of the owner lookups: a view's parent, or the parent that its tree was given. */
object ViewParents {
    fun parentOf(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}

/** Creates the NavControllerViewModel that NavControllerViewModel.getInstance keeps in a store. */
object NavControllerViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        NavControllerViewModel() as T
}

typealias ThemeMode = SystemBarStyle

/** Decides from the resources whether the dark bar style applies. */
fun interface Resolver {
    fun isDark(resources: Resources): Boolean
}

/** The system-bar style of a night mode: auto asks [resolver], the other modes are light or dark. */
fun ThemeMode(lightStyle: Int, darkStyle: Int, nightMode: Int, resolver: Resolver): ThemeMode = when (nightMode) {
    UiModeManager.MODE_NIGHT_NO -> SystemBarStyle.light(lightStyle, darkStyle)
    UiModeManager.MODE_NIGHT_YES -> SystemBarStyle.dark(darkStyle)
    else -> SystemBarStyle.auto(lightStyle, darkStyle) { resolver.isDark(it) }
}
