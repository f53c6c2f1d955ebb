/*
 * Pulls the resultStatus and result entries out of the map that Alipay's payV2 returns. Other keys
 * are ignored, and a null map leaves both fields null.
 */
package com.jm.ef.store_lib.util.pay.payutil;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /**
     * Null when the map had no resultStatus key.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
