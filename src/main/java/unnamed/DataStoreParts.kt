@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.AtomicInt
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.Message
import androidx.datastore.core.ReadException
import androidx.datastore.core.RunOnce
import androidx.datastore.core.SimpleActor
import androidx.datastore.core.ReadScope
import androidx.datastore.core.SingleProcessCoordinator
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlin.jvm.internal.Ref
import okio.BufferedSink
import okio.BufferedSource

/** DataStore's last state, held once the store has failed or closed for good. */
internal typealias EmptyState = androidx.datastore.core.Final<*>

/** The api a DataStore's init tasks and migrations write through. */
internal typealias InitializerApi = androidx.datastore.core.InitializerApi<Any?>

var Ref.BooleanRef.value: Boolean
    get() = element
    set(value) {
        element = value
    }

var <T> Ref.ObjectRef<T>.value: T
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

/** The closed flag of a storage scope. */
class AtomicFlag {
    @JvmField
    val value = java.util.concurrent.atomic.AtomicBoolean(false)

    val closeFlag: java.util.concurrent.atomic.AtomicBoolean get() = value
}

/** The preferences file format (DataStore's PreferencesSerializer). */
object SourceReader {
    suspend fun read(source: BufferedSource): MutablePreferences = PreferencesSerializer.readFrom(source).toMutablePreferences()

    suspend fun writeTo(data: Any?, sink: BufferedSink) = PreferencesSerializer.writeTo(data as Preferences, sink)
}

/** R8's outlined failing checks: the message, built from its parts, in an IllegalStateException. */
object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(prefix: String, value: Any?, suffix: String): Nothing = fail(prefix + value + suffix)
}

/** The value of a counter the version is handed out through. */
var Ref.IntRef.value: Int
    get() = element
    set(value) {
        element = value
    }

/** A private field of a library object, read as the library's own code reads it. */
private fun Any.libraryField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** readDataOrHandleCorruption's JVM form: the store's data read from the file, or the corruption handler's. */
internal fun DataStoreImpl<Any?>.poll(hasWriteFileLock: Boolean, completion: Continuation<*>): Any? =
    LibraryLambdas.callOn(this, "readDataOrHandleCorruption", hasWriteFileLock, completion)

/** The same as a suspend call. */
@Suppress("UNCHECKED_CAST")
@JvmName("pollSuspending")
internal suspend fun DataStoreImpl<Any?>.poll(hasWriteFileLock: Boolean): StoreState<Any?> =
    suspendCoroutineUninterceptedOrReturn<Any?> { completion -> poll(hasWriteFileLock, completion) } as StoreState<Any?>

/** The store's inter-process coordinator (its version counter and file lock). */
internal fun DataStoreImpl<Any?>.retryCounter(): InterProcessCoordinator =
    LibraryLambdas.callOn(this, "getCoordinator") as InterProcessCoordinator

/** The same coordinator, as the write step takes its next version from it. */
internal fun DataStoreImpl<Any?>.sequencer(): InterProcessCoordinator = retryCounter()

/** The store's storage connection, opened on first use. */
@Suppress("UNCHECKED_CAST")
internal val DataStoreImpl<Any?>.stateStore: Lazy<StorageConnection<Any?>>
    get() = libraryField(DataStoreImpl::class.java, "storageConnectionDelegate") as Lazy<StorageConnection<Any?>>

/** The store's in-memory cache, which each write posts its new state to. */
@Suppress("UNCHECKED_CAST")
internal val DataStoreImpl<Any?>.events: DataStoreInMemoryCache<Any?>
    get() = libraryField(DataStoreImpl::class.java, "inMemoryCache") as DataStoreInMemoryCache<Any?>

/** Posts a new state to the cache. */
internal fun DataStoreInMemoryCache<Any?>.post(state: StoreState<Any?>): StoreState<Any?> = tryUpdate(state)

/** The version the coordinator holds now. */
internal suspend fun InterProcessCoordinator.current(): Int = getVersion()

/** The same version, as the failed read reports it. */
internal suspend fun InterProcessCoordinator.count(): Int = getVersion()

/** The in-process coordinator's version counter. */
internal val InterProcessCoordinator.counter: AtomicInt
    get() = libraryField(SingleProcessCoordinator::class.java, "version") as AtomicInt

/** The counter's own atomic integer. */
internal val AtomicInt.value: AtomicInteger
    get() = libraryField(AtomicInt::class.java, "delegate") as AtomicInteger

/** SingleProcessCoordinator.lock's JVM form: [block] runs under the coordinator's mutex. */
@Suppress("UNCHECKED_CAST")
internal fun SingleProcessCoordinator.runLocked(block: Any?, completion: Continuation<Any?>): Any? =
    suspend { lock(block as suspend () -> Any?) }.startCoroutineUninterceptedOrReturn(completion)

/** SingleProcessCoordinator.tryLock's JVM form: [block] learns whether the coordinator's mutex was free. */
@Suppress("UNCHECKED_CAST")
internal fun SingleProcessCoordinator.lock(block: Any?, completion: Continuation<Any?>): Any? =
    suspend { tryLock(block as suspend (Boolean) -> Any?) }.startCoroutineUninterceptedOrReturn(completion)

/** A read scope on the store's file; the block learns whether the file lock was had. */
internal suspend fun StorageConnection<Any?>.update(block: suspend ReadScope<Any?>.(Boolean) -> Any?): Any? = readScope(block)

/** readScope's JVM form. */
@Suppress("UNCHECKED_CAST")
internal fun StorageConnection<Any?>.step(block: Any?, completion: Continuation<Any?>): Any? =
    suspend { readScope(block as suspend ReadScope<Any?>.(Boolean) -> Any?) }.startCoroutineUninterceptedOrReturn(completion)

/** Writes [value] to the file. */
internal suspend fun WriteScope<Any?>.send(value: Any?) = writeData(value)

/** readDataOrHandleCorruption as the update path calls it: the current data, read under the file lock. */
@Suppress("UNCHECKED_CAST")
internal suspend fun DataStoreImpl<Any?>.fetch(forceRefresh: Boolean): StoreState<Any?> = poll(forceRefresh)

/** The same read, as the transform-and-write step holds its result. */
@Suppress("UNCHECKED_CAST")
internal suspend fun DataStoreImpl<Any?>.readState(requireLock: Boolean): androidx.datastore.core.Data<Any?> =
    poll(requireLock) as androidx.datastore.core.Data<Any?>

/** The hash the data had when it was read. */
internal val androidx.datastore.core.Data<Any?>.hashSnapshot: Int get() = hashCode

/** writeData as the init and update steps call it. */
internal suspend fun DataStoreImpl<Any?>.writeValue(value: Any?, updateCache: Boolean): Int = writeData(value, updateCache)

/** The coordinator the init step reads the version from. */
internal fun DataStoreImpl<Any?>.counterSource(): InterProcessCoordinator = retryCounter()

/** The version the coordinator holds now. */
internal suspend fun InterProcessCoordinator.read(): Int = getVersion()

/** A read scope opened on the storage connection for [block]. */
internal suspend fun StorageConnection<Any?>.execute(block: suspend ReadScope<Any?>.(Boolean) -> Any?): Any? = readScope(block)

/** The read scope's block: the file's data. */
class ValueSeed(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (ReadScope<Any?>, Boolean) -> Any? {
    override suspend fun invoke(scope: ReadScope<Any?>, locked: Boolean): Any? = scope.readData()
}

/** The store's storage connection, as the init step opens it. */
internal val DataStoreImpl<Any?>.runner: Lazy<StorageConnection<Any?>> get() = stateStore

/** The data a read state holds (Data.value, internal to DataStore: `this.value` would name this extension again). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal val androidx.datastore.core.Data<Any?>.value: Any? get() = LibraryLambdas.callOn(this, "getValue")

/** The cache that updateData reads the last state from (MultiCaseCoroutine kind 4). */
internal val DataStoreImpl<Any?>.contextSource: DataStoreInMemoryCache<Any?> get() = events

/** The cache's state now (typed Any: the state's class is not visible to the callers). */
internal fun DataStoreInMemoryCache<Any?>.current(): Any = currentState

@Suppress("UNCHECKED_CAST")
internal fun updateMessage(block: suspend CoroutineScope.() -> Any?, ack: CompletableDeferred<Any?>, lastState: Any, context: CoroutineContext): Message.Update<Any?> =
    Message.Update(block as suspend (Any?) -> Any?, ack, lastState as StoreState<Any?>, context)

/** The store's write actor. */
@Suppress("UNCHECKED_CAST")
internal val DataStoreImpl<Any?>.queue: SimpleActor<Message.Update<Any?>>
    get() = libraryField(DataStoreImpl::class.java, "writeActor") as SimpleActor<Message.Update<Any?>>

/** The actor's queue of messages. */
@Suppress("UNCHECKED_CAST")
internal val SimpleActor<*>.channel: Channel<Any?> get() = libraryField(SimpleActor::class.java, "messageQueue") as Channel<Any?>

/** The count of messages the actor has still to take. */
internal val SimpleActor<*>.pending: AtomicInt get() = libraryField(SimpleActor::class.java, "remainingMessages") as AtomicInt

/** The counter's own atomic integer, as the actor counts with it. */
internal val AtomicInt.count: Any get() = value

/** The scope the actor's worker runs in. */
internal val SimpleActor<*>.scope: CoroutineScope get() = libraryField(SimpleActor::class.java, "scope") as CoroutineScope

/** A suspend body of the library (its lambda class), made with the values it captures, as the library makes it. */
@Suppress("UNCHECKED_CAST")
private fun <F> libraryBody(name: String, vararg captured: Any?): F =
    Class.forName("androidx.datastore.core.$name").declaredConstructors.single().apply { isAccessible = true }
        .newInstance(*captured, null) as F

/** The actor's worker, as offer launches it: it takes the queued messages until none is left. */
internal suspend fun SimpleActor<*>.processRequests() = coroutineScope {
    libraryBody<suspend CoroutineScope.() -> Unit>("SimpleActor\$offer\$2", this@processRequests)()
}

/** The states the store's cache holds, as its data flow reads them. */
internal val DataStoreImpl<Any?>.stateFlow: Flow<StoreState<Any?>> get() = events.flow

/** The store's collector of the file's update notifications (kind 3), as the library launches it for its collectors. */
@Suppress("UNUSED_PARAMETER")
internal fun CoordinatorTask(host: DataStoreImpl<Any?>, completion: Continuation<*>?, kind: Byte): suspend CoroutineScope.() -> Unit =
    libraryBody("DataStoreImpl\$incrementCollector\$2\$1", host)

/** The write actor's step: the update is applied to the store and answered. */
internal suspend fun DataStoreImpl<Any?>.produceTo(update: Message.Update<Any?>) =
    libraryBody<suspend (Any?) -> Unit>("DataStoreImpl\$writeActor\$3", this)(update)

/** Starts the lazily made job when the flow is collected. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.onStart(action: MotifStateCoroutine): Flow<T> = onStart(action as suspend FlowCollector<T>.() -> Unit)

/** Cancels [job] when the flow ends with a cause. */
internal class JobCancelOnErrorLambda(private val job: Job, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        if (cause != null) job.cancel()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.onCompletion(action: JobCancelOnErrorLambda): Flow<T> =
    onCompletion(action as suspend FlowCollector<T>.(Throwable?) -> Unit)

/** A channel hub's end with its scope's job: the handler learns the cause, and the channel closes with it. */
internal class CompletionCallback(private val handler: unnamed.CompletionHandler, private val hub: ChannelHub) : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        handler(cause)
        hub.channel.close(cause)
    }
}

/** The cache that readState looks at first (ConflateCollectLambda kind 0). */
internal val DataStoreImpl<Any?>.holder: DataStoreInMemoryCache<Any?> get() = events

/** readAndInitOrPropagateAndThrowFailure: the store's first read and init tasks, or their failure thrown again. */
internal suspend fun DataStoreImpl<Any?>.refresh() {
    suspendCoroutineUninterceptedOrReturn<Any?> { LibraryLambdas.callOn(this, "readAndInitOrPropagateAndThrowFailure", it) }
}

/** A read that failed, as the state readState hands back (typed Any: see [current]). */
internal fun ErrorResult(error: Throwable, version: Int): Any = ReadException<Any?>(error, version)

/** The store's init step (a RunOnce). */
internal val DataStoreImpl<Any?>.loader: RunOnce get() = libraryField(DataStoreImpl::class.java, "readAndInit") as RunOnce

/** Completed once the init step has run. */
internal val RunOnce.codepoints: Any get() = libraryField(RunOnce::class.java, "didRun")!!

/** The store's inter-process coordinator, whose notifications tell of writes by others. */
internal fun DataStoreImpl<Any?>.dataSource(): InterProcessCoordinator = retryCounter()

/** The notifications of the file's updates. */
internal val InterProcessCoordinator.updates: Flow<Unit> get() = updateNotifications
