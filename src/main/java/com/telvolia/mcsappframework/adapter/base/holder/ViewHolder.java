/*
 * Holder for expandable-list rows: ViewHolder2's view cache and setters, with a get that creates
 * this subclass so the row's tag casts back to it.
 */
package com.telvolia.mcsappframework.adapter.base.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;

/**
 * Row holder of {@link com.telvolia.mcsappframework.adapter.base.BaseExpandableAdapter}: the list
 * row holder, plus checkable views.
 */
public class ViewHolder extends ViewHolder2 {

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // The recycled row must have been made by this class; its tag is the holder that
        // ViewHolder2's constructor stored.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CompoundButton button = getView(viewId);
        button.setChecked(checked);
        return this;
    }
}
