/*
 * Renders multi-select question rows (fill mode 4) as one CheckBox per option and keeps the item's
 * fill value and fill name in step with the ticked boxes. Each tap rebuilds both strings from a
 * set of codes: the value joins the ticked option codes with "|" and the name joins the matching
 * option names. A group header appears above a row when its group differs from the row before, and
 * the background marks a must-fill row with no selection. Checked state is restored on each bind
 * by splitting the stored value.
 */
package com.telvolia.promotor.adapter.inspect;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiChoiceDelegate implements ItemViewDelegate<InspectTemplate_Item> {

    /**
     * Read only to compare a row's group with the previous row's group.
     */
    private List<InspectTemplate_Item> items;


    public MultiChoiceDelegate(List<InspectTemplate_Item> list){
        this.items=list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.items_inspect_multichoice;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 4;
    }

    @Override
    public void convert(ViewHolder holder, final InspectTemplate_Item item, int position) {
        TextView tvGroup = holder.getView(R.id.tv_item_group);
        // The first row shows its group header whenever its group is non-empty, since there is no
        // previous row to compare with.
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_is_group, true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_is_group, false);
            }
        } else {
            // The header appears only where the group changes: rows with groups A, A, B show it on
            // rows 0 and 2.
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_is_group, true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_is_group, false);
            }

        }

        holder.setText(R.id.tv_title, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;")
                + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + " <font  color=\"#6699FF\">[ 多选 ]</font>"
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        final LinearLayout layout = holder.getView(R.id.ll_item_root);
        refreshBackground(item, layout);
        // A recycled view still holds the previous row's check boxes, so they are removed before
        // this row's options are added.
        layout.removeAllViews();
        for (int i = 0, c = item.getItem().getOptions().size(); i < c; i++) {
            CheckBox cb = new CheckBox(holder.getConvertView().getContext());
            cb.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.cb_selector));
            cb.setPadding(30, 20, 20, 20);
            cb.setTextColor(Color.BLACK);
            cb.setTextSize(16);
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The set is rebuilt from the stored value on every tap, so the value string
                    // is the source of truth; splitting an empty value gives one empty string, so
                    // an unselected row starts from the set {""}.
                    Set<String> valueSet = new HashSet<>(Arrays.asList(item.getFillValue().split("\\|")));
                    if (((CheckBox) view).isChecked()) {
                        valueSet.add(view.getTag().toString());
                    } else {
                        valueSet.remove(view.getTag().toString());
                    }
                    // Both strings are cleared and rebuilt from the set, so their order follows
                    // HashSet iteration rather than the option order.
                    item.setFillName("");
                    item.setFillValue("");
                    for (String v : valueSet) {
                        if (item.getFillValue().equals(""))
                            item.setFillValue(v);
                        else
                            item.setFillValue(item.getFillValue() + "|" + v);
                        // Each code's display name is found by scanning the options; a code with
                        // no matching option adds to the value but not to the name.
                        for (InspectItemOption o : item.getItem().getOptions()) {
                            if (v.equals(o.getCode())) {
                                if (item.getFillName().equals(""))
                                    item.setFillName(o.getName());
                                else
                                    item.setFillName(item.getFillName() + "|" + o.getName());
                                break;
                            }
                        }
                    }
                    item.setFillValue(item.getFillValue().substring(item.getFillValue().startsWith("|") ? 1 : 0));
                    item.setFillName(item.getFillName().substring(item.getFillName().startsWith("|") ? 1 : 0));
                    // Redrawn here because the tap may have emptied or filled the name that
                    // decides the background.
                    refreshBackground(item, layout);
                }
            });
            cb.setText(item.getItem().getOptions().get(i).getName());
            cb.setTag(item.getItem().getOptions().get(i).getCode());
            // A stored value "A|C" splits to ["A", "C"], so the boxes tagged A and C start checked
            // and the rest unchecked.
            List<String> selected = Arrays.asList(item.getFillValue().split("\\|"));
            cb.setChecked(selected.contains(item.getItem().getOptions().get(i).getCode()));
            layout.addView(cb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void refreshBackground(InspectTemplate_Item item, LinearLayout layout) {
        // The highlight background is used only when the row is must-fill and its fill name is
        // empty; an optional row or one with any name gets the normal background.
        layout.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_inspect_item : R.drawable.bg_inspect_item_norm);
    }
}
