/*
 * Shows upload status: how many pictures still wait to upload, and a list of pictures stuck in
 * State 9. initData fills both from the database, then binds UpLoadServices. Once connected, it
 * installs a callback that updates the count, the failed list and the progress bar, and shows
 * toasts, for each status message. The delete action removes every State 9 picture on a pool
 * thread, and retry resets them to pending and starts the service. The connection made in initData
 * is unbound in onDestroy.
 */
package com.telvolia.promotor.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.mcsappframework.dialog.ConfirmDialog;
import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.UploadProgressAdapter;
import com.telvolia.promotor.databinding.ActivityUploadProgressBinding;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UploadProgress;
import com.telvolia.promotor.repository.UploadManager;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.service.UpLoadServices;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.MyViewModel;

import java.util.ArrayList;
import java.util.List;

public class UploadProgressActivity extends BaseActivity {

    private ActivityUploadProgressBinding binding;
    private MyViewModel vm;
    private UploadProgressAdapter adapter;
    /**
     * Owned here and handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<UploadProgress> uploadProgresses = new ArrayList<>();
    private UpLoadServices services;
    /**
     * Null until the service connects; the success branch of the callback reads it.
     */
    private UploadManager presenter;
    private ServiceConnection conn;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_progress);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this
                .getApplication())).get(MyViewModel.class);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initData() {
        binding.navigation.titleText.setText("上传进度");
        binding.navigation.navImageButton.setOnClickListener(v -> onBackPressed());
        addObserver();

        setNonupload();
        // Row actions call back here only to redraw the list.
        adapter = new UploadProgressAdapter(this, uploadProgresses, v -> {
            adapter.notifyDataSetChanged();
            return null;
        });
        binding.pslvList.setAdapter(adapter);
        // The pending count can be shown before the adapter exists, but setFailList calls
        // adapter.notifyDataSetChanged, so it must come after the adapter is created.
        setFailList();
        initConn();
        // Without BIND_AUTO_CREATE this binding does not create the service; onServiceConnected
        // fires only once the service is running, for example after retryUpload starts it.
        bindService(new Intent(this, UpLoadServices.class), conn, BIND_ADJUST_WITH_ACTIVITY);
    }

    private void addObserver() {
        vm.getBusy().observe(this, this::showLoading);
    }

    private void initConn() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                UpLoadServices.LocalBinder binder = (UpLoadServices.LocalBinder) service;
                services = binder.getService();
                presenter = services.getPresenter();
                // Messages come from the service's UploadManager callback. Success shows the size
                // of presenter.getPicsList() as the remaining count. Connection failure and
                // timeout re-read the pending count from the database and hide the progress bar.
                // The finished message zeroes the count and reloads the failed list. Any other
                // text is only toasted.
                services.setCallBack(message -> {
                    switch (message) {
                        case "success":
                            setProgressText(presenter.getPicsList().size());
                            break;
                        case "failure":
                            setFailList();
                            break;
                        case "网络连接失败":
                            setNonupload();
                            binding.pbProgress.setVisibility(View.GONE);
                            showToast(message);
                            break;
                        case "网络连接超时":
                            setNonupload();
                            binding.pbProgress.setVisibility(View.GONE);
                            showToast(message);
                            break;
                        case "上传完毕":
                            if (binding.tvNonUpload != null) {
                                binding.tvNonUpload.setText("待传照片\t" + 0 + "条");
                                setFailList();
                                binding.pbProgress.setVisibility(View.GONE);
                            }
                            showToast(message);
                            break;
                        case "开始上传":
                            binding.pbProgress.setVisibility(View.VISIBLE);
                            showToast(message);
                            break;
                        default:
                            showToast(message);
                            break;
                    }
                    return null;
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the service reference is dropped; presenter stays set.
                services = null;
            }
        };
    }

    private void setNonupload() {
        // Queries the pending count synchronously on the calling thread and shows it.
        setProgressText(AppDatabase.getInstance().getPictureDao().getNeedUploadPicCount());
    }

    private void retryUpload() {
        // Starting the service runs onStartCommand, which calls presenter.onStart; if the service
        // was not running, this also lets the earlier binding connect.
        startService(new Intent(this, UpLoadServices.class));
    }

    /**
     * Any count of zero or below, such as -1, is shown as 0 and hides the progress bar; nothing is
     * updated when the view field is null.
     */
    private void setProgressText(int num) {
        if (binding.tvNonUpload == null) {
            return;
        }
        if (num > 0) {
            binding.tvNonUpload.setText("待传照片\t" + num + "条");
        } else {
            binding.tvNonUpload.setText("待传照片\t" + 0 + "条");
            binding.pbProgress.setVisibility(View.GONE);
        }
    }

    private void setFailList() {
        uploadProgresses.clear();
        // 9: pictures whose upload failed
        List<Picture> pictures = AppDatabase.getInstance().getPictureDao().find(9);
        for (Picture p : pictures) {
            UploadProgress progress = new UploadProgress();
            progress.setGUID(p.getGuid());
            // Relate types 1, 3, 4, 115 and 210 get a label; any other type leaves the row text
            // unset.
            switch (p.getRelateType()) {
                case 1:
                    progress.setText("门店照片");
                    break;
                case 4:
                    progress.setText("拜访照片");
                    break;
                case 210:
                    progress.setText("AI识别检查照片");
                    break;
                case 115:
                    progress.setText("考勤照片");
                    break;
                case 3:
                    progress.setText("门店定位照片");
                    break;
            }
            progress.setFilepath(p.getFilePath());
            progress.setUperror(p.getUpError());
            uploadProgresses.add(progress);
        }
        adapter.notifyDataSetChanged();
        // The delete button shows only while failed rows exist.
        if (uploadProgresses.size() > 0) {
            binding.btDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // bindService registered the connection, connected or not, so it is always released.
        if (conn != null) {
            unbindService(conn);
        }
        super.onDestroy();
    }

    public class ClickEvent {

        public void delete() {
            // Nothing is deleted unless the user confirms.
            ToastUtils.showConfirm(getActivity(), "确认删除", new ConfirmDialog.OnOkClickListener() {
                @Override
                public void onOk() {
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Deletes every State 9 picture through PictureUtil, off the UI
                            // thread.
                            for (Picture picture : AppDatabase.getInstance().getPictureDao().find(9))
                                PictureUtil.deletePicture(picture);
                            // The list, adapter and button are touched back on the main thread;
                            // the list is cleared without re-querying, since every State 9 picture
                            // was just deleted.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadProgresses.clear();
                                    adapter.notifyDataSetChanged();
                                    binding.btDelete.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
            });
        }

        public void retry() {
            // Without a network, the retry is refused before any picture state changes.
            if (!CharsetUtils.isNetworkAvailable(UploadProgressActivity.this)) {
                showToast("网络连接失败！请检查网络");
                return;
            }

            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // move failed pictures (9) back to pending (0)
                    AppDatabase.getInstance().getPictureDao().update(9, 0);
                    // Runs after the database update, so the refreshed count already includes the
                    // reset pictures before the service is started.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.btDelete.setVisibility(View.GONE);
                            setNonupload();
                            retryUpload();
                        }
                    });
                }
            });
        }
    }
}
