package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

// Names of FlowCollectLambda and LifecycleJobObserver that stand for library types.

/** The value a preferences flow's catch emits in place of a failed read: empty preferences. */
object Fallbacks {
    fun emptyState(): Preferences = emptyPreferences()
}

/** What FlowCollectLambda's second kind runs: a DataStore init runner's load (FontMetadataLoader in that role). */
typealias StateLoader = FontMetadataLoader

/** A lifecycle event (androidx.lifecycle's Lifecycle.Event). */
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
