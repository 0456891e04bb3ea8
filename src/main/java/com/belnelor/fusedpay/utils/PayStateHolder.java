/*
 * Single eagerly created instance holding three string fields. Every setter and clear is
 * synchronized on that instance, so a clear never interleaves with a save. clear resets all three
 * fields to null.
 */
package com.belnelor.fusedpay.utils;

/**
 * 当前支付的状态：支付平台、结果回调的Activity类名和微信AppId
 */
public class PayStateHolder {

    private static final PayStateHolder INSTANCE = new PayStateHolder();

    private String platform;
    private String callbackId;
    private String appId;

    public static PayStateHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        platform = null;
        callbackId = null;
        appId = null;
    }

    public synchronized void setPlatform(String platform) {
        this.platform = platform;
    }

    public synchronized void saveCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public synchronized void saveAppId(String appId) {
        this.appId = appId;
    }
}
