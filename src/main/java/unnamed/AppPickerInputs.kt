package unnamed

/** What the app picker's list is built from: the pinned apps, the aliases and the search query (ChainLambda combines them). */
class AppPickerInputs(@JvmField val apps: List<*>?, @JvmField val aliases: Map<*, *>?, @JvmField val query: String?)

/** The pinned apps, as the picker's input collection reads them. */
val AppPrefsRepository.conversations get() = pinnedFlow

/** The aliases of the apps, as the picker's input collection reads them. */
val AppPrefsRepository.allLabelItems get() = labelsFlow
