/*
 * Checks the task detail screen: an info tab shown first, and a schedule tab listing each store
 * with its expandable schedules, a map button and a tap that opens the tapped schedule. The task
 * comes from InspectTaskRepository and is passed as the "InspectTask" extra. The last part checks
 * that a schedule with an empty off time still gets its row, the time shown as it comes.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.inspect.InspectTaskRepository;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InspectTaskDetailActivityTest {

    @Test
    public void twoTabsStoresWithTheirSchedulesTheStoreMapAndAStoreSchedule() throws Exception {
        StubSession.login();
        MutableLiveData<InspectTask> task = new MutableLiveData<>();
        // Task 1 is loaded and waited on before being passed to the screen as its extra.
        InspectTaskRepository.getInstance().loadTask(new MutableLiveData<>(), 1, task);
        waitFor("the task", () -> task.getValue() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectTaskDetailActivity.class).putExtra("InspectTask", task.getValue());
        InspectTaskDetailActivity activity = Robolectric.buildActivity(InspectTaskDetailActivity.class, intent).setup().get();

        View info = activity.findViewById(R.id.layout_info);
        ListView stores = activity.findViewById(R.id.lv_schedule);
        // The info tab is shown first and the store list is hidden.
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(View.GONE, stores.getVisibility());
        waitFor("the stores", () -> stores.getAdapter() != null);
        activity.findViewById(R.id.tv_tab_schedule).performClick();
        // The tab switch is checked together with laid-out rows, since getChildAt needs them.
        waitFor("the schedule tab", () -> stores.getVisibility() == View.VISIBLE && info.getVisibility() == View.GONE && stores.getChildCount() > 0);

        // Task 1 has the promoter at two stores: 联华 two days ago and today, 物美 tomorrow.
        assertEquals(2, stores.getAdapter().getCount());
        View row = stores.getChildAt(0);
        assertEquals("联华超市（文三路店）", ((TextView) row.findViewById(R.id.txt_client_name)).getText().toString());
        ListView schedules = row.findViewById(R.id.listview);
        // A store's schedule list starts collapsed; tapping the row header expands it and selects
        // the switch icon.
        assertEquals(View.GONE, schedules.getVisibility());
        row.findViewById(R.id.layout).performClick();
        assertEquals(View.VISIBLE, schedules.getVisibility());
        assertTrue(row.findViewById(R.id.img_switch).isSelected());
        // The first store has both of its schedules listed.
        assertEquals(2, schedules.getAdapter().getCount());

        // The map button opens ClientLocationActivity with that store's schedule.
        row.findViewById(R.id.btn_location).performClick();
        assertEquals("联华超市（文三路店）", ((InspectTaskSchedule) nextStarted(ClientLocationActivity.class)
                .getSerializableExtra("InspectTaskSchedule")).getClientName());

        // Each store lists all of its schedules, and a tap opens the one tapped: today's first.
        assertEquals(1, ((InspectTaskSchedule) stores.getAdapter().getItem(1)).getInspectTaskScheduleList().size());
        // The row view is built with getView and passed to performItemClick, so the tap does not
        // depend on the nested list's layout; position 0 is today's schedule, 1002.
        schedules.performItemClick(schedules.getAdapter().getView(0, null, schedules), 0, 0);
        InspectTaskSchedule tapped = (InspectTaskSchedule) nextStarted(InspectTaskClientActivity.class)
                .getSerializableExtra("InspectTaskSchedule");
        assertEquals("联华超市（文三路店）", tapped.getClientName());
        assertEquals(1002, tapped.getID());

        // A schedule whose off time comes empty still gets its row, the time shown as it is.
        ((InspectTaskSchedule) schedules.getAdapter().getItem(0)).setOffTime("");
        // A new view is built after the change, so it is bound with the empty off time.
        View emptyOff = schedules.getAdapter().getView(0, null, schedules);
        // With the off time empty, the text ends right after the separator and its space.
        assertEquals("排班时间：09:00 ～ ", ((TextView) emptyOff.findViewById(R.id.txt_schedule_time)).getText().toString());
    }
}
