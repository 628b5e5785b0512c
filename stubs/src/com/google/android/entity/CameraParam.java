package com.google.android.entity;

import java.io.Serializable;

/**
 * Stand-in for the camera module's CameraParam (the camera, a device, can't run here): what the
 * app asks of a photo, passed to TakePhotoActivity under the extra "CameraParam".
 */
public class CameraParam implements Serializable {
    private Quantity quantity;
    private String watermark;
    private int picHight;
    private int picQuality;

    public CameraParam() {
    }

    public CameraParam(Quantity quantity) {
        this.quantity = quantity;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public int getPicHight() {
        return picHight;
    }

    public void setPicHight(int picHight) {
        this.picHight = picHight;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
    }

    public enum Quantity {
        Low
    }
}
