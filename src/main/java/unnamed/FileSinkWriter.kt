package unnamed

import okio.FileSystem
import okio.Path
import okio.buffer

class FileSinkWriter(
    system: FileSystem,
    path: Path
) : PathSinkBase(system, path) {

    /**
     * Writing after close is refused before any file is opened, so a closed writer never touches
     * the file.
     */
    suspend fun write(data: Any?) {
        if (closeState.closeFlag.get()) {
            ModeAdapter.throwIllegalState("This scope has already been closed.")
            return
        }
        // Each call opens its own handle; use closes the sink and the handle even when writeTo
        // fails. The file is emptied first, so a shorter write leaves no old bytes behind.
        fileSystem.openReadWrite(path).use { fileHandle ->
            fileHandle.resize(0L)
            fileHandle.sink().buffer().use { sink ->
                SourceReader.writeTo(data, sink)
                sink.flush()
            }
        }
    }
}
