/*
 * MultiItemTypeAdapter asks delegates in turn whether they take an item, inflates the chosen one's
 * layout, then calls its convert.
 */
package com.telvolia.mcsappframework.adapter.recyclerview.base;

/**
 * One kind of row of a {@link com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter}:
 * its layout, the items it draws, and how it binds one.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
