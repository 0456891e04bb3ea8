// Stand-in for the NetEase chat UI kit's ChatSettingViewModel: a P2P chat's user (with friend entry) and stick-on-top state.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend;

import java.util.Collections;
import java.util.List;

public class ChatSettingViewModel extends ViewModel {
    private final MutableLiveData<FetchResult<UserWithFriend>> userInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<Boolean>> stickTopLiveData = new MutableLiveData<>();

    public LiveData<FetchResult<UserWithFriend>> getUserInfoLiveData() { return userInfoLiveData; }
    public LiveData<FetchResult<Boolean>> getStickTopLiveData() { return stickTopLiveData; }

    public void requestData(String accountId) {
        if (accountId == null) return;
        List<String> ids = Collections.singletonList(accountId);
        NIMClient.getService(V2NIMUserService.class).getUserList(ids, users ->
                NIMClient.getService(V2NIMFriendService.class).getFriendByIds(ids, friends -> userInfoLiveData.setValue(new FetchResult<>(LoadStatus.Success,
                        new UserWithFriend(accountId, users.isEmpty() ? null : users.get(0), friends.isEmpty() ? null : friends.get(0)))),
                        e -> userInfoLiveData.setValue(new FetchResult<>(e.getCode(), e.getDesc()))),
                e -> userInfoLiveData.setValue(new FetchResult<>(e.getCode(), e.getDesc())));
        V2NIMLocalConversation c = NimCore.conversations.get(NimCore.key(conversationId(accountId)));
        stickTopLiveData.setValue(new FetchResult<>(LoadStatus.Success, c != null && c.isStickTop()));
    }

    public void stickTop(String accountId, boolean stickTop) {
        NIMClient.getService(V2NIMLocalConversationService.class).stickTopConversation(conversationId(accountId), stickTop,
                v -> stickTopLiveData.setValue(new FetchResult<>(LoadStatus.Success, stickTop)),
                e -> {
                    FetchResult<Boolean> r = new FetchResult<>(e.getCode(), e.getDesc());
                    r.setData(!stickTop);
                    stickTopLiveData.setValue(r);
                });
    }

    private static String conversationId(String accountId) {
        return V2NIMConversationIdUtil.conversationId(accountId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P);
    }
}
