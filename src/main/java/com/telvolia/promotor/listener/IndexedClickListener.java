/*
 * A click listener that carries a fixed index, so one callback can serve many views and learn
 * which one was clicked, along with the view.
 */
package com.telvolia.promotor.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public interface OnIndexedClickListener {
        void onIndexedClick(int i, View view);
    }
    final int position;
    final OnIndexedClickListener callback;

    public IndexedClickListener(OnIndexedClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexedClick(position, v);
    }
}
