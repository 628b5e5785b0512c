/*
 * A click listener for the attendance list that handles nothing: taps are ignored and long presses
 * return false, so the adapter treats them as not consumed.
 */
package com.telvolia.promotor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;

class EmptyAttendanceItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    EmptyAttendanceItemListener(AttendanceListActivity activity) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int i) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int i) {
    }
}
