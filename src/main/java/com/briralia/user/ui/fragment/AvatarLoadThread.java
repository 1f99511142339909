/*
 * Downloads the current user's head image on a worker thread and hands the Bitmap to the
 * fragment's handler as message 101, where MineHandler installs it or, when it is null, blurs the
 * default head image instead.
 */
package com.briralia.user.ui.fragment;

import android.graphics.Bitmap;
import android.os.Message;

import com.briralia.user.utils.CommonUtils;

/**
 * 描述:加载头像线程
 */

class AvatarLoadThread extends Thread {

    final MineFragment fragment;

    AvatarLoadThread(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bitmap bitmap = CommonUtils.fetchBitmap(fragment.user.getHeadimg());
        Message msg = fragment.handler.obtainMessage();
        msg.obj = bitmap;
        msg.what = 101;
        msg.sendToTarget();
    }
}
