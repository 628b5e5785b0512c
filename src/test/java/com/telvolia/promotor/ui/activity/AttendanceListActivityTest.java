/*
 * Checks the attendance list, which shows check-in records from a date range and opens a record's
 * store screen when tapped. Each test starts from a logged-in StubSession and an activity whose
 * list has loaded at least one row. Dates are built with the same DateUtil format the rows
 * display, so rows can be matched by plain string comparison. The date fields are set through
 * their date dialogs, and the footer tap reloads the list for the range they bound.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.nextStarted;
import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.R;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.InspectTaskSchedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendanceListActivityTest {
    private AttendanceListActivity activity;
    private RecyclerView list;

    /**
     * Every test relies on the first load having produced at least one row, so setup waits for a
     * non-empty adapter before any test reads the list.
     */
    @Before
    public void setUp() throws Exception {
        StubSession.login();
        activity = Robolectric.buildActivity(AttendanceListActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        waitFor("the records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /**
     * Formats today with DATE_FORMAT and shifts it back; for example, daysAgo(2) gives the date
     * two days before today in the same form as a row's txt_date.
     */
    private static String daysAgo(int days) {
        return DateUtil.addDays(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), -days, DateUtil.DATE_FORMAT);
    }

    /**
     * findViewByPosition returns null for rows that are not laid out, so the list is laid out tall
     * first and every position then has a view to read.
     */
    private List<String> dates() {
        List<String> dates = new ArrayList<>();
        // tall enough to lay out every row, however many check-ins earlier tests stored
        AppRun.layOut(list, 720, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            dates.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.txt_date)).getText().toString());
        return dates;
    }

    @Test
    public void recordsOfTheLastDaysAndATapOpensThatSchedulesStore() throws Exception {
        // Today-5 to today+5 holds the check-in of two days ago at 联华超市, not the one of 25 days ago.
        int row = dates().indexOf(daysAgo(2));
        // The row index found just above would be -1 if the two-days-ago record were missing, and
        // the findViewByPosition call below would then fail.
        assertFalse(dates().contains(daysAgo(25)));
        assertEquals("联华超市（文三路店）", ((TextView) list.getLayoutManager().findViewByPosition(row)
                .findViewById(R.id.txt_client_name)).getText().toString());

        // The tap starts InspectTaskClientActivity with the row's schedule serialized under the
        // "InspectTaskSchedule" extra, and nextStarted reads that intent back.
        list.getLayoutManager().findViewByPosition(row).performClick();

        assertEquals(1001, ((InspectTaskSchedule) nextStarted(InspectTaskClientActivity.class)
                .getSerializableExtra("InspectTaskSchedule")).getID());
    }

    /** Picks a day this many days from today in the date dialog that the given field opens. */
    private static void pick(TextView field, int days) throws Exception {
        // The click opens a date dialog, which ShadowDialog then returns as the latest dialog
        // shown.
        field.performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePickerDialog both count months from zero, so the calendar fields
        // pass straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is updated after the positive button, so the test waits until its text equals
        // the picked day in DATE_FORMAT.
        waitFor("the date picked", () -> field.getText().toString().equals(DateUtil.format(day, DateUtil.DATE_FORMAT)));
    }

    @Test
    public void theDatesPickedBoundTheRecordsShownOnRefresh() throws Exception {
        // Row count under the default range, taken before the range is widened.
        int shown = list.getAdapter().getItemCount();
        // Moving this field back to 30 days ago must add exactly the 25-days-ago record, so it
        // bounds the start of the range.
        pick(activity.findViewById(R.id.primary_text), -30);
        // The footer tap reloads the list for the dates now in the fields.
        activity.findViewById(R.id.footer_text).performClick();
        waitFor("the older record", () -> list.getAdapter().getItemCount() == shown + 1);
        assertTrue(dates().contains(daysAgo(25)));

        // dates that hold no record show no rows
        pick(activity.findViewById(R.id.status_text), -26);
        activity.findViewById(R.id.footer_text).performClick();
        waitFor("no records", () -> list.getAdapter().getItemCount() == 0);
    }
}
