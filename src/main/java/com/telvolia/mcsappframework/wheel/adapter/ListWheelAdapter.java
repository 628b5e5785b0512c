package com.telvolia.mcsappframework.wheel.adapter;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Wheel adapter over a list of beans: each item shows the value of the named field, read through
 * its getter ("get" + field name) or, without one, from the field itself.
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
        if (index < 0 || index >= getItemsCount()) return null;
        T item = items.get(index);
        if (item == null) return "";
        Object value;
        try {
            value = item.getClass().getMethod("get" + fieldName).invoke(item);
        } catch (Exception e) {
            try {
                Field field = findField(item.getClass());
                field.setAccessible(true);
                value = field.get(item);
            } catch (Exception e2) {
                value = item;
            }
        }
        return value == null ? "" : value.toString();
    }

    private Field findField(Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
