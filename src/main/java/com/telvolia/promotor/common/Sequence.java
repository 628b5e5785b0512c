/*
 * Defines twelve distinct int codes, running from 1001 to 1012, where each code is one more than
 * the one above it.
 */
package com.telvolia.promotor.common;

public class Sequence {

    public static final int GetInspectTaskScheduleByPromotor = 1001;
    /**
     * Every value chains from the previous one, so inserting a constant in the middle shifts every
     * code below it, while adding one at the end keeps existing values. For example,
     * InspectResultSubmit is 1001 + 8 = 1009.
     */
    public static final int GetRotateAdvList = GetInspectTaskScheduleByPromotor + 1;
    public static final int GetInspectAttendanceListBySchedule = GetRotateAdvList + 1;
    public static final int GetInspectTaskByID = GetInspectAttendanceListBySchedule + 1;
    public static final int GetInspectTaskListsByPromtor = GetInspectTaskByID + 1;
    public static final int InspectAttendanceADDJson = GetInspectTaskListsByPromtor + 1;
    public static final int InspectResultGetByInspectSchedule = InspectAttendanceADDJson + 1;
    public static final int GetInspectTemplate = InspectResultGetByInspectSchedule + 1;
    public static final int InspectResultSubmit = GetInspectTemplate + 1;
    public static final int UploadAttendancePicture = InspectResultSubmit + 1;
    public static final int UploadInspectPicture = UploadAttendancePicture + 1;
    public static final int GetInspectScheduleByID = UploadInspectPicture + 1;

}
