/*
 * Fills and submits the inspection form, then reads the stored result back through the repository.
 * open loads a task and its schedules, starts the form on the first schedule (optionally with a
 * saved result), and waits for the template list. row scrolls a row into view and lays it out so
 * its views can be used. takePhotos photographs through AppRun and counts the guids in the item's
 * pipe-separated fill name. After each test, any open form is unregistered and the database
 * cleared, because both persist within the process.
 */
package com.telvolia.promotor.ui.activity;

import static com.telvolia.promotor.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.inspect.InspectScheduleRepository;
import com.telvolia.promotor.inspect.InspectTaskRepository;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.service.LocationService;

import org.junit.Before;
import org.junit.After;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.model.Picture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The inspection form filled and submitted against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MCApplication.class)
public class InspectResultSubmitActivityTest {
    /**
     * Passed to repository calls as their busy flag; the tests never read it.
     */
    private final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    private InspectResultSubmitActivity activity;

    @Before
    public void logIn() throws Exception {
        // Runs before each test: logs in, grants the camera and routes LocationService binds to a
        // service set up here.
        StubSession.login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Binds to LocationService then receive the binder of a service Robolectric has set up, so
        // the form can get a position.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
    }

    /** Opens the form for the first schedule of a task (with a saved result, or null), once its template is shown. */
    private InspectTaskSchedule open(int taskId, InspectResult saved) throws InterruptedException {
        MutableLiveData<InspectTask> task = new MutableLiveData<>();
        // The task and its schedules are requested together and waited on as a pair.
        InspectTaskRepository.getInstance().loadTask(busy, taskId, task);
        MutableLiveData<List<InspectTaskSchedule>> schedules = new MutableLiveData<>();
        InspectScheduleRepository.getInstance().loadSchedules(busy, taskId, schedules);
        waitFor("the task and its schedules", () -> task.getValue() != null && schedules.getValue() != null);
        InspectTaskSchedule schedule = schedules.getValue().get(0);
        // A null saved result opens an empty form; a non-null one is restored into it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectResultSubmitActivity.class)
                .putExtra("InspectTask", task.getValue()).putExtra("InspectTaskSchedule", schedule).putExtra("InspectTaskResult", saved);
        activity = Robolectric.buildActivity(InspectResultSubmitActivity.class, intent).setup().get();
        // The adapter is set only once the template has loaded, so field rows exist after this
        // wait.
        waitFor("the template", () -> activity.binding.rvItems.getAdapter() != null);
        return schedule;
    }

    private View row(int position) {
        RecyclerView list = activity.binding.rvItems;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        AppRun.layOut(list, 480, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The database and the app's list of open screens outlive the test in this process: leave no
     * rows and no open form (a later submit would close that one instead of its own).
     */
    @After
    public void clearTables() {
        // An open form still counts among the app's open screens, so it is unregistered here.
        if (activity != null && !activity.isFinishing())
            activity.unregisterActivity();
        AppDatabase.getInstance().clearAllTables();
    }

    /** Takes the given number of photos for the photo item at that row, through the camera stand-in. */
    private void takePhotos(int position, int count) throws InterruptedException {
        // Fill name of the photo item before any new photo, as pipe-separated guids.
        String held = activity.viewModel.getTemplateLive().getValue().getItems().get(position).getFillName();
        for (int i = 0; i < count; i++) {
            AppRun.takePhoto(activity, row(position).findViewById(R.id.imgbtn_picture));
            // The count expected after this photo: held "a|b" with i=0 gives 2+0+1=3. An empty
            // held counts 0 because splitting "" gives one empty element, not none.
            final int taken = (held.isEmpty() ? 0 : held.split("\\|").length) + i + 1;
            // Each photo is added asynchronously, so the loop waits for it before taking the next
            // one.
            waitFor("the photo", () -> activity.viewModel.getTemplateLive().getValue().getItems().get(position).getFillName().split("\\|").length == taken);
        }
    }

    @Test
    public void filledFormIsSubmittedWithItsPhotosAndTheScreenCloses() throws Exception {
        // Task 2's template rows are, in order, a text item, a choice item, a photo item and a
        // text item.
        InspectTaskSchedule schedule = open(2, null);
        ((EditText) row(0).findViewById(R.id.et_content)).setText("35");
        ((RadioGroup) row(1).findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        takePhotos(2, 3);
        ((EditText) row(3).findViewById(R.id.et_content)).setText("新品口感好");

        activity.binding.btnSubmit.performClick();
        // The three upload answers arrive together: the main looper runs again only once the
        // server holds every photo.
        waitFor("the result id", () -> activity.viewModel.getResultId().getValue() != null);
        for (Picture picture : activity.viewModel.getPictures().getValue())
            while (StubSession.attachment(picture.getGuid()) != 200)
                Thread.sleep(20);
        Thread.sleep(500);
        waitFor("the form closed", activity::isFinishing);

        MutableLiveData<List<InspectResult>> results = new MutableLiveData<>();
        // Loads the results for this schedule and task 2; the last entry is read as the one just
        // submitted.
        InspectTaskRepository.getInstance().loadResults(busy, schedule.getID(), 2, results);
        waitFor("the results", () -> results.getValue() != null);
        List<InspectResult> stored = results.getValue();
        List<InspectResult_Detail> details = stored.get(stored.size() - 1).getItems();
        assertEquals("35", details.get(0).getFillValue());
        // The first radio button is stored as the value "G".
        assertEquals("G", details.get(1).getFillValue());
        assertEquals("新品口感好", details.get(3).getFillValue());
        // The photo item's value is its guids joined by "|", one per photo taken.
        String[] guids = details.get(2).getFillValue().split("\\|");
        assertEquals(3, guids.length);
        for (String guid : guids) {
            assertEquals(200, StubSession.attachment(guid));
            // The picture row is written asynchronously, so the test waits for it before checking
            // that it is marked uploaded.
            waitFor("the photo's row", () -> AppDatabase.getInstance().getPictureDao().findByGuid(guid) != null);
            assertEquals(1, AppDatabase.getInstance().getPictureDao().findByGuid(guid).getIsUpload());
        }
        // A successful submit leaves the "Re" preference set to true.
        assertTrue(PrefsHelper.getInstance().getBoolean("Re", false));
    }

    @Test
    public void photosDeletedBeforeSubmitAreNotUploadedAndTheFormStillCloses() throws Exception {
        open(2, null);
        takePhotos(2, 2);
        RecyclerView strip = row(2).findViewById(R.id.rv_images);
        List<Picture> shown = ((ImageAdapter) strip.getAdapter()).getDatas();
        String[] deleted = {shown.get(0).getGuid(), shown.get(1).getGuid()};
        // Position 0 is tapped each time because a deletion shifts the strip, and the strip is
        // laid out again so the new first holder exists.
        for (int i = 0; i < 2; i++) {
            AppRun.layOut(strip, 480, 200);
            strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_del).performClick();
        }
        ((EditText) row(0).findViewById(R.id.et_content)).setText("35");
        ((RadioGroup) row(1).findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        ((EditText) row(3).findViewById(R.id.et_content)).setText("新品口感好");

        activity.binding.btnSubmit.performClick();
        waitFor("the form closed", activity::isFinishing);

        // With every photo deleted, the photo item submits an empty value.
        assertEquals("", activity.viewModel.getTemplateLive().getValue().getItems().get(2).getFillValue());
        for (String guid : deleted) {
            // Deleted photos never reach the server (404) and leave no row in the database.
            assertEquals(404, StubSession.attachment(guid));
            assertEquals(null, AppDatabase.getInstance().getPictureDao().findByGuid(guid));
        }
    }

    @Test
    public void eachSecondKeyEntryKeepsItsOwnAnswersIsSubmittedWithItsKeyAndTheHeaderFollowsTheList() throws Exception {
        // Task 1's form carries a list of second-key entries, and each entry keeps its own
        // answers.
        InspectTaskSchedule schedule = open(1, null);
        assertEquals(View.VISIBLE, activity.binding.lvDicItems.getVisibility());
        EditText amount = row(0).findViewById(R.id.et_content);
        amount.setText("128.5");
        pickEntry(1);
        assertEquals("端架", activity.binding.tvDim2Key.getText().toString());
        // A freshly picked entry starts with an empty field.
        assertEquals("", ((EditText) row(0).findViewById(R.id.et_content)).getText().toString());
        ((EditText) row(0).findViewById(R.id.et_content)).setText("66");
        pickEntry(0);
        assertEquals("主货架", activity.binding.tvDim2Key.getText().toString());
        // Returning to the first entry brings back its earlier answer.
        assertEquals("128.5", ((EditText) row(0).findViewById(R.id.et_content)).getText().toString());
        pickEntry(1);
        // The view model holds the second entry's answer once that entry is picked again.
        assertEquals("66", activity.viewModel.getTemplateLive().getValue().getItems().get(0).getFillValue());

        // Scrolling to row 5 moves the header onto that item: index 5, shown numbered 6, with its
        // group.
        row(5);
        assertEquals(5, activity.viewModel.getDicIndex());
        assertTrue(activity.binding.tvItemName.getText().toString().startsWith("6. 客流情况"));
        assertEquals("门店", activity.binding.tvItemGroup.getText().toString());

        // Submitted, the result carries every entry's answers, each with its second key.
        ((EditText) row(0).findViewById(R.id.et_content)).setText("70");
        // Row 0 has just been overwritten with 70, so the second entry submits 70 rather than 66.
        activity.binding.btnSubmit.performClick();
        waitFor("the form closed", activity::isFinishing);
        MutableLiveData<List<InspectResult>> results = new MutableLiveData<>();
        InspectTaskRepository.getInstance().loadResults(busy, schedule.getID(), 1, results);
        waitFor("the results", () -> results.getValue() != null);
        List<InspectResult> stored = results.getValue();
        StringBuilder amounts = new StringBuilder();
        // Collects item 1's answer for every entry as key id, key text and value, for example "301
        // 主货架 128.5;".
        for (InspectResult_Detail detail : stored.get(stored.size() - 1).getItems())
            if (detail.getInspectItem() == 1)
                amounts.append(detail.getDim2KeyID()).append(' ').append(detail.getDim2KeyText()).append(' ').append(detail.getFillValue()).append(';');
        assertEquals("301 主货架 128.5;302 端架 70;", amounts.toString());
    }

    @Test
    public void aSavedResultIsRestoredIntoTheForm() throws Exception {
        MutableLiveData<List<InspectResult>> results = new MutableLiveData<>();
        // Loads the results already held for schedule 1001 under task 1 and takes the first one to
        // restore.
        InspectTaskRepository.getInstance().loadResults(busy, 1001, 1, results);
        waitFor("the results", () -> results.getValue() != null);
        InspectResult saved = results.getValue().get(0);
        open(1, saved);
        assertEquals("128.5", ((EditText) row(0).findViewById(R.id.et_content)).getText().toString());
        assertEquals("A", activity.viewModel.getTemplateLive().getValue().getItems().get(2).getFillValue());
        // The restored form keeps the saved result's id in its view model.
        assertEquals(saved.getID(), activity.viewModel.getResultLive().getValue().getID());

        // Photos taken next to the restored one (it has no file here), more than the strip shows:
        // swiped to the end, each taken photo still offers its delete.
        takePhotos(8, 8);
        RecyclerView strip = row(8).findViewById(R.id.rv_images);
        // Scrolls the strip well past its end so the last photos are the ones laid out.
        strip.scrollBy(2000, 0);
        // Every photo laid out at the end must offer its delete button; the message names the
        // photo's one-based position.
        for (int i = 0; i < strip.getChildCount(); i++)
            assertEquals("delete of photo " + (strip.getChildAdapterPosition(strip.getChildAt(i)) + 1), View.VISIBLE,
                    strip.getChildAt(i).findViewById(R.id.img_del).getVisibility());
    }

    private void pickEntry(int position) {
        // Picks an entry without a view, then idles the main looper so the posted header and field
        // updates run before the caller asserts.
        activity.binding.lvDicItems.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

}
