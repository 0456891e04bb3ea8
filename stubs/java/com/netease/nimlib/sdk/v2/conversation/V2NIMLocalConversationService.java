// Stand-in for the NetEase IM SDK's V2NIMLocalConversationService: the conversations this client keeps (mirrored from the IM server stand-in).
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversationResult;

import java.util.ArrayList;
import java.util.List;

public class V2NIMLocalConversationService {
    public void addConversationListener(V2NIMLocalConversationListener l) { NimCore.conversationListeners.add(l); }
    public void removeConversationListener(V2NIMLocalConversationListener l) { NimCore.conversationListeners.remove(l); }

    /** Stuck-on-top conversations first, then the most recently updated. */
    public void getConversationList(long offset, int limit, V2NIMSuccessCallback<V2NIMLocalConversationResult> success, V2NIMFailureCallback failure) {
        List<V2NIMLocalConversation> all = new ArrayList<>(NimCore.conversations.values());
        all.sort((a, b) -> a.isStickTop() != b.isStickTop() ? (a.isStickTop() ? -1 : 1) : Long.compare(b.getUpdateTime(), a.getUpdateTime()));
        int from = (int) Math.min(offset, all.size()), to = Math.min(all.size(), from + limit);
        V2NIMLocalConversationResult r = new V2NIMLocalConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        NimCore.MAIN.post(() -> success.onSuccess(r));
    }

    /** Only the conversations that exist on this client. */
    public void getConversationListByIds(List<String> conversationIds, V2NIMSuccessCallback<List<V2NIMLocalConversation>> success, V2NIMFailureCallback failure) {
        List<V2NIMLocalConversation> l = new ArrayList<>();
        for (String id : conversationIds) {
            V2NIMLocalConversation c = NimCore.conversations.get(NimCore.key(id));
            if (c != null) l.add(c);
        }
        NimCore.MAIN.post(() -> success.onSuccess(l));
    }

    public void stickTopConversation(String conversationId, boolean stickTop, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        update("/conv/stick", conversationId, stickTop, success, failure);
    }

    public void clearUnreadCountByIds(List<String> conversationIds, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (int i = 0; i < conversationIds.size(); i++) update("/conv/read", conversationIds.get(i), true, i == conversationIds.size() - 1 ? success : null, failure);
    }

    public void deleteConversation(String conversationId, boolean clearMessage, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        update("/conv/delete", conversationId, clearMessage, d -> {
            if (clearMessage) NimCore.messages.remove(NimCore.key(conversationId));
            if (success != null) success.onSuccess(null);
        }, failure);
    }

    private static void update(String path, String conversationId, boolean value, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.call(path, NimCore.body("conversationId", conversationId, "value", value), d -> {
            NimCore.updateConversation(d.getAsJsonObject("conversation"));
            if (success != null) success.onSuccess(null);
        }, failure);
    }
}
