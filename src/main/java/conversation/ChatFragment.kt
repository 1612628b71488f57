package conversation

import io.rong.imkit.conversation.ConversationFragment

/**
 * The private chat that ConversationActivity shows: the chat kit's conversation with its input
 * bar.
 */
class ChatFragment : ConversationFragment()
