/*
 * Checks the store screen for one schedule: the task name and address, the attendance times, the
 * latest result and the store map it opens. It also checks which buttons and record sections show
 * for a past, a future and today's schedule. screen loads a schedule through
 * InspectAttendanceRepository and passes it as the "InspectTaskSchedule" extra, the way the list
 * screens start this activity; other test classes reuse it through open and screen. Every test
 * logs in first.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.findByText;
import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBinding;
import com.telvolia.promotor.inspect.InspectAttendanceRepository;
import com.telvolia.promotor.model.InspectTaskSchedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InspectTaskClientActivityTest {

    @Before
    public void setUp() throws Exception {
        StubSession.login();
    }

    /** Opens the store screen on a schedule of the stand-in server, as the lists hand it over. */
    static InspectTaskClientActivity open(int scheduleId) throws Exception {
        // Shortcut for tests that only need the activity, not its lifecycle controller.
        return screen(scheduleId).get();
    }

    /**
     * Returns the controller so callers can pause and resume the screen to make it reload.
     */
    static ActivityController<InspectTaskClientActivity> screen(int scheduleId) throws Exception {
        MutableLiveData<InspectTaskSchedule> schedule = new MutableLiveData<>();
        // The busy flag is a throwaway LiveData, since only the schedule value is waited on.
        InspectAttendanceRepository.getInstance().loadTaskSchedule(new MutableLiveData<>(), scheduleId, schedule);
        waitFor("the schedule", () -> schedule.getValue() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectTaskClientActivity.class)
                .putExtra("InspectTaskSchedule", schedule.getValue());
        return Robolectric.buildActivity(InspectTaskClientActivity.class, intent).setup();
    }

    private static String text(View view, int id) {
        // Reads the text of a TextView found by id under the given view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTaskTheAttendanceAndTheLatestResultAndOpensTheStoreMap() throws Exception {
        InspectTaskClientActivity activity = open(1001);
        // The task loads asynchronously, so the test waits for its name text anywhere in the
        // window.
        waitFor("the task", () -> findByText(activity.getWindow().getDecorView(), "活动名称：年货节门店推广") != null);
        findByText(activity, "门店地址：杭州市西湖区文三路 100 号");

        RecyclerView attendances = activity.findViewById(R.id.rv_attendance);
        // Waiting for a laid-out child as well as the count ensures getChildAt(0) has a view to
        // read.
        waitFor("the attendance", () -> attendances.getAdapter().getItemCount() == 1 && attendances.getChildCount() == 1);
        assertEquals("打卡时间：08:52 ~ 18:05", text(attendances.getChildAt(0), R.id.txt_sign_time));
        // The expected strings use different tilde characters for the sign and rest times and must
        // match exactly.
        assertEquals("休息时间：12:00 ～ 13:00", text(attendances.getChildAt(0), R.id.txt_rest_time));

        RecyclerView result = activity.findViewById(R.id.rv_result);
        // The latest result has three items; all three are laid out before any is read.
        waitFor("the result", () -> result.getAdapter().getItemCount() == 3 && result.getChildCount() == 3);
        assertEquals("128.5", text(result.getChildAt(0), R.id.txt_value));
        assertEquals(View.VISIBLE, result.getChildAt(2).findViewById(R.id.rc_view).getVisibility());
        // The divider lives in the activity's binding, found here from the results list.
        assertEquals(View.VISIBLE, DataBindingUtil.<ActivityInspectTaskClientBinding>findBinding(result).divider.getVisibility());

        // The client icon opens the map with the same schedule.
        activity.findViewById(R.id.client_icon).performClick();
        assertEquals(1001, ((InspectTaskSchedule) nextStarted(ClientLocationActivity.class)
                .getSerializableExtra("InspectTaskSchedule")).getID());
    }

    @Test
    public void aPastScheduleOffersNoButtonsAFutureOneNoRecordsTodaysBoth() throws Exception {
        // Schedule 1001 is in the past: both buttons are hidden, and its attendance record still
        // shows.
        InspectTaskClientActivity past = open(1001);
        assertEquals(View.GONE, findByText(past, "考勤打卡").getVisibility());
        assertEquals(View.GONE, findByText(past, "提交结果").getVisibility());
        assertEquals(View.VISIBLE, past.findViewById(R.id.layout_attendance_record).getVisibility());

        // Schedule 1003 is in the future: both buttons show, and neither record section does.
        InspectTaskClientActivity future = open(1003);
        assertEquals(View.VISIBLE, findByText(future, "考勤打卡").getVisibility());
        assertEquals(View.VISIBLE, findByText(future, "提交结果").getVisibility());
        assertEquals(View.GONE, future.findViewById(R.id.layout_attendance_record).getVisibility());
        assertEquals(View.GONE, future.findViewById(R.id.layout_result_record).getVisibility());

        // Schedule 1002 is today: both buttons and the attendance record show.
        InspectTaskClientActivity today = open(1002);
        assertEquals(View.VISIBLE, findByText(today, "考勤打卡").getVisibility());
        assertEquals(View.VISIBLE, findByText(today, "提交结果").getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.layout_attendance_record).getVisibility());
    }
}
