package unnamed

/** The conversation detail screen's name for a stored conversation. */
typealias ChatHistory = com.my.amali.data.model.Conversation
