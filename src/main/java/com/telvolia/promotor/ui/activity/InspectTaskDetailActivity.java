/*
 * Shows an inspection task on two tabs: the task information and the list of client schedules.
 * Setting the task from the intent triggers loadSchedules, and each emitted schedule list builds a
 * new ClientScheduleAdapter bound to that task. The tab handler swaps colours and visibility
 * between the info layout and the schedule list.
 */
package com.telvolia.promotor.ui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ClientScheduleAdapter;
import com.telvolia.promotor.databinding.ActivityInspectTaskDetailBinding;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskDetailVM;

public class InspectTaskDetailActivity extends BaseActivity {
    private ActivityInspectTaskDetailBinding binding;
    private ClientScheduleAdapter adapter;
    private InspectTaskDetailVM viewModel;

    private void observeData() {
        viewModel.getBusy().observe(this, (isBusy) -> showLoading(isBusy));
        viewModel.getTaskLive().observe(this, (task) -> {
            if (task != null)
                viewModel.loadSchedules();
        });
        viewModel.getSchedulesLive().observe(this, (list) -> {
            // A new adapter is built on each emission, using the task as it stands at that moment.
            adapter = new ClientScheduleAdapter(this, R.layout.item_task_detail, list, viewModel.getTaskLive().getValue());
            binding.lvSchedule.setAdapter(adapter);
        });
    }

    @Override
    protected void initData() {
        binding.layoutNavigation.titleText.setText("活动详情");
        binding.layoutNavigation.navImageButton.setOnClickListener((v) -> unregisterActivity());
        observeData();
        // Setting the task after observeData is what starts loadSchedules; a null extra loads
        // nothing.
        viewModel.getTaskLive().setValue((InspectTask) this.getIntent().getSerializableExtra("InspectTask"));
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_detail);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskDetailVM.class);
        binding.setVm(viewModel);
        binding.setCallback(new TabClickHandler());
        binding.setLifecycleOwner(this);
    }

    public class TabClickHandler {
        /**
         * The two tab methods mirror each other: the active tab gets white text on the dark theme
         * colour, and the other tab gets the reverse.
         */
        public void showFirstTab() {
            binding.tvTabInfo.setTextColor(getResources().getColor(com.google.android.view.R.color.white));
            binding.tvTabInfo.setBackgroundResource(R.color.theme_color_dark);
            binding.tvTabSchedule.setTextColor(getResources().getColor(R.color.theme_color_dark));
            binding.tvTabSchedule.setBackgroundResource(com.google.android.view.R.color.white);
            binding.layoutInfo.setVisibility(View.VISIBLE);
            binding.lvSchedule.setVisibility(View.GONE);
        }

        public void showSecondTab() {
            binding.tvTabInfo.setTextColor(getResources().getColor(R.color.theme_color_dark));
            binding.tvTabInfo.setBackgroundResource(com.google.android.view.R.color.white);
            binding.tvTabSchedule.setTextColor(getResources().getColor(com.google.android.view.R.color.white));
            binding.tvTabSchedule.setBackgroundResource(R.color.theme_color_dark);
            binding.layoutInfo.setVisibility(View.GONE);
            binding.lvSchedule.setVisibility(View.VISIBLE);
        }
    }
}
