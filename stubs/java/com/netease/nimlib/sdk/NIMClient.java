// Stand-in for the NetEase IM SDK's NIMClient: hands out the V2 services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    static {
        SERVICES.put(V2NIMLoginService.class, new V2NIMLoginService());
        SERVICES.put(V2NIMMessageService.class, new V2NIMMessageService());
        SERVICES.put(V2NIMLocalConversationService.class, new V2NIMLocalConversationService());
        SERVICES.put(V2NIMTeamService.class, new V2NIMTeamService());
        SERVICES.put(V2NIMFriendService.class, new V2NIMFriendService());
        SERVICES.put(V2NIMUserService.class, new V2NIMUserService());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) { return (T) SERVICES.get(clazz); }

    public static String getSdkStorageDirPath() {
        File dir = new File(NimCore.context.getFilesDir(), "nim");
        return dir.getPath() + File.separator;
    }
}
