@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ProduceStateScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import com.my.amali.data.ai.EngineOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update

/** R8's outlined `throw IllegalStateException(message)`. */
fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/** SuspendActionLambda kind 0: a text command run through the assistant's pipeline with the stored settings. */
fun AppContainer.process(text: String, completion: Continuation<Any?>): Any? = suspend {
    orchestrator.processTextCommand(text, emptyList(), EngineOptions.from(settingsRepository().settings.first())).toList()
}.startCoroutineUninterceptedOrReturn(completion)

/**
 * Kind 1's callback as each chunk of the spoken reply starts to play: its level, and the share of the reply's words
 * on the card, that of the received chunks already played (it only grows; the turn's end shows all).
 */
class AudioChunkHandler(private val viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Float) -> Any? {
    override fun invoke(level: Float): Any? {
        val played = viewModel.chunkIndex++.toFloat() / viewModel.chunkCount.coerceAtLeast(1)
        viewModel.uiState.update { it.copy(audioLevel = level, replyProgress = maxOf(it.replyProgress, played)) }
        return Unit
    }
}

/** Kind 2: set once the back gesture's progress flow has been collected to its end. */
class ProgressFlag {
    @JvmField var done: Boolean = false
}

/** Kind 2's completion callback on the progress flow: marks [flag] collected. */
@Suppress("UNUSED_PARAMETER")
fun SwitchedComposable(flag: ProgressFlag, unused: Any?): suspend FlowCollector<Any?>.(Throwable?) -> Unit = { flag.done = true }

/** Kind 5: a conversation is created under the query as its title. */
@Suppress("UNUSED_PARAMETER")
fun RepositoryAction(title: String, kind: Byte): String = title

/** Kind 6's database: the DataStore data that the migrations update. */
internal typealias MigrationDatabase = androidx.datastore.core.InitializerApi<Any?>

/** Kind 6: DataStore's migrations, each applied where it asks to be, then their clean-ups. */
internal object Migrations {
    val migrationRunner = this

    @Suppress("UNCHECKED_CAST")
    suspend fun runMigrations(migrations: List<*>, database: MigrationDatabase) {
        val cleanUps = ArrayList<DataMigration<Any?>>()
        database.updateData { start ->
            var data = start
            for (migration in migrations as List<DataMigration<Any?>>) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add(migration)
                    data = migration.migrate(data)
                }
            }
            data
        }
        // Every clean-up runs; the first failure is thrown with the later ones attached.
        var failure: Throwable? = null
        for (migration in cleanUps) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                failure?.addSuppressed(e) ?: run { failure = e }
            }
        }
        failure?.let { throw it }
    }
}

/** Kind 7: a loaded value handed to the action. */
class ValueState(@JvmField val value: Any?)

/** Kind 8: each value of the flow becomes the produced state's value. */
class StateCollector(private val scope: ProduceStateScope<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (scope as ProduceStateScope<Any?>).value = value
    }
}

/** Kind 10: the page the onboarding model asks for. */
val PageState.page: Int get() = pageIndex

/** Kind 11: the pager's settled page, read in a snapshot. */
class PageSnapshotProvider(private val pager: PagerState, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any? {
    override fun invoke(): Any? = pager.currentPage
}
