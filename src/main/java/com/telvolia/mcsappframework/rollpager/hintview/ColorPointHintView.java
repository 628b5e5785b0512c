/*
 * Draws a centred row of dots. RollPagerView gives the count through initView and the selected
 * index through setCurrent, and each call redraws the view.
 */
package com.telvolia.mcsappframework.rollpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The banner's page dots: one dot a page, the current one in the focus colour.
 */
public class ColorPointHintView extends View {
    private final int focusColor;
    private final int normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    public void initView(int count) {
        this.count = count;
        this.current = 0;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No dots are drawn for a single picture or none.
        if (count <= 1) return;
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // The radius is a quarter of the height, and the centres are four radii apart. Example:
        // height 32, width 1080, three dots gives radius 8 and step 32, so x = (1080 - 64) / 2 =
        // 508 and the centres fall at 508, 540 and 572, around the middle at 540.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
