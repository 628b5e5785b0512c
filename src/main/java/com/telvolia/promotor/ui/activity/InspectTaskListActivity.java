/*
 * Lists inspection tasks, with a begin and an end date held in the view model. loadTasks runs once
 * in initData, and the tasks observer builds a fresh adapter and layout manager for each list it
 * receives. The date handler opens a picker preset to today and writes the chosen date, formatted
 * with DateUtil.DATE_FORMAT, into BeginDate or EndDate; the handler itself never calls loadTasks.
 */
package com.telvolia.promotor.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskListAdaptet;
import com.telvolia.promotor.databinding.ActivityInspectTaskListBinding;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskListVM;

import java.util.Calendar;

public class InspectTaskListActivity extends BaseActivity {

    private ActivityInspectTaskListBinding binding;
    private InspectTaskListVM viewModel;
    private InspectTaskListAdaptet adapter;

    private void observeData() {
        viewModel.getBusy().observe(this, (isBusy) -> showLoading(isBusy));
        viewModel.getTasks().observe(this, (list) -> {
            // Each emission replaces the adapter and layout manager, so the list starts again from
            // the top.
            adapter = new InspectTaskListAdaptet(this, R.layout.item_inspect_task, list);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        });
    }

    @Override
    protected void initData() {

        binding.layoutNavigation.titleText.setText("活动查询");
        binding.layoutNavigation.navImageButton.setOnClickListener((v) -> unregisterActivity());

        observeData();
        // This is the only load this screen starts itself.
        viewModel.loadTasks();
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_list);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskListVM.class);
        binding.setVm(viewModel);
        binding.setCallback(new DatePickClickHandler());
        binding.setLifecycleOwner(this);
    }

    public class DatePickClickHandler {
        /**
         * The picker opens on today's date. DatePicker months start at 0, like Calendar.MONTH, so
         * monthOfYear is stored unchanged: picking March 5 gives month 2 and is formatted back as
         * March 5.
         */
        public void pickStartDate() {
            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(InspectTaskListActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    viewModel.getBeginDate().setValue(DateUtil.format(calendar, DateUtil.DATE_FORMAT));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }

        /**
         * This follows the same steps as pickStartDate but writes EndDate. Each call starts from a
         * fresh Calendar at today, not from the date last chosen.
         */
        public void pickEndDate() {
            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(InspectTaskListActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    viewModel.getEndDate().setValue(DateUtil.format(calendar, DateUtil.DATE_FORMAT));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    }


}
