/*
 * Adapts CommonAdapter2 so that subclasses implement a two-argument convert; getView makes or
 * reuses this package's ViewHolder and passes on the item without its position.
 */
package com.telvolia.mcsappframework.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.mcsappframework.adapter.listview.CommonAdapter2;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;

import java.util.List;

/**
 * The list adapter of {@link CommonAdapter2} for rows that bind without their position.
 */
public abstract class CommonAdapter<T> extends CommonAdapter2<T> {

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        // The arguments are reordered for the base constructor, which takes the layout id before
        // the list.
        super(context, layoutId, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    @Override
    protected void convert(ViewHolder2 holder, T t, int position) {
        // The cast relies on the holder having come from this class's getView.
        convert((ViewHolder) holder, t);
    }

    public abstract void convert(ViewHolder holder, T item);
}
