// Stands in for RongCloud IMLib's RongIMClient: the chat client. No chat service is reachable from
// here, so connecting cannot resolve a token to a user: the token itself is taken as the connected
// user's id. The messages that user sends and the drafts they leave are kept in a small SQLite
// database on this device and read back from it. Nothing arrives from other users.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIMClient {
    /**
     * Only one error code exists here, unlike the SDK's ErrorCode, which has many values.
     */
    public enum ErrorCode { NOT_CONNECTED }

    /**
     * The SDK's ConnectionErrorCode has many more values than these two.
     */
    public enum ConnectionErrorCode { RC_CONN_NOT_INIT, RC_CONN_TOKEN_INCORRECT }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private Store store;
    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** A second init with the same application keeps the connection. */
    public static void init(Context context, String appKey) {
        // appKey is ignored here, unlike the SDK, which uses it to identify the app to its chat
        // service.
        Context app = context.getApplicationContext();
        if (INSTANCE.context != app) {
            INSTANCE.context = app;
            INSTANCE.store = new Store(app);
            INSTANCE.userId = null;
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = INSTANCE;
        if (client.store == null) {
            client.main.post(() -> callback.onError(ConnectionErrorCode.RC_CONN_NOT_INIT));
        } else if (token == null || token.isEmpty()) {
            client.main.post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
        } else {
            client.userId = token;
            client.main.post(() -> callback.onSuccess(token));
        }
    }

    /**
     * pushContent and pushData are ignored here, unlike the SDK, which uses them for the push
     * notification sent to the receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (userId == null) {
            if (callback != null) main.post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            return;
        }
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        ContentValues values = key(message.getConversationType(), message.getTargetId());
        values.put("sender", userId);
        values.put("content", ((TextMessage) message.getContent()).getContent());
        values.put("sent_time", message.getSentTime());
        store.getWritableDatabase().insert("message", null, values);
        if (callback != null) main.post(() -> callback.onSuccess(message));
    }

    /** The conversation's messages, oldest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                   ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) return;
        List<Message> messages = new ArrayList<>();
        try (Cursor c = store.getReadableDatabase().rawQuery("SELECT sender, content, sent_time FROM message"
                + " WHERE owner = ? AND type = ? AND target = ? ORDER BY id", new String[]{userId, type.name(), targetId})) {
            while (c.moveToNext()) {
                Message m = Message.obtain(targetId, type, TextMessage.obtain(c.getString(1)));
                m.setSenderUserId(c.getString(0));
                m.setSentTime(c.getLong(2));
                messages.add(m);
            }
        }
        main.post(() -> callback.onSuccess(messages));
    }

    /** One conversation per peer, the most recent first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        if (notConnected(callback)) return;
        List<Conversation> conversations = new ArrayList<>();
        try (Cursor c = store.getReadableDatabase().rawQuery("SELECT type, target, content, sent_time FROM message m"
                + " WHERE owner = ? AND id = (SELECT MAX(id) FROM message"
                + " WHERE owner = m.owner AND type = m.type AND target = m.target) ORDER BY id DESC", new String[]{userId})) {
            while (c.moveToNext()) {
                conversations.add(new Conversation(Conversation.ConversationType.valueOf(c.getString(0)),
                        c.getString(1), TextMessage.obtain(c.getString(2)), c.getLong(3)));
            }
        }
        main.post(() -> callback.onSuccess(conversations));
    }

    /** Answers null when the conversation has no draft. */
    public void getTextMessageDraft(Conversation.ConversationType type, String targetId,
                                    ResultCallback<String> callback) {
        if (notConnected(callback)) return;
        String draft = null;
        try (Cursor c = store.getReadableDatabase().rawQuery("SELECT content FROM draft"
                + " WHERE owner = ? AND type = ? AND target = ?", new String[]{userId, type.name(), targetId})) {
            if (c.moveToFirst()) draft = c.getString(0);
        }
        String result = draft;
        main.post(() -> callback.onSuccess(result));
    }

    /** An empty content removes the draft. */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        if (notConnected(callback)) return;
        SQLiteDatabase db = store.getWritableDatabase();
        db.delete("draft", "owner = ? AND type = ? AND target = ?", new String[]{userId, type.name(), targetId});
        if (content != null && !content.isEmpty()) {
            ContentValues values = key(type, targetId);
            values.put("content", content);
            db.insert("draft", null, values);
        }
        if (callback != null) main.post(() -> callback.onSuccess(true));
    }

    private boolean notConnected(ResultCallback<?> callback) {
        if (userId != null) return false;
        if (callback != null) main.post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
        return true;
    }

    private ContentValues key(Conversation.ConversationType type, String targetId) {
        ContentValues values = new ContentValues();
        values.put("owner", userId);
        values.put("type", type.name());
        values.put("target", targetId);
        return values;
    }

    private static class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "rong_im.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL,"
                    + " type TEXT NOT NULL, target TEXT NOT NULL, sender TEXT NOT NULL, content TEXT NOT NULL,"
                    + " sent_time INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE draft (owner TEXT NOT NULL, type TEXT NOT NULL, target TEXT NOT NULL,"
                    + " content TEXT NOT NULL, PRIMARY KEY (owner, type, target))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
