/*
 * Picks a delegate for each item. getItemViewType returns the delegate's index as the view type,
 * onCreateViewHolder inflates that delegate's layout, and onBindViewHolder calls its convert.
 * Clicks and long clicks go to one optional listener, along with the item at the holder's current
 * position. Delegates must be added before the list first asks for view types.
 */
package com.telvolia.mcsappframework.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by delegates: each item gets the first delegate, in the
 * order they were added, that claims it.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Only ever appended to, so a delegate's index, which serves as its view type, stays the same.
     */
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            // Example: with delegates [header, catch-all], a header item gets type 0 and every
            // other item type 1; if the catch-all came first, every item would get 0.
            if (mDelegates.get(i).isForViewType(item, position)) return i;
        }
        // Every item needs a delegate; when none matches, the list fails here.
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Listeners are set once per holder when it is created; the position is read at click time
        // because the holder is reused for other items.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION comes while the item is being removed or after a data change not yet
                // laid out; such clicks are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, mDatas.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemClickListener.onItemLongClick(v, holder, mDatas.get(position), position);
                }
                // Not consumed when there is no listener, so normal long-press handling goes on.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's view type is the delegate index from getItemViewType, so binding uses the
        // same delegate that created the row.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The adapter's own list (not a copy): changes to it show after a notify.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        // Redraws every row; the list passed in is kept as is, not copied.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Sets a placeholder listener; it is the same slot as {@link #setItemClickListener}, so a later
     * item listener replaces it.
     */
    public void setEmptyListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
