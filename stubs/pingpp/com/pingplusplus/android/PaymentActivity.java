package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Ping++ payment SDK's PaymentActivity (the billing service that pays a charge).
 * No payment channel can be reached, so the charge stays unpaid: the activity finishes at once with
 * RESULT_OK and pay_result "cancel", the way the SDK reports a payment the user backs out of. Only
 * a test's own call to setNextResult makes the next start answer otherwise.
 */
public class PaymentActivity extends Activity {

    private static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String nextPayResult;
    private static String nextErrorMsg;
    private static String nextExtraMsg;

    /** Test hook: the next payment answers with these extras; used once, then unpaid again. */
    public static synchronized void setNextResult(String payResult, String errorMsg, String extraMsg) {
        nextPayResult = payResult;
        nextErrorMsg = errorMsg;
        nextExtraMsg = extraMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PaymentActivity", "charge " + getIntent().getStringExtra(EXTRA_CHARGE));
        Intent data = new Intent();
        synchronized (PaymentActivity.class) {
            if (nextPayResult == null) {
                data.putExtra("pay_result", "cancel");
                data.putExtra("error_msg", "user_cancelled");
                data.putExtra("extra_msg", "");
            } else {
                data.putExtra("pay_result", nextPayResult);
                data.putExtra("error_msg", nextErrorMsg);
                data.putExtra("extra_msg", nextExtraMsg);
                nextPayResult = null;
                nextErrorMsg = null;
                nextExtraMsg = null;
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
