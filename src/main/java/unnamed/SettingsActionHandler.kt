/*
 * Runs one settings action on a SettingsViewModel, chosen by a Byte tag. Tags 0 and 2 launch
 * LoadModelsJob for the GROQ and FISH_AUDIO providers, 1 launches a task with AiProfile.CUSTOM,
 * and 3 and 4 launch tasks with LIQUID_GLASS or BIOPHILIC; all of these run in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.WaveSettings
import kotlinx.coroutines.launch

class SettingsActionHandler(val `$viewModel`: SettingsViewModel, val `$tag`: Byte) : () -> Unit {
    override fun invoke() {
        val viewModel = this.`$viewModel`
        // Any tag outside 0 to 4 calls updateWaveSettings directly with a newly constructed
        // WaveSettings(), without launching a coroutine.
        when (this.`$tag`.toInt()) {
            0 -> viewModel.viewModelScope.launch(block = LoadModelsJob(viewModel, ModelCatalog.Provider.GROQ, null))
            1 -> viewModel.viewModelScope.launch(block = SuspendTask(viewModel, AiProfile.CUSTOM, null, 13))
            2 -> viewModel.viewModelScope.launch(block = LoadModelsJob(viewModel, ModelCatalog.Provider.FISH_AUDIO, null))
            3 -> viewModel.viewModelScope.launch(block = SuspendTask(viewModel, ColorSetting.LIQUID_GLASS, null, 18))
            4 -> viewModel.viewModelScope.launch(block = SuspendTask(viewModel, ColorSetting.BIOPHILIC, null, 18))
            else -> viewModel.updateWaveSettings(WaveSettings())
        }
    }
}

/** The API page's delete-key (0, 2) and activate-custom (1) actions. */
typealias SettingsAction = SettingsActionHandler
