/*
 * RecyclerView row holder used by MultiItemTypeAdapter's delegates. getView finds a child by id
 * once and caches it, and the chainable setters go through it. A map from each EditText to its
 * current TextWatcher lets binding code replace the watcher when the row is bound to another item.
 */
package com.telvolia.mcsappframework.adapter.recyclerview.base;

import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView holder that caches the row's views by id. It also remembers the text watcher added
 * to each EditText, so a recycled row does not get a second one.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * One entry per EditText; only addTextWatcher writes to it.
     */
    private final Map<EditText, TextWatcher> mTextWatchers = new HashMap<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is cached as null, which SparseArray reads as absent, so it is looked up
        // again on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public boolean hasView(int viewId) {
        // Also caches the lookup, so a later getView for the same id is cheap.
        return getView(viewId) != null;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(mConvertView.getContext().getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public boolean hasTextWatcher(EditText editText) {
        // True once addTextWatcher has run for this EditText; nothing removes the entry.
        return mTextWatchers.containsKey(editText);
    }

    /**
     * Adds the watcher to the EditText and remembers it; a watcher already added there is removed
     * first, so each EditText has at most one.
     */
    public void addTextWatcher(EditText editText, TextWatcher watcher) {
        TextWatcher old = mTextWatchers.put(editText, watcher);
        // Without this removal, a recycled row would keep the previous item's watcher and write
        // its text into that item too. Passing the same watcher again removes it and re-adds it,
        // still leaving one.
        if (old != null) editText.removeTextChangedListener(old);
        editText.addTextChangedListener(watcher);
    }
}
