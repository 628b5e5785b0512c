/*
 * Shows pictures in zoomable image views and optionally lets the user delete them. On each bind it
 * rebuilds a path array for every picture in the list and hands the whole array, plus the row's
 * position, to ZoomImageView. A picture whose own file path is empty takes the path from its
 * stored database record when one exists. Deleting goes through PictureUtil, drops the item,
 * notifies the listener and redraws.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;

import java.util.List;

public class ImageAdapter extends CommonAdapter<Picture> {
    private List<Picture> pictures;
    private DisplayImageOptions displayOptions;
    /**
     * Rebuilt on every convert call; each image view gets the same array plus its own index.
     */
    private String[] filePaths;
    /**
     * When null, the delete icon stays hidden. When set, it receives the position of the removed
     * item.
     */
    private Callback<Void, Integer> onDeleteListener;

    public ImageAdapter(Context context, int layoutId, List<Picture> datas) {
        super(context, layoutId, datas);
        pictures = datas;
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

    public void setOnDeleteListener(Callback<Void, Integer> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void convert(ViewHolder holder, Picture picture, int position) {
        filePaths = new String[pictures.size()];
        for (int i = 0; i < pictures.size(); i++) {
            Picture storedPicture = AppDatabase.getInstance().getPictureDao().findByGuid(pictures.get(i).getGuid());
            // The database copy is used only when the list item has an empty path and a record
            // with the same guid exists. Otherwise the item's own path is used, even if empty.
            if (pictures.get(i).getFilePath().length() == 0 && storedPicture != null) {//filepath空，数据库有
                filePaths[i] = storedPicture.getUILFilePath();
            } else {
                filePaths[i] = pictures.get(i).getUILFilePath();
            }
        }
        ((ZoomImageView) holder.getView(R.id.image)).setImages(filePaths, position, displayOptions);
        // The delete icon is shown and wired only when a listener is set and the layout has that
        // view.
        if (onDeleteListener != null && holder.hasView(R.id.img_del)) {
            holder.getView(R.id.img_del).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.img_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureUtil.deletePicture(picture);
                    // The item is removed before the listener and the redraw run, so both see the
                    // shortened list. The position used is the one bound with this row.
                    getDatas().remove(position);
                    onDeleteListener.call(position);
                    notifyDataSetChanged();
                }
            });
        } else if (onDeleteListener == null && holder.hasView(R.id.img_del)) {
            holder.getView(R.id.img_del).setVisibility(View.INVISIBLE);
        }
        // A picture without a file path never shows the delete icon, overriding the listener
        // branch above.
        if (TextUtils.isEmpty(picture.getFilePath())) {
            holder.getView(R.id.img_del).setVisibility(View.INVISIBLE);
        }
    }
}
