/*
 * Declares the binding for the task list screen. It holds a bindable view model and a date-pick
 * callback, and exposes the navigation include, the recycler view, the name and state views and
 * the search button. A subclass passes these views to the constructor and implements both setters.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.ui.activity.InspectTaskListActivity;
import com.telvolia.promotor.vm.InspectTaskListVM;

public abstract class ActivityInspectTaskListBinding extends ViewDataBinding {

    /**
     * Bindable fields that subclasses read when binding; setVm and setCallback are the way to
     * change them.
     */
    @Bindable
    protected InspectTaskListVM mVm;
    @Bindable
    protected InspectTaskListActivity.DatePickClickHandler mCallback;

    @NonNull
    public final LayoutNavigationBinding layoutNavigation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final TextView searchButton;

    /**
     * The local field count is forwarded to the base class, which uses it to size its observed
     * sources.
     */
    protected ActivityInspectTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout searchPanel, LayoutNavigationBinding layoutNavigation, RecyclerView recyclerView
    , TextView nameView, TextView stateView, TextView searchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNavigation = layoutNavigation;
        // Registers the navigation include as a child of this binding right after storing it.
        setContainedBinding(this.layoutNavigation);
        this.recyclerView = recyclerView;
        this.nameView = nameView;
        this.stateView = stateView;
        this.searchButton = searchButton;
    }
    public abstract void setVm(@Nullable InspectTaskListVM vm);

    public abstract void setCallback(@Nullable InspectTaskListActivity.DatePickClickHandler callback);

}
