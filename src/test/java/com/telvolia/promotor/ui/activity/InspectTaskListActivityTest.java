/*
 * Drives the inspect-task list screen under Robolectric with a logged-in stub session. The default
 * window lists two tasks. An earlier end date, picked through the date dialog and searched,
 * narrows the list to one. That row's detail button then starts the detail screen with the task
 * attached. The names helper reads the rows back as the list currently lays them out.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.InspectTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InspectTaskListActivityTest {

    /**
     * Reads each adapter position through the layout manager's laid-out views. Every row must be
     * on screen: findViewByPosition gives null for a row that is not laid out, and this line would
     * then throw.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.txt_name)).getText().toString());
        return names;
    }

    @Test
    public void searchesTheDateRangeAndOpensATasksDetail() throws Exception {
        StubSession.login();
        InspectTaskListActivity activity = Robolectric.buildActivity(InspectTaskListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_tasks);
        // The adapter is only checked once it is non-null, so the first load has finished before
        // any count is read.
        waitFor("the tasks", () -> list.getAdapter() != null);
        // Five days either side of today: the two running tasks.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(names(list).contains("新品试吃活动"));

        // An end date four days back leaves the task that began three days ago out.
        activity.findViewById(R.id.state_view).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -4);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView end = activity.findViewById(R.id.state_view);
        // The search is started only after the field shows the picked day in DateUtil.DATE_FORMAT.
        // Otherwise the search could still read the old end date.
        waitFor("the date picked", () -> end.getText().toString().equals(DateUtil.format(day, DateUtil.DATE_FORMAT)));
        AppRun.findByText(activity, "查询").performClick();
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("[年货节门店推广]", names(list).toString());

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_detail).performClick();
        // The task travels serialized under "InspectTask". ID 1 is the one row the narrowed search
        // left.
        assertEquals(1, ((InspectTask) nextStarted(InspectTaskDetailActivity.class).getSerializableExtra("InspectTask")).getID());
    }
}
