// Stands in for RongCloud IMKit's ConversationFragment: the conversation that the hosting activity's
// intent names (as RouteUtils sends it), its messages oldest first, and the input bar (RongExtension)
// that sends a text. What is left typed in the bar is saved as the conversation's draft on leaving.
package io.rong.imkit.conversation;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Every bubble holds text and sits on the sender's side, unlike IMKit's fragment, which renders
 * many message types on both sides through its message providers.
 */
public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = ScreenUtils.dip2px(context, 8f);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(0xFFD6E8FF);
            shape.setCornerRadius(pad * 2);
            TextView bubble = new TextView(context);
            bubble.setBackground(shape);
            bubble.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
            FrameLayout row = new FrameLayout(context);
            row.setPadding(pad * 6, pad / 2, pad, pad / 2);
            // Every message here was sent from this device, so every bubble is on the sender's side.
            row.addView(bubble, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END));
            row.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView bubble = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            // The content is cast to TextMessage, so any other content type fails here, while
            // IMKit's fragment draws other types through its providers.
            bubble.setText(((TextMessage) messages.get(position).getContent()).getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    };
    private RecyclerView messageList;
    private RongExtension rongExtension;
    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        type = typeName == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(typeName);
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        Context context = requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        rongExtension = new RongExtension(context, v -> send());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f));
        root.addView(rongExtension, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return root;
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().getHistoryMessages(type, targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> history) {
                messages.clear();
                messages.addAll(history);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        String draft = rongExtension.getInputEditText().getText().toString();
        RongIMClient.getInstance().saveTextMessageDraft(type, targetId, draft, null);
    }

    private void send() {
        String text = rongExtension.getInputEditText().getText().toString().trim();
        if (text.isEmpty()) return;
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onSuccess(Message sent) {
                rongExtension.getInputEditText().setText("");
                messages.add(sent);
                adapter.notifyItemInserted(messages.size() - 1);
                messageList.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                if (isAdded()) Toast.makeText(requireContext(), "Not sent: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
