/*
 * Binds fill mode 22 items as a numbered HTML title above the item's fill name shown as plain
 * text, with a red border while a mandatory item has no fill name. It draws no group header and
 * keeps neither constructor argument.
 */
package com.telvolia.promotor.adapter.inspect;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class InspectTextAdapter implements ItemViewDelegate<InspectTemplate_Item>, View.OnClickListener {

    public InspectTextAdapter(Context context, List<InspectTemplate_Item> items) {
    }

    // fill mode 22: read-only text block
    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 22;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_inspect_text;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        final TextView tvValue = holder.getView(R.id.textValue);
        ((TextView) holder.getView(R.id.itemInspectTitle)).setText(Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;") + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : "(" + item.getItem().getUnit() + ")") + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        tvValue.setText(item.getFillName());
        // The value view carries its row position as tag and sends its clicks to this object's
        // onClick.
        tvValue.setTag(position);
        tvValue.setOnClickListener(this);
        LinearLayout layout = holder.getView(R.id.itemInspectContainer);
        updateLayoutBackground(item, layout);
    }

    /**
     * Red only when mandatory and the fill name is empty; it is set on every bind so a recycled
     * row never keeps another item's border.
     */
    private void updateLayoutBackground(InspectTemplate_Item item, LinearLayout layout) {
        layout.setBackgroundResource(item.getFillName().length() == 0 && item.getIsMustFill() == 1 ? R.drawable.bg_recyler_item_border_red : R.drawable.bg_recyler_item_border);
    }

    @Override
    public void onClick(View v) {
    }
}
