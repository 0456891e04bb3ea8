/*
 * Payment result read back from the extras that UnionPayResultActivity sets, under the same keys.
 */
package com.belnelor.fusedpay.entity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 支付结果：从结果Intent的extras("resultStatus"、"resultMessage")中读取
 */
public class FusedPayResult {

    private String resultStatus;
    private String resultMessage;

    public void fromBundle(Bundle bundle) {
        // A null bundle leaves both fields as they were.
        if (bundle == null) {
            return;
        }
        resultStatus = bundle.getString("resultStatus");
        resultMessage = bundle.getString("resultMessage");
    }

    /**
     * Only the status must be present; a missing message still passes.
     */
    public boolean checkArgs() {
        return !TextUtils.isEmpty(resultStatus);
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
