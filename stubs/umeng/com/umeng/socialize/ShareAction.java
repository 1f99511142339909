package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng social SDK's ShareAction (share board). open() stands for the user picking
 * the first platform of the display list and cancelling there; only a platform set by a test through
 * UMShareAPI.setNextResult is picked instead and shared to. Each platform's listener is the one at
 * the same place in the listener list.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener[] listeners = new UMShareListener[0];
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners = list;
        return this;
    }

    public void open() {
        if (displayList.length == 0 || listeners.length == 0) {
            return;
        }
        SHARE_MEDIA chosen = UMShareAPI.takeNextPlatform();
        int index = 0;
        for (int i = 0; i < displayList.length; i++) {
            if (displayList[i] == chosen) {
                index = i;
            }
        }
        SHARE_MEDIA platform = displayList[index];
        UMShareListener listener = listeners[index < listeners.length ? index : 0];
        if (platform == chosen) {
            Log.d(TAG, activity.getClass().getSimpleName() + " shared " + title + " / " + text + " "
                    + targetUrl + (media != null ? " with image" : "") + " to " + platform);
            listener.onResult(platform);
        } else {
            Log.d(TAG, "share to " + platform + " cancelled");
            listener.onCancel(platform);
        }
    }
}
