/*
 * Supplies the banner pager's pages: each page is a new ImageView that shows one URL through
 * Universal-Image-Loader, and it is removed from the pager when destroyed. getCount gives the
 * number of pager positions and getRealCount the number of pictures; each position maps to a
 * picture by remainder.
 */
package com.telvolia.mcsappframework.rollpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The banner's pages: one picture a URL, loaded with Universal-Image-Loader. With more than one
 * picture the pages loop: the pager's positions run on and wrap round the pictures.
 */
public class CommonAdapter extends PagerAdapter {
    private final Context context;
    private final String[] imageUrls;
    /**
     * Caching in memory and on disk lets a picture that comes round again as the loop wraps load
     * without a new fetch.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public CommonAdapter(Context context, String[] imageUrls, RollPagerView rollPagerView) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public int getRealCount() {
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public int getCount() {
        // Example: three URLs give Integer.MAX_VALUE positions, and position 3001 shows picture
        // 3001 % 3 = 2, the third; one URL gives a single page with no loop.
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object that instantiateItem returns is the ImageView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(imageUrls[position % getRealCount()], view, options);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
