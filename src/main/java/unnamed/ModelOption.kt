package unnamed

/** One model of a provider's list (ModelCatalog) in the model picker; "<своя модель>" stands for a typed-in model. */
data class ModelOption(val id: String, val name: String = id)

/** The model of a picker row (ActionThunk kinds 4 and 5). */
class ModelInfo(val model: ModelOption)
