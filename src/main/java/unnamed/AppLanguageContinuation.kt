/*
 * Carries the suspended progress of SettingsRepository.saveLanguage; each resumption stores the
 * result and calls saveLanguage again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.my.amali.domain.entity.AppLanguage
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AppLanguageContinuation(
    private val owner: SettingsRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var pendingKey: Any? = null
    var pendingValue: Any? = null
    var language: AppLanguage? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the low bits of label still hold the
        // step number.
        label = label or Integer.MIN_VALUE
        return owner.saveLanguage(null, null, this)
    }
}
