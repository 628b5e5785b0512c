/*
 * Describes one image record as a Room entity keyed by Guid. It records the type and ID of what
 * the image relates to, its local file path, its upload state with any upload error, and a
 * VisitGuid. getUILFilePath turns these fields into a location to load the image from: a download
 * address built from the Guid when no local path is set, otherwise the path as a file URI, or the
 * path unchanged if it is already remote.
 */
package com.telvolia.promotor.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.telvolia.promotor.MCApplication;

import java.io.Serializable;

/**
 * 拜访明细图片
 */
@Entity
public class Picture implements Serializable {
    /**
     * Room needs a non-null primary key; the field starts with a fixed GUID-shaped value, so a new
     * instance meets that rule before setGuid is called.
     */
    @PrimaryKey
    @NonNull
    private String Guid = "00000000-0000-0000-0000-000000000000";
    private int RelateType = 0;
    private int RelateID = 0;
    private String FillName = "";
    private String FilePath = "";
    /**
     * Upload state is an int starting at 0; this class does not restrict its values.
     */
    private int IsUpload = 0;
    private String Remark = "";
    private String UpError = "";
    private String VisitGuid = "00000000-0000-0000-0000-000000000000";
    private String ProcessCode = "";//流程编码

    public String getFilePath() {
        return FilePath;
    }

    public String getFillName() {
        return FillName;
    }

    public String getGuid() {
        return Guid;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public String getProcessCode() {
        return ProcessCode;
    }

    public int getRelateID() {
        return RelateID;
    }

    public int getRelateType() {
        return RelateType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getUpError() {
        return UpError;
    }

    public String getVisitGuid() {
        return VisitGuid;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }

    public void setProcessCode(String processCode) {
        ProcessCode = processCode;
    }

    public void setRelateID(int relateID) {
        RelateID = relateID;
    }

    public void setRelateType(int relateType) {
        RelateType = relateType;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUpError(String upError) {
        UpError = upError;
    }

    public void setVisitGuid(String visitGuid) {
        VisitGuid = visitGuid;
    }

    public String getUILFilePath() {
        if (TextUtils.isEmpty(FilePath)) {
            return MCApplication.downloadUrl + Guid;
        } else {
            if (FilePath.contains(MCApplication.downloadUrl)) {
                return FilePath;
            }
            return "file:///" + FilePath;
        }
    }
}
