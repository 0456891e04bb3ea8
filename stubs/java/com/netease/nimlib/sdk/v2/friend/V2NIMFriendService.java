// Stand-in for the NetEase IM SDK's V2NIMFriendService: friends and friend requests on the IM server stand-in.
package com.netease.nimlib.sdk.v2.friend;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams;
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2NIMFriendService {
    private static final List<V2NIMFriendListener> LISTENERS = new CopyOnWriteArrayList<>();

    public void addFriendListener(V2NIMFriendListener l) { LISTENERS.add(l); }
    public void removeFriendListener(V2NIMFriendListener l) { LISTENERS.remove(l); }

    /** Mode ADD befriends at once; mode APPLY sends a request ("friend already exist" when already friends). */
    public void addFriend(String accountId, V2NIMFriendAddParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/friend/add", NimCore.body("accountId", accountId, "addMode", params.getAddMode().getValue(), "postscript", params.getPostscript()), success, failure);
    }

    /**
     * The params argument is ignored here, since only accountId is sent, so withDeleteAlias has no
     * effect; in the SDK, the deleteAlias flag decides whether the friend's alias is removed as
     * well.
     */
    public void deleteFriend(String accountId, V2NIMFriendDeleteParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/friend/delete", NimCore.body("accountId", accountId), success, failure);
    }

    /** The friends among accountIds (empty: none of them is a friend). */
    public void getFriendByIds(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMFriend>> success, V2NIMFailureCallback failure) {
        NimCore.call("/friend/list", NimCore.body("accountIds", accountIds), d -> success.onSuccess(NimCore.list(d, "friends", V2NIMFriend.class)), failure);
    }

    public void getFriendList(V2NIMSuccessCallback<List<V2NIMFriend>> success, V2NIMFailureCallback failure) {
        NimCore.call("/friend/list", new JsonObject(), d -> success.onSuccess(NimCore.list(d, "friends", V2NIMFriend.class)), failure);
    }

    /** Friend requests sent to this account. */
    public void getAddApplicationList(V2NIMSuccessCallback<List<V2NIMFriendAddApplication>> success, V2NIMFailureCallback failure) {
        NimCore.call("/friend/applications", new JsonObject(), d -> success.onSuccess(NimCore.list(d, "applications", V2NIMFriendAddApplication.class)), failure);
    }

    public void acceptAddApplication(V2NIMFriendAddApplication application, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/friend/answer", NimCore.body("accountId", application.getApplicantAccountId(), "accept", true), success, failure);
    }

    public void rejectAddApplication(V2NIMFriendAddApplication application, String postscript, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/friend/answer", NimCore.body("accountId", application.getApplicantAccountId(), "accept", false, "postscript", postscript), success, failure);
    }

    public void clearAllAddApplication(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/friend/applications/clear", new JsonObject(), success, failure);
    }

    private static void op(String path, JsonObject body, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.call(path, body, d -> { if (success != null) success.onSuccess(null); }, failure);
    }

    /** A friend event from the IM server stand-in, handed to the listeners. */
    public static void dispatch(JsonObject ev) {
        for (V2NIMFriendListener l : LISTENERS) {
            switch (ev.get("event").getAsString()) {
                case "added": l.onFriendAdded(NimCore.GSON.fromJson(ev.get("friend"), V2NIMFriend.class)); break;
                case "deleted": l.onFriendDeleted(ev.get("accountId").getAsString()); break;
                case "application": l.onFriendAddApplication(NimCore.GSON.fromJson(ev.get("application"), V2NIMFriendAddApplication.class)); break;
            }
        }
    }
}
