/*
 * Displays remote image names as zoomable images, turning each name into a full URL once in the
 * constructor. Every row gets the whole URL array plus its own index. The item string passed to
 * convert is not read.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;

import java.util.List;

public class PicAdapter extends CommonAdapter<String> {
    private DisplayImageOptions displayOptions;
    private String[] filePaths;

    public PicAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);

        // The URLs are fixed from the list's contents at construction, so later changes to the
        // list do not reach them.
        filePaths = new String[datas.size()];
        for (int i = 0; i < filePaths.length; i++) {
            // No separator is inserted, so a name x.jpg becomes downloadUrl immediately followed
            // by x.jpg.
            filePaths[i] = MCApplication.downloadUrl + mDatas.get(i);
        }
        // Same display options as ImageAdapter: one placeholder for loading, empty and failed
        // images, memory and disk caching, RGB_565 decoding and EXIF orientation.
        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(R.mipmap.ic_image_placeholder);
        displayOptionsBuilder.showImageForEmptyUri(R.mipmap.ic_image_placeholder);
        displayOptionsBuilder.showImageOnFail(R.mipmap.ic_image_placeholder);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptionsBuilder.considerExifParams(true);
        displayOptions = displayOptionsBuilder.build();
    }

    @Override
    protected void convert(ViewHolder holder, String picture, int position) {
        ((ZoomImageView) holder.getView(R.id.image)).setImages(filePaths, position, displayOptions);
    }

}
