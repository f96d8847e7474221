/*
 * One class with three constructors, each storing unrelated objects in the same four untyped
 * fields, and methods that cast those fields back. The first constructor walks a font's metadata
 * buffer. For each entry it writes the entry's codepoint into codepoints and inserts the entry
 * into a GlyphTrieNode. The second pairs a DataStoreImpl with a Mutex, a CompletableDeferred and
 * an init-task list, which loadLocked and load use to run initialization at most once. The third
 * holds a ViewModelStore, a factory and creation extras for getOrCreate. Each method only works on
 * an instance from its matching constructor; otherwise its casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import android.graphics.Typeface
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

/**
 * Shared holder used in three roles: an emoji metadata index built from a font,
 * a run-once initializer guarded by a mutex, and a keyed model store.
 */
class FontMetadataLoader {

    val typeface: Any

    val metadataReader: Any

    @JvmField
    var glyphCache: Any?

    val codepoints: Any

    /**
     * Vector fields are read in two hops: offset(n) gives 0 when the field is absent, otherwise
     * the field's position plus the stored int gives the vector start, whose first int is its
     * length.
     */
    constructor(typeface: Typeface, metadataReader: FontDataReader) {
        this.typeface = typeface
        this.metadataReader = metadataReader

        val map = GlyphTrieNode(1024)
        this.glyphCache = map
        // Length of the metadata vector stored at vtable slot 6
        val codepointsSize = metadataReader.offset(6).let {
            if (it != 0) {
                val vectorStart = it + metadataReader.position
                val lengthPosition = (metadataReader.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (metadataReader.buffer as ByteBuffer).getInt(lengthPosition)
            } else 0
        }
        // Two chars per entry let every codepoint fit at index i*2: a supplementary one such as
        // U+1F600 fills both slots as a surrogate pair, while a BMP codepoint fills only the
        // first.
        val codepoints = CharArray(codepointsSize * 2)
        this.codepoints = codepoints
        // This reads the same vector length as codepointsSize, so the loop never writes past the
        // codepoints array.
        val entryCount = metadataReader.offset(6).let {
            if (it != 0) {
                val vectorStart = it + metadataReader.position
                val lengthPosition = (metadataReader.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (metadataReader.buffer as ByteBuffer).getInt(lengthPosition)
            } else 0
        }
        for (i in 0 until entryCount) {
            val metadataEntry = GlyphEntry(this, i)
            val idTable = metadataEntry.table()
            // Field 4 of each entry holds its codepoint; an absent field reads as 0.
            Character.toChars(
                idTable.offset(4).let { if (it != 0) (idTable.buffer as ByteBuffer).getInt(it + idTable.position) else 0 },
                codepoints,
                i * 2
            )
            val lengthTable = metadataEntry.table()
            // Field 16 of the entry is a vector; an entry whose vector is missing or empty has
            // length 0 and is rejected.
            val exists = !(lengthTable.offset(16).let {
                if (it != 0) {
                    val vectorStart = it + lengthTable.position
                    val lengthPosition = (lengthTable.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                    (lengthTable.buffer as ByteBuffer).getInt(lengthPosition)
                } else 0
            } <= 0)
            if (!exists) {
                ComposeHelpers.failArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val rangeTable = metadataEntry.table()
            // Passes 0 and the last index of the entry's field-16 vector, for example 0 and 2 for
            // a three-element vector.
            map.put(metadataEntry, 0, rangeTable.offset(16).let {
                if (it != 0) {
                    val vectorStart = it + rangeTable.position
                    val lengthPosition = (rangeTable.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                    (rangeTable.buffer as ByteBuffer).getInt(lengthPosition)
                } else 0
            } - 1)
        }
    }

    /**
     * The Mutex starts unlocked and the CompletableDeferred incomplete; loadLocked relies on both
     * states.
     */
    internal constructor(coordinator: DataStoreImpl<Any?>, list: List<*>) {
        this.typeface = coordinator
        this.metadataReader = Mutex()
        this.codepoints = CompletableDeferred<Unit>()
        this.glyphCache = ListUtils.copyOf(list)
    }

    constructor(metadataReader: ViewModelStore, typeface: ViewModelProvider.Factory, glyphCache: CreationExtras) {
        this.metadataReader = metadataReader
        this.codepoints = typeface
        this.glyphCache = glyphCache
        // A fresh object serves only as the lock for getOrCreate, so each instance synchronizes
        // independently of other instances.
        this.typeface = Any()
    }

    /**
     * With a non-empty task list, the state comes from running the init tasks under the store's
     * process lock; with a null or empty list it is read directly. Either way the result is pushed
     * to the cache.
     */
    suspend fun load() {
        val dataStore = typeface as DataStoreImpl<Any?>
        val inputDataList = glyphCache as List<*>?
        val state = if (inputDataList != null && !inputDataList.isEmpty()) {
            dataStore.processLock().runLocked { dataStore.runInitTasks(this@FontMetadataLoader) }
        } else {
            dataStore.readState(false)
        }
        (typeface as DataStoreImpl<Any?>).cache.tryUpdate(state)
    }

    /**
     * The whole lookup-or-create runs inside synchronized, so two threads asking for the same key
     * cannot both create a model.
     */
    fun getOrCreate(modelClass: KClass<*>, key: String): ViewModel {
        synchronized(typeface) {
            val existing = (metadataReader as ViewModelStore).models[key]
            // isInstance is false for null, so both a missing key and a stored model of another
            // class take the creation path.
            return if (modelClass.isInstance(existing)) {
                val factory = codepoints as ViewModelProvider.Factory
                if (factory is SavedStateViewModelFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        // registry!! throws if a lifecycle is present but the factory has no
                        // registry.
                        MutationFlow.attachHandle(existing as ViewModel, factory.registry!!, lifecycle)
                    }
                }
                existing as ViewModel
            } else {
                val extras = MutableCreationExtras(glyphCache as CreationExtras)
                // The key is added to a copy of the extras, leaving the stored extras unchanged
                // for later calls.
                extras.set(ViewModelKeyConstants.KEY, key)
                val factory = codepoints as ViewModelProvider.Factory
                // Older factories may not implement the newer creation overloads
                val created = try {
                    factory.createForKClass(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createForClass(modelClass.java, extras)
                    } catch (inner: AbstractMethodError) {
                        factory.createForClassWithoutExtras(modelClass.java)
                    }
                }
                val previous = (metadataReader as ViewModelStore).models.put(key, created)
                // A model of another class that was stored under this key is cleared only after
                // the new one has replaced it.
                previous?.`clear$lifecycle_viewmodel`()
                created
            }
        }
    }

    suspend fun loadLocked() {
        // Fast path without locking; the check is repeated after lock because another coroutine
        // may have finished loading while this one waited.
        if ((codepoints as CompletableDeferred<*>).isCompleted) return
        val mutex = metadataReader as Mutex
        mutex.lock(owner = null)
        try {
            // If load throws, the deferred stays incomplete and finally still unlocks, so a later
            // call tries again.
            if (!(codepoints as CompletableDeferred<*>).isCompleted) {
                load()
                @Suppress("UNCHECKED_CAST")
                (codepoints as CompletableDeferred<Unit>).complete(Unit)
            }
        } finally {
            mutex.unlock(owner = null)
        }
    }
}
