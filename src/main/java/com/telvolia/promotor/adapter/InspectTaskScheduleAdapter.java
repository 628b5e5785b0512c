/*
 * Lists schedule entries with client and task name, address, time slot and product. Tapping a row
 * opens InspectTaskClientActivity with that schedule.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;

import java.util.List;

//行程
public class InspectTaskScheduleAdapter extends CommonAdapter<InspectTaskSchedule> {

    public InspectTaskScheduleAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectTaskSchedule inspectTaskSchedule, int position) {
        holder.setText(R.id.txt_name, inspectTaskSchedule.getClientName()+" ("+inspectTaskSchedule.getTaskName()+")");
        holder.setText(R.id.txt_address, inspectTaskSchedule.getClientAddr());
        // The start keeps date and clock, while the end keeps only the clock. An on time of the
        // form yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm, giving yyyy-MM-dd HH:mm~HH:mm. Both
        // strings need at least 16 characters.
        holder.setText(R.id.txt_time, inspectTaskSchedule.getOnTime().replace("T"," ").substring(0,16)+"~"+inspectTaskSchedule.getOffTime().substring(11,16));
        holder.setText(R.id.txt_product, inspectTaskSchedule.getProductName());

        holder.setOnClickListener(R.id.layout, v->{
            Intent intent = new Intent(mContext, InspectTaskClientActivity.class);
            // Unlike the child taps in ClientScheduleAdapter, no task object is attached here.
            intent.putExtra("InspectTaskSchedule", inspectTaskSchedule);
            mContext.startActivity(intent);
        });
    }
}
