// Stands in for RongCloud IMLib's Conversation: one conversation of the list, with its latest
// message, and the conversation types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long sentTime;

    public Conversation(ConversationType type, String targetId, MessageContent latestMessage, long sentTime) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }
}
