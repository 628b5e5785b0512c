/*
 * A full-screen dialog that lists the product categories of the given classify names as expandable
 * groups, with products to tick beneath each. Products already in the caller's list are pre-ticked
 * when the categories are loaded. Confirm rewrites that same list in place with every ticked
 * product and then notifies the callback, so the caller reads the result from its own list. Cancel
 * goes through onBackPressed and leaves the list untouched.
 */
package com.telvolia.promotor.promotion;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.base.BaseExpandableAdapter;
import com.telvolia.mcsappframework.adapter.base.holder.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.ExpandeablePDT;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.VisitWorkItem_PromotionInProduct;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;

public class PromotionProductDialog extends Dialog {
    private Context context;
    private ExpandableListView listView;

    private ArrayList<VisitWorkItem_PromotionInProduct> selectedProducts;
    private String classifyNames;

    private OnConfirmListener callback;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion_product);

        ((TextView) findViewById(R.id.tvPageTitle)).setText("促销品项");

        listView = findViewById(R.id.listView);

        // Final so the confirm handler walks the same group objects whose tick state the rows
        // change.
        final ArrayList<ExpandeablePDT> pdts = new ArrayList<ExpandeablePDT>();
        // Quotes are doubled so each classify name stays inside its SQL string literal
        Cursor cur = AppDatabase.getInstance().rawQuery("select distinct Category,CategoryName from Product where ClassifyName in ('" + classifyNames.replace("'", "''").replaceAll(",", "','") + "') order by Category");
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop does
        // not run.
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            ExpandeablePDT item = new ExpandeablePDT();
            item.setDataClassify(6);
            item.setCategory(cur.getInt(0));
            item.setCategoryName(cur.getString(1));
            // Pre-ticks each child whose product ID matches one already chosen; chosen products
            // not found under these categories get no row and are dropped when confirm rebuilds
            // the list.
            for (VisitWorkItem_PromotionInProduct pro : selectedProducts) {
                for (ExpandeablePDTDetail det : item.getChilds()) {
                    if (pro.getProduct() == det.getPDTID())
                        det.setisCheck(true);
                }
            }
            cur.moveToNext();
            pdts.add(item);
        }
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }
        listView.setAdapter(new BaseExpandableAdapter<ExpandeablePDT, ExpandeablePDTDetail>(context, R.layout.item_pl_pmdlist_child, R.layout.item_pl_pmdlist_group, pdts) {
            @Override
            protected void convertGroup(final ViewHolder helper, final int position, ExpandeablePDT item, boolean isExpanded) {
                {
                    // The group radio mirrors the expanded state, and the title carries the child
                    // count, so a category with four products shows its name followed by (4).
                    helper.setChecked(R.id.radioButton, isExpanded);
                    TextView tv = helper.getView(R.id.tvName);
                    tv.setText(item.getCategoryName() + "(" + String.valueOf(item.getChilds().size()) + ")");

                    if (item.getCheck())
                        tv.setTextColor(Color.rgb(71, 176, 237));
                    else tv.setTextColor(Color.BLACK);
                }
            }

            @Override
            protected void convertChild(final ViewHolder helper, int groupPosition, ExpandeablePDT group, int childPosition, final ExpandeablePDTDetail item, boolean isLastChild) {
                helper.setText(R.id.tvPDTName, item.getPDTName());

                final RadioButton radioButton = helper.getView(R.id.radioButton1);
                radioButton.setChecked(item.getisCheck());

                // Tapping anywhere on the row toggles the tick; the state lives on the item, so it
                // survives row recycling and is what confirm reads.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setisCheck(!item.getisCheck());
                        radioButton.setChecked(item.getisCheck());
                    }
                });
            }
        });

        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared and refilled in place because the caller holds this list; a product
                // object is built for every child, but only ticked ones are added, with the name
                // stored as the remark.
                selectedProducts.clear();
                for (ExpandeablePDT pdt : pdts) {
                    for (ExpandeablePDTDetail item : pdt.getChilds()) {
                        VisitWorkItem_PromotionInProduct product = new VisitWorkItem_PromotionInProduct();
                        if (item.getisCheck()) {
                            product.setProduct(item.getPDTID());
                            product.setRemark(item.getPDTName());
                            selectedProducts.add(product);
                        }
                    }
                }
                if (callback != null) callback.onConfirm();
                // The callback runs before the dialog closes.
                cancel();
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the dialog without touching selectedProducts.
                onBackPressed();
            }
        });
    }


    public PromotionProductDialog(Context context, ArrayList<VisitWorkItem_PromotionInProduct> selectedProducts, String classifyNames, OnConfirmListener callback) {
        // The caller's list is kept as given, since confirm writes the result into it.
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.selectedProducts = selectedProducts;
        this.classifyNames = classifyNames;
        this.callback = callback;
    }

}
