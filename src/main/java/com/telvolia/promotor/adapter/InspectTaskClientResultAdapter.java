/*
 * Lists the filled values of an inspection result, one row per item name. Items with fill mode 9
 * show their value as a horizontal strip of pictures through PicAdapter. All other items show the
 * value as text. Each branch hides the view the other branch uses, so recycled rows never show
 * both.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectResult_Detail;

import java.util.Arrays;
import java.util.List;

public class InspectTaskClientResultAdapter extends CommonAdapter<InspectResult_Detail> {
    public InspectTaskClientResultAdapter(Context context, int layoutId, List<InspectResult_Detail> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, InspectResult_Detail inspectResult_detail, int position) {
        holder.setText(R.id.txt_name, inspectResult_detail.getInspectItemName());
        if (inspectResult_detail.getFillMode() == 9) {
            holder.setVisible(R.id.rc_view, true);
            holder.setVisible(R.id.txt_value, false);
            RecyclerView recyclerView = holder.getView(R.id.rc_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext(), RecyclerView.HORIZONTAL, false));
            // The value is split on '|' into file names, so a|b gives two images and an empty
            // value gives one empty entry. PicAdapter prefixes each name with the download URL.
            recyclerView.setAdapter(new PicAdapter(holder.getConvertView().getContext(),R.layout.pic_rc_item,Arrays.asList(inspectResult_detail.getFillValue().split("\\|"))));
        } else {
            holder.setVisible(R.id.rc_view, false);
            holder.setVisible(R.id.txt_value, true);
            holder.setText(R.id.txt_value, inspectResult_detail.getFillValue());
        }
    }


}
