/*
 * Holds app and device details as plain strings: app version and code, device model, OS name and
 * version, and network type. All start empty except DeviceOS, which starts as "Android".
 * getDeviceMOdel and setDeviceMOdel read and write the DeviceModel field despite their spelling.
 * The fields are package-private, so code in this package can set them without the setters. Unlike
 * its neighbours, the class is not Serializable.
 */
package com.telvolia.promotor.model;

public class ExtParams {
	public ExtParams(){
	}
	public String getAppVersion() {
		return AppVersion;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}
	public String getDeviceOS() {
		return DeviceOS;
	}
	public void setDeviceOS(String deviceOS) {
		DeviceOS = deviceOS;
	}
	public String getDeviceMOdel() {
		return DeviceModel;
	}
	public void setDeviceMOdel(String deviceMOdel) {
		DeviceModel = deviceMOdel;
	}
	public String getOSVersion() {
		return OSVersion;
	}
	public void setOSVersion(String oSVersion) {
		OSVersion = oSVersion;
	}
	public String getNetworkType() {
		return NetworkType;
	}
	public void setNetworkType(String networkType) {
		NetworkType = networkType;
	}
	String AppVersion="";
	String DeviceModel="";
	String DeviceOS="Android";
	String OSVersion="";
	String NetworkType="";
	public String getAppCode() {
		return AppCode;
	}
	public void setAppCode(String appCode) {
		AppCode = appCode;
	}
	String AppCode="";
}
