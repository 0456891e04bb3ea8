// Stand-in for the NetEase UI kits' FetchCallback.
package com.netease.yunxin.kit.corekit.im2.extend;

public interface FetchCallback<T> {
    void onSuccess(T data);
    void onError(int errorCode, String errorMsg);
}
