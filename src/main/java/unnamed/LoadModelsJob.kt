package unnamed

import com.my.amali.data.ai.ModelCatalog
import kotlin.coroutines.Continuation

/** The settings page's delete-key action under its other name: ModelCatalogLoadLambda (removes the provider's key). */
@Suppress("UNUSED_PARAMETER")
fun LoadModelsJob(viewModel: SettingsViewModel, provider: ModelCatalog.Provider, completion: Continuation<*>?) =
    ModelCatalogLoadLambda(viewModel, provider)
