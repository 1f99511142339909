package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;

/**
 * Stand-in for the Baidu push SDK's PushManager. Starting work binds this app install to the push
 * service: the stand-in makes a channel id and a user id once per install, keeps them in its own
 * preferences, and hands them to the app the way the SDK does, as a "method_bind" broadcast of
 * action RECEIVE, sent within the app's package to the receiver the app declares in its manifest.
 * No push server is reached. The stand-in keeps no tags, so deleting tags only logs them; stopping
 * work unbinds this install by forgetting the channel id and user id, so the next start binds with
 * new ones.
 */
public class PushManager {

    static final String PREFS = "com.baidu.android.pushservice";
    static final String KEY_CHANNEL_ID = "channel_id";
    static final String KEY_USER_ID = "user_id";
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    /** Starts push work with the given login type (0: API key) and key, then reports the bind. */
    public static void startWork(Context context, int loginType, String apiKey) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String channelId = prefs.getString(KEY_CHANNEL_ID, null);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (channelId == null || userId == null) {
            SecureRandom random = new SecureRandom();
            channelId = String.valueOf(random.nextLong() & Long.MAX_VALUE);
            userId = String.valueOf(random.nextLong() & Long.MAX_VALUE);
            prefs.edit().putString(KEY_CHANNEL_ID, channelId).putString(KEY_USER_ID, userId).apply();
        }
        Log.d("PushService", "startWork type " + loginType + ": bound channel " + channelId);
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("method", "method_bind");
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_USER_ID, userId);
        app.sendBroadcast(intent);
    }

    /** Stops push work. */
    public static void stopWork(Context context) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove(KEY_CHANNEL_ID).remove(KEY_USER_ID).apply();
        Log.d("PushService", "stopWork: unbound");
    }

    /** Deletes the given tags. */
    public static void delTags(Context context, List<String> tags) {
        Log.d("PushService", "delTags " + tags);
    }
}
