/*
 * Drives real Activity lifecycles through Robolectric with ActivityTracker registered on the
 * application, then reads back the page records PageRecorder logs. Each test opens pages with
 * open, pauses, resumes or closes them, and calls records, which writes the posted lines and
 * parses each one into a field map. The expectation is a record with duration -1 when a page
 * resumes and a closing record when it pauses, with lastPage naming the previous page and backFlag
 * 1 when a page resumes without a new create. The last test calls createPage and finishPage
 * directly with fixed timestamps.
 */
package com.bytedance.embedapplog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    public static class PageA extends Activity {
    }

    public static class PageB extends Activity {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test here passes with this null argument, so page tracking does not depend on it.
     */
    private final ActivityTracker tracker = new ActivityTracker(null);
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void register() {
        // Application-level lifecycle callbacks see every activity Robolectric drives, so PageA
        // and PageB need no hooks of their own.
        app.registerActivityLifecycleCallbacks(tracker);
    }

    /** Closes every page, so the tracker's static state is back to none started. */
    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            // A controller the test already stopped and destroyed must be out of opened first, or
            // it would be driven through pause again here.
            controller.pause().stop().destroy();
        }
        app.unregisterActivityLifecycleCallbacks(tracker);
    }

    private ActivityController<?> open(Class<? extends Activity> page) {
        // setup runs create, start and resume, so every page opened here has already produced its
        // opening record.
        ActivityController<?> controller = Robolectric.buildActivity(page).setup();
        opened.add(controller);
        return controller;
    }

    /** The fields of each record line, in order, once the posted lines are written. */
    private static List<Map<String, String>> records() {
        // PageRecorder posts its lines to the main looper, and idling it writes every pending line
        // before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, String>> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PageRecorder.TAG)) {
            Map<String, String> fields = new HashMap<>();
            for (String pair : item.msg.split(" ")) {
                // The limit of 2 keeps an empty value, so lastPage= splits into lastPage and an
                // empty string, which is how the first page reads as having no previous page.
                String[] kv = pair.split("=", 2);
                fields.put(kv[0], kv[1]);
            }
            records.add(fields);
        }
        return records;
    }

    @Test
    public void pagesAreRecordedAsTheyOpenAndClose() {
        ActivityController<?> a = open(PageA.class);
        a.pause();
        // The test closes A itself below, so closeAll must not drive it again.
        opened.remove(a);
        open(PageB.class);
        a.stop().destroy();

        List<Map<String, String>> records = records();
        // Three records: A resuming, A pausing and B resuming; stopping and destroying A after B
        // opened adds none.
        assertEquals(3, records.size());
        Map<String, String> openA = records.get(0);
        assertEquals(PageA.class.getName(), openA.get("page"));
        // -1 marks an opening record, and the first page has an empty lastPage and backFlag 0.
        assertEquals("-1", openA.get("duration"));
        assertEquals("", openA.get("lastPage"));
        assertEquals("0", openA.get("backFlag"));
        Map<String, String> closeA = records.get(1);
        assertEquals(PageA.class.getName(), closeA.get("page"));
        // Real time passes between resume and pause, so the only check is that the duration is not
        // negative.
        assertTrue(Long.parseLong(closeA.get("duration")) >= 0);
        Map<String, String> openB = records.get(2);
        assertEquals(PageB.class.getName(), openB.get("page"));
        assertEquals(PageA.class.getName(), openB.get("lastPage"));
    }

    @Test
    public void pageResumedWithoutNewCreateIsBack() {
        // Both pages are paused before A resumes, so A comes back without a new create.
        ActivityController<?> a = open(PageA.class).pause();
        ActivityController<?> b = open(PageB.class).pause();
        a.resume();
        b.stop().destroy();
        opened.remove(b);

        List<Map<String, String>> records = records();
        // The last record is A's return, so stopping and destroying B afterwards adds nothing.
        Map<String, String> backToA = records.get(records.size() - 1);
        assertEquals(PageA.class.getName(), backToA.get("page"));
        assertEquals(PageB.class.getName(), backToA.get("lastPage"));
        assertEquals("1", backToA.get("backFlag"));
    }

    @Test
    public void createAndFinishPage() {
        // A non-empty second argument is joined to the page name with a colon: Main and 42 give
        // Main:42.
        assertEquals("Main:42", ActivityTracker.createPage("Main", "42", 1000, null).page);

        PageSession open = ActivityTracker.createPage("Main", "", 5000, "Start");
        assertEquals("Main", open.page);
        // Finishing at 8500 gives 8500 - 5000 = 3500, while open keeps -1, so finishPage returns a
        // separate record.
        PageSession closed = ActivityTracker.finishPage(open, 8500);
        assertEquals(3500, closed.duration);
        assertEquals(-1, open.duration);
        // The clock went backwards: the open duration stays, and the error is logged.
        PageSession backwards = ActivityTracker.finishPage(open, 1000);
        // 1000 - 5000 would be -4000; the duration stays at the open record's -1 while the
        // timestamp still moves to 1000.
        assertEquals(-1, backwards.duration);
        assertEquals(1000, backwards.timestamp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Log.WARN, ShadowLog.getLogsForTag(ErrorLogger.TAG).get(0).type);
    }
}
