package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's UMShareAPI: third-party sign-in (QQ, WeChat) and, through
 * ShareAction, sharing. No platform app can be reached, so every platform counts as installed and
 * the user cancels: sign-in and share end in onCancel. Only a test's own call to setNextResult
 * lets the next sign-in or share on one platform go through.
 */
public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static SHARE_MEDIA nextPlatform;
    private static Map<String, String> nextProfile;

    /** Profiles of the platforms the user has authorised, kept until the app reads them. */
    private final Map<SHARE_MEDIA, Map<String, String>> authorized = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Test hook: the user goes through with the next sign-in or share, on platform only; a sign-in
     * then hands back profile (keys such as screen_name, profile_image_url). Used once, then the
     * default (cancel) applies again.
     */
    public static synchronized void setNextResult(SHARE_MEDIA platform, Map<String, String> profile) {
        nextPlatform = platform;
        nextProfile = profile == null ? new HashMap<String, String>() : new HashMap<>(profile);
    }

    /** The platform the user goes through with this time, or null when the user cancels. */
    static synchronized SHARE_MEDIA takeNextPlatform() {
        SHARE_MEDIA platform = nextPlatform;
        nextPlatform = null;
        nextProfile = null;
        return platform;
    }

    private static synchronized Map<String, String> takeNextProfile(SHARE_MEDIA platform) {
        Map<String, String> profile = platform == nextPlatform ? nextProfile : null;
        nextPlatform = null;
        nextProfile = null;
        return profile;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = takeNextProfile(platform);
        if (profile == null) {
            Log.d(TAG, "doOauthVerify " + platform + ": cancelled");
            listener.onCancel(platform, ACTION_AUTHORIZE);
            return;
        }
        authorized.put(platform, profile);
        Log.d(TAG, "doOauthVerify " + platform + ": authorised");
        listener.onComplete(platform, ACTION_AUTHORIZE, new HashMap<String, String>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = authorized.remove(platform);
        if (profile == null) {
            Log.d(TAG, "getPlatformInfo " + platform + ": cancelled");
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in answers at once, so no platform result is ever pending here.
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
