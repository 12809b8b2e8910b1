/*
 * Tracks page views through the activity lifecycle callbacks. A resume opens and records a
 * PageSession. A pause records a finished copy stamped with the elapsed time and keeps the page's
 * name as the referrer for the next page. All tracking state is static, so every instance shares
 * it. Created-activity hashes let a resume tell a fresh launch from a return, and the started
 * counter clears referrer and timing state once it drops to zero.
 */
package com.bytedance.embedapplog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static PageSession currentPage;
    private static String lastPageName;
    private static int startedCount = 0;
    private static long resumeTime;
    private static long lastPauseTime;
    private static String lastReferrer;

    private static int decorViewHash = -1;
    private final AppEventHandler listener;
    /**
     * Identity hashes of activities created but not yet resumed; a resume or a destroy removes the
     * entry, so a later resume of the same activity counts as a return.
     */
    private static final HashSet<Integer> createdActivityHashes = new HashSet<Integer>(8);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivityHashes.add(activity.hashCode());
    }

    public ActivityTracker(AppEventHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        String cls = activity.getClass().getName();
        PageSession bean = createPage(cls, "", now, lastPageName);
        currentPage = bean;
        // 1 when the activity is resumed without having just been created
        boolean notJustCreated = !createdActivityHashes.remove(activity.hashCode());
        bean.backFlag = notJustCreated ? 1 : 0;
        // Only a top-level activity's decor view hash is kept; a child activity embedded in a
        // parent neither sets it here nor resets it on pause.
        if (!activity.isChild()) {
            try {
                decorViewHash = activity.getWindow().getDecorView().hashCode();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentPage != null) {
            lastPageName = currentPage.page;
            lastPauseTime = System.currentTimeMillis();
            finishPage(currentPage, lastPauseTime);
            currentPage = null;
            if (!activity.isChild()) {
                decorViewHash = -1;
            }
        }
    }

    /**
     * Builds and records a session that is still open, with duration -1 marking it unfinished. A
     * non-empty id is appended to the name, so "Main" with id "7" becomes "Main:7". A null
     * referrer is stored as an empty string.
     */
    public static PageSession createPage(String pageName, String id, long currentMs, String lastName) {
        PageSession bean = new PageSession();
        if (!TextUtils.isEmpty(id)) {
            bean.page = pageName + ":" + id;
        } else {
            bean.page = pageName;
        }
        bean.timestamp = currentMs;
        bean.duration = -1;
        bean.lastPage = lastName != null ? lastName : "";
        PageRecorder.record(bean);
        return bean;
    }

    /**
     * Records a copy rather than the open session, stamped with the end time; a session started at
     * 1000 and finished at 4500 gets duration 3500. If the clock went backwards, the copy keeps
     * the original's duration (-1 for sessions from createPage) and the error is logged.
     */
    public static PageSession finishPage(PageSession bean, long currentMs) {
        PageSession clone = bean.copy();
        clone.timestamp = currentMs;
        long duration = currentMs - bean.timestamp;
        if (duration >= 0) {
            clone.duration = duration;
        } else {
            ErrorLogger.log(null);
        }
        PageRecorder.record(clone);
        return clone;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The counter is only decremented while a referrer exists, that is after at least one
        // pause; reaching zero wipes the referrer and timing state.
        if (lastPageName != null) {
            startedCount--;
            if (startedCount <= 0) {
                lastPageName = null;
                lastReferrer = null;
                resumeTime = 0;
                lastPauseTime = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivityHashes.remove(activity.hashCode());
    }
}
