// Stand-in for the UnionPay payment app (a billing service that isn't here): it always answers that the control is not installed.
package com.belnelor.fusedpay.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.utils.FusedPayConstants;
import com.belnelor.fusedpay.utils.LogUtil;

/**
 * 银联支付：本应用未集成银联支付控件，支付不能进行，结果(未支付)返回给商户的回调Activity
 */
public class UnionPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request arrives as a Serializable extra under "FusedPayRequest"; without it, no
        // reply is sent.
        FusedPayRequest request = (FusedPayRequest) getIntent().getSerializableExtra("FusedPayRequest");
        if (request != null) {
            LogUtil.e("union pay plugin is not integrated, mode: " + FusedPayConstants.mMode);
            Intent intent = new Intent();
            // The component is this app's package plus the request's callbackSchemeId, so the
            // callback Activity must belong to this app.
            intent.setComponent(new ComponentName(getPackageName(), request.getCallbackSchemeId()));
            // These are the extras FusedPayResult.fromBundle reads; a non-empty status makes its
            // checkArgs pass.
            intent.putExtra("resultStatus", "200");
            intent.putExtra("resultMessage", "未安装银联支付控件");
            startActivity(intent);
        }
        // Finishes whether or not a reply was sent, so no screen of this Activity stays open.
        finish();
    }
}
