/*
 * Holds shared constants: ints spaced two apart, the device-id file path and preference key that
 * DataCenter uses, and a set of string keys.
 */
package com.telvolia.promotor.common;

import android.os.Environment;

import java.io.File;

public class MCode {
    public static final int InspectTaskClientActivityCode = 1;
    /**
     * Each code is the previous one plus 2, which gives 1, 3 and 5.
     */
    public static final int InspectAttendanceADDActivityCode = InspectTaskClientActivityCode + 2;
    public static final int InspectResultSubmitActivityCode = InspectAttendanceADDActivityCode + 2;
    /**
     * Resolved once when the class loads, from the external storage root, a com.device.promotor
     * folder and a file named id.
     */
    public static final String deviceIdPathPrv = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "com.device.promotor"
            + File.separator + "id";
    public static final int ABNORMITYCODE = -888888;
    public static final String DEVICEID = "deviceId";
    public static final String INSPECTTASKSCHEDULE = "InspectTaskSchedule";
    public static final String INSPECTATTENDANCE = "inspectAttendance";
    public static final String INSPECTTASK = "InspectTask";
    public static final String INSPECTRESULT = "InspectResult";
    public static final String INSPECTTASKRESULT = "InspectTaskResult";
    public static final String ID = "ID";
}
