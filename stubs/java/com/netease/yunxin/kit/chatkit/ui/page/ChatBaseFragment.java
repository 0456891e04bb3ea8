// Stand-in for the NetEase chat UI kit's chat page base: shows a conversation's messages, sends what is typed, and applies ChatUIConfig's hooks.
package com.netease.yunxin.kit.chatkit.ui.page;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.CloseChatPageEvent;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageAdapter;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.corekit.event.EventCenter;
import com.netease.yunxin.kit.corekit.model.PluginAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends only typed text and loads one page of the newest 100 messages, with no further paging when
 * the list is scrolled up. Its "more" panel offers just a video-call entry, which shows an
 * unavailable toast unless ChatUIConfig's input menu handles it. The NetEase chat kit's own page
 * also sends media such as pictures and files, and it loads older history as the user scrolls.
 */
public abstract class ChatBaseFragment extends Fragment {
    public static final String ACTION_TYPE_VIDEO_CALL_ACTION = "ACTION_TYPE_VIDEO_CALL_ACTION";
    public static final String POP_ACTION_REPLY = "POP_ACTION_REPLY", POP_ACTION_COPY = "POP_ACTION_COPY",
            POP_ACTION_RECALL = "POP_ACTION_RECALL", POP_ACTION_DELETE = "POP_ACTION_DELETE";

    protected String accountId, conversationId;
    protected IChatView chatView;
    protected final ChatMessageAdapter adapter = new ChatMessageAdapter();
    private final V2NIMMessageService messageService = NIMClient.getService(V2NIMMessageService.class);
    private final V2NIMTeamService teamService = NIMClient.getService(V2NIMTeamService.class);

    private final V2NIMMessageListener messageListener = new V2NIMMessageListener() {
        @Override public void onReceiveMessages(List<V2NIMMessage> messages) {
            for (V2NIMMessage m : messages) if (ours(m)) show(m);
            markRead();
        }
        @Override public void onSendMessage(V2NIMMessage message) { if (ours(message)) show(message); }
        @Override public void onMessagesRevoked(List<V2NIMMessage> messages) { adapter.remove(messages); }
        @Override public void onMessagesDeleted(List<V2NIMMessage> messages) { adapter.remove(messages); }
    };

    private final V2NIMTeamListener teamListener = new V2NIMTeamListener() {
        @Override public void onTeamInfoUpdated(V2NIMTeam team) { if (ours(team)) chatView.getTitleView().setText(team.getName()); }
        @Override public void onTeamLeft(V2NIMTeam team, boolean isKicked) { if (ours(team)) close(); }
        @Override public void onTeamDismissed(V2NIMTeam team) { if (ours(team)) close(); }
    };

    protected abstract V2NIMConversationType getConversationType();

    /** The chat layout; a subclass may give its own IChatView. */
    protected IChatView createChatView(Context context) { return new ChatView(context); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        accountId = getArguments() == null ? null : getArguments().getString("chat_account_id");
        conversationId = V2NIMConversationIdUtil.conversationId(accountId, getConversationType());
        chatView = createChatView(requireContext());
        return (View) chatView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChatUIConfig config = ChatKitClient.getChatUIConfig();
        RecyclerView list = chatView.getMessageListView();
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        adapter.setOnLongClick(this::showPopMenu);
        chatView.getSendView().setOnClickListener(v -> send());
        chatView.getMoreView().setOnClickListener(this::showMore);
        if (config != null && config.messageProperties != null && config.messageProperties.titleBarRightClick != null) {
            chatView.getTitleBarRightView().setOnClickListener(config.messageProperties.titleBarRightClick);
        }
        if (config != null && config.chatViewCustom != null) config.chatViewCustom.customizeChatLayout(chatView);
        messageService.addMessageListener(messageListener);
        teamService.addTeamListener(teamListener);
        if (getConversationType() == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM) {
            teamService.getTeamInfo(accountId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, t -> chatView.getTitleView().setText(t.getName()), this::toast);
        } else {
            names(Collections.singletonList(accountId));
        }
        V2NIMMessageListOption option = V2NIMMessageListOption.V2NIMMessageListOptionBuilder.builder(conversationId)
                .withLimit(100).withDirection(V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC).build();
        messageService.getMessageListEx(option, r -> {
            List<V2NIMMessage> page = new ArrayList<>(r.getMessages());
            Collections.reverse(page);
            adapter.setMessages(page);
            List<String> senders = new ArrayList<>();
            for (V2NIMMessage m : page) if (!senders.contains(m.getSenderId())) senders.add(m.getSenderId());
            names(senders);
            list.scrollToPosition(Math.max(0, adapter.getItemCount() - 1));
            markRead();
        }, this::toast);
    }

    @Override
    public void onDestroyView() {
        messageService.removeMessageListener(messageListener);
        teamService.removeTeamListener(teamListener);
        super.onDestroyView();
    }

    private boolean ours(V2NIMMessage m) { return NimCore.key(conversationId).equals(NimCore.key(m.getConversationId())); }
    private boolean ours(V2NIMTeam t) { return getConversationType() == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM && t.getTeamId().equals(accountId); }

    private void show(V2NIMMessage m) {
        int i = adapter.add(m);
        if (i >= 0) chatView.getMessageListView().scrollToPosition(i);
        names(Collections.singletonList(m.getSenderId()));
    }

    /** Looks up the names of senders not known yet; a P2P chat's title is the other side's name. */
    private void names(List<String> ids) {
        NIMClient.getService(V2NIMUserService.class).getUserList(ids, users -> {
            for (V2NIMUser u : users) {
                adapter.putName(u.getAccountId(), u.getName());
                if (getConversationType() == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P && u.getAccountId().equals(accountId)) {
                    chatView.getTitleView().setText(u.getName() == null || u.getName().isEmpty() ? accountId : u.getName());
                }
            }
        }, null);
    }

    private void markRead() {
        NIMClient.getService(V2NIMLocalConversationService.class).clearUnreadCountByIds(Collections.singletonList(conversationId), null, null);
    }

    private void send() {
        EditText input = chatView.getInputView();
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        messageService.sendMessage(V2NIMMessageCreator.createTextMessage(text), conversationId, null, r -> input.setText(""), this::toast, null);
    }

    private void showMore(View anchor) {
        ChatUIConfig config = ChatKitClient.getChatUIConfig();
        List<ActionItem> items = new ArrayList<>();
        items.add(new ActionItem(ACTION_TYPE_VIDEO_CALL_ACTION, android.R.drawable.ic_menu_call, R.string.netease_action_video_call));
        if (config != null && config.chatInputMenu != null) items = config.chatInputMenu.customizeInputMore(items);
        if (items == null || items.isEmpty()) return;
        List<ActionItem> shown = items;
        String[] titles = new String[shown.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = getString(shown.get(i).getTitleResId());
        new AlertDialog.Builder(requireContext()).setItems(titles, (d, which) -> {
            String action = shown.get(which).getAction();
            if (config != null && config.chatInputMenu != null && config.chatInputMenu.onCustomInputClick(requireContext(), anchor, action)) return;
            Toast.makeText(requireContext(), R.string.netease_action_unavailable, Toast.LENGTH_SHORT).show();
        }).show();
    }

    private void showPopMenu(View row, V2NIMMessage m) {
        ChatUIConfig config = ChatKitClient.getChatUIConfig();
        List<PluginAction<?>> actions = new ArrayList<>();
        actions.add(new PluginAction<>(POP_ACTION_REPLY, getString(R.string.netease_pop_reply), m));
        actions.add(new PluginAction<>(POP_ACTION_COPY, getString(R.string.netease_pop_copy), m));
        if (m.getSenderId() != null && m.getSenderId().equals(NimCore.account())) actions.add(new PluginAction<>(POP_ACTION_RECALL, getString(R.string.netease_pop_recall), m));
        actions.add(new PluginAction<>(POP_ACTION_DELETE, getString(R.string.netease_pop_delete), m));
        if (config != null && config.chatPopMenu != null) actions = config.chatPopMenu.customizePopMenu(actions, new ChatMessageBean(new IMMessageInfo(m)));
        if (actions == null || actions.isEmpty()) return;
        List<PluginAction<?>> shown = actions;
        String[] titles = new String[shown.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = shown.get(i).getTitle();
        new AlertDialog.Builder(requireContext()).setItems(titles, (d, which) -> perform(shown.get(which).getAction(), m)).show();
    }

    private void perform(String action, V2NIMMessage m) {
        switch (action) {
            case POP_ACTION_REPLY:
                chatView.getInputView().setText("「" + m.getText() + "」\n");
                chatView.getInputView().setSelection(chatView.getInputView().length());
                break;
            case POP_ACTION_COPY:
                ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", m.getText()));
                break;
            case POP_ACTION_RECALL: messageService.revokeMessage(m, null, this::toast); break;
            case POP_ACTION_DELETE: messageService.deleteMessage(m, null, false, null, this::toast); break;
        }
    }

    private void close() {
        EventCenter.notifyEvent(CloseChatPageEvent.TYPE, new CloseChatPageEvent(conversationId));
        if (getActivity() != null) getActivity().finish();
    }

    private void toast(V2NIMError e) {
        if (getContext() != null) Toast.makeText(getContext(), e.getDesc(), Toast.LENGTH_SHORT).show();
    }
}
