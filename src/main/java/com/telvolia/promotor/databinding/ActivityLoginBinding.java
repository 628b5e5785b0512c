/*
 * Declares the login screen's views and its LoginVM variable, which a subclass fills in. That
 * subclass passes the views to the constructor and implements setVm.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.vm.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final CheckBox rememberCheckBox;
    /**
     * Subclasses set this field in setVm, and their listeners read it when an event fires.
     */
    @Bindable
    protected com.telvolia.promotor.vm.LoginVM mVm;

    /**
     * Only the last checkbox argument is stored, as rememberCheckBox. The button and both inputs
     * are stored as given, and the local field count goes to ViewDataBinding unchanged.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, CheckBox rememberCheckBox, CheckBox rememberCheckBox1, CheckBox rememberCheckBox2, EditText passwordInput, EditText accountInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox2;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
    }

    public abstract void setVm(@Nullable LoginVM vm);
}
