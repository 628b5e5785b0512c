/*
 * Drives a full day of attendance at schedule 1004: from the store screen to the check-in screen,
 * a refusal without a photo, a check-in with a photo and a remark, the record listed back on the
 * store screen, then a check-out after which the attendance button is hidden. openFrom reaches the
 * check-in screen through the store screen's button and waits for a device position. The store
 * screen's controller is kept so it can be paused and resumed to reload after each submit.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.findByText;
import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InspectAttendanceADDActivityTest {

    /** Opens the check-in screen from the store screen and waits for the position. */
    private static ActivityController<InspectAttendanceADDActivity> openFrom(InspectTaskClientActivity store) throws Exception {
        // Finds the store screen's attendance button by its label and taps it.
        findByText(store, "考勤打卡").performClick();
        // The started intent is captured and built into the screen, since Robolectric does not
        // launch it.
        ActivityController<InspectAttendanceADDActivity> screen = Robolectric.buildActivity(InspectAttendanceADDActivity.class,
                nextStarted(InspectAttendanceADDActivity.class)).setup();
        AMap map = ((MapView) screen.get().findViewById(R.id.map_view)).getMap();
        // The position arrives asynchronously, so the screen is returned only after the map has
        // one.
        waitFor("the position", () -> map.getMyLocation() != null);
        return screen;
    }

    private static void takePhoto(InspectAttendanceADDActivity activity) {
        // Takes a photo through AppRun, with title_view as the view tapped.
        AppRun.takePhoto(activity, activity.findViewById(R.id.title_view));
    }

    @Test
    public void checksInWithAPhotoAndARemarkThenChecksOut() throws Exception {
        StubSession.login();
        // The controller is kept so the store screen can be paused and resumed, which reloads it
        // after each submit.
        ActivityController<InspectTaskClientActivity> store = InspectTaskClientActivityTest.screen(1004);
        RecyclerView records = store.get().findViewById(R.id.rv_attendance);
        waitFor("the task", () -> findByText(store.get().getWindow().getDecorView(), "活动名称：新品试吃活动") != null);
        // Schedule 1004 starts with no attendance record, so the one added later is the only row.
        assertEquals(0, records.getAdapter().getItemCount());
        ActivityController<InspectAttendanceADDActivity> screen = openFrom(store.get());
        InspectAttendanceADDActivity activity = screen.get();
        TextView submit = activity.findViewById(R.id.tv_status);
        // Before any check-in, the submit button carries the check-in label.
        assertEquals("上班签到", submit.getText().toString());

        // No photo yet: refused, nothing is sent.
        submit.performClick();
        waitFor("the refusal", () -> "请最少拍摄一张照片".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit leaves the screen open.
        assertFalse(activity.isFinishing());

        takePhoto(activity);
        // The photo strip holds the one photo just taken.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.attendance_photos)).getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.edit_remark)).setText("货架已补满");
        submit.performClick();
        // The screen finishes only on a successful check-in, so finishing is the signal to wait
        // for.
        waitFor("the check-in", activity::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();

        // Back on the store screen, the new check-in is listed.
        store.pause().resume();
        // Both counts are checked so the row is laid out, not merely counted, before its remark is
        // read.
        waitFor("the check-in listed", () -> records.getAdapter().getItemCount() == 1 && records.getChildCount() == 1);
        assertEquals("备注：货架已补满", ((TextView) records.getChildAt(0).findViewById(R.id.txt_remark)).getText().toString());

        // The same store screen has reloaded the schedule with that check-in: the next submit
        // checks out, after which today's schedule offers no attendance button.
        ActivityController<InspectAttendanceADDActivity> out = openFrom(store.get());
        // Reopened after the check-in, the button switches to the check-out label.
        TextView checkOut = out.get().findViewById(R.id.tv_status);
        assertEquals("下班签退", checkOut.getText().toString());
        takePhoto(out.get());
        checkOut.performClick();
        waitFor("the check-out", out.get()::isFinishing);
        out.pause().stop().destroy();
        store.pause().resume();
        // Once checked out, today's schedule hides the attendance button.
        waitFor("the button gone", () -> findByText(store.get(), "考勤打卡").getVisibility() == View.GONE);
    }
}
