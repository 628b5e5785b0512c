/*
 * Tracks open activities in a stack of weak references so app code can finish all of them, all but
 * a named one, or the first match by class name. Activities enter through push and leave only
 * through removeActivity or the clear in finishAll. Entries whose activity has been collected stay
 * in the stack until removeActivity prunes them, and getAliveActivities skips them. The finishing
 * methods loop over a snapshot list so they can change the stack while looping.
 */
package com.telvolia.mcsappframework.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class ActivityManager {
    private static ActivityManager instance;
    private WeakReference<Activity> currentActivity;
    /**
     * A Stack iterates from bottom to top, so the oldest pushed activity comes first.
     */
    private Stack<WeakReference<Activity>> activityStack = new Stack<>();

    private ArrayList<Activity> getAliveActivities() {
        ArrayList<Activity> activities = new ArrayList<>();

        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }

    /**
     * 单例获取
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 打开一个activity的时候，添加到activityStack
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<WeakReference<Activity>>();
        }
        currentActivity = new WeakReference<>(activity);
        // Duplicates are not pushed again, but currentActivity still moves to the pushed activity.
        if (!getAliveActivities().contains(activity)) {
            activityStack.push(currentActivity);
        }
    }

    /**
     * Removes every entry equal to activity and, along the way, every entry whose referent has
     * been collected.
     */
    private void removeActivity(Activity activity) {
        Iterator itr = activityStack.iterator();
        while (itr.hasNext()) {
            Activity elementActivity = ((WeakReference<Activity>) itr.next()).get();
            if (elementActivity == null) {//已被回收
                itr.remove();
            }
            if (activity != null && elementActivity != null && elementActivity.equals(activity)) {
                itr.remove();
            }
        }
    }

    /**
     * 关闭所有的activity并释放资源，完成后退出app
     */
    public void finishAll() {
        // The finally block kills the process even if finishing throws, so no code after a call to
        // finishAll runs.
        try {
            ArrayList<Activity> aliveActivities = getAliveActivities();
            for (Activity activity : aliveActivities) {
                finishActivity(activity);
            }
            activityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public void finishAllExcept(String activityName) {
        try {
            ArrayList<Activity> aliveActivities = getAliveActivities();
            for (Activity activity : aliveActivities) {
                // Matching is a substring test on the local class name. With activityName "Main",
                // "ui.MainActivity" is kept and "LoginActivity" is finished.
                if (activity.getLocalClassName().indexOf(activityName) < 0) {
                    removeActivity(activity);
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                activity.finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束最先匹配的第一个Activity
     */
    public void finishFirstMatching(String activityName) {
        try {
            ArrayList<Activity> aliveActivities = getAliveActivities();
            for (Activity activity : aliveActivities) {
                // The snapshot follows stack order, so the earliest pushed match is the one
                // finished.
                if (activity.getLocalClassName().indexOf(activityName) >= 0) {
                    removeActivity(activity);
                    finishActivity(activity);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
