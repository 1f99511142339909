/*
 * Step between OAuth and login: when authorization completes, it asks the share SDK for the
 * platform profile and hands itself to PlatformInfoListener, so the activity and the chosen media
 * stay available there.
 */
package com.briralia.user.ui.activity.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final LoginActivity activity;
    final SHARE_MEDIA media;

    ShareAuthListener(LoginActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media = media;
    }
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.shareApi.getPlatformInfo(activity, share_media, new PlatformInfoListener(this));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
