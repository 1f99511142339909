/*
 * Runs the 我的 tab's UI updates on this handler's looper: message 1 stores the fetched UserBean and
 * redraws the user info, message 101 installs a new head bitmap. For 101 the previous bitmap is
 * recycled before it is replaced, and the blurred header falls back to the default_head drawable
 * when the message carries no bitmap, as when MineUserCallback reports an error.
 */
package com.briralia.user.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briralia.user.R;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.wapi.bean.UserBean;

/**
 * 描述:我的页面handler
 */

class MineHandler extends Handler {

    final MineFragment fragment;

    MineHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                // The bundle must hold a UserBean under "taskData"; the cast fails otherwise.
                fragment.user = (UserBean) bundle.getSerializable("taskData");
                fragment.refreshUserInfo();
                break;
            case 101:
                // A result for a 我的 screen that the log out has dropped is let go.
                if (!fragment.isAdded()) break;
                // The old bitmap is recycled only once the attach check has passed, so a dropped
                // screen keeps its last bitmap.
                if (fragment.headBitmap != null) {
                    fragment.headBitmap.recycle();
                }
                fragment.headBitmap = (Bitmap) msg.obj;
                // The default image is decoded only for the blur; updateHeadView still receives
                // headBitmap, null included.
                CommonUtils.blurViewBackground(fragment.headBitmap == null ? BitmapFactory.decodeResource(fragment.getResources(), R.drawable.default_head) : fragment.headBitmap,
                        fragment.headView, fragment.getActivity());
                fragment.updateHeadView(fragment.headBitmap);
                break;
        }
    }
}
