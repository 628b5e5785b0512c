/*
 * Items of a grouped list report their group's name through getGroupName.
 */
package com.telvolia.mcsappframework.ui.list.group;

/**
 * An item of a grouped list: the name of the group it belongs to.
 */
public interface GroupItem {

    String getGroupName();
}
