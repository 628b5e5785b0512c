/*
 * Feeds an ExpandableListView from a list of groups, each a ParentListItem that holds its
 * children. Counts and items come straight from the list and from each group's getChilds. Each row
 * is built through ViewHolder.get, which reuses a recycled row's holder, and is then handed to the
 * subclass's convertGroup or convertChild to bind.
 */
package com.telvolia.mcsappframework.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telvolia.mcsappframework.adapter.base.holder.ViewHolder;
import com.telvolia.mcsappframework.adapter.expand.entity.ParentListItem;

import java.util.List;

/**
 * ExpandableListView adapter over groups that hold their children; one layout for the groups and
 * one for the children.
 */
public abstract class BaseExpandableAdapter<G extends ParentListItem<C>, C> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<G> mDatas;
    private final int mChildLayoutId;
    private final int mGroupLayoutId;

    public BaseExpandableAdapter(Context context, int childLayoutId, int groupLayoutId, List<G> datas) {
        mContext = context;
        mChildLayoutId = childLayoutId;
        mGroupLayoutId = groupLayoutId;
        mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as no groups, so the view never asks getGroup for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<C> childs = getGroup(groupPosition).getChilds();
        // A group whose children list is null shows no children, so getChild is never asked for
        // them.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false: after a data change the
        // same id may name another item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mGroupLayoutId);
        // convertGroup gets the expanded state so it can draw an open or closed indicator; it must
        // set every view, since a recycled row may still show another group.
        convertGroup(holder, groupPosition, getGroup(groupPosition), isExpanded);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mChildLayoutId);
        convertChild(holder, groupPosition, getGroup(groupPosition), childPosition, getChild(groupPosition, childPosition), isLastChild);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // true makes every child enabled, so child click listeners fire.
        return true;
    }

    protected abstract void convertGroup(ViewHolder helper, int groupPosition, G item, boolean isExpanded);

    protected abstract void convertChild(ViewHolder helper, int groupPosition, G group, int childPosition, C item, boolean isLastChild);
}
