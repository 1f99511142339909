/*
 * Receives the third-party profile after OAuth: it copies the avatar URL and screen name into
 * LoginActivity, then starts login type 2 for QQ or 3 for WEIXIN, chosen from the media stored in
 * ShareAuthListener rather than from the callback argument.
 */
package com.briralia.user.ui.activity.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class PlatformInfoListener implements UMAuthListener {
    final ShareAuthListener listener;

    PlatformInfoListener(ShareAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Missing keys make Map.get return null, and those nulls go to LoginTask as they are.
        listener.activity.headImageUrl = map.get("profile_image_url");
        listener.activity.nickName = map.get("screen_name");
        switch (listener.media) {
            case QQ:
                LoginActivity.requestLogin(listener.activity, 2);
                break;
            case WEIXIN:
                LoginActivity.requestLogin(listener.activity, 3);
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}
