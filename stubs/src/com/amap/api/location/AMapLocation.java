package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (the AMap location SDK, a device, can't run here): a position
 * with its address, province, city and district.
 */
public class AMapLocation extends Location {
    private String address = "";
    private String province = "";
    private String city = "";
    private String district = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /** The stand-in's fixes never fail. */
    public int getErrorCode() {
        return 0;
    }

    /**
     * Fixed like the error code, whereas the AMap SDK puts the failure's reason here when a fix
     * fails.
     */
    public String getErrorInfo() {
        return "success";
    }
}
