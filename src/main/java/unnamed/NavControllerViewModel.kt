package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavViewModelStoreProvider

/**
 * Keeps one ViewModelStore per back-stack entry id and lives as long as the owner's
 * ViewModelStore. getInstance gets or creates it through the factory, getViewModelStore hands out
 * stores by id, and onCleared empties them all.
 */
class NavControllerViewModel : ViewModel(), NavViewModelStoreProvider {
    /**
     * Keys are back-stack entry ids. A repeated id returns the store already kept.
     */
    val viewModelStores = mutableMapOf<String, ViewModelStore>()

    /** The store of a back-stack entry, made on first use. */
    override fun getViewModelStore(backStackEntryId: String): ViewModelStore =
        viewModelStores.getOrPut(backStackEntryId) { ViewModelStore() }

    /**
     * Each store is cleared first, so its view models get their own clear calls before the map
     * drops them.
     */
    override fun onCleared() {
        viewModelStores.values.forEach(ViewModelStore::clear)
        viewModelStores.clear()
    }

    /**
     * For example, an identity hash of 1a2b and ids a and b give "NavControllerViewModel{1a2b}
     * ViewModelStores (a, b)".
     */
    override fun toString(): String = buildString {
        append("NavControllerViewModel{")
        append(Integer.toHexString(System.identityHashCode(this@NavControllerViewModel)))
        append("} ")
        append("ViewModelStores (")

        val viewModelStoreNames = viewModelStores.keys.iterator()

        while (viewModelStoreNames.hasNext()) {
            append(viewModelStoreNames.next())
            if (viewModelStoreNames.hasNext()) append(", ")
        }

        append(')')
    }

    companion object {
        /**
         * Returns the instance already in this store, or creates one through
         * NavControllerViewModelFactory.
         */
        fun getInstance(viewModelStore: ViewModelStore): NavControllerViewModel =
            ViewModelProvider.create(
                viewModelStore,
                NavControllerViewModelFactory,
            )[NavControllerViewModel::class]
    }
}
