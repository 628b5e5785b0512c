/*
 * Walks the main tab screen after login. It checks today's schedule card and its hours, the advert
 * banner, a pull-to-refresh reload, and the card opening its store. It then checks the task tab,
 * the drawer's attendance entry, the update check and the exit dialog on back. A second test turns
 * the screen and expects the loaded list and the card to survive the recreation. FIRST_CARD is the
 * card text both tests look for.
 */
package com.telvolia.promotor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvolia.mcsappframework.dialog.UpdateDialog;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.InspectTaskSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /** The data file's first account has schedule 1002 today 09:00-18:00 first, then more up to today+3. */
    private static final String FIRST_CARD = "联华超市（文三路店） (年货节门店推广)";

    @Test
    public void schedulesBannerAndRefreshThenTheWaysOnToTheStoreTheListsTheUpdateAndExit() throws Exception {
        Activity main = AppRun.startToMainScreen();
        AppRun.waitFor("the schedule card", () -> AppRun.visibleText(main).contains(FIRST_CARD));
        String text = AppRun.visibleText(main);
        // Today's date is formatted at run time, so the card must carry the current day rather
        // than a fixed one.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(text, text.contains(today + " 09:00~18:00"));
        assertTrue(text, !text.contains("暂无排班"));
        RecyclerView list = main.findViewById(R.id.main_recycler_view);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // the banner shows the adverts stored at login, their pictures loaded from the server
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.roll_pager)).getChildAt(0);
        assertEquals(3, ((com.telvolia.mcsappframework.rollpager.CommonAdapter) ((androidx.viewpager.widget.ViewPager) pager).getAdapter()).getRealCount());
        // The wait ends only when the first page exists and its ImageView has a drawable, that is,
        // once the picture has loaded.
        AppRun.waitFor("the advert picture", () -> pager.getChildCount() > 0 && ((android.widget.ImageView) pager.getChildAt(0)).getDrawable() != null);

        // pulled down, the list loads the schedules again (a new adapter)
        RecyclerView.Adapter<?> shown = list.getAdapter();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: down at y=10, nine moves 80 px apart, and up at y=810. That
        // is an 800 px pull over 200 ms, enough for the layout to start refreshing, as the next
        // assert checks.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, refresh.getWidth() / 2f, 10 + i * 80, 0));
        }
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames, so the spinner's settle animation, whose end calls the
        // listener, never ends: the listener the app set is called as that end would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppRun.waitFor("the schedules again", () -> list.getAdapter() != shown);
        // Refreshing is off once the new adapter is in, so the app stops the spinner when its load
        // returns.
        assertTrue(!refresh.isRefreshing());

        ((View) AppRun.findByText(main, FIRST_CARD).getParent()).performClick();
        Intent store = AppRun.nextStarted(InspectTaskClientActivity.class);
        assertEquals(1002, ((InspectTaskSchedule) store.getSerializableExtra("InspectTaskSchedule")).getID());

        AppRun.findByText(main, "任务").performClick();
        AppRun.nextStarted(InspectTaskListActivity.class);

        main.findViewById(R.id.menu_button).performClick();
        // The content view's first child is the DrawerLayout, and its drawer sits on the END edge.
        DrawerLayout drawer = (DrawerLayout) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric draws no frames: drawing the window runs the drawer's slide as frames would.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        AppRun.waitFor("the drawer", () -> {
            main.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(Gravity.END);
        });
        AppRun.findByText(main, "考勤记录").performClick();
        AppRun.nextStarted(AttendanceListActivity.class);

        ((View) AppRun.findByText(main, "检查更新").getParent()).performClick();
        AppRun.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Back does not close the screen at once. It shows the exit confirmation, checked below by
        // its message text.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(AppRun.findByText(exit.getWindow().getDecorView(), "请确认是否退出应用？") instanceof TextView);
    }

    @Test
    public void aTurnedMainScreenKeepsItsCardAndComingSchedules() throws Exception {
        // The screen is built directly after StubSession.login rather than through
        // startToMainScreen. This keeps the ActivityController that drives the configuration
        // change.
        StubSession.login();
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        AppRun.waitFor("the schedule card", () -> AppRun.visibleText(screen.get()).contains(FIRST_CARD));
        int coming = ((RecyclerView) screen.get().findViewById(R.id.main_recycler_view)).getAdapter().getItemCount();

        // turned, the screen is made again on the same view model, before its new load returns
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange recreates the activity with landscape qualifiers. The count read
        // straight after matches the earlier one only if the rows come from the retained view
        // model, because the new load has not yet returned.
        screen.configurationChange();
        assertEquals(coming, ((RecyclerView) screen.get().findViewById(R.id.main_recycler_view)).getAdapter().getItemCount());
        ((View) AppRun.findByText(screen.get(), FIRST_CARD).getParent()).performClick();
        assertEquals(1002, ((InspectTaskSchedule) AppRun.nextStarted(InspectTaskClientActivity.class)
                .getSerializableExtra("InspectTaskSchedule")).getID());
    }
}
