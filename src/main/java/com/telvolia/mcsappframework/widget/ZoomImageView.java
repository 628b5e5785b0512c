/*
 * Holds the picture array, the index of its own picture and the loader options; setImages loads
 * its own picture at once. A tap builds a full-screen dialog whose ViewPager makes one image page
 * per array entry, loaded with the same options. The pager creates and drops pages as it moves,
 * each loaded through display. A tap on any page dismisses the dialog.
 */
package com.telvolia.mcsappframework.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A thumbnail of one picture out of a set (local files or URLs), loaded with Universal-Image-Loader
 * and the given options. A tap opens the whole set full screen at this picture; swipe to page
 * through it, tap to close.
 */
public class ZoomImageView extends AppCompatImageView implements View.OnClickListener {
    private String[] images;
    private int index;
    private DisplayImageOptions options;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * images must be non-null and index must be in range, because the thumbnail is loaded from
     * images[index] straight away.
     */
    public void setImages(String[] images, int index, DisplayImageOptions options) {
        this.images = images;
        this.index = index;
        this.options = options;
        display(images[index], this);
    }

    private void display(String path, ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        // A bare local path is a file to the image loader.
        loader.displayImage(path != null && path.startsWith("/") ? "file://" + path : path, view, options);
    }

    @Override
    public void onClick(View v) {
        // Before setImages, or with an empty array, a tap does nothing.
        if (images == null || images.length == 0) return;
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ScaleType.FIT_CENTER);
                page.setOnClickListener(view -> dialog.dismiss());
                display(images[position], page);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are removed from the container; a page that comes back is
                // built and loaded again.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the dialog opens on this view's picture.
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
