@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The dispatcher that the settings page's key, model and catalog work runs on. */
val SettingsRepository.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** SettingsViewModel.settings: the settings store (FloatUpdateLambda writes through it). */
fun SettingsRepository.Companion.store(): SettingsRepository = AppContainer.settingsStore()

/** Runs the preferences edit [block] (AnimatedFloatSetter) on [context]. */
suspend fun runOn(context: CoroutineContext, block: suspend (MutablePreferences) -> Unit) =
    withContext(context) { SettingsRepository.getInstance().update(block) }

/** The entries of an edit, as ApiKeyRemover removes them. */
val MutablePreferences.map: MutablePreferences get() = this

/** Fails once the edit block has ended and its preferences are frozen. */
fun MutablePreferences.checkMutable() = checkNotFrozen()

/** SettingsViewModel.dispatchers: the context its settings writers run in. */
class SettingsDispatchers(val context: CoroutineContext)

/** The running activity that a language change applies to (SettingsViewModel.languageApplier). */
class LanguageCallback(val target: Activity)

typealias ActivityRef = LanguageCallback
