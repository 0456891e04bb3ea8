// Stand-in for the NetEase IM SDK's V2NIMMessageService: sends through the IM server stand-in, pages local or cloud history, deletes and clears.
package com.netease.nimlib.sdk.v2.message;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClearHistoryMode;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection;
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMCloudMessageListOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams;
import com.netease.nimlib.sdk.v2.message.result.V2NIMCloudMessageListResult;
import com.netease.nimlib.sdk.v2.message.result.V2NIMMessageListResult;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2NIMMessageService {
    public void setMessageFilter(V2NIMMessageFilter filter) { NimCore.filter = filter; }
    public void addMessageListener(V2NIMMessageListener l) { NimCore.messageListeners.add(l); }
    public void removeMessageListener(V2NIMMessageListener l) { NimCore.messageListeners.remove(l); }

    /**
     * The params argument is ignored in this stub and progress is reported only once, at 100 after
     * the server replies; the SDK applies the send options in the params.
     */
    public void sendMessage(V2NIMMessage message, String conversationId, V2NIMSendMessageParams params,
                            V2NIMSuccessCallback<V2NIMSendMessageResult> success, V2NIMFailureCallback failure, V2NIMProgressCallback progress) {
        JsonObject b = NimCore.body("conversationId", conversationId, "messageClientId", message.getMessageClientId(),
                "messageType", message.getMessageType().getValue(), "text", message.getText(), "serverExtension", message.getServerExtension());
        NimCore.call("/msg/send", b, d -> {
            message.copyFrom(NimCore.GSON.fromJson(d.get("msg"), V2NIMMessage.class));
            NimCore.store(message);
            NimCore.updateConversation(d.getAsJsonObject("conversation"));
            if (progress != null) progress.onProgress(100);
            if (success != null) success.onSuccess(new V2NIMSendMessageResult(message));
            for (V2NIMMessageListener l : NimCore.messageListeners) l.onSendMessage(message);
        }, failure);
    }

    /** Local pages come from this client's store; otherwise the server's page is taken into the store through the message filter. */
    public void getMessageListEx(V2NIMMessageListOption option, V2NIMSuccessCallback<V2NIMMessageListResult> success, V2NIMFailureCallback failure) {
        if (option.isOnlyQueryLocal()) {
            List<V2NIMMessage> all = NimCore.messages.getOrDefault(NimCore.key(option.getConversationId()), Collections.emptyList());
            boolean desc = option.getDirection() == V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC;
            V2NIMMessage anchor = option.getAnchorMessage();
            List<V2NIMMessage> page = new ArrayList<>();
            boolean more = false;
            for (int n = 0; n < all.size(); n++) {
                V2NIMMessage m = all.get(desc ? all.size() - 1 - n : n);
                if (anchor != null && (desc ? NimCore.order(m, anchor) >= 0 : NimCore.order(m, anchor) <= 0)) continue;
                if (page.size() == option.getLimit()) { more = true; break; }
                page.add(m);
            }
            V2NIMMessageListResult r = new V2NIMMessageListResult(page, more ? page.get(page.size() - 1) : null);
            NimCore.MAIN.post(() -> success.onSuccess(r));
            return;
        }
        cloud(option.getConversationId(), option.getAnchorMessage(), option.getDirection(), option.getLimit(), d -> {
            List<V2NIMMessage> page = new ArrayList<>();
            for (V2NIMMessage m : NimCore.list(d, "messages", V2NIMMessage.class)) if (NimCore.accept(m)) page.add(m);
            success.onSuccess(new V2NIMMessageListResult(page, anchor(d)));
        }, failure);
    }

    public void getCloudMessageList(V2NIMCloudMessageListOption option, V2NIMSuccessCallback<V2NIMCloudMessageListResult> success, V2NIMFailureCallback failure) {
        cloud(option.getConversationId(), option.getAnchorMessage(), option.getDirection(), option.getLimit(),
                d -> success.onSuccess(new V2NIMCloudMessageListResult(NimCore.list(d, "messages", V2NIMMessage.class), anchor(d))), failure);
    }

    private static void cloud(String conversationId, V2NIMMessage anchor, V2NIMMessageQueryDirection direction, int limit, NimCore.Ok ok, V2NIMFailureCallback failure) {
        JsonObject b = NimCore.body("conversationId", conversationId, "direction", direction.getValue(), "limit", limit);
        if (anchor != null) { b.addProperty("anchorTime", anchor.getCreateTime()); b.addProperty("anchorServerId", NimCore.serverId(anchor)); }
        NimCore.call("/msg/list", b, ok, failure);
    }

    private static V2NIMMessage anchor(JsonObject d) {
        return d.has("anchor") && d.get("anchor").isJsonObject() ? NimCore.GSON.fromJson(d.get("anchor"), V2NIMMessage.class) : null;
    }

    public void deleteMessage(V2NIMMessage message, String serverExtension, boolean onlyDeleteLocal, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        deleteMessages(Collections.singletonList(message), serverExtension, onlyDeleteLocal, success, failure);
    }

    /** Removes the messages from the local store and, unless onlyDeleteLocal, from this account's history on the server. */
    public void deleteMessages(List<V2NIMMessage> messages, String serverExtension, boolean onlyDeleteLocal, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        List<V2NIMMessage> list = new ArrayList<>(messages);
        NimCore.Ok local = d -> {
            NimCore.removeLocal(list);
            for (V2NIMMessageListener l : NimCore.messageListeners) l.onMessagesDeleted(list);
            if (success != null) success.onSuccess(null);
        };
        if (onlyDeleteLocal) { NimCore.MAIN.post(() -> local.on(null)); return; }
        List<String> ids = new ArrayList<>();
        for (V2NIMMessage m : list) ids.add(m.getMessageServerId());
        NimCore.call("/msg/delete", NimCore.body("serverIds", ids), local, failure);
    }

    public void revokeMessage(V2NIMMessage message, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.call("/msg/revoke", NimCore.body("serverId", message.getMessageServerId()), d -> {
            List<V2NIMMessage> list = Collections.singletonList(message);
            NimCore.removeLocal(list);
            for (V2NIMMessageListener l : NimCore.messageListeners) l.onMessagesRevoked(list);
            if (success != null) success.onSuccess(null);
        }, failure);
    }

    public void clearHistoryMessage(V2NIMClearHistoryMessageOption option, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.Ok local = d -> {
            NimCore.messages.remove(NimCore.key(option.getConversationId()));
            if (d != null) NimCore.updateConversation(d.getAsJsonObject("conversation"));
            if (success != null) success.onSuccess(null);
        };
        if (option.getClearMode() == V2NIMClearHistoryMode.V2NIM_CLEAR_HISTORY_MODE_LOCAL) { NimCore.MAIN.post(() -> local.on(null)); return; }
        NimCore.call("/msg/clear", NimCore.body("conversationId", option.getConversationId()), local, failure);
    }
}
