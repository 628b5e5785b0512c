/*
 * Uploads the pending photos one after another and records each outcome in the picture table.
 * onStart reloads the pending list and starts the chain. uploadNext sends the photo at the head of
 * picsList, and the network callback posts its result to the main thread. finish then saves the
 * new state, drops the photo from picsList and calls uploadNext again. The uploading flag keeps a
 * repeated onStart from starting a second chain.
 */
package com.telvolia.promotor.repository;

import android.os.Handler;
import android.os.Looper;

import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.common.MCode;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 逐张上传待传照片（IsUpload 0、3）：考勤照片（RelateType 115）和AI识别检查照片（210）按考勤上传，
 * 其余按检查结果上传，RelateID 为考勤或结果的ID。成功的标为 1，失败的标为 9 并记下失败原因。
 * 消息（都在主线程发出）："success"/"failure" 每张一条，网络错误时 "网络连接失败"/"网络连接超时"
 * 并停止（照片仍待传），全部传完时 "上传完毕"，其余为进度文字。
 */
public class UploadManager {
    private final Callback<Void, String> onMessage;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Picture> picsList = new ArrayList<>();
    /**
     * Cleared when the list runs out or when a network error stops the chain; while it is true,
     * onStart only replaces the list.
     */
    private boolean uploading;

    public UploadManager(Callback<Void, String> onMessage) {
        this.onMessage = onMessage;
    }

    /**
     * 待传的照片，每传完一张（成功或失败）就移出
     */
    public List<Picture> getPicsList() {
        return picsList;
    }

    /**
     * 重新读取待传照片，未在上传时开始上传
     */
    public void onStart() {
        List<Picture> pending = AppDatabase.getInstance().getPictureDao().find(0);
        pending.addAll(AppDatabase.getInstance().getPictureDao().find(3));
        picsList = pending;
        if (!uploading) {
            uploading = true;
            uploadNext();
        }
    }

    private void uploadNext() {
        if (picsList.isEmpty()) {
            uploading = false;
            onMessage.call("上传完毕");
            return;
        }
        final Picture picture = picsList.get(0);
        onMessage.call("正在上传照片，剩余" + picsList.size() + "张");
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSuccess(int sequence, String data, String message, int count) {
                // Posting to the main-thread handler means picsList and uploading are changed on
                // one thread, whichever thread the network layer calls back on.
                handler.post(() -> finish(picture, 1, ""));
            }

            @Override
            public void onFailure(int sequence, int code, String message) {
                handler.post(() -> {
                    if (sequence == MCode.ABNORMITYCODE) {
                        // The photo skips finish here, so its database state and its place at the
                        // head of picsList stay unchanged, and the next onStart sends it again.
                        uploading = false;
                        onMessage.call("连接超时".equals(message) ? "网络连接超时" : "网络连接失败");
                    } else {
                        finish(picture, 9, message);
                    }
                });
            }
        };
        String picData = CharsetUtils.encodeFile(picture.getFilePath());
        if (picture.getRelateType() == 115 || picture.getRelateType() == 210) {
            UserApi.getInstance().uploadAttendancePicture(Sequence.UploadAttendancePicture, picture.getRelateID(), picture.getFillName(), picture.getRemark(), picData, picture.getGuid(), callback);
        } else {
            InspectApi.getInstance().uploadPicture(1010, picture.getRelateID(), picture.getFillName(), picture.getRemark(), picData, picture.getGuid(), callback);
        }
    }

    private void finish(Picture picture, int state, String error) {
        picture.setIsUpload(state);
        picture.setUpError(error);
        AppDatabase.getInstance().getPictureDao().insertAll(picture);
        for (Iterator<Picture> it = picsList.iterator(); it.hasNext(); ) {
            // The match is by GUID rather than by reference because onStart may have reloaded
            // picsList with new objects for the same photos; a reference match would leave the
            // finished photo at the head, to be sent again.
            if (it.next().getGuid().equals(picture.getGuid())) {
                it.remove();
            }
        }
        onMessage.call(state == 1 ? "success" : "failure");
        uploadNext();
    }
}
