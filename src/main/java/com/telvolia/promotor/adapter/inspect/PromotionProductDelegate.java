/*
 * Renders the promotion-product question row (fill mode 12) and lets the user choose products in a
 * PromotionProductDialog. The chosen products are stored as ids joined with "|" in the fill value
 * and their short names joined with "|" in the fill name, and the label shows the names one per
 * line. Each tap rebuilds the current selection from the label by looking every line up in the
 * product table. Confirming rewrites value, name and label from the selection list.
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
import com.telvolia.mcsappframework.util.SizeUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.VisitWorkItem_PromotionInProduct;
import com.telvolia.promotor.promotion.PromotionProductDialog;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class PromotionProductDelegate implements ItemViewDelegate<InspectTemplate_Item> {
    /**
     * Held only to build the dialog on tap.
     */
    private Context context;

    public PromotionProductDelegate(Context context, List<InspectTemplate_Item> list) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.items_inspect_promotionproduct;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 12;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
        holder.setText(R.id.tv_title, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;")
                + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        final LinearLayout layout = holder.getView(R.id.ll_item_root);
        refreshBackground(item, layout);
        final TextView valueView = holder.getView(R.id.tv_value);
        // The fill name joins the names with "|"; the label shows one name per line.
        valueView.setText(item.getFillName().replace("|", "\n"));
        valueView.setMinHeight(SizeUtils.dp2px(item.getItem().getFillMode() == 2 ? 80 : 40));
        String joinedClassifyNames = "";
        // All product classify names are read from the database on every bind and joined with a
        // trailing comma, the classify names the dialog lists products by.
        List<String> classifyNames = AppDatabase.getInstance().getProductDao().findAllClassifyNames();
        if (classifyNames != null && classifyNames.size() > 0) {
            for (String classifyName : classifyNames)
                joinedClassifyNames += classifyName + ",";
        }
        // Copied to a final local so the anonymous click listener can capture it.
        final String finalClassifyNames = joinedClassifyNames;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ArrayList<VisitWorkItem_PromotionInProduct> selected = new ArrayList<>();
                // An empty label means nothing is selected, so the dialog starts with an empty
                // list.
                if (!valueView.getText().toString().equals("")) {
                    // The trailing newline left by a confirm adds no extra line, because
                    // String.split drops trailing empty strings: "A\nB\n" gives A and B.
                    String[] strings = valueView.getText().toString().split("\n");
                    for (String s : strings) {
                        // Each shown name is looked up by short name to get its product id, and
                        // the remark keeps the name so it can be written back on confirm.
                        int productId = AppDatabase.getInstance().getProductDao().findIdByShortName(s);
                        VisitWorkItem_PromotionInProduct product = new VisitWorkItem_PromotionInProduct();
                        product.setProduct(productId);
                        product.setRemark(s);
                        selected.add(product);
                    }
                }

                // The same list object is handed to the dialog and read in onConfirm, so its
                // contents at confirm time are what gets stored.
                PromotionProductDialog dialog = new PromotionProductDialog(context, selected, finalClassifyNames, new PromotionProductDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        StringBuilder builder = new StringBuilder();
                        StringBuilder fillValue = new StringBuilder();
                        StringBuilder fillName = new StringBuilder();
                        for (VisitWorkItem_PromotionInProduct product : selected) {
                            // Every entry is followed by "|": products 5 named A and 7 named B
                            // give value "5|7|", name "A|B|" and label "A\nB\n".
                            fillValue.append(product.getProduct() + "|");
                            fillName.append(product.getRemark() + "|");
                            builder.append(product.getRemark() + "\n");
                        }
                        item.setFillValue(fillValue.toString());
                        item.setFillName(fillName.toString());
                        valueView.setText(builder.toString());
                        // Confirming with no products leaves an empty name, so the must-fill
                        // highlight is re-evaluated.
                        refreshBackground(item, layout);
                    }
                });
                dialog.show();
            }
        });
    }

    private void refreshBackground(InspectTemplate_Item item, LinearLayout layout) {
        layout.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_inspect_item : R.drawable.bg_inspect_item_norm);
    }
}
