package unnamed

/** One tool the LLM ran during a turn, as the reply card and the stored message name it; [failed] when its outcome was an error. */
data class AppAction(val label: String, val failed: Boolean = false)
