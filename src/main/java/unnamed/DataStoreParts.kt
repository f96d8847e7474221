@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlin.jvm.internal.Ref
import okio.BufferedSink
import okio.BufferedSource

/** DataStore's last state, held once the store has failed or closed for good. */
internal typealias EmptyState = androidx.datastore.core.Final<*>

/** The api a DataStore's init tasks and migrations write through. */
internal typealias InitializerApi = androidx.datastore.core.InitializerApi<Any?>

/** The same api, as the store's init runner implements it. */
internal typealias DataInitializer = androidx.datastore.core.InitializerApi<Any?>

/** The init runner's implementation of that api. */
typealias InitializerApiImpl = DataUpdater

/** The transform an update applies to the current value. */
typealias UpdateTransform = suspend (Any?) -> Any?

/** Whether the store's initialization has completed. */
typealias BooleanBox = Ref.BooleanRef

/** The value the init tasks have reached so far. */
typealias ValueBox = Ref.ObjectRef<Any?>

/** The store the init runner writes its result to. */
internal typealias SharingStrategy = DataStoreImpl<Any?>

var Ref.BooleanRef.value: Boolean
    get() = element
    set(value) {
        element = value
    }

var Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(value) {
        element = value
    }

/** Writes [value] to storage; with [updateCache] the in-memory state takes it too. Returns the new version. */
internal suspend fun DataStoreImpl<Any?>.write(value: Any?, updateCache: Boolean): Int = writeData(value, updateCache)

/**
 * The update each migration run applies: every migration that wants to migrate the data does so in
 * turn, and its clean-up is queued in [cleanUps] for after the write.
 */
class MigrationApplier(
    private val migrations: List<Any>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in migrations as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}

/** What a closeable scope holds to know that it was closed. */
typealias ScopedResource = androidx.datastore.core.Closeable

/** The closed flag of a storage scope. */
class AtomicFlag {
    @JvmField
    val value = java.util.concurrent.atomic.AtomicBoolean(false)

    val closeFlag: java.util.concurrent.atomic.AtomicBoolean get() = value
}

/** The preferences file's reader scope under the name its subclass and continuation use. */
typealias PathSinkBase = PathSink

/** The preferences file format (DataStore's PreferencesSerializer). */
object SourceReader {
    suspend fun read(source: BufferedSource): PreferencesSnapshot = PreferencesSerializer.readFrom(source).toMutablePreferences()

    suspend fun writeTo(data: Any?, sink: BufferedSink) = PreferencesSerializer.writeTo(data as Preferences, sink)
}

/** Where a preferences DataStore keeps its file. */
typealias FileProvider = () -> java.io.File

/** kotlin's Lambda base under its R8 name. */
typealias k70 = kotlin.jvm.internal.Lambda<Any?>

/** R8's outlined failing checks: the message, built from its parts, in an IllegalStateException. */
object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(prefix: String, value: Any?, suffix: String): Nothing = fail(prefix + value + suffix)
}
