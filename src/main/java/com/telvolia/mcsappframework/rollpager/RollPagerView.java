/*
 * A RelativeLayout holding a ViewPager, with an optional ColorPointHintView laid over its bottom
 * 16dp. The playNext runnable is posted to the view itself. startPlay is the only place that first
 * schedules it, and it cancels any pending run before posting, so at most one is queued. Play runs
 * only while the view is attached, the delay is positive and there are at least two pictures.
 */
package com.telvolia.mcsappframework.rollpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.telvolia.mcsappframework.rollpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

/**
 * The advert banner: a pager of pictures that turns to the next one every play delay, with page
 * dots over its bottom edge.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private CommonAdapter adapter;
    private ColorPointHintView hintView;
    /**
     * In milliseconds; 0 until setPlayDelay is called, and any value of 0 or less keeps the banner
     * still.
     */
    private int playDelay;
    private boolean attached;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            // Moves one position on, animated; the adapter's remainder mapping turns that into the
            // next picture, wrapping from the last to the first. The re-post then keeps the banner
            // turning until startPlay or detaching removes it.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && adapter != null && adapter.getRealCount() > 0) {
                    // Maps the pager position to a dot: position 3004 with three pictures lights
                    // dot 1.
                    hintView.setCurrent(position % adapter.getRealCount());
                }
            }
        });
    }

    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        startPlay();
    }

    /**
     * How long (ms) a turn to the next picture takes.
     */
    public void setAnimationDurtion(final int duration) {
        try {
            // Reaches ViewPager's private scroller and interpolator fields by reflection. It swaps
            // in a Scroller that ignores the requested duration and uses the given one for every
            // animated scroll.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception ignored) {
            // The pager keeps its own duration.
        }
    }

    public void setAdapter(CommonAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        int count = adapter.getRealCount();
        // A looping banner starts far from position 0, so it can be swiped both ways.
        if (count > 1) viewPager.setCurrentItem(count * 1000, false);
        if (hintView != null) hintView.initView(count);
        startPlay();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) removeView(this.hintView);
        this.hintView = hintView;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Added after the pager, so it draws on top of the pictures.
        addView(hintView, params);
        if (adapter != null) {
            hintView.initView(adapter.getRealCount());
            // Puts the dot on the picture already showing when the dots are set after the adapter.
            if (adapter.getRealCount() > 0) hintView.setCurrent(viewPager.getCurrentItem() % adapter.getRealCount());
        }
    }

    private void startPlay() {
        removeCallbacks(playNext);
        if (attached && playDelay > 0 && adapter != null && adapter.getRealCount() > 1) {
            postDelayed(playNext, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach so the posted runnable does not keep turning an off-screen banner;
        // onAttachedToWindow restarts it.
        attached = false;
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
