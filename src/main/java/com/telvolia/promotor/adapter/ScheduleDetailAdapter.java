/*
 * Fills each child row under a client schedule with the schedule date, the promoter, an attendance
 * state badge and three time ranges: scheduled, punched and rest. Most substrings here are guarded
 * by length checks, so a value that is empty or too short is shown unchanged instead of cut. Punch
 * times fall back to "未打卡" when there is no attendance record. The state label is hidden when its
 * name is empty.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvolia.mcsappframework.adapter.listview.CommonAdapter2;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.List;

public class ScheduleDetailAdapter extends CommonAdapter2<InspectTaskSchedule> {

    public ScheduleDetailAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder2 holder, InspectTaskSchedule inspectTaskSchedule, int position) {
        // The date is cut from the off time. A value longer than 10 characters keeps its first 10,
        // so yyyy-MM-ddTHH:mm:ss gives yyyy-MM-dd. An empty or shorter value is shown unchanged.
        String scheduleDate=!TextUtils.isEmpty(inspectTaskSchedule.getOffTime())&&inspectTaskSchedule.getOffTime().length()>10?inspectTaskSchedule.getOffTime().substring(0,10):inspectTaskSchedule.getOffTime();
        holder.setText(R.id.txt_schedule_date, scheduleDate);
        holder.setText(R.id.txt_promotor,"推广员："+inspectTaskSchedule.getPromotorName());
        // getInspectAttendance() is dereferenced here and below without a check, so every schedule
        // must carry an attendance wrapper even when nothing was punched.
        if(TextUtils.isEmpty(inspectTaskSchedule.getInspectAttendance().getAttendanceStateName()))
            holder.setVisible(R.id.txt_state, false);
        else{
            holder.setVisible(R.id.txt_state, true);
            holder.setText(R.id.txt_state, inspectTaskSchedule.getInspectAttendance().getAttendanceStateName());
            // States 1 and 3 use accent text on a solid background. States 2, 4 and 9 use red text
            // inside a red outline. Any other state uses black text inside a gray outline.
            switch (inspectTaskSchedule.getInspectAttendance().getAttendanceState()) {
                case 1:
                case 3:
                    holder.setTextColorRes(R.id.txt_state, R.color.colorAccent);
                    holder.setBackgroundRes(R.id.txt_state, R.drawable.shape_rect_normal_solid2);
                    break;
                case 2:
                    holder.setTextColorRes(R.id.txt_state, com.google.android.view.R.color.red);
                    holder.setBackgroundRes(R.id.txt_state, R.drawable.shape_rect_empty_red);
                    break;
                case 4:
                case 9:
                    holder.setTextColorRes(R.id.txt_state, com.google.android.view.R.color.red);
                    holder.setBackgroundRes(R.id.txt_state, R.drawable.shape_rect_empty_red);
                    break;
                default:
                    holder.setTextColorRes(R.id.txt_state, com.google.android.view.R.color.black);
                    holder.setBackgroundRes(R.id.txt_state, R.drawable.shape_rect_empty_gray);
                    break;
            }
        }

        //打卡对象
        Attendance attendance=inspectTaskSchedule.getInspectAttendance().getAttendance();
        // Both ends keep "未打卡" unless an attendance record exists.
        String start="未打卡",end="未打卡";
        if (attendance!=null) {
            // Timestamps longer than 16 characters are cut to HH:mm, so a begin time ending
            // T08:30:00 shows 08:30. Empty, null or shorter values are shown as they are.
            start = !TextUtils.isEmpty(inspectTaskSchedule.getInspectAttendance().getAttendance().getBeginTime()) && inspectTaskSchedule.getInspectAttendance().getAttendance().getBeginTime().length() > 16 ? inspectTaskSchedule.getInspectAttendance().getAttendance().getBeginTime().substring(11, 16) : inspectTaskSchedule.getInspectAttendance().getAttendance().getBeginTime();
            end = !TextUtils.isEmpty(inspectTaskSchedule.getInspectAttendance().getAttendance().getEndTime()) && inspectTaskSchedule.getInspectAttendance().getAttendance().getEndTime().length() > 16 ? inspectTaskSchedule.getInspectAttendance().getAttendance().getEndTime().substring(11, 16) : inspectTaskSchedule.getInspectAttendance().getAttendance().getEndTime();
        }
        //排班时间
        // Like the punch times, an on or off time of 16 characters or fewer is shown as it is.
        holder.setText(R.id.txt_schedule_time, "排班时间：" + (!TextUtils.isEmpty(inspectTaskSchedule.getOnTime()) && inspectTaskSchedule.getOnTime().length() > 16 ? inspectTaskSchedule.getOnTime().substring(11, 16) : inspectTaskSchedule.getOnTime()) + " ～ " + (!TextUtils.isEmpty(inspectTaskSchedule.getOffTime()) && inspectTaskSchedule.getOffTime().length() > 16 ? inspectTaskSchedule.getOffTime().substring(11, 16) : inspectTaskSchedule.getOffTime()));
        //打卡时间
        holder.setText(R.id.txt_sign_time, "打卡时间：" + start + " ～ " +end);
        //休息时间
        String startTime=TextUtils.isEmpty(inspectTaskSchedule.getRestOnTime())||inspectTaskSchedule.getRestOnTime().contains("1900-01-01")?"--:--":inspectTaskSchedule.getRestOnTime().substring(11,16);
        // Rest bounds use the unguarded form. A value that is empty or contains 1900-01-01 shows
        // "--:--". Any other value is cut at 11..16 and must be at least 16 characters long.
        String endTime=TextUtils.isEmpty(inspectTaskSchedule.getRestOffTime())||inspectTaskSchedule.getRestOffTime().contains("1900-01-01")?"--:--":inspectTaskSchedule.getRestOffTime().substring(11,16);
        // A rest bound whose clock reads 00:00 is also replaced by "--:--".
        holder.setText(R.id.txt_rest_time, "休息时间：" +(startTime.equals("00:00")?"--:--":startTime) + " ～ " +(endTime.equals("00:00")?"--:--":endTime) );
    }

}
