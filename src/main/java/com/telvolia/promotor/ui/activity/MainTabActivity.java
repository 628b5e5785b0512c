/*
 * Hosts the main screen: a rotating image banner, the current inspection task with a list of the
 * remaining ones, and an end-side drawer. On creation it wires pull-to-refresh, registers MainVM
 * observers, requests a task sync and sends two broadcasts, one for the heartbeat and one for
 * pending uploads. Layout clicks reach the activity through MainTabClickHandler, which is bound as
 * tabCallback.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.dialog.UpdateDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.StatusBarHelper;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.mcsappframework.rollpager.CommonAdapter;
import com.telvolia.mcsappframework.rollpager.hintview.ColorPointHintView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskScheduleAdapter;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.MainVM;

public class MainTabActivity extends BaseActivity {
    private ActivityMainTabBinding binding;
    private MainVM viewModel;
    private InspectTaskScheduleAdapter taskAdapter;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MainVM.class);
        binding.setVm(viewModel);
        binding.setTabCallback(new MainTabClickHandler());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initData() {
        setupBanner();
        binding.refreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner stops at once; progress shows through the busy observer's
            // loading dialog instead.
            binding.refreshLayout.setRefreshing(false);
            viewModel.syncTasks();
        });
        observeViewModel();

        // The sync runs on every creation as well as on pull-to-refresh. The upload broadcast is
        // limited to this app's package, while the heartbeat intent has no package set.
        viewModel.syncTasks();
        // 进入主页即开始心跳：之后由 HeartBeatReceiver 定时续发
        sendBroadcast(new Intent("com.telvolia.promotor.intent.HEARTBEAT"));
        // 待传照片交给 UpLoadReceiver 启动的后台上传
        sendBroadcast(new Intent("com.telvolia.promotor.intent.UpLoadInfo").setPackage(getPackageName()));
    }

    private void setupBanner() {
        // Without a banner in the view model, the pager gets no adapter. Image URLs are copied in
        // item order, the play delay comes from timespan, and each transition is given a duration
        // of 500.
        if (viewModel.getRotateAdv() == null) return;
        int timespan = viewModel.getRotateAdv().getTimespan();

        String[] images = new String[viewModel.getRotateAdv().getItems().size()];
        for (int i = 0; i < viewModel.getRotateAdv().getItems().size(); i++) {
            images[i] = viewModel.getRotateAdv().getItems().get(i).getImageURL();
        }

        CommonAdapter adapter = new CommonAdapter(MainTabActivity.this, images, binding.rollPager);
        binding.rollPager.setPlayDelay(timespan);
        binding.rollPager.setAnimationDurtion(500);
        binding.rollPager.setAdapter(adapter);
        binding.rollPager.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, Color.GRAY));
    }

    /**
     * The layout calls these methods through data binding; they act on the enclosing activity's
     * binding and view model.
     */
    public class MainTabClickHandler {

        public void refresh() {
            // Refresh re-checks the app version, not the tasks; a non-null result opens the update
            // dialog through the appVersion observer.
            viewModel.checkVersion();
        }

        public void onBack() {
            onBackPressed();
        }

        public void toggleDrawer() {
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                binding.drawerLayout.closeDrawer(Gravity.END);
            } else {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
        }

        //打开拜访列表
        public void openAttendanceList() {
            Intent intent = new Intent(MainTabActivity.this, AttendanceListActivity.class);
            startActivity(intent);
        }

        public void openInspectTask() {
            Intent intent = new Intent(MainTabActivity.this, InspectTaskClientActivity.class);
            // Passes the task that the tasks observer put at the top, which can be null before the
            // first non-empty sync.
            intent.putExtra("InspectTaskSchedule", viewModel.getCurrentTask().getValue());
            startActivity(intent);
        }

        //打开任务列表
        public void openInspectTaskList() {
            Intent intent = new Intent(MainTabActivity.this, InspectTaskListActivity.class);
            startActivity(intent);
        }

    }

    private void observeViewModel() {
        viewModel.getBusy().observe(this, (isBusy) -> showLoading(isBusy));
        viewModel.getTasks().observe(this, (tasks) -> {
            // An empty list is ignored, keeping the previous current task and list. For example,
            // tasks [A, B, C] make A the current task, and the adapter lists B and C.
            if (tasks.size() < 1) return;
            viewModel.getCurrentTask().setValue(tasks.get(0));
            // The rest are listed without changing the view model's list, which a new observer
            // receives again.
            this.taskAdapter = new InspectTaskScheduleAdapter(MainTabActivity.this, R.layout.index_sub_task_item, tasks.subList(1, tasks.size()));
            // A new adapter and layout manager are installed on every change instead of updating
            // the existing adapter.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(MainTabActivity.this));
            binding.recyclerView.setAdapter(taskAdapter);
        });

        viewModel.getAppVersion().observe(this, new Observer<AppVersion>() {
            @Override
            public void onChanged(AppVersion appVersion) {
                if (appVersion != null) {
                    // The callback returns without any further action, so closing the dialog
                    // starts nothing here.
                    UpdateDialog ud = new UpdateDialog(MainTabActivity.this, appVersion, new Callback<Void, Void>() {
                        @Override
                        public Void call(Void result) {
                            return null;
                        }
                    });
                    ud.show();
                }
            }
        });
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        // Translucency is applied again after the base hook, on top of what applyWindowStyle set
        // earlier in onCreate.
        StatusBarHelper.setTranslucentStatus(this);
    }

    @Override
    public void onBackPressed() {
        // Back always removes "AL" from storage before asking to exit, even if the user then
        // declines. super.onBackPressed is never called, so back never just closes this screen.
        storage.remove("AL");
        ToastUtils.showExitDialog(this, "请确认是否退出应用？");

    }
}
