/*
 * BaseExpandableAdapter counts and fetches a group's child rows through getChilds.
 */
package com.telvolia.mcsappframework.adapter.expand.entity;

import java.util.List;

/**
 * A group row of an expandable list: its children.
 */
public interface ParentListItem<C> {

    List<C> getChilds();
}
