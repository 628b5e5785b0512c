/*
 * Declares the main tab screen's views and two variables, a MainTabClickHandler and a MainVM, for
 * a subclass to bind. The constructor receives the layout's views and stores eight of them as
 * public final fields. The variables are set only through the abstract setters.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.promotor.ui.activity.MainTabActivity;
import com.telvolia.promotor.vm.MainVM;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RollPagerView rollPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Click handler for the tabs, stored by the subclass's setTabCallback.
     */
    @Bindable
    protected MainTabActivity.MainTabClickHandler mTabCallback;
    /**
     * View model for the screen, stored by the subclass's setVm.
     */
    @Bindable
    protected MainVM mVm;

    /**
     * Views are matched to fields by parameter position, so a subclass must pass them in exactly
     * this order. The local field count goes straight to ViewDataBinding.
     */
    protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, LinearLayout topLayout, LinearLayout bottomLayout, RelativeLayout headerLayout, DrawerLayout drawerLayout, TextView textView, RelativeLayout relativeLayout, RollPagerView rollPager, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView textView1, TextView taskName, TextView headerText, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.drawerLayout = drawerLayout;
        this.taskName = taskName;
        this.headerText = headerText;
        this.rollPager = rollPager;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the handler in mTabCallback and schedule a rebind.
     */
    public abstract void setTabCallback(@Nullable MainTabActivity.MainTabClickHandler tabCallback);

    /**
     * Implementations store the vm in mVm and schedule a rebind. A null vm is accepted.
     */
    public abstract void setVm(@Nullable MainVM vm);
}
