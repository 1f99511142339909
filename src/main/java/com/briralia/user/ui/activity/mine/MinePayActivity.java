package com.briralia.user.ui.activity.mine;

/**
 * 充值页面, 由资金管理打开; 只有标题和返回按钮.
 */
public class MinePayActivity extends MineWithdrawActivity {

    @Override
    String title() {
        return "充值";
    }
}
