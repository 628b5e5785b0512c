/*
 * Renders free-entry question rows in an EditText and writes valid input back into the item. Fill
 * modes below 3, mode 8 and modes above 12 except 22 land here; mode 1 takes decimals, mode 8
 * whole numbers and the rest plain text. Each change is checked against the item's min and max for
 * numeric modes or its regular expression otherwise, and only input that passes is stored as both
 * fill name and fill value. One TextWatcher is attached per view holder and reused across binds,
 * so it reads the current row from the adapter position rather than from the item it was created
 * with.
 */
package com.telvolia.promotor.adapter.inspect;

import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.util.NumberUtils;
import com.telvolia.mcsappframework.util.SizeUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class TextInputDelegate implements ItemViewDelegate<InspectTemplate_Item> {

    private List<InspectTemplate_Item> items;

    public TextInputDelegate(List<InspectTemplate_Item> list){
        this.items=list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.items_inspect_textinput;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Modes 0, 1, 2, 8 and 13 match; 3, 12 and 22 do not.
        return item.getItem().getFillMode() < 3 || (item.getItem().getFillMode() > 12 && item.getItem().getFillMode() != 22) || item.getItem().getFillMode() == 8;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        TextView tvGroup = holder.getView(R.id.tv_item_group);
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
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        holder.getView(R.id.tv_text_box).setVisibility(item.getItem().getFillMode() == 7 ? View.VISIBLE : View.GONE);
        final LinearLayout layout = holder.getView(R.id.ll_item_root);
        refreshBackground(item, layout);
        EditText editText = holder.getView(R.id.et_content);
        int inputType = InputType.TYPE_CLASS_TEXT;
        switch (item.getItem().getFillMode()) {
            case 1:
                // Mode 1 gets a numeric keyboard that allows a decimal point, mode 8 whole numbers
                // only, and every other mode plain text.
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case 8:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
        }
        editText.setInputType(inputType);

        // Any editor action moves focus to the next focusable view below, and returning true stops
        // the default action from also running.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                View view = v.focusSearch(View.FOCUS_DOWN);
                if (view != null)
                    view.requestFocus(View.FOCUS_DOWN);
                return true;
            }
        });

        // The guard keeps one watcher per holder; adding one on every bind would stack watchers on
        // recycled views and each would write its own row.
        if (!holder.hasTextWatcher(editText))
            holder.addTextWatcher(editText, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher outlives the bind that created it, so the row is looked up by
                    // adapter position; the item captured at creation would be the first row this
                    // holder showed.
                    InspectTemplate_Item item = items.get(holder.getAdapterPosition());
                    if (item.getItem().getFillMode() == 1 || item.getItem().getFillMode() == 8) {
                        // Out-of-range input sets an error and returns before storing, so the item
                        // keeps its last valid value; with min "5", typing "3" leaves the stored
                        // value unchanged.
                        if (!TextUtils.isEmpty((item.getItem().getMinValue())) && NumberUtils.parse(s) < NumberUtils.parse(item.getItem().getMinValue())) {
                            editText.setError("最小值为：" + item.getItem().getMinValue());
                            return;
                        }
                        if (!TextUtils.isEmpty((item.getItem().getMaxValue())) && NumberUtils.parse(s) > NumberUtils.parse(item.getItem().getMaxValue())) {
                            editText.setError("最大值为：" + item.getItem().getMaxValue());
                            return;
                        }
                    } else {
                        // Non-numeric modes are checked only when a pattern is set, and
                        // String.matches requires the whole text to match it.
                        if (!TextUtils.isEmpty((item.getItem().getRegularExpression())) && !s.toString().matches(item.getItem().getRegularExpression())) {
                            editText.setError("最大值为：确保文本格式为：" + item.getItem().getRegularExpression());
                            return;
                        }
                    }

                    // Input that passes is stored unchanged as both the name and the value.
                    item.setFillName(s.toString());
                    item.setFillValue(s.toString());
                    refreshBackground(item, layout);
                }
            });
        // Set after the watcher is attached, so binding the text runs the watcher and writes the
        // shown text back through the same checks.
        editText.setText(item.getFillName());
        // Fill mode 2 rows get an 80dp minimum height, all others 40dp.
        editText.setMinHeight(SizeUtils.dp2px(item.getItem().getFillMode() == 2 ? 80 : 40));
    }

    private void refreshBackground(InspectTemplate_Item item, LinearLayout layout) {
        // Highlight only a must-fill row whose fill name is empty; optional rows always use the
        // normal background.
        layout.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_inspect_item : R.drawable.bg_inspect_item_norm);
    }
}
