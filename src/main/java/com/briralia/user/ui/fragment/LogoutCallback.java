/*
 * Finishes a log out when the logout task succeeds: it clears the stored session, moves the main
 * tabs back to the first tab without the login tabs, and unregisters Baidu push by deleting the
 * alias tag and stopping push work. A NONE result without a bundle, or any error, only shows the
 * error message and leaves the session and push in place.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 描述:注销事件
 */

class LogoutCallback implements TaskCallBack<RetError> {

    final MineFragment fragment;
    /**
     * The push tag to delete, given by whoever starts the logout.
     */
    final String alias;

    LogoutCallback(MineFragment fragment, String alias) {
        this.fragment = fragment;
        this.alias = alias;
    }

    @Override
    public void onResult(RetError retError) {
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                // The session is cleared, the first tab selected and the login tabs dropped before
                // the push calls. The alias goes to PushManager as a one-element list.
                SessionStore.clear();
                MainTabActivity.getInstance().selectTab(0);
                MainTabActivity.getInstance().dropLoginTabs();
                //注销百度推送
                ArrayList<String> aliasAccounts = new ArrayList<>();
                aliasAccounts.add(alias);
                PushManager.delTags(fragment.getContext(), aliasAccounts);
                // Both push calls use the fragment's context, so they need it to be attached when
                // the result arrives.
                PushManager.stopWork(fragment.getContext());
                Log.e("====", "注销推送成功");
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
