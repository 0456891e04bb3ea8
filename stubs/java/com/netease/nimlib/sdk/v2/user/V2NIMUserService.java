// Stand-in for the NetEase IM SDK's V2NIMUserService: profiles and the block list on the IM server stand-in.
package com.netease.nimlib.sdk.v2.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2NIMUserService {
    public void getUserList(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMUser>> success, V2NIMFailureCallback failure) {
        NimCore.call("/user/list", NimCore.body("accountIds", accountIds), d -> success.onSuccess(NimCore.list(d, "users", V2NIMUser.class)), failure);
    }

    public void addUserToBlockList(String accountId, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) { block(accountId, true, success, failure); }
    public void removeUserFromBlockList(String accountId, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) { block(accountId, false, success, failure); }

    private static void block(String accountId, boolean add, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.call("/user/block", NimCore.body("accountId", accountId, "block", add), d -> { if (success != null) success.onSuccess(null); }, failure);
    }

    public void getBlockList(V2NIMSuccessCallback<List<String>> success, V2NIMFailureCallback failure) {
        NimCore.call("/user/blocks", new JsonObject(), d -> success.onSuccess(blocked(d)), failure);
    }

    public void checkBlock(List<String> accountIds, V2NIMSuccessCallback<Map<String, Boolean>> success, V2NIMFailureCallback failure) {
        NimCore.call("/user/blocks", new JsonObject(), d -> {
            List<String> blocked = blocked(d);
            Map<String, Boolean> r = new HashMap<>();
            for (String id : accountIds) r.put(id, blocked.contains(id));
            success.onSuccess(r);
        }, failure);
    }

    private static List<String> blocked(JsonObject d) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("blocked")) l.add(e.getAsString());
        return l;
    }
}
