package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Stand-in for the Baidu push SDK's PushManager (obfuscated names, as the app calls them). The
 * stand-in keeps no tags, so deleting tags only logs them; stopping work unbinds this install by
 * forgetting the channel id and user id that b_2.a made, so the next start binds with new ones.
 */
public class PushManager {

    /** Stops push work. */
    public static void a(Context context) {
        context.getApplicationContext().getSharedPreferences(b_2.PREFS, Context.MODE_PRIVATE).edit()
                .remove(b_2.KEY_CHANNEL_ID).remove(b_2.KEY_USER_ID).apply();
        Log.d("PushService", "stopWork: unbound");
    }

    /** Deletes the given tags. */
    public static void b(Context context, List<String> tags) {
        Log.d("PushService", "delTags " + tags);
    }
}
