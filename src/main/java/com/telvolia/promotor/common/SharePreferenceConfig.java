/*
 * Collects string keys as public constants so other classes can refer to each value by name
 * instead of by literal. All values here are distinct, so no two constants compare equal.
 */
package com.telvolia.promotor.common;

public class SharePreferenceConfig {

    /**
     * Private, so no code outside this class can read it through the class.
     */
    private static final String PREFERENCESNAME = "MCSPreferences";

    /**
     * Keys are matched by value. Renaming a constant is harmless, but changing its string makes it
     * a different key.
     */
    public static final String PREFERENCES_CALLBACK = "CB";
    public static final String PREFERENCES_USERNAME = "N";
    public static final String PREFERENCES_PASSWORD = "P";
    public static final String PREFERENCES_AUTHKEY = "AuthKey";
    public static final String PREFERENCES_WEBSITEURL = "ws";
    public static final String PREFERENCES_KEEPPWD = "KP";
    public static final String PREFERENCES_AUTOLOGIN = "AL";
    public static final String PREFERENCES_ISFIRSTLOGIN = "IsFirstLogin";
    public static final String PREFERENCES_CUSTOMER = "CU";
    public static final String PREFERENCES_OFFICIALCITYV = "OCV";

    /**
     * Longer keys use mixed case, and string comparison is case-sensitive, so each value's exact
     * casing and spelling must be kept.
     */
    public static final String PREFERENCES_LASTUPDATETIME = "LastUpdateTime";
    public static final String PREFERENCES_LASTREFRESHPDTTIME = "LastRefreshPDTTime";
    public static final String PREFERENCES_ISINITDATA = "ISInitData";
    public static final String PREFERENCES_ASKCHANGE = "ACG";

    public static final String PREFERENCES_CLEARCACHE = "cc";
    public static final String PREFERENCES_CLEARCACHEMAIN = "ccm";
    public static final String PREFERENCES_WILLLOST = "WillLost";
    public static final String PREFERENCES_HTTPCUSTOMER = "HCU";
    public static final String PREFERENCES_ORDER = "od";
    public static final String PREFERENCES_APPMODULE = "ml";
    public static final String PREFERENCES_APPMENU = "mu";
    public static final String PREFERENCES_PUBLISH = "pl";
    public static final String PREFERENCES_LASTACTIVETIME = "LastActiveTime";
    public static final String PREFERENCES_USERINFO = "ui";
    public static final String PREFERENCES_DEVICECODE = "dc";
    public static final String PREFERENCES_OFFLINE = "OL";
    public static final String PREFERENCES_ISSHOWUPDATEDIALOG = "IsShowUPdateDialog";
    public static final String PREFERENCES_DOWNLOADURL = "DownLoadUrl";
    public static final String PREFERENCES_SERVERVERISON = "ServerVerison";
    public static final String PREFERENCES_ISDOWNAPPING = "ISDownAPPIng";
    public static final String PREFERENCES_VSTLOCATION = "vstLocation";

    public static final String PREFERENCES_ROTATEADV = "RotateAdv";
    public static final String PREFERENCES_SCHEDULE_TIME = "ScheduleTime";


    /**
     * These two drop the PREFERENCES_ prefix but share the same set of values, so a new key must
     * not reuse either string.
     */
    public static final String AttendanceADD_REFRESH = "attendanceAddRefresh";
    public static final String InspectResultSubmit_REFRESH = "InspectResultSubmitRefresh";


}
