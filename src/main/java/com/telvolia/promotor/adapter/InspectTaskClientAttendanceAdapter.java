/*
 * Binds attendance records for one client's inspection task, like the plain attendance list but
 * with a coloured state badge and a rest time range. The punched end shows "未打卡" when the end time
 * contains 1900-01-01. The rest on and off times come from the constructor and are the same on
 * every row.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectAttendance;

import java.util.List;

public class InspectTaskClientAttendanceAdapter extends CommonAdapter<InspectAttendance> {
    /**
     * Full timestamps, of which only characters 11 to 15 (the HH:mm part) are shown.
     */
    String restOnTime;
    String restOffTime;

    public InspectTaskClientAttendanceAdapter(Context context, int layoutId, List<InspectAttendance> datas,String restOnTime,String restOffTime) {
        super(context, layoutId, datas);
        this.restOffTime=restOffTime;
        this.restOnTime=restOnTime;
    }

    @Override
    protected void convert(ViewHolder holder, InspectAttendance inspectAttendance, int position) {
        holder.setText(R.id.txt_date, inspectAttendance.getAttendance().getBeginTime().substring(0,10));
        holder.setText(R.id.txt_name, "推广员  "+inspectAttendance.getAttendance().getStaffName());
        holder.setText(R.id.txt_state, inspectAttendance.getAttendanceStateName());
        //排班时间
        holder.setText(R.id.txt_schedule_time, "排班时间：" + inspectAttendance.getAttendance().getInspectScheduleOnTime().substring(11, 16) + " ~ " + inspectAttendance.getAttendance().getInspectScheduleOffTime().substring(11, 16));
        //打卡时间
        holder.setText(R.id.txt_sign_time, "打卡时间：" + inspectAttendance.getAttendance().getBeginTime().substring(11, 16) + " ~ " +
                (inspectAttendance.getAttendance().getEndTime().contains("1900-01-01")?"未打卡" :inspectAttendance.getAttendance().getEndTime().substring(11,16)));
        //备注
        holder.setText(R.id.txt_remark, "备注：" + inspectAttendance.getAttendance().getRemark());
        // State 1 gets accent-coloured text on a solid background. Any other state value gets red
        // text inside a red outline.
        if (inspectAttendance.getAttendanceState()==1) {
            holder.setTextColorRes(R.id.txt_state,R.color.colorAccent);
            holder.setBackgroundRes(R.id.txt_state,R.drawable.shape_rect_normal_solid2);
        } else {
            holder.setTextColorRes(R.id.txt_state,com.google.android.view.R.color.red);
            holder.setBackgroundRes(R.id.txt_state,R.drawable.shape_rect_empty_red);
        }
        //休息时间
        String startTime=TextUtils.isEmpty(restOnTime)||restOnTime.contains("1900-01-01")?"--:--":restOnTime.substring(11,16);
        // Empty values or values containing 1900-01-01 become "--:--" before any substring, so
        // only other timestamps are cut at 11..16.
        String endTime=TextUtils.isEmpty(restOffTime)||restOffTime.contains("1900-01-01")?"--:--":restOffTime.substring(11,16);
        // A rest bound whose clock reads 00:00 is also shown as "--:--". For example, a start
        // ending T12:00:00 reads 12:00, while one ending T00:00:00 reads --:--.
        holder.setText(R.id.txt_rest_time, "休息时间：" +(startTime.equals("00:00")?"--:--":startTime) + " ～ " +(endTime.equals("00:00")?"--:--":endTime) );

    }


}
