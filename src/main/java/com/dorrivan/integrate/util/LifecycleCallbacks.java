/*
 * Tracks the app's live activities. register hooks this singleton into the Application, so each
 * later activity is added when it is created and removed when it is destroyed. closeAllActivity
 * finishes every tracked activity at once.
 */
package com.dorrivan.integrate.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that closeAllActivity can finish every one of them.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static LifecycleCallbacks mInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static LifecycleCallbacks getInstance() {
        if (mInstance == null) {
            mInstance = new LifecycleCallbacks();
        }
        return mInstance;
    }

    // 注册到 Application，并记下已创建的 activity
    public void register(Activity activity) {
        // Unregistering first stops a repeated initSDK from registering this object twice, which
        // would deliver every lifecycle event twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        // The calling activity was created before registration, so it is added here by hand; the
        // null bundle does no harm because onActivityCreated ignores it.
        onActivityCreated(activity, null);
    }

    public void closeAllActivity() {
        // Loops over a copy because finishing an activity can later remove entries from
        // mActivities through onActivityDestroyed.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // The list is cleared at once instead of waiting for each onActivityDestroyed, so it is
        // empty as soon as this method returns.
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The contains check stops register and the real create event from adding the same
        // activity twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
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
}
