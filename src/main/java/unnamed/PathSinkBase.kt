package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import okio.FileSystem
import okio.Path
import okio.buffer

open class PathSinkBase(
  protected val fileSystem: FileSystem,
  protected val path: Path
) : androidx.datastore.core.Closeable {
  private val closeFlag = AtomicFlag()

  open suspend fun readSource(): MutablePreferences {
    // Reading after close() always fails, even if the file is still there.
    if (closeFlag.value.get()) {
      ModeAdapter.throwIllegalState("This scope has already been closed.")
    }
    return try {
      fileSystem.source(path).buffer().use {
        SourceReader.read(it)
      }
    } catch (e: FileNotFoundException) {
      // A missing file reads as empty; a file that exists but can't be read still fails.
      if (fileSystem.exists(path)) {
        throw e
      } else {
        ResultHelper.empty()
      }
    }
  }

  /**
   * Close only sets the flag and releases nothing, and subclasses cannot change this.
   */
  final override fun close() {
    closeFlag.value.set(true)
  }

  /** The closed flag as the writing subclass reads it. */
  protected val closeState: AtomicFlag get() = closeFlag

  companion object {
    /** readSource's JVM form, which its continuation SourceReadContinuation re-enters. */
    @JvmStatic
    fun readSource(owner: PathSinkBase, completion: Continuation<MutablePreferences>): Any? =
      suspend { owner.readSource() }.startCoroutineUninterceptedOrReturn(completion)
  }
}
