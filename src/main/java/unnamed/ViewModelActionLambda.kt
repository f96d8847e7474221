package unnamed

import android.content.ClipData
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.my.amali.data.ai.AmaliaLog
import com.my.amali.data.ai.AudioPlayer
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.VoiceState
import com.my.amali.domain.entity.WaveSettings
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow

// One suspend action per selector; first and second hold the values captured for that action.
class ViewModelActionLambda(
    private val state: Byte,
    private var first: Any?,
    private var second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Picks the body by the state byte, casting first and second to the types that branch expects,
     * so a value of another type throws ClassCastException here. Every value outside 0 to 18,
     * negatives included, falls to updateWaveSettings. Most branches return Unit, but branch 7
     * returns the action's own result and branch 9 returns an AppLanguage.
     */
    suspend fun run(input: Any?): Any? {
        return when (state) {
            0.toByte() -> copyReply(first as Clipboard, second as State<*>)
            1.toByte() -> playJob(first as ChatViewModel, second as Channel<*>)
            2.toByte() -> progressJob(second as ChannelBackHandler)
            3.toByte() -> scrollToLast(first as List<*>, second as LazyListState)
            4.toByte() -> copyMessage(first as Clipboard, second as ChatMessageHolder)
            5.toByte() -> saveSession(first as ListStateViewModel, second as String)
            // The database arrives as the lambda's argument, not as a captured value.
            6.toByte() -> runMigrations(input as MigrationDatabase, second as List<*>)
            7.toByte() -> collectState(first as suspend (Any?) -> Any?, second as ValueState)
            8.toByte() -> collectFlow(first as Flow<*>, second as ProduceStateScope<*>)
            9.toByte() -> loadLanguage()
            10.toByte() -> syncPager(first as PagerState, second as State<*>)
            11.toByte() -> watchPager(first as PagerState, second as PageCollector)
            12.toByte() -> deleteAndRun(first as SettingsViewModel, second as Action)
            13.toByte() -> selectProvider(first as SettingsViewModel, second as AiProfile)
            14.toByte() -> selectDarkMode(first as SettingsViewModel, second as DarkModePref)
            15.toByte() -> selectVoice(first as SettingsViewModel, second as String)
            16.toByte() -> selectLanguage(first as SettingsViewModel, second as AppLanguage)
            17.toByte() -> selectGlow(first as SettingsViewModel, second as GlowMode)
            18.toByte() -> selectColor(first as SettingsViewModel, second as ColorSetting)
            else -> updateWaveSettings(first as SettingsViewModel, second as WaveSettings)
        }
    }

    /**
     * The argument is forwarded so that branch 6 can read the database from it. Every other branch
     * ignores it, which is why the SuspendTask helper can call run(null).
     */
    override suspend fun invoke(p1: Any?): Any? = run(p1)

    /**
     * The reply is read from stateHolder.value when the body runs, not when the lambda is built,
     * so the clipboard gets the reply current at that moment. The value must be an
     * AssistantUiState or the cast throws.
     */
    private suspend fun copyReply(clipboard: Clipboard, stateHolder: State<*>): Any? {
        // Objects.requireNonNull throws NullPointerException if newPlainText yields null, so
        // setClipEntry is never reached with a missing clip.
        val entry = ClipEntry(
            Objects.requireNonNull(
                ClipData.newPlainText(
                    "amalia_reply",
                    (stateHolder.value as AssistantUiState).amaliaReply
                )
            )
        )
        clipboard.setClipEntry(entry)
        return kotlin.Unit
    }

    /**
     * Suspends inside player.play until it returns, which ends the audio. Only then does it clear
     * the speaking fields of uiState, so the UI leaves its speaking state after playback and not
     * before.
     */
    private suspend fun playJob(vm: ChatViewModel, channel: Channel<*>): Any? {
        val log = AmaliaLog

        log.i(AmaliaLog.tagWith("VM"), "playJob: started | waiting for audio chunks")
        val player: AudioPlayer = vm.audioPlayer
        val flow =  channel.receiveAsFlow()
        val chunkHandler = AudioChunkHandler(vm, 1.toByte())
        player.play(flow, chunkHandler)
        log.i(AmaliaLog.tagWith("VM"), "playJob: AudioPlayer.play() returned — audio finished")
        val flowState: MutableStateFlow<AssistantUiState> = vm.uiState
        // A compare-and-set loop. It reads the state, builds the update and retries if another
        // writer changed uiState in between, so their change is not overwritten. When isSpeaking
        // is already false, value2 is value and the first compareAndSet leaves the state as it is.
        do {
            val value = flowState.value
            val next = value
            var value2 : AssistantUiState = value
            if (next.isSpeaking) {
                log.d(AmaliaLog.tagWith("VM"), "playJob: resetting Speaking → Idle")
                var voice: VoiceState = next.voiceState
                // Only Speaking turns into Idle. Any other voice state is kept, while audioLevel
                // and isSpeaking are still reset.
                if (voice == VoiceState.Speaking) {
                    voice = VoiceState.Idle
                }
                value2 = next.copy(
                    voiceState = voice,
                    audioLevel = 0.0f,
                    isSpeaking = false
                )
            }
        } while (!flowState.compareAndSet(value, value2))
        return kotlin.Unit
    }

    /**
     * A disabled handler, or one whose channel is null, returns Unit without running its action.
     */
    private suspend fun progressJob(target: ChannelBackHandler): Any? {
        if (!target.isEnabled) return kotlin.Unit

        val flag = ProgressFlag()
        val action = target.action
        val channel = target.channel ?: return kotlin.Unit
        val flow = channel.consumeAsFlow().onCompletion(SwitchedComposable(flag, null))

        action.invoke(flow)
        // If flag.done is still false once the action has returned, it throws with the message
        // that the progress flow must be collected.
        return if (flag.done) kotlin.Unit else throwIllegalState("You must collect the progress flow")
    }

    /**
     * For an empty list nothing happens. For five items it jumps to index 4 at offset 0 with
     * scrollToItem, so there is no animation.
     */
    private suspend fun scrollToLast(items: List<*>, listState: LazyListState): Any? {
        if (items.isNotEmpty()) {
            val index = items.size - 1
            listState.scrollToItem(index,  0)
        }
        return kotlin.Unit
    }

    private suspend fun copyMessage(
        clipboard: Clipboard,
        holder: ChatMessageHolder
    ): Any? {
        val entry = ClipEntry(
            Objects.requireNonNull(
                ClipData.newPlainText(
                    "amalia_message",
                    holder.message.content
                )
            )
        )
        clipboard.setClipEntry(entry)
        return kotlin.Unit
    }

    /**
     * The query text becomes the name of the new conversation, wrapped in a RepositoryAction with
     * tag 23. The call suspends until createConversation returns.
     */
    private suspend fun saveSession(vm: ListStateViewModel, query : String): Any? {
        val repo = vm.repository
        val name =  query
        repo.createConversation(RepositoryAction(name, 23.toByte()))
        return kotlin.Unit
    }

    /**
     * The database comes from the lambda's argument, while the list of migrations comes from the
     * captured second value. Migrations.migrationRunner applies that list to the database.
     */
    private suspend fun runMigrations(database: MigrationDatabase, migrations: List<*>): Any? {
        Migrations.migrationRunner.runMigrations(migrations, database)
        return kotlin.Unit
    }

    /**
     * Calls the action with the holder's value as it is when the body runs and passes the action's
     * result through unchanged.
     */
    private suspend fun collectState(action: suspend (Any?) -> Any?, value: ValueState): Any? {
        return action.invoke(value.value)
    }

    /**
     * Suspends until the flow completes, handing each item to a StateCollector built on the scope.
     */
    private suspend fun collectFlow(flow: Flow<*>, scope: ProduceStateScope<*>): Any? {
        flow.collect(StateCollector(scope, 1.toByte()))
        return kotlin.Unit
    }

    /**
     * first() suspends until settings emits once. Any exception it throws, including
     * NoSuchElementException from a flow that ends empty, gives AppLanguage.SYSTEM.
     */
    private suspend fun loadLanguage(): Any? {
        return runCatching {
            AppContainer.settingsRepository().settings.first().selectedLanguage
        }.getOrDefault(AppLanguage.SYSTEM)
    }

    /**
     * Animates only when the pages differ. With current page 0 and target 3 it animates to 3. With
     * 2 and 2 it does nothing.
     */
    private suspend fun syncPager(pager: PagerState, state: State<*>): Any? {
        val currentPage = pager.currentPage
        if (currentPage != (state.value as PageState).page) {
            val target = (state.value as PageState).page
            pager.animateScrollToPage(target)
        }
        return kotlin.Unit
    }

    /**
     * snapshotFlow emits the provider's value again only when the snapshot state it reads changes
     * to an unequal value. The collect does not finish on its own, so the body runs until its
     * coroutine is cancelled.
     */
    private suspend fun watchPager(pager: PagerState, collector: PageCollector): Any? {
        val flow = snapshotFlow(PageSnapshotProvider(pager, 2.toByte()))
        flow.collect { collector.onPageChanged(it as Int) }
        return kotlin.Unit
    }

    /**
     * The action runs only after deleteAll returns. If deleteAll throws, the action is skipped.
     */
    private suspend fun deleteAndRun(vm: SettingsViewModel, action: Action): Any? {
        vm.repository.deleteAll()
        action.invoke()
        return kotlin.Unit
    }

    /**
     * This and the five select methods after it share one shape. Each passes the chosen value and
     * a fixed kind number in a SettingsUpdateLambda to AppCacheHolder.selectProvider, using the
     * view model's dispatcher context. Only the value and the number differ between them.
     */
    private suspend fun selectProvider(vm: SettingsViewModel, profile: AiProfile): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(profile, null, 7.toByte()))
        return kotlin.Unit
    }

    private suspend fun selectDarkMode(vm: SettingsViewModel, pref: DarkModePref): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(pref, null, 8.toByte()))
        return kotlin.Unit
    }

    private suspend fun selectVoice(vm: SettingsViewModel, voice: String): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(voice, null, 9.toByte()))
        return kotlin.Unit
    }

    private suspend fun selectLanguage(vm: SettingsViewModel, language: AppLanguage): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(language, null, 10.toByte()))
        return kotlin.Unit
    }

    private suspend fun selectGlow(vm: SettingsViewModel, glow: GlowMode): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(glow, null, 11.toByte()))
        return kotlin.Unit
    }

    private suspend fun selectColor(vm: SettingsViewModel, color: ColorSetting): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(color, null, 12.toByte()))
        return kotlin.Unit
    }

    /**
     * This is the default branch of run. It receives the wave settings the same way, under kind
     * 13.
     */
    private suspend fun updateWaveSettings(vm: SettingsViewModel, wave: WaveSettings): Any? {
        val dispatchers = vm.dispatchers
        AppCacheHolder.selectProvider(dispatchers.context, SettingsUpdateLambda(wave, null, 13.toByte()))
        return kotlin.Unit
    }
}

/** A selector launched as a coroutine body, in the argument order of its callers (SettingsActionHandler, LongPressHandler). */
fun SuspendTask(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, selector: Int): suspend CoroutineScope.() -> Unit =
    { ViewModelActionLambda(selector.toByte(), first, second).run(null) }

/** The same in the form SettingsViewModel and AiSettingsHandler call; without a selector it stores the wave settings. */
fun ViewModelActionLambda(first: Any?, second: Any?, selector: Int = 19): suspend CoroutineScope.() -> Unit =
    SuspendTask(first, second, null, selector)

/** Kind 2 for a back gesture: the handler's action collects the gesture's progress. */
fun ViewModelActionLambda(handler: ChannelBackHandler): suspend CoroutineScope.() -> Unit = SuspendTask(null, handler, null, 2)
