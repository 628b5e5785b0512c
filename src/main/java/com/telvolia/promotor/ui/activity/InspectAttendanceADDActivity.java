/*
 * A check-in screen for a client visit. It shows the client on a map, collects up to six
 * watermarked photos and submits the attendance through InspectAttendanceADDVM. The schedule comes
 * in as an intent extra and its attendance is copied into the view model. Submitting needs at
 * least one photo. A positive attendance id then starts the photo uploads, and each upload message
 * ticks one GUID off the pending set until none remain and the check-in ends. Each photo is saved
 * to the local database as soon as it is taken.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.databinding.ActivityInspectAttendanceAddBinding;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;

import java.util.UUID;

public class InspectAttendanceADDActivity extends BaseActivity {
    private ActivityInspectAttendanceAddBinding binding;
    private InspectAttendanceADDVM viewModel;
    private ImageAdapter imageAdapter;

    private void observeData() {
        viewModel.getBusy().observe(this, isBusy -> showLoading(isBusy));
        // Copies the schedule's own attendance into the attendance LiveData whenever a non-null
        // schedule arrives, so the form shows it.
        viewModel.getScheduleLive().observe(this, schedule -> {
            if (schedule != null) {
                viewModel.getAttendanceLive().setValue(schedule.getInspectAttendance());
            }
        });
        // When the attendance id is positive, pending photos are uploaded; with no photos the
        // check-in finishes at once. Zero or negative values do nothing.
        viewModel.getAttendanceId().observe(this, i -> {
            if (i > 0) {
                // Expects the pictures LiveData to hold a list; the list is never null here.
                if (viewModel.getPictures().getValue().size() > 0) {
                    viewModel.uploadPictures();
                } else {
                    onCheckInSuccess();
                }
            }
        });
        // Each message is the GUID of an uploaded photo. Only GUIDs still pending are removed and
        // marked. Example: two photos give two messages, and the second one empties the set and
        // ends the check-in.
        viewModel.getUploadMessage().observe(this, uuid -> {
            if (viewModel.getGuids().contains(uuid)) {
                viewModel.getGuids().remove(uuid);
                // 已上传的照片不再留给后台上传
                PictureUtil.markUploaded(uuid);
            }

            if (viewModel.getGuids().size() == 0) {
                onCheckInSuccess();
            }

        });
    }

    private void onCheckInSuccess() {
        storage.put("Re", true);
        showToast("打卡成功");
        unregisterActivity();
    }

    @Override
    protected void initData() {
        // Must be set before onCreate reads the schedule for the marker, so initData has to run
        // inside super.onCreate.
        viewModel.getScheduleLive().setValue((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        binding.layoutNavigation.titleText.setText("考勤打卡");
        binding.layoutNavigation.navImageButton.setOnClickListener(v -> unregisterActivity());
        // The adapter is given the view model's own picture list, so items added to or removed
        // from that list appear after notifyDataSetChanged.
        imageAdapter = new ImageAdapter(this, R.layout.view_image_item, viewModel.getPictures().getValue());
        imageAdapter.setOnDeleteListener(new Callback<Void, Integer>() {
            @Override
            public Void call(Integer index) {
                binding.titleView.setVisibility(viewModel.getPictures().getValue().size() < 6 ? View.VISIBLE : View.GONE);
                viewModel.getPictures().getValue().remove(index);
                return null;
            }
        });
        // Lays the photo thumbnails out in one horizontal row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(imageAdapter);
        observeData();
    }

    @Override
    protected void initBinding() {
        // With ADJUST_PAN the window shifts to keep a focused field in view when the keyboard
        // shows, instead of being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_attendance_add);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(InspectAttendanceADDVM.class);
        binding.setViewModel(viewModel);
        binding.setListener(new ClickHandler());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns here, before super.onActivityResult is called.
        if (resultCode == RESULT_CANCELED) return;

        switch (requestCode) {
            // Code 0 is the request takePhoto starts.
            case 0:
                Bundle bundle = data.getExtras();
                // The camera screen returns the saved image path under "result". An empty path
                // adds nothing, but the count check and refresh below still run.
                String path = bundle.getString("result");

                if (!TextUtils.isEmpty(path)) {
                    Picture p = new Picture();
                    p.setFilePath(path);
                    p.setGuid(UUID.randomUUID().toString());
                    p.setRelateType(115);
                    // The file name is the text after the last slash: "/a/b/c.jpg" gives "c.jpg".
                    // With no slash, lastIndexOf gives -1, plus 1 is 0, so the whole path is used.
                    p.setFillName(path.substring(path.lastIndexOf("/") + 1));
                    viewModel.getPictures().getValue().add(p);
                    // Stored at once, like the form's photos, so one whose upload fails is kept
                    // for the upload service.
                    ThreadPool.getInstance().execute(() -> AppDatabase.getInstance().getPictureDao().insertAll(p));
                }
                // Once six or more photos are held, titleView is hidden.
                if (viewModel.getPictures().getValue().size() >= 6)
                    binding.titleView.setVisibility(View.GONE);

                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding, view model and schedule must be ready when super.onCreate returns, since
        // the map and marker use them straight away.
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
        viewModel.bindMap(binding.mapView.getMap());
        View v = View.inflate(this, R.layout.location_marker, null);
        TextView textView = v.findViewById(R.id.clientName);
        textView.setText(viewModel.getScheduleLive().getValue().getClientName());
        Bitmap b = CharsetUtils.convertViewToBitmap(v);
        LatLng latLng = new LatLng(viewModel.getScheduleLive().getValue().getLatitude(), viewModel.getScheduleLive().getValue().getLongitude());
        // Unlike the client map screen, this marker has an empty title.
        binding.mapView.getMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title("").draggable(true).snippet("")
                .zIndex(1.0f).icon(BitmapDescriptorFactory.fromBitmap(b)).visible(true));

    }

    @Override
    protected void onDestroy() {
        // The MapView gets each lifecycle call passed on from here down to onSaveInstanceState.
        if (binding.mapView != null) binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (binding.mapView != null) binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.mapView != null) binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    public class ClickHandler {

        public void onSubmit() {
            // A null list and an empty list are both refused with the same toast, and nothing is
            // submitted.
            if (viewModel.getPictures().getValue() == null || viewModel.getPictures().getValue().size() < 1) {
                showToast("请最少拍摄一张照片");
                return;
            }
            viewModel.submit();
        }

        public void takePhoto() {
            Intent intent = new Intent(InspectAttendanceADDActivity.this, TakePhotoActivity.class);
            // Low quality is requested from the camera screen.
            CameraParam cameraParam = new CameraParam(CameraParam.Quantity.Low);
            // Example watermark: "拍摄时间：<now>\n拍摄地址：<address>\n员工编码：<user name>". When no location
            // has arrived yet, "暂无" stands in for the address.
            String s = "拍摄时间：" + DateUtil.formatCurrentTime(DateUtil.DATETIME_FORMAT) + "\n拍摄地址：" +
                    (viewModel.getLocationLive().getValue() == null ? "暂无" : viewModel.getLocationLive().getValue().getAddress()) + "\n员工编码：" + viewModel.getUser().getUserName();
            cameraParam.setWatermark(s);
            intent.putExtra("CameraParam", cameraParam);
            // Request code 0 matches the case in onActivityResult that reads the returned path.
            startActivityForResult(intent, 0);
        }


    }
}
