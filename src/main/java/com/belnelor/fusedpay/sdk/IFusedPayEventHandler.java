/*
 * Callback that IFusedPayApi.handleIntent is given to deliver a FusedPayResult.
 */
package com.belnelor.fusedpay.sdk;

import com.belnelor.fusedpay.entity.FusedPayResult;

/**
 * 支付结果回调
 */
public interface IFusedPayEventHandler {

    void onResponse(FusedPayResult result);
}
