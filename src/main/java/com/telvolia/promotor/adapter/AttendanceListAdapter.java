/*
 * Binds each InspectAttendance to one RecyclerView row. The row shows the date, the promoter name,
 * the state, the client, the scheduled and punched time ranges and the remark, all read from its
 * nested attendance record. Every time is cut from a fixed-position timestamp string, so each of
 * those strings must be at least 16 characters long.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectAttendance;

import java.util.List;

public class AttendanceListAdapter extends CommonAdapter<InspectAttendance> {


    public AttendanceListAdapter(Context context, int layoutId, List<InspectAttendance> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectAttendance inspectAttendance, int position) {
        // The first ten characters of the begin timestamp form the date, so a value of the form
        // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd. A string shorter than ten characters makes
        // substring throw.
        holder.setText(R.id.txt_date, inspectAttendance.getAttendance().getBeginTime().substring(0,10));
        holder.setText(R.id.txt_name, "推广员  "+inspectAttendance.getAttendance().getStaffName());
        holder.setText(R.id.txt_state, inspectAttendance.getAttendanceStateName());
        //客户名称
        holder.setText(R.id.txt_client_name, inspectAttendance.getAttendance().getClientName());
        //排班时间
        holder.setText(R.id.txt_schedule_time, "排班时间：" + inspectAttendance.getAttendance().getInspectScheduleOnTime().substring(11, 16) + " ~ " + inspectAttendance.getAttendance().getInspectScheduleOffTime().substring(11, 16));
        //打卡时间
        holder.setText(R.id.txt_sign_time, "打卡时间：" + inspectAttendance.getAttendance().getBeginTime().substring(11, 16) + " ~ " + inspectAttendance.getAttendance().getEndTime().substring(11, 16));
        //备注
        holder.setText(R.id.txt_remark, "备注：" + inspectAttendance.getAttendance().getRemark());
    }


}
