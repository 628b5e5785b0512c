/*
 * Abstract group model that adds a children setter; subclasses still supply getChilds from
 * ParentListItem.
 */
package com.telvolia.mcsappframework.adapter.expand.entity;

import java.util.List;

/**
 * Base of the expandable list's group models: each holds and hands out its children.
 */
public abstract class BaseExpandableItem<C> implements ParentListItem<C> {

    public abstract void setChilds(List<C> childs);
}
