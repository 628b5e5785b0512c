/*
 * Subclasses supply the item count and the text for each index; WheelView reads them while
 * drawing, and reads the size in sp while measuring and drawing.
 */
package com.telvolia.mcsappframework.wheel.adapter;

import android.content.Context;

/**
 * Base of the wheel's adapters: the number of items, the text of each, and the text size (sp).
 */
public abstract class TextWheelAdapter {
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    /**
     * In sp; a change shows at the wheel's next measure and draw.
     */
    private int textSize = DEFAULT_TEXT_SIZE;

    protected TextWheelAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
