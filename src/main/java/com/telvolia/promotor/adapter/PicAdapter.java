package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.MCApplication;

import java.util.List;

/**
 * Shows remote pictures by name in a zoomable view.
 */
public class PicAdapter extends CommonAdapter<String> {
    private a.d.a.b.c_2 displayOptions;
    private String[] filePaths;

    public PicAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);

        // URLs are built once by prefixing each name with downloadUrl. Later changes to the list
        // do not update filePaths.
        filePaths = new String[datas.size()];
        for (int i = 0; i < filePaths.length; i++) {
            filePaths[i] = MCApplication.downloadUrl + mDatas.get(i);
        }
        a.d.a.b.c_2.b_2 displayOptionsBuilder = new a.d.a.b.c_2.b_2();
        displayOptionsBuilder.c(2131558418);
        displayOptionsBuilder.a(2131558418);
        displayOptionsBuilder.b(2131558418);
        displayOptionsBuilder.a(true);
        displayOptionsBuilder.a(Bitmap.Config.RGB_565);
        displayOptionsBuilder.b(true);
        displayOptionsBuilder.c(true);
        displayOptions = displayOptionsBuilder.a();
    }

    /**
     * Every row passes the whole URL array plus its own position, so the view can page through all
     * pictures.
     */
    @Override
    protected void convert(ViewHolder holder, String picture, int position) {
        ((ZoomImageView) holder.getView(2131296474)).setImages(filePaths, position, displayOptions);
    }

}
