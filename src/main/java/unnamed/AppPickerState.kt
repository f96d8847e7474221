package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import com.my.amali.data.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** An app row of the apps page: an installed app with the spoken names that open it. */
class AppListItem(val packageName: String, val label: String, val isSystem: Boolean, val aliases: List<String>)

/** The pinned apps as the apps page reads them. */
@Suppress("UNCHECKED_CAST")
val AppPickerUiState.pinnedApps: List<AppEntry> get() = pinned as List<AppEntry>

/** The search results, each with the aliases that point at it. */
@Suppress("UNCHECKED_CAST")
val AppPickerUiState.filteredApps: List<AppListItem>
    get() = (visibleApps as List<AppInfo>).map { app ->
        AppListItem(app.packageName, app.label, app.isSystem, (aliases as Map<String, String>).filterValues { it == app.packageName }.keys.toList())
    }

/** A pinned app whose package is gone is MISSING; one installed without a launcher screen is NO_LAUNCHER. */
fun AppPickerUiState.statusOf(entry: AppEntry): LauncherStatus = when (entry.packageName) {
    in missingPackages -> LauncherStatus.MISSING
    in noLauncherPackages -> LauncherStatus.NO_LAUNCHER
    else -> LauncherStatus.AVAILABLE
}

fun AppPickerUiState.copy(
    apps: List<*> = this.apps,
    visibleApps: List<*> = this.visibleApps,
    pinned: List<*> = this.pinned,
    aliases: Map<*, *> = this.aliases,
    query: String = this.query,
    isLoading: Boolean = this.isLoading,
    missingPackages: Set<*> = this.missingPackages,
    noLauncherPackages: Set<*> = this.noLauncherPackages,
) = AppPickerUiState(apps, visibleApps, pinned, aliases, query, isLoading, missingPackages, noLauncherPackages)

/** The installed apps as the picker's view model reads them. */
val AppContainer.appRepository: Lazy<AppState> get() = lazyOf(AppState(appContext))

fun AppState.normalize(text: String): String = AppState.normalize(text)

suspend fun AppState.probeDirectLaunch(packageName: String): LauncherStatus =
    ActionLambda(1.toByte(), null, this, packageName).invoke(null) as LauncherStatus

/** The scope a picked conversation loads in: the chat view model's own. */
fun provideBackgroundContext(vm: ChatViewModel): CoroutineScope = vm.viewModelScope

/** The stored conversation list as ActionLambda's list transform reads and writes it. */
typealias ConversationStore = ConversationRepository

fun ConversationRepository.parse(raw: String?): List<Any?> = parseConversations(raw)

val ConversationRepository.codec: ConversationCodec get() = ConversationCodec

val ConversationRepository.serializer: KSerializer<List<Conversation>> get() = ListSerializer(Conversation.serializer())

object ConversationCodec {
    @Suppress("UNCHECKED_CAST")
    fun encode(serializer: KSerializer<List<Conversation>>, value: Any?): String = Json.encodeToString(serializer, value as List<Conversation>)
}

fun Navigator<*>.navigatorState(): NavigatorState =
    Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState

/** A dialog in the glass style: a title over its content. */
@Composable
fun GlassDialog(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        GlassCard(cornerRadius = CardShapes.card) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.height(Dimens.medium))
            content()
        }
    }
}

/** The apps page's actions on the picker's view model. */
fun ChatSearchViewModel.updateQuery(query: String) {
    queryFlow.value = query
}

fun ChatSearchViewModel.pinApp(app: AppListItem) = viewModelScope.launch {
    AppActionLambda(dataSource, AppInfo(app.packageName, app.label, app.isSystem), null, 0).invoke(this)
}

fun ChatSearchViewModel.unpinApp(entry: AppEntry) = viewModelScope.launch {
    PackageActionLambda(dataSource, entry.packageName, null, 1).invoke(this)
}

/** Starts the app, or the store's page when it can't be started. */
fun ChatSearchViewModel.launchApp(entry: AppEntry) = viewModelScope.launch {
    ActionLambda(4.toByte(), null, AppContainer.deviceStatusMonitor, entry.packageName).invoke(null)
}

/** Stores a spoken name of the app, trimmed and in lower case (MultiCaseCoroutine kind 0). */
fun ChatSearchViewModel.addAppAlias(packageName: String, alias: String) = viewModelScope.launch {
    MultiCaseCoroutine(0, this@addAppAlias, alias, packageName)(this)
}

/** Removes a spoken name (ActionDispatcher kind 10, as the alias dialog's remove calls it). */
@Suppress("UNUSED_PARAMETER")
fun ChatSearchViewModel.removeAppAlias(packageName: String, alias: String) = ActionDispatcher(this, 10)(alias)

/** Loads the app list again (the empty pinned state's tap). */
fun ChatSearchViewModel.reload() = viewModelScope.launch { refresh() }

/** Pinned apps sort first (kind 12). */
class PinnedFirstSelector(private val pinnedPackages: Set<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : (AppInfo) -> Comparable<*>? {
    override fun invoke(app: AppInfo): Comparable<*> = app.packageName !in pinnedPackages
}
