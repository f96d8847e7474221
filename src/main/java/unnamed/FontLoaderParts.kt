@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.text.TextPaint
import android.util.SparseArray
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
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

/**
 * One emoji of the metadata (emoji2's TypefaceEmojiRasterizer): entry [index] of the loader's list. [flags] caches
 * the glyph lookup in its low two bits (0 unchecked, 1 absent, 2 present) and marks an excluded emoji with 4.
 */
class EmojiEntry(@JvmField val owner: FontMetadataLoader, @JvmField val index: Int) {
    @JvmField
    var flags: Int = 0

    /** The entry's metadata item (the list sits in vtable slot 6). */
    fun table(): Table = (owner.metadataReader as Table).table(6, index)

    /** Code point [i] of the emoji's sequence (the item's vector in slot 16). */
    fun codepointAt(i: Int): Int = table().intAt(16, i)

    /** Whether the font draws the emoji in emoji style by default (the item's boolean in slot 6). */
    fun isDefaultEmoji(): Boolean = table().let { item -> item.offset(6).let { it != 0 && item.buffer.get(it + item.position).toInt() != 0 } }
}

/** The same entry under the name the loader builds it by. */
typealias GlyphEntry = EmojiEntry

/** A node of the emoji lookup tree (emoji2's MetadataRepo.Node): one child per code point. */
class EmojiNode(defaultChildrenSize: Int = 1) {
    @JvmField
    val children = SparseArray<EmojiNode>(defaultChildrenSize)

    /** The emoji whose sequence ends at this node. */
    @JvmField
    var sequence: EmojiEntry? = null

    /** Adds [entry] under its code points [start]..[end]. */
    fun put(entry: EmojiEntry, start: Int, end: Int) {
        val codepoint = entry.codepointAt(start)
        val node = children.get(codepoint) ?: EmojiNode().also { children.put(codepoint, it) }
        if (end > start) node.put(entry, start + 1, end) else node.sequence = entry
    }
}

/** The same node under the name the loader builds the root by. */
typealias GlyphTrieNode = EmojiNode

/**
 * The matcher's walk through the tree (emoji2's EmojiProcessor.ProcessorSm): [state] 2 while a sequence is being
 * walked, 1 otherwise; [count] code points walked so far; [match] the node of the sequence last reported.
 */
class EmojiTracker(private val root: EmojiNode) {
    @JvmField
    var state: Int = 1

    @JvmField
    var node: EmojiNode = root

    @JvmField
    var count: Int = 0

    @JvmField
    var match: EmojiNode? = null

    @JvmField
    var lastCodePoint: Int = 0

    fun reset() {
        state = 1
        node = root
        count = 0
    }

    /** A one-code-point sequence counts when its emoji is emoji style by default or a U+FE0F selector preceded. */
    fun isRecoverable(): Boolean = node.sequence!!.isDefaultEmoji() || lastCodePoint == 0xFE0F
}

/** Checks whether the system font draws a sequence (emoji2's DefaultGlyphChecker), through [reader]'s hasGlyph. */
class GlyphChecker {
    @JvmField
    val reader = TextPaint().apply { textSize = 10f }

    companion object {
        /** Each thread's builder for the sequence asked about. */
        @JvmField
        val builders = ThreadLocal<StringBuilder>()
    }
}

/** Hears each emoji sequence the matcher finds (emoji2's EmojiProcessor.EmojiProcessCallback). */
interface MatchCallback {
    /** Returns whether matching goes on. */
    fun onMatch(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean

    fun result(): Any?
}

/**
 * Marks the emoji that spans all of [text] as excluded (emoji2's MarkExclusionCallback): its entry keeps its glyph
 * bits and gains the bit 4.
 */
class ParsedSequence : MatchCallback {
    @JvmField
    var text: String? = null

    override fun onMatch(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        if (start == 0 && end == text!!.length) {
            entry.flags = (entry.flags and 3) or 4
            return false
        }
        return true
    }

    override fun result(): Any? = this
}

// DataStore's InitDataStore role.

/** The store's inter-process coordinator, whose lock the init tasks run under. */
internal fun DataStoreImpl<Any?>.processLock(): InterProcessCoordinator = retryCounter()

/** InterProcessCoordinator.lock: [block] runs under the coordinator's lock. */
internal suspend fun InterProcessCoordinator.runLocked(block: suspend () -> Any): Any = lock(block)

/** The store's in-memory cache, which takes the state the init step reached. */
internal val DataStoreImpl<Any?>.cache: StateCache get() = StateCache(events)

/**
 * The cache as the init step hands it its state. The state is typed Any on the way: a local of DataStore's internal
 * state type compiles to an error class.
 */
internal class StateCache(private val cache: DataStoreInMemoryCache<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun tryUpdate(state: Any): Any = cache.tryUpdate(state as androidx.datastore.core.State<Any?>)
}

/**
 * InitDataStore.runInitTasks: the loader's init tasks run in turn on the data read under the file lock,
 * each through a [DataUpdater] that writes changed data; afterwards the api refuses updates.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun DataStoreImpl<Any?>.runInitTasks(loader: FontMetadataLoader): Any {
    val updateLock = Mutex()
    val complete = Ref.BooleanRef()
    val current = Ref.ObjectRef<Any?>().apply { element = (poll(true) as Data<Any?>).value }
    val api = DataUpdater(updateLock, complete, current, this)
    (loader.glyphCache as List<suspend (InitializerApi) -> Unit>?)?.forEach { it(api) }
    loader.glyphCache = null
    updateLock.withLock { complete.element = true }
    return Data(current.element, current.element.hashCode(), retryCounter().getVersion())
}

// ViewModelProvider's getOrCreate role.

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
