/*
 * Implements the upload progress binding. It maps the view tree into fields, wires both buttons to
 * indexed click listeners and tracks pending work in a bit mask: bit 1 means navigation changed,
 * bit 2 a new click handler, bit 4 a full rebind. executeBindings takes the mask under the object
 * lock and reinstalls listeners only on a full rebind. Clicks return through onIndexedClick, where
 * index 1 deletes and index 2 retries.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

public class ActivityUploadProgressBindingImpl extends ActivityUploadProgressBinding implements com.telvolia.promotor.listener.IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    private long mDirtyFlags = -1L;

    static {
        // There are seven slots in the bindings array. Slot 0 is the root layout, 1 and 2 are the
        // buttons, 3 is the navigation layout included inside the root, and 4 to 6 are the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes
                (0, new String[]{"layout_navigation"}, new int[]{3}, new int[]{R.layout.layout_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_progress, 4);
        sViewsWithIds.put(R.id.tv_nonUpload, 5);
        sViewsWithIds.put(R.id.pslv_list, 6);
    }

    public ActivityUploadProgressBindingImpl(
            @Nullable
                    androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityUploadProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the navigation binding, which
        // onFieldChange watches.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.btDelete.setTag(null);
        this.btRetry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.telvolia.promotor.listener.IndexedClickListener(this, 2);
        mCallback26 = new com.telvolia.promotor.listener.IndexedClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind mask, so the first executeBindings wires
        // both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation layout also counts, even when this binding's own mask is
        // 0.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the click handler, is accepted. Any other id returns false, so the
        // caller knows it was not set.
        if (2 == variableId) {
            setClick((com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized (this) {
            // A new handler only sets bit 2, because the button listeners read mClick when clicked
            // and need no rewiring. For example, setClick on a fresh binding gives a mask of 4 | 2
            // = 6, and the pending bind still wires both buttons.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(LayoutNavigationBinding Navigation, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the navigation binding is reported. Other field ids
            // return false and leave the mask alone.
            case com.telvolia.promotor.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;

        // Only bit 4 triggers work. Bits 1 and 2 are cleared above and need nothing further here.
        if ((dirtyFlags & 4) != 0) {
            com.telvolia.promotor.adapter.DebouncedClickBinding.setOnClick(this.btDelete, mCallback26);
            com.telvolia.promotor.adapter.DebouncedClickBinding.setOnClick(this.btRetry, mCallback27);
        }
        // The nested navigation binding is always executed, whatever bits were set.
        executeBindingsOn(navigation);
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;


                // The handler is copied to a local first, so a concurrent setClick(null) cannot
                // cause a null call between the check and the use.
                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.telvolia.promotor.ui.activity.UploadProgressActivity.ClickEvent click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;


                ClickJavaLangObjectNull = (click) != (null);
                if (ClickJavaLangObjectNull) {


                    click.retry();
                }
                break;
            }
        }
    }
}
