package unnamed

/** One tool the LLM ran during a turn, as the reply card and the stored message name it. */
data class AppAction(val label: String)
