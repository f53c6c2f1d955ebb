/*
 * Keeps weak references to registered activities in one process-wide list so any screen can close
 * every open activity of a given class.
 */
package com.smart.sxb.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The screens the bases add, so one can be closed by class from another screen.
 */
public class FinishActivityManager {

    private static final FinishActivityManager manager = new FinishActivityManager();
    /**
     * Weak references let closed activities be collected even if nobody removes them;
     * finishActivity prunes the stale entries.
     */
    private final List<WeakReference<Activity>> activities = new LinkedList<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void finishActivity(Class<?> cls) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            // Entries that have been collected or are already finishing are dropped before any
            // class comparison.
            if (activity == null || activity.isFinishing()) {
                iterator.remove();
            } else if (activity.getClass().equals(cls)) {
                iterator.remove();
                // The loop keeps going, so every live activity of that class is finished, not just
                // the first.
                activity.finish();
            }
        }
    }
}
