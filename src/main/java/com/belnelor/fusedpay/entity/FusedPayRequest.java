/*
 * Payment request that travels as a Serializable Intent extra; UnionPayResultActivity reads it
 * under the key "FusedPayRequest" and uses callbackSchemeId to address its reply.
 */
package com.belnelor.fusedpay.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 支付请求：支付平台、支付信息(mpayInfo)和结果回调的Activity类名
 */
public class FusedPayRequest implements Serializable {

    private String platform;
    private String mpayInfo;
    /**
     * Class name, within this app's own package, of the Activity that receives the result.
     */
    private String callbackSchemeId;
    private boolean unionPayTestEnv;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMpayInfo() {
        return mpayInfo;
    }

    public void setMpayInfo(String mpayInfo) {
        this.mpayInfo = mpayInfo;
    }

    public String getCallbackSchemeId() {
        return callbackSchemeId;
    }

    public void setCallbackSchemeId(String callbackSchemeId) {
        this.callbackSchemeId = callbackSchemeId;
    }

    public boolean isUnionPayTestEnv() {
        return unionPayTestEnv;
    }

    /**
     * Requires platform, mpayInfo and callbackSchemeId to be non-null and non-empty;
     * unionPayTestEnv is not checked.
     */
    public boolean checkArgs() {
        return !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(mpayInfo) && !TextUtils.isEmpty(callbackSchemeId);
    }
}
