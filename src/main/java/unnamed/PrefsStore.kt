package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The preferences DataStore as AppPrefsRepository reads it (`getData()`). */
class PrefsStore(delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate

/**
 * Hands AppPrefsRepository its store: `dataStore.store` is a [PrefsStore]. In AppInitializer's window role it is the
 * sidecar backend's layout listener, whose [registry] holds the backend's [ActivityRegistry].
 */
class ActivityHolder(@JvmField val store: Any?) {
    @JvmField
    var registry: Any? = null

    /** The count of a channel hub's elements still to take (its buffer). */
    @JvmField val counter: Any? = AtomicInteger()
}

/**
 * One of AppPrefsRepository's flows: each stored snapshot goes through PreferencesMappingCollector of the same
 * kind (0 the pinned apps, 1 the aliases).
 */
class ActionFlow(private val upstream: Flow<*>, private val repository: Any?, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PreferencesMappingCollector(collector, repository, kind))
    }
}

/** A read IOException gives empty preferences instead of ending the flow; any other error is rethrown. */
@Suppress("UNUSED_PARAMETER")
class CatchHandler(repository: Any?, completion: Any?, kind: Byte) :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error is IOException) collector.emit(emptyPreferences()) else throw error
    }
}

/** Java can't name Flow.catch; AppPrefsRepository calls it as FlowKt.catch_. */
object FlowKt {
    @JvmStatic
    fun <T> catch_(flow: Flow<T>, handler: suspend (FlowCollector<T>, Throwable) -> Unit): Flow<T> =
        flow.catch { handler(this, it) }
}
