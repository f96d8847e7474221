/*
 * Records the value and the call, then returns SettingsRepository.update for that value.
 */
package unnamed

class IntSuspendAction : suspend (Int) -> Any? {
    var invoked: Boolean = false
    var value: Int = 0

    override suspend operator fun invoke(value: Int): Any? {
        this.value = value
        invoked = true
        return SettingsRepository.update(value)
    }
}
