// Stand-in for MobSDK (Mob's service core): Mob's servers are absent here, so a privacy-grant submission reports failure.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    /** No app key is configured (MobSDK.init is never called), as the real SDK then answers. */
    public static String getAppkey() {
        return null;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new IllegalStateException("Mob service is not reachable")));
    }
}
