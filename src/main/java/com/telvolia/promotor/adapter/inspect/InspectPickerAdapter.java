/*
 * Binds inspection items whose fill mode is 6 or 7 into a picker row: a group header, a numbered
 * HTML title, a value text and a container whose click opens either a wheel of the item's options
 * (mode 6) or a date dialog (mode 7). Each choice is written straight into the item's fill name
 * and fill value, and then the container border is recomputed, so the model, the shown text and
 * the red border stay in step. The items list is read only to compare groups with the previous
 * row. One Calendar is shared by every row's date dialog.
 */
package com.telvolia.promotor.adapter.inspect;

import android.app.DatePickerDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.mcsappframework.util.SizeUtils;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.component.SingleWheelPopup;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.Calendar;
import java.util.List;

public class InspectPickerAdapter implements ItemViewDelegate<InspectTemplate_Item> {
    private List<InspectTemplate_Item> items;
    /**
     * Shared by all rows and never reset, so each date dialog opens on the date last picked in any
     * row, or on today before the first pick.
     */
    Calendar calendar;

    public InspectPickerAdapter(List<InspectTemplate_Item> items) {
        this.items = items;
        calendar = Calendar.getInstance();
    }

    // fill mode 6: pick from a wheel of options, fill mode 7: pick a date
    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 6 || item.getItem().getFillMode() == 7;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_inspect_picker;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        // The group header shows only where a new non-empty group begins: at row 0 if it has a
        // group, otherwise when its group differs from that of the item just before it in items,
        // which must be the same list the adapter displays.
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
        // A mandatory item at position 2 named Speed with unit km/h reads "3. Speed(km/h) *"; "<"
        // in the name is escaped so it is not taken as a tag, and a subtitle goes on a second line
        // in small grey text.
        holder.setText(R.id.itemInspectTitle, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;") + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : "(" + item.getItem().getUnit() + ")") + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        // The clear button is offered only for date items; a wheel item can only be changed by
        // picking another option.
        holder.getView(R.id.date_clear_layout).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);
        final LinearLayout layout = holder.getView(R.id.itemInspectContainer);
        updateLayoutBackground(item, layout);
        final TextView tvValue = holder.getView(R.id.textValue);
        tvValue.setText(item.getFillName());
        tvValue.setMinHeight(SizeUtils.dp2px(item.getItem().getFillMode() == 2 ? 80.0F : 40.0F));
        // Clearing empties both fill fields, so a mandatory date item turns red again.
        holder.setOnClickListener(R.id.date_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvValue.setText("");
                item.setFillName("");
                item.setFillValue("");
                updateLayoutBackground(item, layout);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getItem().getFillMode()) {
                    case 6:
                        // The popup gets the option list and "Name" as the field to show; the
                        // callback index points into that same list.
                        SingleWheelPopup<?> wheelPop = new SingleWheelPopup<>(holder.getConvertView().getContext(), item.getItem().getOptions(), "Name", new SingleWheelPopup.OnWheelSelectListener() {
                            @Override
                            public void onWheelSelected(int index) {
                                tvValue.setText(item.getItem().getOptions().get(index).getName());
                                // Fill name and fill value both receive the option's name, not its
                                // code.
                                item.setFillName(item.getItem().getOptions().get(index).getName());
                                item.setFillValue(item.getItem().getOptions().get(index).getName());
                                updateLayoutBackground(item, layout);
                            }
                        });
                        wheelPop.showAtLocation(tvValue, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                        break;
                    case 7:
                        DatePickerDialog dialog = new DatePickerDialog(holder.getConvertView().getContext(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The shared calendar is set before validation, so a date rejected
                                // below still becomes the starting date of the next dialog.
                                calendar.set(year, month, dayOfMonth);
                                String now = DateUtil.format(calendar, DateUtil.DATE_FORMAT);
                                // Both bounds are inclusive: the min value is normalized to
                                // DATE_FORMAT and the pick is refused with a toast unless min is
                                // on or before it, so picking exactly the min date passes; an
                                // empty bound is skipped.
                                if (!TextUtils.isEmpty(item.getItem().getMinValue()) && !DateUtil.isOnOrBefore(DateUtil.normalizeDate(item.getItem().getMinValue(), DateUtil.DATE_FORMAT), now, DateUtil.DATE_FORMAT)) {
                                    ToastUtils.show("最小日期为：" + DateUtil.normalizeDate(item.getItem().getMinValue(), DateUtil.DATE_FORMAT));
                                    return;
                                }
                                // Same check for the upper bound, with the picked date required to
                                // be on or before max.
                                if (!TextUtils.isEmpty(item.getItem().getMaxValue()) && !DateUtil.isOnOrBefore(now, DateUtil.normalizeDate(item.getItem().getMaxValue(), DateUtil.DATE_FORMAT), DateUtil.DATE_FORMAT)) {
                                    ToastUtils.show("最大日期为：" + DateUtil.normalizeDate(item.getItem().getMaxValue(), DateUtil.DATE_FORMAT));
                                    return;
                                }
                                // Only a date that passed both bounds reaches the view and the
                                // model.
                                tvValue.setText(now);
                                item.setFillName(now);
                                item.setFillValue(now);
                                updateLayoutBackground(item, layout);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        dialog.show();
                        break;
                }

            }
        });
    }

    /**
     * Red marks a mandatory item whose fill name is still empty; it is reapplied on each bind and
     * change because a recycled view keeps the previous row's border.
     */
    private void updateLayoutBackground(InspectTemplate_Item item, LinearLayout layout) {
        layout.setBackgroundResource(item.getFillName().length() == 0 && item.getIsMustFill() == 1 ? R.drawable.bg_recyler_item_border_red : R.drawable.bg_recyler_item_border);
    }
}
