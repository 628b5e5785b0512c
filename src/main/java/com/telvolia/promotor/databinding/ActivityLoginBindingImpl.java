/*
 * Binds the login screen to a LoginVM. The vm's account and password are written into the two edit
 * texts. Text the user types flows back through two inverse-binding listeners into the vm's
 * setters. A login button click goes through an IndexedClickListener to vm.submit(). No vm field
 * is observed, so the inputs are refreshed from the vm only when setVm or invalidateAll schedules
 * a rebind.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: vm, 1: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Runs whenever passwordInput's text changes, through the watcher that executeBindings
     * installs, and pushes the current text to vm.setPassword. With a null vm the typed text is
     * not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener loginPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.telvolia.promotor.vm.LoginVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            java.lang.String passwordInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setPassword(((java.lang.String) (passwordInputText)));
            }
        }
    };
    /**
     * Mirrors the password listener for accountInput, calling vm.setAccount with the current text.
     */
    private androidx.databinding.InverseBindingListener loginaccountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.telvolia.promotor.vm.LoginVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            java.lang.String accountInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setAccount(((java.lang.String) (accountInputText)));
            }
        }
    };

    static {
        sIncludes = null;
        // Views without binding expressions are found by id, and their slots in the bindings array
        // are 4, 5 and 6. Slot 4 becomes rememberCheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remember_check_box, 4);
        sViewsWithIds.put(2131296367, 5);
        sViewsWithIds.put(2131296368, 6);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 7-entry array: slots 0 to 3 from tagged views and slots 4 to 6 from
        // the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange is never needed.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // stored.
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Only one indexed listener exists, so the index 1 given here is not checked in
        // onIndexedClick.
        loginClickListener = new IndexedClickListener(this, 1);
        // Sets bit 1, so the first executeBindings installs the click listener and both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 1 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable handled. Any other id returns false, so the caller knows it
        // was not applied.
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.LoginVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0 only rereads account and password. Listeners need no reinstall because they
            // read mVm at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setVm during this pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccount = null;
        java.lang.String vmPassword = null;
        com.telvolia.promotor.vm.LoginVM vm = mVm;

        // 0x3 covers a new vm or a full rebind. With a null vm both strings stay null, and both
        // inputs are set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.account
                    vmAccount = vm.getAccount();
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
        }
        // Listeners and watchers are installed only on a full rebind (bit 1).
        if ((dirtyFlags & 0x2L) != 0) {
            DebouncedClickBinding.setOnClick(this.loginButton, loginClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginaccountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordInputandroidTextAttrChanged);
        }
        // The watchers are installed before this. A changed value therefore fires them, and the
        // same string is written back to the vm.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, vmAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, vmPassword);
        }
    }

    /**
     * The callbackId is ignored, and a click with no vm set does nothing.
     */
    @Override
    public final void onIndexedClick(int callbackId, android.view.View view) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        com.telvolia.promotor.vm.LoginVM vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.submit();
        }
    }
}
