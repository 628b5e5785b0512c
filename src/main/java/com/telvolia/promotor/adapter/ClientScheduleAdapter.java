/*
 * Renders one ListView row per client schedule, each holding a collapsible child list of that
 * client's schedule entries built by ScheduleDetailAdapter. Tapping the row header toggles the
 * child list and the arrow icon. The location button opens ClientLocationActivity with the client
 * schedule. Tapping a child opens InspectTaskClientActivity with that child entry plus the task
 * given to the constructor.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telvolia.mcsappframework.adapter.listview.CommonAdapter2;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;
import com.telvolia.mcsappframework.widget.MCChlidListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;

import java.util.List;

public class ClientScheduleAdapter extends CommonAdapter2<InspectTaskSchedule> {
    /**
     * Attached unchanged to the intent of every child tap under the "InspectTask" key.
     */
    private InspectTask inspectTask;
    public ClientScheduleAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas,InspectTask inspectTask) {
        super(context, layoutId, datas);
        this.inspectTask=inspectTask;
    }

    @Override
    protected void convert(ViewHolder2 holder, InspectTaskSchedule inspectTaskSchedule, int position) {
        holder.setText(R.id.txt_client_name, inspectTaskSchedule.getClientName());
        holder.setText(R.id.txt_address, inspectTaskSchedule.getClientAddr());
        MCChlidListView childListView=holder.getView(R.id.listview);
        ImageView switchBtn=holder.getView(R.id.img_switch);
        // A new child adapter is built on each bind, so a recycled row always lists the entries of
        // the schedule bound now rather than the previous one.
        childListView.setAdapter(new ScheduleDetailAdapter(mContext, R.layout.item_schedule_detail,inspectTaskSchedule.getInspectTaskScheduleList()));
        holder.setOnClickListener(R.id.layout, v->{
            // Visibility flips between VISIBLE and GONE. The icon's selected state is then read
            // from the new visibility, so icon and list stay in step.
            childListView.setVisibility((childListView.getVisibility()==View.VISIBLE)?View.GONE:View.VISIBLE);
            switchBtn.setSelected(childListView.getVisibility()==View.VISIBLE);
        });
        holder.setOnClickListener(R.id.btn_location, v->{
            Intent intent = new Intent(mContext, ClientLocationActivity.class);
            intent.putExtra("InspectTaskSchedule", inspectTaskSchedule);
            mContext.startActivity(intent);
        });

        childListView.setCanClick(true);
        // Each child opens the client screen with the tapped schedule and the constructor's task.
        childListView.setOnItemClickListener((parent,view, pos,id)->{
            Intent intent = new Intent(mContext, InspectTaskClientActivity.class);
            // pos indexes the same list handed to the child adapter, so it picks the tapped entry.
            intent.putExtra("InspectTaskSchedule", inspectTaskSchedule.getInspectTaskScheduleList().get(pos));
            intent.putExtra("InspectTask", inspectTask);
            mContext.startActivity(intent);
        });
    }
}
