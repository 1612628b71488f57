// Stands in for RongCloud IMKit's ConversationListFragment: the user's conversations, the latest
// first, each with the peer's name (from RongUserInfoManager) and its last message; a tap opens the
// conversation through RouteUtils.
package io.rong.imkit.conversationlist;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Conversations are shown as text rows, unlike IMKit's list, which also shows each peer's
 * portrait, the time and the unread count.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = ScreenUtils.dip2px(context, 16f);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            TextView name = new TextView(context);
            name.setTextSize(16f);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            TextView last = new TextView(context);
            last.setSingleLine(true);
            last.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(name);
            row.addView(last);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = conversations.get(position);
            UserInfo peer = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(peer == null ? conversation.getTargetId() : peer.getName());
            ((TextView) row.getChildAt(1)).setText(((TextMessage) conversation.getLatestMessage()).getContent());
            row.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(),
                    conversation.getConversationType(), conversation.getTargetId()));
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    };
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RongUserInfoManager.UserDataObserver observer = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            main.post(adapter::notifyDataSetChanged);
        }

        @Override
        public void onGroupUpdate(Group group) {
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        RongUserInfoManager.getInstance().addUserDataObserver(observer);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongUserInfoManager.getInstance().removeUserDataObserver(observer);
    }
}
