/*
 * pay starts a payment from a request; handleIntent passes a returned result Intent on to an
 * IFusedPayEventHandler.
 */
package com.belnelor.fusedpay.sdk;

import android.content.Intent;

import com.belnelor.fusedpay.entity.FusedPayRequest;

/**
 * 支付接口：发起支付，处理结果Intent
 */
public interface IFusedPayApi {

    void pay(FusedPayRequest request);

    boolean handleIntent(Intent intent, IFusedPayEventHandler eventHandler);
}
