package conversation

/**
 * Whether the open chat's member has been loaded, as ConversationActivity last learnt it.
 */
object ChatStateHolder {
    var isLoaded = false
}
