/*
 * Base for fragments: onCreate binds the shared preference store, and onCreateView gets the root
 * view from the subclass's createView. It then calls initView before handing that view back, so
 * initView always runs after the view exists and before the framework receives it.
 */
package com.telvolia.promotor.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvolia.mcsappframework.util.PrefsHelper;

public abstract class BaseFragment extends Fragment {
    protected PrefsHelper storage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storage = PrefsHelper.getInstance();
        String key = (String) this.storage.get("AuthKey");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever createView returns, including null, becomes this fragment's view.
        rootView = createView(inflater, container, savedInstanceState);
        initView();
        return rootView;
    }

    protected abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    protected abstract void initView();

    private View rootView;
}
