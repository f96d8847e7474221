package unnamed

/** What the app picker's list is built from: the pinned apps, the aliases and the search query (ChainLambda combines them). */
class AppPickerInputs(@JvmField val apps: List<*>?, @JvmField val aliases: Map<*, *>?, @JvmField val query: String?)
