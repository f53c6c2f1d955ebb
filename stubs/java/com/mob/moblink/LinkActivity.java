// Stand-in for MobLink: the screen a MobLink link opens the app at. Mob's servers, which would give the link's scene,
// are absent, so the link carries the scene itself: mlink://<app>/<scene path>?<param>=<value>&... (a value in braces
// is a JSON object of parameters). The registered RestoreSceneListener chooses the activity; it is started and handed
// the scene (SceneRestorable.onReturnSceneData) as it is created.
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class LinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        Scene scene = new Scene();
        scene.path = link.getPath().replaceAll("^/+", "");
        scene.params = new HashMap<>();
        for (String name : link.getQueryParameterNames()) {
            String value = link.getQueryParameter(name);
            scene.params.put(name, value.startsWith("{") ? params(value) : value);
        }
        RestoreSceneListener listener = MobLink.restoreSceneListener;
        Class<? extends Activity> target = listener == null ? null : listener.willRestoreScene(scene);
        if (target != null) {
            getApplication().registerActivityLifecycleCallbacks(new Restore(target, scene, listener));
            startActivity(new Intent(this, target));
        } else if (listener != null) {
            listener.notFoundScene(scene);
        }
        finish();
    }

    private static HashMap<String, String> params(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
        return map;
    }

    /** Hands the scene to the activity chosen for it once, as that activity is created. */
    private static final class Restore implements Application.ActivityLifecycleCallbacks {
        private final Class<? extends Activity> target;
        private final Scene scene;
        private final RestoreSceneListener listener;

        Restore(Class<? extends Activity> target, Scene scene, RestoreSceneListener listener) {
            this.target = target;
            this.scene = scene;
            this.listener = listener;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity.getClass() != target) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (activity instanceof SceneRestorable) {
                ((SceneRestorable) activity).onReturnSceneData(scene);
            }
            listener.completeRestore(scene);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
