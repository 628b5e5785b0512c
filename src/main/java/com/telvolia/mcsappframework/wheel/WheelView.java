/*
 * Draws the adapter's texts around currentItem, shifted by scrollingOffset. Touch moves, flings
 * and snaps all go through doScroll, which moves whole items into currentItem and keeps only the
 * remainder as offset. A Scroller drives flings and snaps, and scrollStep reads it each animation
 * frame. When the scroller stops with an offset left, justify snaps it away; when it stops at
 * rest, the scrolling listeners hear the finish. A new touch, a new adapter or setCurrentItem
 * first stops the scroller and drops pending frames, so an old animation stops feeding doScroll.
 */
package com.telvolia.mcsappframework.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telvolia.mcsappframework.wheel.adapter.TextWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a column of texts from its adapter with the current item in the middle band.
 * A drag or a fling turns it, and it comes to rest on an item; setCurrentItem turns it at once.
 * Changing listeners hear every change of the current item; scrolling listeners hear when a turn
 * by hand starts and when it has come to rest.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 200;

    private TextWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    /** How far (px) the items are drawn below their rest place; kept within half an item. */
    private int scrollingOffset;
    /**
     * True from a drag's first move until the wheel has settled. It gates both scrolling-listener
     * calls and decides whether a release flings or snaps.
     */
    private boolean isScrollingPerformed;
    private float lastTouchY;
    /**
     * Scroller Y at the previous frame. It is set to 0 before each fling or snap because both
     * start at 0.
     */
    private int lastScrollerY;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Each frame passes doScroll only the scroller's movement since the last frame, so the
            // total equals the fling or snap distance.
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(TextWheelAdapter adapter) {
        viewAdapter = adapter;
        // Stops a running fling or snap so it cannot turn the new list.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        // A new list shows from its first item, so the caller's setCurrentItem that follows is
        // reported as a change.
        currentItem = 0;
        // Layout is requested because the measured height depends on the adapter's text size.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Stops any turn and shows the item at once. An index out of range is ignored. */
    public void setCurrentItem(int index) {
        // The call is also ignored while no adapter is set, since the count is then 0.
        if (index < 0 || index >= getItemsCount()) return;
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        // Listeners run synchronously in the order they were added, and only for a real change; a
        // listener added twice is called twice.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private float textSizePx() {
        int sp = viewAdapter == null ? TextWheelAdapter.DEFAULT_TEXT_SIZE : viewAdapter.getTextSize();
        // Converts sp with the display metrics, so font scaling applies: 18 sp at a scaled density
        // of 3 is 54 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // Once laid out, the view height is shared evenly: 600 px for 5 items gives 120 px each.
        // The minimum of 1 keeps doScroll from dividing by zero. Before layout, the text-based
        // height is used.
        if (getHeight() > 0 && visibleItems > 0) return Math.max(1, getHeight() / visibleItems);
        return (int) (textSizePx() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 2.5 text heights per visible item, so 54 px text and 5 items ask
        // for 675 px; resolveSize lets the parent's limits win.
        int height = (int) (textSizePx() * 2.5f) * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int center = getHeight() / 2;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (count == 0) return;
        textPaint.setTextSize(textSizePx());
        // One extra row beyond each visible edge is drawn so that rows half scrolled into view
        // appear; 5 visible items draw rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                // The double modulo keeps negative indexes in range: -1 with 10 items wraps to 9.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) continue;
            float y = center + i * itemHeight + scrollingOffset;
            // The middle row is black while it is less than half an item from the band; all other
            // rows are gray.
            textPaint.setColor(i == 0 && Math.abs(scrollingOffset) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent, where ascent is negative, centers the
            // glyphs vertically on y.
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent when the wheel is disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or snap where it is.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    startScrolling();
                    doScroll(delta);
                    // Advancing by the whole pixels used, rather than jumping to event.getY(),
                    // carries the fraction into the next move instead of losing it.
                    lastTouchY += delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second, as the fling expects.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (isScrollingPerformed && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // Bounds far beyond any list let the fling run its course; doScroll itself
                    // stops the wheel at the ends of a non-cyclic list.
                    scroller.fling(0, 0, 0, (int) velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(scrollStep);
                } else if (isScrollingPerformed) {
                    justify();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (isScrollingPerformed) return;
        isScrollingPerformed = true;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    private void finishScrolling() {
        if (!isScrollingPerformed) return;
        isScrollingPerformed = false;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /** Moves the items down by delta px (up when negative); each whole item passed is a change. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) return;
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Counts the whole items passed, rounded. With 100 px items and an offset of 60, one step
        // brings the item above into the band and leaves an offset of -40.
        int steps = Math.round((float) scrollingOffset / itemHeight);
        if (steps != 0) {
            // Dragging down brings earlier items in, so the steps are subtracted from the index.
            int target = currentItem - steps;
            if (isCyclic) {
                target = ((target % count) + count) % count;
            } else {
                target = Math.max(0, Math.min(count - 1, target));
                // At an end the clamp shortens the step, so only the items actually passed are
                // taken off the offset.
                steps = currentItem - target;
            }
            scrollingOffset -= steps * itemHeight;
            changeCurrentItem(target);
        }
        if (!isCyclic) {
            // The ends stop the wheel: it does not turn past the first or the last item.
            if (currentItem == 0 && scrollingOffset > 0) scrollingOffset = 0;
            if (currentItem == count - 1 && scrollingOffset < 0) scrollingOffset = 0;
        }
        // Restores the half-item bound that onDraw's highlight relies on.
        if (Math.abs(scrollingOffset) > itemHeight / 2) scrollingOffset = Integer.signum(scrollingOffset) * itemHeight / 2;
        invalidate();
    }

    /** Turns the wheel the rest of the way onto the item in the middle band. */
    private void justify() {
        lastScrollerY = 0;
        // Scrolls by the negated offset, for example -40 for an offset of 40, so the frames bring
        // the offset to 0.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        if (scrollingOffset == 0) scroller.forceFinished(true);
        postOnAnimation(scrollStep);
    }
}
