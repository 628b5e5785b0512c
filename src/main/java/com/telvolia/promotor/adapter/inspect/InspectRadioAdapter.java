/*
 * Binds fill mode 3 inspection items as a group header, a numbered title and a RadioGroup rebuilt
 * from the item's options on every bind. Each button carries its option code as tag; a click
 * stores that code as fill value, looks up the matching option name as fill name and refreshes the
 * red border that marks an unanswered mandatory item. When any option has a remark, each click
 * also posts an EventBusRadioButton on the default EventBus, carrying the last non-empty remark
 * and a fill mode chosen by whether the clicked option has a remark of its own.
 */
package com.telvolia.promotor.adapter.inspect;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.EventBusRadioButton;
import com.telvolia.promotor.model.InspectItemOption;
import com.telvolia.promotor.model.InspectTemplate_Item;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class InspectRadioAdapter implements ItemViewDelegate<InspectTemplate_Item> {
    private List<InspectTemplate_Item> items;

    public InspectRadioAdapter(List<InspectTemplate_Item> items) {
        this.items = items;
    }

    // fill mode 3: single choice from radio options
    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 3;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_inspect_radio;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        final TextView title = holder.getView(R.id.itemInspectGroupTitle);
        // Header rule: shown at row 0 when it has a group, and elsewhere only where the group
        // differs from the previous item's group in items.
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
        final RadioGroup radioGroup = holder.getView(R.id.radioGroup);
        updateGroupBackground(item, radioGroup);
        // The holder may be recycled from another row, so its old buttons are removed before this
        // item's options are added.
        radioGroup.removeAllViews();
        int size = item.getItem().getOptions().size();
        String tmpTxt = "";
        // the last non-empty option remark is passed along with the radio events
        for (InspectItemOption option : item.getItem().getOptions()) {
            if (!TextUtils.isEmpty(option.getRemark())) {
                tmpTxt = option.getRemark();
            }
        }
        final String remarkText = tmpTxt;
        for (int i = 0; i < size; i++) {
            final int optionIndex = i;
            RadioButton rdbtn = new RadioButton(holder.getConvertView().getContext());
            rdbtn.setButtonDrawable(holder.getConvertView().getContext().getResources().getDrawable(R.drawable.radio));
            rdbtn.setPadding(30, 20, 20, 20);
            rdbtn.setTextColor(Color.BLACK);
            rdbtn.setTextSize(13);
            // Each button gets its own ID so the RadioGroup can keep checks exclusive and track
            // which one is checked.
            rdbtn.setId(CharsetUtils.generateId());
            rdbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fill value is the code from the tag; the loop then sets fill name from the
                    // option with that code, the last one if codes repeat, and leaves it unchanged
                    // if none matches.
                    item.setFillValue((String) v.getTag());
                    for (InspectItemOption option : item.getItem().getOptions()) {
                        if (option.getCode().equals(item.getFillValue())) {
                            item.setFillName(option.getName());
                        }
                    }
                    updateGroupBackground(item, radioGroup);
                    if (!TextUtils.isEmpty(remarkText)) {
                        // Clicking an option that has its own remark posts fill mode 2, any other
                        // option posts 22; both carry remarkText, not the clicked option's remark.
                        if (!TextUtils.isEmpty(item.getItem().getOptions().get(optionIndex).getRemark())) {
                            EventBusRadioButton eventBusRadioButton = new EventBusRadioButton();
                            eventBusRadioButton.setFillMode(2);
                            eventBusRadioButton.setInspectTemplateName(remarkText);
                            EventBus.getDefault().post(eventBusRadioButton);
                        } else {
                            EventBusRadioButton eventBusRadioButton = new EventBusRadioButton();
                            eventBusRadioButton.setFillMode(22);
                            eventBusRadioButton.setInspectTemplateName(remarkText);
                            EventBus.getDefault().post(eventBusRadioButton);
                        }
                    }
                }
            });
            rdbtn.setText(Html.fromHtml(item.getItem().getOptions().get(i).getName() + "\t\t " + "<font  color=\"#8D8D8D\"><strong>" + item.getItem().getOptions().get(i).getRemark() + "</strong></font>"));
            rdbtn.setTag(item.getItem().getOptions().get(i).getCode());
            // The checked state comes from the stored fill value, so a rebound row shows the saved
            // choice; fill value must be non-null here.
            rdbtn.setChecked(item.getFillValue().equals(item.getItem().getOptions().get(i).getCode()));
            radioGroup.addView(rdbtn, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Red border for a mandatory item whose fill name is empty, which lasts until a click matches
     * an option code.
     */
    private void updateGroupBackground(InspectTemplate_Item item, RadioGroup radioGroup) {
        radioGroup.setBackgroundResource(item.getFillName().length() == 0 && item.getIsMustFill() == 1 ? R.drawable.bg_recyler_item_border_red : R.drawable.bg_recyler_item_border);
    }
}
