/*
 * Shows one client's schedule within an inspection task: its attendance records, its latest
 * result, and buttons to add attendance or submit a result. The schedule from the intent drives
 * everything. Once it is set, the view model loads the task and the attendances, the task in turn
 * triggers loadResults, and each list is pushed into its adapter. Which buttons and record
 * sections stay visible depends on the gap in days between today and the schedule's date. When a
 * child screen reports success through the "Re" flag, onResume reloads the schedule.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskClientAttendanceAdapter;
import com.telvolia.promotor.adapter.InspectTaskClientResultAdapter;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBinding;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import java.util.ArrayList;

public class InspectTaskClientActivity extends BaseActivity {
    private ActivityInspectTaskClientBinding binding;
    private InspectTaskClientVM viewModel;
    private InspectTaskClientAttendanceAdapter attendanceAdapter;
    private InspectTaskClientResultAdapter resultAdapter;

    private void observeData() {
        viewModel.getBusy().observe(this, (isBusy) -> showLoading(isBusy));
        viewModel.getScheduleLive().observe(this, (schedule) -> {
            if (schedule != null) {
                viewModel.loadTask();
                viewModel.loadAttendances();
                // Only the date part is compared, taken as the first ten characters of OnTime, so
                // OnTime must be at least ten characters long.
                long days = DateUtil.daysBetween(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), schedule.getOnTime().substring(0, 10), DateUtil.DATE_FORMAT);
                if (days == 0) {
                    // an end time other than 1900-01-01 means the attendance is finished
                    if (schedule.getInspectAttendance() != null && schedule.getInspectAttendance().getAttendance() != null && !schedule.getInspectAttendance().getAttendance().getEndTime().contains("1900-01-01")) {
                        // getEndTime is called without a null check, so a present Attendance must
                        // carry an end time.
                        binding.btnAttendance.setVisibility(View.GONE);
                    }
                } else if (days < 0) {
                    binding.btnAttendance.setVisibility(View.GONE);
                    binding.btnSubmitResult.setVisibility(View.GONE);
                } else {
                    // A positive gap hides both record sections and keeps the buttons.
                    binding.layoutAttendanceRecord.setVisibility(View.GONE);
                    binding.layoutResultRecord.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getTaskLive().observe(this, v -> {
            viewModel.loadResults();
        });
        viewModel.getResultsLive().observe(this, (results) -> {
            // Only the first result's items are shown, and openResultSubmit passes that same first
            // result on.
            if (results.size() > 0) {
                resultAdapter.setData(results.get(0).getItems());
            } else {
                resultAdapter.setData(new ArrayList<>());
            }
        });
        viewModel.getAttendancesLive().observe(this, (list) -> {
            // A null list leaves the adapter's previous data in place.
            if (list == null)
                return;
            attendanceAdapter.setData(list);
        });
    }

    @Override
    protected void initData() {

        viewModel.getScheduleLive().setValue((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        binding.layoutNavigation.titleText.setText("活动门店详情");
        binding.layoutNavigation.navImageButton.setOnClickListener((v) -> unregisterActivity());
        // The adapter takes the schedule's rest times, so the intent must carry a schedule. It is
        // built before observeData so the observers have an adapter to fill.
        attendanceAdapter = new InspectTaskClientAttendanceAdapter(this, R.layout.item_client_sign, new ArrayList<>(), viewModel.getScheduleLive().getValue().getRestOnTime(), viewModel.getScheduleLive().getValue().getRestOffTime());
        binding.rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAttendance.setAdapter(attendanceAdapter);
        resultAdapter = new InspectTaskClientResultAdapter(this, R.layout.item_inspect_result, new ArrayList<>());
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResult.setAdapter(resultAdapter);
        observeData();
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_client);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskClientVM.class);
        binding.setViewModel(viewModel);
        binding.setHandler(new ClientClickHandler());
        binding.setLifecycleOwner(this);
    }

    public class ClientClickHandler {
        public void openLocation() {
            Intent intent = new Intent(InspectTaskClientActivity.this, ClientLocationActivity.class);
            intent.putExtra("InspectTaskSchedule", viewModel.getScheduleLive().getValue());
            startActivity(intent);
        }

        public void openAttendance() {
            Intent intent = new Intent(InspectTaskClientActivity.this, InspectAttendanceADDActivity.class);
            intent.putExtra("InspectTaskSchedule", viewModel.getScheduleLive().getValue());
            startActivity(intent);
        }

        public void openResultSubmit() {

            Intent intent = new Intent(InspectTaskClientActivity.this, InspectResultSubmitActivity.class);
            intent.putExtra("InspectTask", viewModel.getTaskLive().getValue());
            intent.putExtra("InspectTaskSchedule", viewModel.getScheduleLive().getValue());
            // The earlier result is passed only when one exists, which lets the submit screen
            // restore it.
            if (viewModel.getResultsLive().getValue() != null)
                if (viewModel.getResultsLive().getValue().size() > 0)
                    intent.putExtra("InspectTaskResult", viewModel.getResultsLive().getValue().get(0));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set by InspectResultSubmitActivity and InspectAttendanceADDActivity on
        // success. Removing it makes the reload happen once per submit.
        if (storage.getBoolean("Re", false)) {
            if (viewModel.getScheduleLive().getValue() != null) {
                viewModel.loadSchedule();
            }
            // The flag is cleared even when no schedule is present, so no reload is left waiting.
            storage.remove("Re");
        }
    }
}
