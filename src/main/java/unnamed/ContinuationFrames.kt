@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.my.amali.domain.entity.AppLanguage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The compiled forms of two suspend functions, entered with a continuation. Their frames (StoreContinuation,
 * AppLanguageContinuation) re-enter them on resume with the sign bit set in their label: the function then ends after
 * its one suspension, with the frame's saved result (its failure rethrown). Any other continuation starts the function.
 */

internal fun ConversationRepository.deleteAll(completion: Continuation<Any?>): Any? =
    if (completion is StoreContinuation && completion.label < 0) (completion.result as Result<*>).getOrThrow().let { Unit }
    else suspend { deleteAll() }.startCoroutineUninterceptedOrReturn(completion)

internal fun SettingsRepository.saveLanguage(language: AppLanguage?, @Suppress("UNUSED_PARAMETER") unused: Any?, completion: Continuation<Any?>): Any? =
    if (completion is AppLanguageContinuation && completion.label < 0) Result<Any?>(completion.result).getOrThrow().let { Unit }
    else suspend { saveLanguage(requireNotNull(language)) }.startCoroutineUninterceptedOrReturn(completion)
