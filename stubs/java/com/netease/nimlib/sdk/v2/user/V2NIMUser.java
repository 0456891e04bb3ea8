// Stand-in for the NetEase IM SDK's V2NIMUser (a user's profile, as the IM server holds it).
package com.netease.nimlib.sdk.v2.user;

import java.io.Serializable;

public class V2NIMUser implements Serializable {
    private String accountId, name, avatar, sign, email, birthday, mobile, serverExtension;
    private int gender;

    public String getAccountId() { return accountId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getSign() { return sign; }
    public String getEmail() { return email; }
    public String getBirthday() { return birthday; }
    public String getMobile() { return mobile; }
    public String getServerExtension() { return serverExtension; }
    public int getGender() { return gender; }
}
