// Stand-in for the NetEase chat kit's AIUserManager: the IM server stand-in has no AI accounts.
package com.netease.yunxin.kit.chatkit.manager;

public class AIUserManager {
    public static boolean isAIUser(String accountId) { return false; }
}
