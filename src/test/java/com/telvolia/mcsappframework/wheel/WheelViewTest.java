/*
 * Exercises WheelView inside a 400 by 500 FrameLayout, showing seven cities through a
 * ListWheelAdapter that reads each City's Name. The listeners record every change as "old>new",
 * plus each scroll's start and the item it ends on, in one list so tests compare the whole event
 * order. Touches go straight to the wheel with chosen timestamps, and settle() advances the main
 * looper's clock so the scroll can finish.
 */
package com.telvolia.mcsappframework.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    /** A bean like the ones the popups show: a private field read through its getter. */
    public static class City {
        private final String Name;
        City(String name) { Name = name; }
        public String getName() { return Name; }
    }

    private WheelView wheel;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(400, 500));
        activity.setContentView(root);
        List<City> cities = new ArrayList<>();
        for (String name : new String[]{"北京", "上海", "广州", "深圳", "杭州", "南京", "成都"}) cities.add(new City(name));
        // "Name" selects the field shown for each item; the next check confirms that index 3 reads
        // 深圳.
        ListWheelAdapter<City> adapter = new ListWheelAdapter<>(activity, cities, "Name");
        wheel.setVisibleItems(5); // 100 px an item
        wheel.setViewAdapter(adapter);
        assertEquals("深圳", adapter.getItemText(3));
        wheel.addChangingListener((w, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView w) { events.add("start"); }
            public void onScrollingFinished(WheelView w) { events.add("end@" + w.getCurrentItem()); }
        });
        // Lets work posted during setup run before any test starts counting events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float y, long time) {
        // x 200 is the middle of the 400 px width, and every event shares down time 0.
        MotionEvent event = MotionEvent.obtain(0, time, action, 200, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void setCurrentItemReportsOnlyRealChanges() {
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(3);
        // There are seven items, so 9 is out of range and ignored, and repeating 3 reports
        // nothing.
        wheel.setCurrentItem(9); // out of range
        assertEquals(Arrays.asList("0>3"), events);
        assertEquals(3, wheel.getCurrentItem());
    }

    @Test
    public void dragTurnsTheWheelAndRestsOnAnItem() {
        wheel.setCurrentItem(1);
        events.clear();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 400, t);
        touch(MotionEvent.ACTION_MOVE, 300, t + 200);
        touch(MotionEvent.ACTION_MOVE, 160, t + 400); // 240 px up: two items and a bit
        // The half-second hold at the same spot before lifting leaves no speed to carry on, so the
        // wheel rests on 3 instead of being flung further.
        touch(MotionEvent.ACTION_MOVE, 160, t + 900);
        touch(MotionEvent.ACTION_UP, 160, t + 1000);
        settle();
        assertEquals(Arrays.asList("start", "1>2", "2>3", "end@3"), events);

        events.clear();
        t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, t);
        touch(MotionEvent.ACTION_MOVE, 140, t + 10);
        // Moving 40 px down every 10 ms is fast enough that, after release, the wheel keeps
        // turning back past items 2 and 1 and stops at the first item.
        touch(MotionEvent.ACTION_MOVE, 180, t + 20); // 80 px: one item, then the flick runs on
        touch(MotionEvent.ACTION_UP, 220, t + 30);
        settle();
        assertEquals(Arrays.asList("start", "3>2", "2>1", "1>0", "end@0"), events);
    }
}
