/*
 * Shows one bean property per row by calling the bean's public no-argument getter through
 * reflection.
 */
package com.telvolia.mcsappframework.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter over a list of beans: each item shows the value of the named field, read through
 * its getter ("get" + field name).
 */
public class ListWheelAdapter<T> extends TextWheelAdapter {
    private final List<T> items;
    private final String fieldName;

    public ListWheelAdapter(Context context, List<T> items, String fieldName) {
        super(context);
        this.items = items;
        this.fieldName = fieldName;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index out of range gives null, which WheelView skips; a null item or a null value
        // shows as an empty row.
        if (index < 0 || index >= getItemsCount()) return null;
        T item = items.get(index);
        if (item == null) return "";
        Object value;
        try {
            // The name is used exactly as given: "Name" calls getName, while "name" looks for
            // getname, fails, and falls back to the item's own toString.
            value = item.getClass().getMethod("get" + fieldName).invoke(item);
        } catch (Exception e) {
            value = item;
        }
        return value == null ? "" : value.toString();
    }
}
