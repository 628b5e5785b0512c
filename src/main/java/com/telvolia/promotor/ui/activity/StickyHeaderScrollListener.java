/*
 * Keeps the sticky header of InspectResultSubmitActivity in step with its list. The view model
 * holds dicIndex, the first visible row, and resultIndex, the header height. As rows scroll, the
 * header is pushed up once the next row reaches it. When the first visible row changes, dicIndex
 * is updated and the activity retitles the header.
 */
package com.telvolia.promotor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {
    final InspectResultSubmitActivity activity;
    final LinearLayoutManager layoutManager;

    StickyHeaderScrollListener(InspectResultSubmitActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (activity.binding.stickyHeader == null) return;
        activity.viewModel.setResultIndex(activity.binding.stickyHeader.getHeight());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //顶部正常Header固定，但需要交户替换Item

        //下一个Item已经到顶部，顶部图片开始错位
        View nextView = layoutManager.findViewByPosition(activity.viewModel.getDicIndex() + 1);
        if (nextView != null) {
            if (nextView.getTop() <= activity.viewModel.getResultIndex()) {
                // For example, a header height of 120 and a next-row top of 80 move the header to
                // y = -40, sliding it out as the row takes its place.
                activity.binding.stickyHeader.setY(-(activity.viewModel.getResultIndex() - nextView.getTop()));
            } else {
                activity.binding.stickyHeader.setY(0);
            }
        }

        // When the first visible position changes, the header is reset to y 0 before
        // updateItemTitle shows the new row's title.
        if (activity.viewModel.getDicIndex() != layoutManager.findFirstVisibleItemPosition()) {
            activity.viewModel.setDicIndex(layoutManager.findFirstVisibleItemPosition());
            activity.binding.stickyHeader.setY(0);
            activity.updateItemTitle();
        }
    }
}
