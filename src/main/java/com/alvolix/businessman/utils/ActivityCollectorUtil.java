package com.alvolix.businessman.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理: activities add themselves on create and remove themselves on destroy, so that
 * logout and registration can close them all at once.
 */
public class ActivityCollectorUtil {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /** Finishes every collected activity that is still running and empties the list. */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
