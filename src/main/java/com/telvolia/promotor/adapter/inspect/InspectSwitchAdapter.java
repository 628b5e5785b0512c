/*
 * Binds fill mode 5 inspection items as a yes/no Switch with a text label and an optional remark
 * box. Binding first fills a missing value from the template default; afterwards the Switch drives
 * fill value "Y" or "N" together with a matching display name. The remark box is shown only while
 * the fill value equals the template's needExtRemark value, switching away clears the stored
 * remark, and a mandatory item is bordered red while the box is shown but empty.
 */
package com.telvolia.promotor.adapter.inspect;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class InspectSwitchAdapter implements ItemViewDelegate<InspectTemplate_Item> {
    private List<InspectTemplate_Item> items;

    public InspectSwitchAdapter(List<InspectTemplate_Item> items) {
        this.items = items;
    }

    // fill mode 5: yes/no switch
    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 5;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_inspect_switch;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        final TextView title = holder.getView(R.id.itemInspectGroupTitle);
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                title.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.inspect_line, true);
                title.setText(item.getItemGroup());
            } else {
                title.setVisibility(View.GONE);
                holder.setVisible(R.id.inspect_line, false);
            }
        } else if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
            title.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.inspect_line, true);
            title.setText(item.getItemGroup());
        } else {
            title.setVisibility(View.GONE);
            holder.setVisible(R.id.inspect_line, false);
        }
        holder.setText(R.id.itemInspectTitle, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;") + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : "(" + item.getItem().getUnit() + ")") + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        // no value yet: fall back to the default value, "N" unless it is "Y"
        if (item.getFillValue().trim().equals("") || item.getFillName().trim().equals("")) {
            if (TextUtils.isEmpty(item.getItem().getDefaultValue())) {
                item.setFillName("否");
                item.setFillValue("N");
            } else {
                if (item.getItem().getDefaultValue().equals("Y")) {
                    item.setFillName("是");
                    item.setFillValue("Y");
                } else {
                    item.setFillName("否");
                    item.setFillValue("N");
                }
            }
        }
        final LinearLayout layout = holder.getView(R.id.itemInspectContainer);
        final Switch sw = holder.getView(R.id.switchBtn);
        final EditText remarkEdit = holder.getView(R.id.etRemark);
        final TextView tvValue = holder.getView(R.id.textValue);
        updateRemarkVisibility(item, remarkEdit);
        updateLayoutBackground(item, layout);
        tvValue.setText(item.getFillName());
        // The listener is attached before setChecked below, so a change fired by setChecked runs
        // this item's listener rather than the one left by the row the holder showed before; it
        // rewrites the same value and refreshes remark and border.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setFillValue("Y");
                    item.setFillName("是");
                } else {
                    item.setFillValue("N");
                    item.setFillName("否");
                }
                tvValue.setText(item.getFillName());
                updateRemarkVisibility(item, remarkEdit);
                updateLayoutBackground(item, layout);
            }
        });
        sw.setChecked(item.getFillValue().equals("Y"));
        remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action moves focus to the next focusable view below and consumes
                // the event.
                View nextView = v.focusSearch(View.FOCUS_DOWN);
                if (nextView != null) {
                    nextView.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            }
        });
        // Added once per holder; since the watcher outlives this bind, it finds its item through
        // holder.getAdapterPosition() instead of the captured item, so edits land on the row
        // currently shown.
        if (!holder.hasTextWatcher(remarkEdit)) {
            holder.addTextWatcher(remarkEdit, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText in updateRemarkVisibility also arrives here on rebinds, copying the
                    // shown text back into the item at the holder's position.
                    items.get(holder.getAdapterPosition()).setRemark(s.toString());
                    updateLayoutBackground(items.get(holder.getAdapterPosition()), layout);
                }
            });
        }
    }

    /**
     * Hiding the box wipes the remark in the model, so turning the switch away from needExtRemark
     * discards typed text.
     */
    private void updateRemarkVisibility(InspectTemplate_Item item, EditText remarkEdit) {
        if (!TextUtils.isEmpty(item.getItem().getNeedExtRemark()) && item.getFillValue().equals(item.getItem().getNeedExtRemark())) {
            remarkEdit.setVisibility(View.VISIBLE);
            remarkEdit.setText(item.getRemark());
        } else {
            item.setRemark("");
            remarkEdit.setVisibility(View.GONE);
            remarkEdit.setText(item.getRemark());
        }
    }

    private void updateLayoutBackground(InspectTemplate_Item item, LinearLayout layout) {
        // With needExtRemark "N" on a mandatory item, switching off gives fill value "N"; with an
        // empty remark the border is red until something is typed.
        layout.setBackgroundResource(item.getIsMustFill() == 1 && item.getFillValue().equals(item.getItem().getNeedExtRemark()) && item.getRemark().length() == 0 ? R.drawable.bg_recyler_item_border_red : R.drawable.bg_recyler_item_border);
    }
}
