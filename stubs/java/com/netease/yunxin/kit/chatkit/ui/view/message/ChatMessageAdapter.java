// Stand-in for the NetEase chat UI kit's message list adapter: one row per message, in time order.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageNotificationAttachment;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.yunxin.kit.chatkit.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row is a plain TextView, and any message that is not text, a notification or a tip shows a
 * fixed unsupported-message string. The NetEase chat kit instead draws picture, voice, video and
 * file messages with their own row layouts.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {
    public interface OnLongClick { void onLongClick(View view, V2NIMMessage message); }

    private final List<V2NIMMessage> messages = new ArrayList<>();
    private final Map<String, String> names = new HashMap<>();
    private OnLongClick longClick;

    public void setOnLongClick(OnLongClick l) { longClick = l; }
    public List<V2NIMMessage> getMessages() { return messages; }
    public void putName(String accountId, String name) { names.put(accountId, name); notifyDataSetChanged(); }

    public void setMessages(List<V2NIMMessage> list) {
        messages.clear();
        for (V2NIMMessage m : list) add(m);
        notifyDataSetChanged();
    }

    public int add(V2NIMMessage m) {
        for (V2NIMMessage x : messages) if (NimCore.same(x, m)) return -1;
        int i = messages.size();
        while (i > 0 && NimCore.order(messages.get(i - 1), m) > 0) i--;
        messages.add(i, m);
        notifyItemInserted(i);
        return i;
    }

    public void remove(List<V2NIMMessage> gone) {
        for (V2NIMMessage m : gone) {
            for (int i = 0; i < messages.size(); i++) {
                if (NimCore.same(messages.get(i), m)) { messages.remove(i); notifyItemRemoved(i); break; }
            }
        }
    }

    public void clear() { messages.clear(); notifyDataSetChanged(); }

    @Override public int getItemCount() { return messages.size(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView t = new TextView(parent.getContext());
        t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        t.setPadding(32, 16, 32, 16);
        return new Holder(t);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        V2NIMMessage m = messages.get(position);
        TextView t = (TextView) holder.itemView;
        V2NIMMessageType type = m.getMessageType();
        if (type == V2NIMMessageType.V2NIM_MESSAGE_TYPE_NOTIFICATION || type == V2NIMMessageType.V2NIM_MESSAGE_TYPE_TIPS) {
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.GRAY);
            t.setText(type == V2NIMMessageType.V2NIM_MESSAGE_TYPE_TIPS ? m.getText() : describe(t, m));
        } else {
            boolean mine = m.getSenderId() != null && m.getSenderId().equals(NimCore.account());
            t.setGravity(mine ? Gravity.END : Gravity.START);
            t.setTextColor(Color.BLACK);
            t.setText(name(m.getSenderId()) + "\n" + (type == V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT ? m.getText() : t.getContext().getString(R.string.netease_msg_unsupported)));
        }
        t.setOnLongClickListener(v -> { if (longClick != null) longClick.onLongClick(v, m); return longClick != null; });
    }

    private String name(String accountId) {
        String n = names.get(accountId);
        return n == null || n.isEmpty() ? accountId : n;
    }

    private String describe(TextView t, V2NIMMessage m) {
        V2NIMMessageNotificationAttachment a = (V2NIMMessageNotificationAttachment) m.getAttachment();
        StringBuilder who = new StringBuilder();
        if (a != null && a.getTargetIds() != null) for (String id : a.getTargetIds()) who.append(who.length() == 0 ? "" : "、").append(name(id));
        if (a == null) return "";
        switch (a.getType()) {
            case V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_INVITE:
            case V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_APPLY_PASS: return t.getContext().getString(R.string.netease_notice_join, who);
            case V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_KICK: return t.getContext().getString(R.string.netease_notice_kick, who);
            case V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_LEAVE: return t.getContext().getString(R.string.netease_notice_leave, name(m.getSenderId()));
            case V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_DISMISS: return t.getContext().getString(R.string.netease_notice_dismiss);
            default: return t.getContext().getString(R.string.netease_notice_update, name(m.getSenderId()));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) { super(v); }
    }
}
