/*
 * Forwards taps on attendance list rows to the owning activity's view model, which loads the
 * inspection schedule of the tapped attendance record. Long presses are not consumed.
 */
package com.telvolia.promotor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.promotor.model.InspectAttendance;

class AttendanceItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final AttendanceListActivity activity;

    AttendanceItemClickListener(AttendanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int i) {
        // Every row item is cast to InspectAttendance, so any other item type throws
        // ClassCastException here.
        activity.viewModel.loadSchedule(((InspectAttendance) item).getAttendance().getInspectSchedule());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int i) {
        return false;
    }
}
