// Stand-in for MobLink (deep links): Mob's servers are absent here, so no mobID is issued; a link that opens the app
// reaches LinkActivity, which hands its scene to the registered RestoreSceneListener.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MobLink {

    static RestoreSceneListener restoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    public static void getMobID(Scene scene, ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new IllegalStateException("MobLink service is not reachable")));
    }

    /** The scene of a link reaches the activity as it is created (LinkActivity); a new intent brings none. */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
