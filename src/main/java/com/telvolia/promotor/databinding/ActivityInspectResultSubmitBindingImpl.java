/*
 * Turns the result submit layout into a binding with 10 view slots and one observed field, the
 * included navigation binding. On the initial bind it attaches an IndexedClickListener to
 * btnSubmit. That listener calls back into onIndexedClick, which forwards to whichever handler is
 * set at the moment of the click.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;

/**
 * Binding implementation for the result submit screen. Its only bound behaviour is a debounced
 * click on btnSubmit that calls the handler's submit.
 */
public class ActivityInspectResultSubmitBindingImpl extends ActivityInspectResultSubmitBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is btnSubmit, 2 is the included navigation layout, and 3 to 9 are
        // the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"layout_navigation"}
            , new int[] {2}
            , new int[] {R.layout.layout_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dim2_key, 3);
        sViewsWithIds.put(R.id.lv_dic_items, 4);
        sViewsWithIds.put(R.id.rv_items, 5);
        sViewsWithIds.put(R.id.sticky_header, 6);
        sViewsWithIds.put(R.id.tv_item_group, 7);
        sViewsWithIds.put(R.id.view_group_line, 8);
        sViewsWithIds.put(R.id.tv_item_name, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    // General
    // bits: 0x1 navigation, 0x4 handler, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ActivityInspectResultSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInspectResultSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange maps to the navigation binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[4]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Only btnSubmit and the root carry binding tags; they are cleared after mapping, and
        // setRootTag then lets the binding be found from the root view.
        this.btnSubmit.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new IndexedClickListener(this, 1);
        // Runs after the listener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so this is what attaches the submit
                // click; the included binding is invalidated separately since it keeps its own
                // flags.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if a local bit is set or the included navigation binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are reported as handled; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.telvolia.promotor.vm.InspectResultSubmitVM) variable);
        }
        else if (2 == variableId) {
            setHandler((com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.SubmitClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvolia.promotor.vm.InspectResultSubmitVM ViewModel) {
    }
    @Override
    public void setHandler(@Nullable com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.SubmitClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings: the click listener is already attached,
            // and onIndexedClick reads this.handler at click time, so a new handler applies to the
            // next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner as this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding LayoutNavigation, int fieldId) {
        // Only BR._all marks 0x1, which makes hasPendingBindings true; the child's own work is run
        // by executeBindingsOn.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during the pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            DebouncedClickBinding.setOnClick(this.btnSubmit, submitClickListener);
        }
        // Runs the included navigation binding's pending work on every pass.
        executeBindingsOn(layoutTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.telvolia.promotor.ui.activity.InspectResultSubmitActivity.SubmitClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Only one IndexedClickListener exists here, with index 1, so sourceId is not checked; a
        // click while no handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.submit();
        }
    }
}
