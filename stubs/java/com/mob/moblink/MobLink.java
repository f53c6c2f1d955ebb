// Stand-in for MobLink (deep links): Mob's servers are absent here, so no mobID is issued and no link scene arrives.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MobLink {

    public static void getMobID(Scene scene, ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new IllegalStateException("MobLink service is not reachable")));
    }

    /** A link's scene is fetched from Mob's servers; none is reachable, so nothing is restored into the activity. */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
