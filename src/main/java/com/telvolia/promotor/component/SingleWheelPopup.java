/*
 * A bottom popup with one wheel listing the given items by a named field, reporting the chosen
 * index on confirm. The wheel is built and the starting index applied in the constructor; an empty
 * or null list is only caught when the popup is shown, where it toasts and dismisses at once.
 */
package com.telvolia.promotor.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.util.SizeUtils;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;
import com.telvolia.mcsappframework.wheel.adapter.TextWheelAdapter;
import com.telvolia.promotor.R;

import java.util.List;

public class SingleWheelPopup<T> extends PopupWindow implements View.OnClickListener {


    public interface OnWheelSelectListener {
        void onWheelSelected(int position);
    }

    private Context context;
    private OnWheelSelectListener listener;
    private WheelView wheelView;
    private List<T> items;
    private String fieldName;
    private boolean cyclic = false;

    public SingleWheelPopup(Context context, List<T> items, String fieldName, OnWheelSelectListener listener) {
        // Starts on the middle item, for example index 2 of 5, or 0 for a null list.
        this(context, items, fieldName, items == null ? 0 : (items.size() / 2), listener);
    }

    public SingleWheelPopup(Context context, List<T> items, String fieldName, int selectedIndex, OnWheelSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.fieldName = fieldName;
        this.initView(this.context);
        // Applied after initView so the adapter is already in place when the index is set.
        this.wheelView.setCurrentItem(selectedIndex);
        this.setWidth(SizeUtils.getScreenWidth());
        this.setHeight(SizeUtils.dp2px(240f));
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popupAnimBottom);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.component_pop_selection, null);
        this.setContentView(contentView);
        contentView.findViewById(R.id.pop_btnConfirm).setOnClickListener(this);
        this.wheelView = contentView.findViewById(R.id.mainWheel);
        this.wheelView.setVisibleItems(5);
        this.wheelView.setCyclic(cyclic);
        setupAdapter();
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses; only confirm reports, and it reports the index rather than the
        // item, so the caller maps it back to its own list.
        this.dismiss();
        if (v.getId() == R.id.pop_btnConfirm) {
            this.listener.onWheelSelected(this.wheelView.getCurrentItem());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Checked after showing, so an empty popup appears and is dismissed right away with a
        // toast.
        if (this.items == null || this.items.size() == 0) {
            ToastUtils.show("没有数据！");
            dismiss();
        }
    }

    private void setupAdapter() {
        // A null list leaves the wheel without an adapter; showAtLocation handles that case.
        if (this.items == null) return;
        TextWheelAdapter adapter = new ListWheelAdapter<T>(this.context, this.items, this.fieldName);
        adapter.setTextSize(16);
        this.wheelView.setViewAdapter(adapter);
    }
}
