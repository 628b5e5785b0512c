/*
 * Declares the typed view holder for the upload progress layout. It exposes the two buttons, the
 * progress bar, the list, the empty-state text and the nested navigation binding as final fields,
 * plus a bindable click handler. Each static inflate and bind method ends in a ViewDataBinding
 * call for R.layout.activity_upload_progress. The concrete subclass supplies setClick and the
 * binding logic.
 */
package com.telvolia.promotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.ui.activity.UploadProgressActivity;

public abstract class ActivityUploadProgressBinding extends ViewDataBinding {
    @NonNull
    public final Button btDelete;
    @NonNull
    public final Button btRetry;
    @NonNull
    public final LayoutNavigationBinding navigation;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final PullableSlideListView pslvList;
    @NonNull
    public final TextView tvNonUpload;
    @Bindable
    protected UploadProgressActivity.ClickEvent mClick;
    /**
     * The view references arrive already resolved by the subclass. Registering navigation as a
     * contained binding ties its lifecycle and rebinding to this one.
     */
    protected ActivityUploadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btDelete, Button btRetry, LayoutNavigationBinding navigation, ProgressBar pbProgress, PullableSlideListView pslvList, TextView tvNonUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDelete = btDelete;
        this.btRetry = btRetry;
        this.navigation = navigation;
        setContainedBinding(this.navigation);
        this.pbProgress = pbProgress;
        this.pslvList = pslvList;
        this.tvNonUpload = tvNonUpload;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. The overload without a
     * component uses the default component from DataBindingUtil.
     */
    public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadProgressBinding>inflateInternal(inflater, R.layout.activity_upload_progress, root, attachToRoot, component);
    }

    public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityUploadProgressBinding>inflateInternal(inflater, R.layout.activity_upload_progress, null, false, component);
    }

    public static ActivityUploadProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view. The view must come from activity_upload_progress, because that
        // layout id is passed with it.
        return (ActivityUploadProgressBinding) bind(component, view, R.layout.activity_upload_progress);
    }

    /**
     * Implemented by the subclass, which stores the handler and marks the binding dirty.
     */
    public abstract void setClick(@Nullable UploadProgressActivity.ClickEvent Click);

    @Nullable
    public UploadProgressActivity.ClickEvent getClick() {
        return mClick;
    }
}
