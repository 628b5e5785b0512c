/*
 * Shows one card per inspection task with its name, date range, description and state. Tapping the
 * detail button opens InspectTaskDetailActivity for that task.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;

import java.util.List;

public class InspectTaskListAdaptet extends CommonAdapter<InspectTask> {

    public InspectTaskListAdaptet(Context context, int layoutId, List<InspectTask> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectTask inspectTask, int position) {
        holder.setText(R.id.txt_name, inspectTask.getName());
        // Splitting on "T" keeps only the date part, so yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd. A
        // value without a T is shown whole.
        holder.setText(R.id.txt_time, "活动时间："+inspectTask.getBeginDate().split("T")[0]+" ~ "+inspectTask.getEndDate().split("T")[0]);
        holder.setText(R.id.txt_content, "活动说明：\n"+inspectTask.getContent());
        holder.setText(R.id.txt_state, "活动状态："+inspectTask.getStateName());

        holder.setOnClickListener(R.id.btn_detail, v->{
            Intent intent = new Intent(mContext, InspectTaskDetailActivity.class);
            // The whole task object goes into the intent, so InspectTask must be Serializable or
            // Parcelable.
            intent.putExtra("InspectTask", inspectTask);
            mContext.startActivity(intent);
        });

    }
}
