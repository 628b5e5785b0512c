/*
 * Serializable value object describing one release of an application: its identity, current and
 * minimum version numbers, publish details and two download URLs. It holds no logic. The
 * constructor gives every field a non-null default, so getters return non-null strings unless a
 * setter later passes null.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives the stream identifier from the class shape, and
 * adding or removing fields changes the identifier that deserialization checks.
 */
public class AppVersion implements Serializable {

    public String getAppAbout() {
        return AppAbout;
    }

    public String getAppCode() {
        return AppCode;
    }

    public String getAppDownloadURL() {
        return AppDownloadURL;
    }

    public String getAppDownloadURL2() {
        return AppDownloadURL2;
    }

    public String getAppName() {
        return AppName;
    }

    public int getCurrentVersion() {
        return CurrentVersion;
    }

    public int getMiniVersion() {
        return MiniVersion;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getPublishRemark() {
        return PublishRemark;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setAppAbout(String appAbout) {
        AppAbout = appAbout;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public void setAppDownloadURL(String appDownloadURL) {
        AppDownloadURL = appDownloadURL;
    }

    public void setAppDownloadURL2(String appDownloadURL2) {
        AppDownloadURL2 = appDownloadURL2;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setCurrentVersion(int currentVersion) {
        CurrentVersion = currentVersion;
    }

    public void setMiniVersion(int miniVersion) {
        MiniVersion = miniVersion;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public void setPublishRemark(String publishRemark) {
        PublishRemark = publishRemark;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    //应用代码
    private String AppCode;
    //应用名称
    private String AppName;
    //应用简介
    private String AppAbout;
    //当前版本号
    private int CurrentVersion;
    //当前版本名称
    private String VersionName;
    //应用最低版本号
    private int MiniVersion;
    //应用更新日期
    private String PublishDate;
    //应用更新说明
    private String PublishRemark;
    //应用程序下载URL
    private String AppDownloadURL;
    //应用程序下载URL备用地址
    private String AppDownloadURL2;

    /**
     * Strings start empty rather than null and both versions start at 0. PublishDate starts at a
     * placeholder in the yyyy-MM-dd shape that DateUtil.DATE_FORMAT parses.
     */
    public AppVersion(){
        AppCode = "";
        AppName = "";
        AppAbout = "";
        CurrentVersion = 0;
        VersionName = "";
        MiniVersion = 0;
        PublishDate = "1900-01-01";
        PublishRemark = "";
        AppDownloadURL = "";
        AppDownloadURL2 = "";
    }
}
