/*
 * Tracks live activities in a stack fed by lifecycle callbacks: creation pushes, destruction
 * removes, and the other callbacks do nothing. The shared instance sees activities only once it is
 * registered with the Application; reads take the newest entry, and the finish methods walk the
 * stack from oldest to newest.
 */
package com.jm.ef.store_lib.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Iterator;
import java.util.Stack;

/**
 * @Title: JActivityManager
 * @Description: 获取当前活动的Activity的管理类
 */

public class JActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile JActivityManager mSingleton = null;
    /**
     * 兼容版本的集合
     */
    private Stack<Activity> mCompatActivities;

    private JActivityManager() {
        this.mCompatActivities = new Stack<>();
    }

    public static JActivityManager getInstance() {
        if (mSingleton == null) {
            synchronized (JActivityManager.class) {
                if (mSingleton == null) {
                    mSingleton = new JActivityManager();
                }
            }
        }
        return mSingleton;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity != null) {
            // The top is the newest activity still alive, not necessarily the one on screen, since
            // resume and pause are not tracked.
            mCompatActivities.push(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }
        if (this.mCompatActivities != null) {
            // Removes the first entry equal to this activity wherever it sits, so activities
            // destroyed out of creation order are handled.
            mCompatActivities.remove(activity);
        }
    }

    /**
     * 获取当前正在使用的Activity，一般情况下应该只有一个。
     */
    public Activity getCurrentActivity() {
        // Throws NoSuchElementException when no activity is alive. Example: A then B created, B
        // destroyed, returns A.
        return mCompatActivities.lastElement();
    }

    /**
     * 结束某个Activity
     */
    @SuppressWarnings("unchecked")
    public void finishOneActivity(Class<?> clazz) {
        // Matches the exact class only, not subclasses, and stops at the oldest match. finish
        // leaves the stack untouched; the entry goes only in onActivityDestroyed.
        Iterator<Activity> iterator = mCompatActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(clazz)) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 结束除某个Activity以外的所有Activity
     */
    @SuppressWarnings("unchecked")
    public void finishExcept(Class<?> clazz) {
        Iterator<Activity> iterator = mCompatActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }
}
