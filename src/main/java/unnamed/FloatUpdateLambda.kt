package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatUpdateLambda(
    private val owner: SettingsViewModel,
    private val amount: Float,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The setter runs on the settings dispatcher rather than the launching scope.
        runOn(owner.settings.dispatcher, AnimatedFloatSetter(amount, null, mode))
    }
}

/** The float sliders' writer: kind 0 motif density, 1 speech pitch, 2 speech rate, 3 STT silence. */
typealias TxDelayLambda = FloatUpdateLambda
