// Stand-in for the NetEase IM SDK's V2NIMUser (a user's profile, as the IM server holds it).
package com.netease.nimlib.sdk.v2.user;

import java.io.Serializable;

public class V2NIMUser implements Serializable {
    private String accountId, name, avatar;

    public String getAccountId() { return accountId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
}
