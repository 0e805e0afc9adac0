package com.ly.yls.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first. finish() calls back removeActivity, so loops run over copies.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Each activity is kept at most once; adding it again does not move it to the end.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用: finishes every activity.
     */
    public static void finishStack() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Emptied at once rather than waiting for each finished activity to remove itself.
        activities.clear();
    }

    /**
     * Finishes every activity except those of the given class.
     */
    public static void cleanStack(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Only the exact class is kept; subclasses of cls are finished too.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public static boolean isExistsStack(Class<?> cls) {
        // No copy is needed because nothing is finished inside this loop.
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public static void goBackActivity(Class<?> cls) {
        goBackActivity(cls, false);
    }

    /**
     * Finishes the activities above the topmost one of the class, and with finishSelf that one too.
     * Does nothing when no activity of the class is in the stack.
     */
    public static void goBackActivity(Class<?> cls, boolean finishSelf) {
        // Without this check the loop below would finish every activity.
        if (!isExistsStack(cls)) return;
        List<Activity> copy = new ArrayList<>(activities);
        // Walks from the newest down, so the match is the topmost instance. Example: with A, B, C,
        // D and cls B, D and C are finished, and B too with finishSelf.
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (activity.getClass() == cls) {
                if (finishSelf) {
                    activity.finish();
                }
                return;
            }
            activity.finish();
        }
    }
}
