package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The settings store, under the name MainActivity's content and the settings actions use. */
typealias AppCacheHolder = SettingsRepository

/** Runs a settings update on the given context. */
suspend fun <T> SettingsRepository.Companion.selectProvider(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
