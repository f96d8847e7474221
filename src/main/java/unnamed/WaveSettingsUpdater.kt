/*
 * Turns one control value into a WaveSettings update: each instance holds a settings snapshot and
 * a case number, and each call copies that snapshot with one field replaced by the value and
 * passes it to updateWaveSettings.
 */
package unnamed

import com.my.amali.domain.entity.WaveSettings

/**
 * Every call copies the same captured settings, so an earlier call's change survives only if a new
 * instance is built from the updated settings.
 */
class WaveSettingsUpdater(val updater: SettingsViewModel, val settings: WaveSettings, val caseId: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0.toByte() -> updater.updateWaveSettings(settings.copy(sensitivity = (p1 as Float)))
            1.toByte() -> updater.updateWaveSettings(settings.copy(smoothing = (p1 as Float)))
            2.toByte() -> updater.updateWaveSettings(settings.copy(filled = (p1 as Boolean)))
            3.toByte() -> updater.updateWaveSettings(settings.copy(spikeCount = CircadianPhaseLabels.toIndex((p1 as Float))))
            4.toByte() -> updater.updateWaveSettings(settings.copy(spikeWidth = (p1 as Float)))
            5.toByte() -> updater.updateWaveSettings(settings.copy(spikeGap = (p1 as Float)))
            // Every caseId above 6 sets cornerRadius.
            6.toByte() -> updater.updateWaveSettings(settings.copy(maxHeight = (p1 as Float)))
            else -> updater.updateWaveSettings(settings.copy(cornerRadius = (p1 as Float)))
        }
        return Unit
    }
}

/** The wave page's slider callback (ComposeLambda) is WaveSettingsUpdater. */
typealias WaveSettingsAction = WaveSettingsUpdater
