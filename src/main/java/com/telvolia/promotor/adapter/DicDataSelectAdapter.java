/*
 * Lists dictionary items by name and colours each by state. The selected position gets a
 * transparent background and red text. Other items get a white background, with black text when
 * their result is filled in and light gray otherwise. setSelectedPosition stores the index and
 * redraws the whole list.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Color;

import com.telvolia.mcsappframework.adapter.listview.CommonAdapter2;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.DicDataItem;

import java.util.List;

public class DicDataSelectAdapter extends CommonAdapter2<DicDataItem> {
    /**
     * Starts at 0, so the first item shows as selected until set otherwise; an index outside the
     * list selects nothing.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public DicDataSelectAdapter(Context context, int layoutId, List<DicDataItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder2 holder, DicDataItem item, int position) {
        holder.setText(R.id.textView, item.getName());
        // Only the selected row is transparent, letting the background behind it show; all others
        // are white.
        holder.setBackgroundColor(R.id.textView, selectedPosition == position ? Color.TRANSPARENT : Color.WHITE);
        if (position == selectedPosition) {
            //选中项
            holder.setTextColor(R.id.textView, Color.RED);
        } else if (item.getResult().isFillComplete()) {
            holder.setTextColor(R.id.textView, Color.BLACK);//填写完成的项 修改为黑色
        } else {
            holder.setTextColor(R.id.textView, Color.LTGRAY);
        }
    }
}
