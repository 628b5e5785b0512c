/*
 * Wraps one inflated ListView row. The constructor inflates the layout and stores itself as the
 * row's tag, get recovers it from a recycled row, and getView caches findViewById results per id.
 * The setters all go through getView and return the holder, so calls on one row can be chained.
 */
package com.telvolia.mcsappframework.adapter.listview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView row holder, kept in the row view's tag; caches the row's views by id.
 */
public class ViewHolder2 {
    private final SparseArray<View> mViews = new SparseArray<>();
    protected final View mConvertView;

    public ViewHolder2(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row comes back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row when there is none.
     */
    public static ViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId) {
        return convertView == null ? new ViewHolder2(context, parent, layoutId) : (ViewHolder2) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is stored as null, which the SparseArray reads as absent, so it is searched
        // again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment, not here.
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder2 setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder2 setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder2 setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // colorRes is a resource id, resolved through the row's own context; setTextColor takes a
        // ready colour value instead.
        tv.setTextColor(mConvertView.getContext().getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder2 setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder2 setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder2 setVisible(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
