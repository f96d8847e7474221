/*
 * Maps the file from fileProvider to an absolute okio Path, accepting it only when the text after
 * the dot found by StringUtils.indexOfChar equals preferences_pb.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda
import okio.Path

class PreferencesPathSupplier(val fileProvider: () -> File) : Lambda<Any?>(0), Action {
    override fun invoke(): Any? {
        val file = this.fileProvider.invoke()
        val name = file.name
        val i = StringUtils.indexOfChar(name, '.', 0, 6)
        // A name with no dot gives an empty extension, so it never matches.
        return if ((if (i == -1) "" else name.substring(i + 1, name.length)) == "preferences_pb") {
            with(Path) { file.absoluteFile.toOkioPath(false) }
        } else {
            Assertions.fail(
                "File extension for file: ", file,
                " does not match required extension for Preferences file: preferences_pb"
            )
            null
        }
    }
}
