/*
 * Top-up screen built on the withdrawal screen. It changes the title and sends the amount to the
 * payment-type menu instead of a withdrawal task. The result of the payment activity comes back
 * through onActivityResult and shows in a dialog.
 */
package com.briralia.user.ui.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.briralia.user.utils.DialogUtil;
import com.briralia.user.wapi.bean.ChargeBean;

/**
 * 充值页面, 由资金管理打开: 输入金额, 经订单详情同样的付款途径 (支付方式菜单, Pay/pay, Ping++) 付款.
 */
public class MinePayActivity extends MineWithdrawActivity {

    @Override
    String title() {
        return "充值";
    }

    /**
     * 充值无订单: 只有用户 (PayTask 填入) 与以分计的金额.
     */
    @Override
    void submit(String amount) {
        ChargeBean charge = new ChargeBean();
        charge.setChannel("alipay");
        // The amount arrives in yuan and goes out in fen: "12.5" parses to 12.5, times 100 is
        // 1250, sent as "1250". Rounding absorbs float error.
        charge.setAmount(Math.round(Float.parseFloat(amount) * 100) + "");
        charge.setBody("账户充值");
        charge.setSubject("账户充值");
        DialogUtil.showPayTypeMenu(this, charge);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ping++ payment result, shown as the order detail shows it
        if (requestCode == 51 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String msg = extras.getString("pay_result");
            // If pay_result is missing, no dialog appears. Otherwise each non-empty error_msg or
            // extra_msg goes on its own line below it.
            if (msg != null) {
                for (String extra : new String[] {extras.getString("error_msg"), extras.getString("extra_msg")}) {
                    msg += TextUtils.isEmpty(extra) ? "" : "\n" + extra;
                }
                new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setPositiveButton("OK", null).create().show();
            }
        }
        // Runs for every request code, so results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
