@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.SparseArray
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InterProcessCoordinator
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// emoji2's MetadataRepo role. Its MetadataRepo, MetadataRepo.Node and TypefaceEmojiRasterizer can't stand in here: their
// constructors and Node.put are package-private, and the rasterizer needs a MetadataRepo, which this loader is not.
// The tables are read through emoji2's own flatbuffer runtime (androidx.emoji2.text.flatbuffer, the AAR's libs/).

/**
 * A flatbuffer table of the metadata (emoji2's MetadataList / MetadataItem): the flatbuffer runtime's Table at
 * [position] of [buffer], its protected reads under the names the merged code calls.
 */
class Table(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) : androidx.emoji2.text.flatbuffer.Table() {
    init {
        __reset(position, buffer)
    }

    /** The field offset that vtable slot [vtableOffset] holds, or 0 when the field is absent. */
    fun offset(vtableOffset: Int): Int = __offset(vtableOffset)

    /** Table [index] of the vector of tables in [slot], as MetadataList.list reads it. */
    fun table(slot: Int, index: Int): Table = Table(bb, __indirect(__vector(offset(slot)) + index * 4))

    /** Int [index] of the int vector in [slot], 0 when absent, as MetadataItem.codepoints reads it. */
    fun intAt(slot: Int, index: Int): Int = offset(slot).let { if (it != 0) bb.getInt(__vector(it) + index * 4) else 0 }
}

/** The metadata list a loader indexes (emoji2's MetadataList). */
typealias FontDataReader = Table

/** One emoji of the metadata (emoji2's TypefaceEmojiRasterizer): entry [index] of the loader's list. */
class GlyphEntry(@JvmField val owner: FontMetadataLoader, @JvmField val index: Int) {
    /** The entry's metadata item (the list sits in vtable slot 6). */
    fun table(): Table = (owner.metadataReader as Table).table(6, index)

    /** Code point [i] of the emoji's sequence (the item's vector in slot 16). */
    fun codepointAt(i: Int): Int = table().intAt(16, i)
}

/** A node of the emoji lookup tree (emoji2's MetadataRepo.Node): one child per code point. */
class GlyphTrieNode(private val defaultChildrenSize: Int = 1) {
    private var children: SparseArray<GlyphTrieNode>? = null

    /** The emoji whose sequence ends at this node. */
    var data: GlyphEntry? = null
        private set

    fun get(codepoint: Int): GlyphTrieNode? = children?.get(codepoint)

    /** Adds [entry] under its code points [start]..[end]. */
    fun put(entry: GlyphEntry, start: Int, end: Int) {
        val codepoint = entry.codepointAt(start)
        var node = get(codepoint)
        if (node == null) {
            node = GlyphTrieNode()
            (children ?: SparseArray<GlyphTrieNode>(defaultChildrenSize).also { children = it }).put(codepoint, node)
        }
        if (end > start) node.put(entry, start + 1, end) else node.data = entry
    }
}

// DataStore's InitDataStore role.

/** The store's inter-process coordinator, whose lock the init tasks run under. */
internal fun DataStoreImpl<Any?>.processLock(): InterProcessCoordinator = retryCounter()

/** InterProcessCoordinator.lock: [block] runs under the coordinator's lock. */
internal suspend fun InterProcessCoordinator.runLocked(block: suspend () -> Data<Any?>): Data<Any?> = lock(block)

/** The store's in-memory cache, which takes the state the init step reached. */
internal val DataStoreImpl<Any?>.cache get() = events

/**
 * InitDataStore.runInitTasks: the loader's init tasks run in turn on the data read under the file lock,
 * each through an [InitializerApiImpl] that writes changed data; afterwards the api refuses updates.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun DataStoreImpl<Any?>.runInitTasks(loader: FontMetadataLoader): Data<Any?> {
    val updateLock = Mutex()
    val complete = BooleanBox()
    val current = ValueBox().apply { element = (poll(true) as EmittedValue).value }
    val api = DataUpdater(updateLock, complete, current, this)
    (loader.glyphCache as List<suspend (InitializerApi) -> Unit>?)?.forEach { it(api) }
    loader.glyphCache = null
    updateLock.withLock { complete.element = true }
    return Data(current.element, current.element.hashCode(), retryCounter().getVersion())
}

// ViewModelProvider's getOrCreate role.

/** The store the provider keeps its view models in. */
typealias MutexAccess = ViewModelStore

/** The factory that creates missing view models. */
typealias ViewModelKey = ViewModelProvider.Factory

/** A view model held in the store. */
typealias StoredModel = ViewModel

/** The lock the provider synchronizes its lookups on. */
typealias DeviceStatusMonitorKey = Any

/** The factory that re-attaches a view model's saved state when it is asked for again. */
typealias ServiceHolder = SavedStateViewModelFactory

/** The extras a view model is created with, with the key added. */
typealias ExtrasBuilder = MutableCreationExtras

/** The store's map of view models by key. */
@Suppress("UNCHECKED_CAST")
val ViewModelStore.models: MutableMap<String, ViewModel>
    get() = ViewModelStore::class.java.getDeclaredField("map").apply { isAccessible = true }.get(this) as MutableMap<String, ViewModel>

private fun SavedStateViewModelFactory.field(name: String): Any? =
    SavedStateViewModelFactory::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The factory's lifecycle (null when it was made without an owner). */
val SavedStateViewModelFactory.lifecycle: Lifecycle? get() = field("lifecycle") as Lifecycle?

/** The factory's saved-state registry. */
val SavedStateViewModelFactory.registry: SavedStateRegistry? get() = field("savedStateRegistry") as SavedStateRegistry?

/** What SavedStateViewModelFactory.onRequery does. */
object MutationFlow {
    fun attachHandle(model: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) =
        LegacySavedStateHandleController.attachHandleIfNeeded(model, registry, lifecycle)
}

/** The key the view model's key is stored under in its extras. */
object ViewModelKeyConstants {
    val KEY: CreationExtras.Key<String> get() = ViewModelProvider.VIEW_MODEL_KEY
}

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.Factory.createForKClass(modelClass: KClass<*>, extras: CreationExtras): ViewModel =
    create(modelClass as KClass<ViewModel>, extras)

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.Factory.createForClass(modelClass: Class<*>, extras: CreationExtras): ViewModel =
    create(modelClass as Class<ViewModel>, extras)

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.Factory.createForClassWithoutExtras(modelClass: Class<*>): ViewModel = create(modelClass as Class<ViewModel>)

/** ViewModel.clear (internal to lifecycle-viewmodel) under its JVM name. */
fun ViewModel.`clear$lifecycle_viewmodel`() = clear()

/** load's JVM form, which its hand-written continuation re-enters. */
internal fun FontMetadataLoader.load(completion: Continuation<Any?>): Any? =
    suspend { load() }.startCoroutineUninterceptedOrReturn(completion)

/** loadLocked's JVM form. */
internal fun FontMetadataLoader.loadLocked(completion: Continuation<Any?>): Any? =
    suspend { loadLocked() }.startCoroutineUninterceptedOrReturn(completion)
