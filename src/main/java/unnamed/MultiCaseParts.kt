@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.WindowBackend
import com.my.amali.data.model.Conversation
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.ProducerScope

/** MultiCaseCoroutine kind 0's store: the picker's data source keeps the aliases. */
val ChatSearchViewModel.searchIndex: AppPrefsRepository get() = dataSource

/** Stores [alias] as a spoken name of [packageName]. */
@Suppress("UNCHECKED_CAST")
suspend fun AppPrefsRepository.search(alias: String, packageName: String) {
    AndroidUtils.editPreferences(store, PreferenceUpdateLambda(PayloadParser, alias, packageName, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
}

/** MultiCaseCoroutine kind 1: the installed apps. */
@Suppress("UnusedReceiverParameter")
fun AppState.loadAll(): List<AppInfo> = DeviceApps(0)

/** The stored conversations without the one of [id] (kind 23). */
class ContentDescriptionSetter(private val id: String, @Suppress("UNUSED_PARAMETER") kind: Byte) : (List<Conversation>) -> List<Conversation> {
    override fun invoke(list: List<Conversation>): List<Conversation> = list.filterNot { it.id == id }
}

/** Runs each layout callback on the thread that reports it. */
class RequestOptions : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** Hands each window layout to the flow's channel. */
class ChannelListener(private val producer: ProducerScope<Any?>) : Consumer<WindowLayoutInfo> {
    override fun accept(value: WindowLayoutInfo) {
        producer.trySend(value)
    }
}

/** Registers [listener] for the layout of the window of [context]. */
internal fun WindowBackend.register(context: Context, executor: Executor, listener: Consumer<WindowLayoutInfo>) =
    registerLayoutChangeCallback(context, executor, listener)

/** Removes [listener]. */
internal fun WindowBackend.unregister(listener: Consumer<WindowLayoutInfo>) = unregisterLayoutChangeCallback(listener)
