/*
 * A two-argument suspend lambda whose `kind` selects the work. Kind 0 passes a String to
 * `AppContainer.process` and may suspend there. Kinds 1 to 3, and any larger kind, write `flag`
 * into a MutablePreferences under one of four PrivacyScreenUpdater keys and return Unit right
 * away. `invoke` goes through `create`, which binds a fresh copy to the caller's continuation and
 * stores the argument, then runs `invokeSuspend` on that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendActionLambda(
    private val kind: Byte,
    // Kind 0 uses the flag to record that its call has already started.
    private var flag: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {

    private var input: Any? = null

    override fun invoke(
        p1: Any?,
        p2: Continuation<Any?>
    ): Any? {
        return (create(p1, p2) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * For kind 0 the copy's flag always starts false, so each call runs afresh. Other kinds copy
     * `flag` unchanged as the value to write, so a kind 2 template with `true` writes true.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SuspendActionLambda(
            kind,
            kind.toInt() != 0 && flag,
            completion as Continuation<Any?>
        )
        lambda.input = `value`
        return lambda
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                val trimmed = input as String
                // When `process` suspended and later resumes this object, the flag is already set,
                // so its result is returned, or its failure rethrown.
                if (flag) {
                    return p1.getOrThrow()
                }
                p1.getOrThrow()
                // The flag is set before the call so that a later resumption takes the early
                // return above instead of calling `process` again.
                flag = true
                return AppContainer.process(trimmed, this)
            }

            1 -> {
                val preferences = input as MutablePreferences
                p1.getOrThrow()

                preferences.set(PrivacyScreenUpdater.toggleKey, flag)

                return Unit
            }

            2 -> {
                val preferences = input as MutablePreferences
                p1.getOrThrow()

                preferences.set(PrivacyScreenUpdater.switchKey, flag)

                return Unit
            }

            3 -> {
                val preferences = input as MutablePreferences
                p1.getOrThrow()

                preferences.set(PrivacyScreenUpdater.flagKey, flag)

                return Unit
            }

            else -> {
                // Every kind above 3 lands here and writes the option key.
                val preferences = input as MutablePreferences

                p1.getOrThrow()

                preferences.set(
                    PrivacyScreenUpdater.optionKey,
                    flag
                )

                return Unit
            }
        }
    }
}
