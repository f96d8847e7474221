/*
 * Turns one callback value into a settings change on SettingsViewModel, and the action byte fixed
 * at construction picks which change. Each branch casts p1 to the type it needs. It then either
 * calls selectProvider directly or launches a lambda in viewModelScope that receives the view
 * model, the value, and a provider or small number.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AiProfile
import kotlinx.coroutines.launch

/**
 * A p1 of the wrong type throws ClassCastException. Any action outside 0 to 14, negatives
 * included, takes the else branch and needs a Boolean.
 */
class AiSettingsHandler(val viewModel: SettingsViewModel, val action: Byte) : ValueCallback { override fun invoke(p1: Any?): Any? { when (action.toInt()) {
    0    -> { viewModel.viewModelScope.launch(block = ViewModelActionLambda(viewModel, p1 as AiProfile, 13)) }
    // Provider selection runs at once on the caller's thread, while launched branches run later in
    // the view model's scope.
    1    -> { viewModel.selectProvider(ModelCatalog.Provider.FISH_AUDIO, p1 as String) }
    2    -> { viewModel.viewModelScope.launch(block = CatalogSyncLambda(viewModel, ModelCatalog.Provider.GROQ, p1 as String)) }
    3    -> { viewModel.selectProvider(ModelCatalog.Provider.GROQ, p1 as String) }
    4    -> { viewModel.selectProvider(ModelCatalog.Provider.GROQ_STT, p1 as String) }
    5    -> { viewModel.viewModelScope.launch(block = TxDelayLambda(viewModel, p1 as Float, 3)) }
    6    -> { viewModel.viewModelScope.launch(block = CatalogSyncLambda(viewModel, ModelCatalog.Provider.FISH_AUDIO, p1 as String)) }
    7    -> { viewModel.viewModelScope.launch(block = ViewModelActionLambda(viewModel, p1 as String, 15)) }
    8    -> { viewModel.viewModelScope.launch(block = TxDelayLambda(viewModel, p1 as Float, 2)) }
    9    -> { viewModel.viewModelScope.launch(block = TxDelayLambda(viewModel, p1 as Float, 1)) }
    10   -> { viewModel.viewModelScope.launch(block = TxDelayLambda(viewModel, p1 as Float, 0)) }
    11   -> { viewModel.viewModelScope.launch(block = ProduceStateTimerLambda(viewModel, p1 as Boolean, 2)) }
    12   -> { viewModel.viewModelScope.launch(block = ViewModelActionLambda(viewModel, p1 as DarkModePref, 14)) }
    13   -> { viewModel.viewModelScope.launch(block = ProduceStateTimerLambda(viewModel, p1 as Boolean, 1)) }
    14   -> { viewModel.viewModelScope.launch(block = ProduceStateTimerLambda(viewModel, p1 as Boolean, 0)) }
    else -> { viewModel.viewModelScope.launch(block = ProduceStateTimerLambda(viewModel, p1 as Boolean, 3)) }
}
return Unit
}
}
