/*
 * Shows attendance records for a date range the user picks, through AttendanceListVM. initBinding
 * must run before initData, because initData uses the binding and the view model it sets up.
 * initData attaches observers and then starts a load. Two date pickers write the begin and end
 * dates as formatted strings into the view model, and onRefresh reloads. The list is rebuilt on
 * each result, its loading indicator follows the busy flag, and a non-null schedule coming from
 * the view model opens InspectTaskClientActivity with that schedule.
 */
package com.telvolia.promotor.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.AttendanceListAdapter;
import com.telvolia.promotor.databinding.ActivityAttendanceListBinding;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

import java.util.Calendar;

public class AttendanceListActivity extends BaseActivity {
    private ActivityAttendanceListBinding binding;
    /**
     * Package-private so the inner ClickHandler and observers share the one view model instance.
     */
    AttendanceListVM viewModel;
    private AttendanceListAdapter adapter;

    @Override
    protected void initData() {
        binding.layoutNavigation.titleText.setText("考勤记录");
        binding.layoutNavigation.navImageButton.setOnClickListener(v -> unregisterActivity());
        observeData();
        // Observers are attached first, so the result of this first load reaches the list.
        viewModel.loadAttendancesByDate();
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_list);
        // NewInstanceFactory builds AttendanceListVM through its no-argument constructor. The
        // provider keeps that instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AttendanceListVM.class);
        binding.setViewModel(viewModel);
        binding.setListener(new ClickHandler());
        binding.setLifecycleOwner(this);
    }

    /**
     * Set on the layout as "listener", so its methods run from data-binding click expressions.
     */
    public class ClickHandler {

        /**
         * Reads whatever begin and end dates the pickers last stored. Picking a date alone does
         * not reload.
         */
        public void onRefresh() {
            viewModel.loadAttendancesByDate();
        }

        public void showStartDatePicker() {
            // The dialog opens on today. Only year, month and day are replaced later, so the
            // time-of-day fields keep their current values.
            final Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(AttendanceListActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    // The month needs no shift: DatePicker and Calendar both count from 0, so
                    // picking March gives 2 and stays 2.
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    viewModel.getBeginDate().setValue(DateUtil.format(calendar, DateUtil.DATE_FORMAT));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }

        /**
         * Same steps as the begin picker, but the result goes to the end date.
         */
        public void showEndDatePicker() {
            final Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(AttendanceListActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    viewModel.getEndDate().setValue(DateUtil.format(calendar, DateUtil.DATE_FORMAT));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

        }

    }

    private void observeData() {
        viewModel.getBusy().observe(this, isBusy -> showLoading(isBusy));
        // The adapter also receives an empty-list listener and an item-click listener, both built
        // with this activity.
        viewModel.getAttendances().observe(this, attendances -> {
            // Each result, an empty one too, builds a new adapter and layout manager, so only the
            // rows of the chosen dates are shown.

            adapter = new AttendanceListAdapter(AttendanceListActivity.this, R.layout.view_attendance_item, attendances);
            adapter.setEmptyListener(new EmptyAttendanceItemListener(AttendanceListActivity.this));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(AttendanceListActivity.this));
            binding.recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new AttendanceItemClickListener(AttendanceListActivity.this));
        });
        // A null schedule opens nothing, so only a value the view model sets for a chosen record
        // starts the next screen.
        viewModel.getSchedule().observe(this, schedule -> {
            if (schedule != null) {
                Intent intent = new Intent(this, InspectTaskClientActivity.class);
                intent.putExtra("InspectTaskSchedule", schedule);
                startActivity(intent);
            }
        });
    }
}
