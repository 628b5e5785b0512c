/*
 * Records a check-in or check-out for a scheduled client visit and uploads its photos. bindMap
 * registers for location, and the first usable fix is stored in locationLive and frames the user
 * and the client on the map. submit takes one of two paths. With no attendance yet it builds a new
 * Attendance from that fix (check-in); otherwise it stamps end time and position onto the existing
 * one (check-out). It then attaches the pictures as Attachment entries and sends the record,
 * passing attendanceIdLive to the repository. uploadPictures reads that id when it runs, so it
 * belongs after the submit result has set it.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.helper.MapLocator;
import com.telvolia.promotor.inspect.AttendanceSubmitRepository;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class InspectAttendanceADDVM extends MyAndroidViewModel implements MapLocator.LocationCallback {

    /**
     * Cleared only when the first callback gets past the failure branch. If that callback has no
     * usable position, the flag stays true and a later callback is taken as the first fix.
     */
    private boolean firstFix = true;
    private MutableLiveData<AMapLocation> locationLive;
    private MutableLiveData<InspectTaskSchedule> scheduleLive;
    private MutableLiveData<InspectAttendance> attendanceLive;
    private MutableLiveData<List<Picture>> pictures;
    /**
     * Rebuilt by each uploadPictures call with the GUID of every picture sent in that pass.
     */
    private List<String> guids = new ArrayList<>();
    private MutableLiveData<String> uploadMessage;
    private MutableLiveData<Integer> attendanceIdLive;
    private UserInfo user;
    private AMap map;
    private Context context;
    /**
     * Starts empty and is set through setRemark2, then copied into the attendance on submit. Once
     * an attendance exists, getRemark2 overwrites it with the stored remark.
     */
    private String remark = "";

    public InspectAttendanceADDVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    public void setRemark2(String remark2) {
        remark = remark2;
    }

    public void submit() {
        // A latitude or longitude of exactly 0 counts as no usable fix, and submit then takes the
        // toast branch without touching the attendance.
        if (getLocationLive().getValue().getLatitude() != 0 && getLocationLive().getValue().getLongitude() != 0) {

            // No attendance yet means checking in, otherwise checking out.
            if (getAttendanceLive().getValue().getAttendance() == null) {
                Attendance attendance = new Attendance();
                attendance.setLatitude(getLocationLive().getValue().getLatitude());
                attendance.setLongitude(getLocationLive().getValue().getLongitude());
                attendance.setAddress(getLocationLive().getValue().getAddress());
                attendance.setStaff(getUser().getStaffID());
                attendance.setClient(getScheduleLive().getValue().getClient());
                attendance.setBeginTime(DateUtil.formatCurrentTime(DateUtil.DATETIME_FORMAT));
                attendance.setInspectSchedule(getScheduleLive().getValue().getID());
                attendance.setClassify(1);
                attendance.setRemark(remark);
                // Stored on the InspectAttendance held by attendanceLive. A later submit on the
                // same instance therefore takes the check-out branch.
                getAttendanceLive().getValue().setAttendance(attendance);
            } else {
                getAttendanceLive().getValue().getAttendance().setRemark(remark);
                // Check-out only sets the remark, end time and end position. The start fields
                // written at check-in are left as they were.
                getAttendanceLive().getValue().getAttendance().setEndTime(DateUtil.formatCurrentTime(DateUtil.DATETIME_FORMAT));
                getAttendanceLive().getValue().getAttendance().setEndWorkLatitude(getLocationLive().getValue().getLatitude());
                getAttendanceLive().getValue().getAttendance().setEndWorkLongitude(getLocationLive().getValue().getLongitude());
            }
            // The attachment list is appended to, not replaced, so each submit call adds the
            // current pictures again. An empty picture list adds nothing.
            for (Picture picture : getPictures().getValue()) {
                Attachment att = new Attachment();
                att.setGUID(picture.getGuid());
                att.setAttName(picture.getFillName());
                getAttendanceLive().getValue().getAttendance().getAtts().add(att);
            }
            // uploadPicture later sends whatever value this same getAttendanceId() LiveData holds
            // at that moment.
            AttendanceSubmitRepository.getInstance().submitAttendance(getBusy(), getAttendanceLive().getValue(), getAttendanceId());
        } else {
            ToastUtils.show("当前位置获取获取失败，请检查是否开启定位权限后退出重试！");
            return;
        }
    }

    public void uploadPictures() {
        // Cleared first so that guids holds only the pictures of this pass.
        getGuids().clear();
        for (Picture picture : getPictures().getValue()) {
            getGuids().add(picture.getGuid());
            uploadPicture(picture);
        }
    }

    public MutableLiveData<Integer> getAttendanceId() {
        if (attendanceIdLive == null) {
            attendanceIdLive = new MutableLiveData<>();
        }
        return attendanceIdLive;
    }

    public MutableLiveData<InspectAttendance> getAttendanceLive() {
        if (attendanceLive == null) {
            attendanceLive = new MutableLiveData<>();
            // Seeded with an empty InspectAttendance so that submit and getRemark2 can call
            // getValue() before anything is loaded.
            attendanceLive.setValue(new InspectAttendance());
        }
        return attendanceLive;
    }

    public MutableLiveData<InspectTaskSchedule> getScheduleLive() {
        if (scheduleLive == null) {
            scheduleLive = new MutableLiveData<>();
        }
        return scheduleLive;
    }

    public List<String> getGuids() {
        return guids;
    }

    public MutableLiveData<AMapLocation> getLocationLive() {
        if (locationLive == null) {
            locationLive = new MutableLiveData<>();
        }
        return locationLive;
    }

    public MutableLiveData<List<Picture>> getPictures() {
        if (pictures == null) {
            pictures = new MutableLiveData<>();
            // Seeded with an empty list so that the loops in submit and uploadPictures run zero
            // times when no photo was taken.
            pictures.setValue(new ArrayList<Picture>());
        }
        return pictures;
    }

    public String getRemark2() {
        // Once an attendance exists, its stored remark replaces any value passed to setRemark2,
        // and the field is updated to match.
        if (getAttendanceLive().getValue().getAttendance() != null) {
            remark = getAttendanceLive().getValue().getAttendance().getRemark();
        }
        return remark;
    }

    public MutableLiveData<String> getUploadMessage() {
        if (uploadMessage == null) {
            uploadMessage = new MutableLiveData<>();
        }
        return uploadMessage;
    }

    public UserInfo getUser() {
        if (user == null) {
            // Read once from the inherited prefs under key "ui" and then cached for the life of
            // this instance.
            user = (UserInfo) prefs.get("ui");
        }
        return user;
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only the first fix is handled.
        if (firstFix) {
            getBusy().setValue(false);
            if (map != null && location != null) {
                getLocationLive().setValue(location);
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                // Fit both the current position and the client into view.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                // scheduleLive is read without a null check, so the schedule must be set before
                // bindMap leads to a fix.
                boundsBuilder.include(new LatLng(scheduleLive.getValue().getLatitude(), scheduleLive.getValue().getLongitude()));
                LatLngBounds bounds = boundsBuilder.build();
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 240));
            } else if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                ToastUtils.show("当前位置获取获取失败，请检查是否开启定位权限后退出重试！");
                return;
            }
        }
        firstFix = false;
    }

    public void bindMap(AMap map) {
        // Stays raised until the first location callback clears it.
        getBusy().setValue(true);
        this.map = map;
        MapLocator.getInstance().setupMap(map, context, this);
    }

    private void uploadPicture(final Picture picture) {
        // 照片记下所属考勤的ID：未传成功的由后台上传（UploadManager）按 RelateID 补传
        picture.setRelateID(getAttendanceId().getValue());
        // The picture row is written to the local database before the upload request is made. The
        // row therefore exists locally whatever the upload outcome.
        AppDatabase.getInstance().getPictureDao().insertAll(picture);
        AttendanceSubmitRepository.getInstance().uploadPicture(
                getBusy(),
                getAttendanceId().getValue(),
                picture.getFillName(),
                picture.getRemark(),
                CharsetUtils.encodeFile(picture.getFilePath()),
                picture.getGuid(),
                getUploadMessage());
    }
}
