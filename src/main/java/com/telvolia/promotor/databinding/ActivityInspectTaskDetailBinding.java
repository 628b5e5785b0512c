/*
 * Declares the binding for the inspect-task detail screen. It holds the view model and a tab click
 * handler as bindable variables, and exposes the schedule list, the info scroll view, the two tab
 * labels and the included navigation binding. A subclass supplies these views through the
 * constructor and implements both setters.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;
import com.telvolia.promotor.vm.InspectTaskDetailVM;

public abstract class ActivityInspectTaskDetailBinding extends ViewDataBinding {

    /**
     * Subclasses read these fields when binding; code outside the hierarchy changes them through
     * setVm and setCallback.
     */
    @Bindable
    protected InspectTaskDetailVM vm;
    @Bindable
    protected InspectTaskDetailActivity.TabClickHandler callback;

    @NonNull
    public final ListView lvSchedule;
    @NonNull
    public final LayoutNavigationBinding layoutNavigation;
    @NonNull
    public final ScrollView layoutInfo;
    @NonNull
    public final TextView tvTabInfo;
    @NonNull
    public final TextView tvTabSchedule;

    /**
     * The local field count tells the base class how many observable sources the subclass
     * registers by index.
     */
    protected ActivityInspectTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ListView lvSchedule, LayoutNavigationBinding layoutNavigation, ScrollView layoutInfo
    , TextView tvTabInfo, TextView tvTabSchedule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvSchedule = lvSchedule;
        this.layoutNavigation = layoutNavigation;
        // Registers the included navigation binding as a child of this binding immediately after
        // storing it.
        setContainedBinding(this.layoutNavigation);
        this.layoutInfo = layoutInfo;
        this.tvTabInfo = tvTabInfo;
        this.tvTabSchedule = tvTabSchedule;
    }
    public abstract void setVm(@Nullable InspectTaskDetailVM vm);

    public abstract void setCallback(@Nullable InspectTaskDetailActivity.TabClickHandler callback);

}
