package unnamed

import android.view.View
import android.view.ViewParent
import androidx.activity.OnBackPressedDispatcherOwner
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
