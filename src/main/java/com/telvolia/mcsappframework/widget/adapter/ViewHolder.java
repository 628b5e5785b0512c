/*
 * Row holder that adds setImage for local files, plus a factory that builds a holder for a new row
 * or recovers it from a recycled row's tag.
 */
package com.telvolia.mcsappframework.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;

/**
 * Row holder of {@link CommonAdapter}: the list row holder, plus pictures from local files.
 */
public class ViewHolder extends ViewHolder2 {

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row must carry a ViewHolder as its tag, or the cast fails.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public ViewHolder setImage(int viewId, String imagePath) {
        ImageLoader loader = ImageLoader.getInstance();
        ImageView view = getView(viewId);
        loader.displayImage("file://" + imagePath, view);
        return this;
    }
}
