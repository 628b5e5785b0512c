/*
 * A list that sizes itself to fit all its rows and passes item clicks on only when this is
 * enabled.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView nested in another list's row: it measures all its rows, so it shows them without
 * scrolling. Its item taps go through only after setCanClick(true).
 */
public class MCChlidListView extends ListView {
    private boolean canClick;

    public MCChlidListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // canClick starts false, so until it is set the item click listener is not called and
        // false is returned.
        return canClick && super.performItemClick(view, position, id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so an AT_MOST limit of that
        // size lets ListView measure every row and take their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
