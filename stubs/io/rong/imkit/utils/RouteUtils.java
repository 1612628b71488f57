// Stands in for RongCloud IMKit's RouteUtils: opens the app's conversation screen, the activity that
// declares ACTION_CONVERSATION in the manifest, with the conversation's type and target id.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String ACTION_CONVERSATION = "io.rong.imkit.intent.action.CONVERSATION";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Intent intent = new Intent(ACTION_CONVERSATION).setPackage(context.getPackageName())
                .putExtra(CONVERSATION_TYPE, type.name())
                .putExtra(TARGET_ID, targetId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
