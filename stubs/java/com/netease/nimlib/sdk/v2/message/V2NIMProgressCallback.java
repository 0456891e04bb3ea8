// Stand-in for the NetEase IM SDK's V2NIMProgressCallback (upload progress in percent).
package com.netease.nimlib.sdk.v2.message;

public interface V2NIMProgressCallback {
    void onProgress(int progress);
}
