/*
 * Returns a new PayLauncher for the given Context on every call, typed as IFusedPayApi.
 */
package com.belnelor.fusedpay.sdk;

import android.content.Context;

/**
 * 创建支付接口实例
 */
public class FusedPayApiFactory {

    public static IFusedPayApi createPayApi(Context context) {
        return new PayLauncher(context);
    }
}
