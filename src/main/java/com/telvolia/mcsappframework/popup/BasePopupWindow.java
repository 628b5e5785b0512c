/*
 * Base for popup windows built around an existing content view and an optional item list. The
 * constructor configures touch handling and then calls the subclass hooks in a fixed order:
 * applyOptions (only if options were given), initViews, bindListeners and initData. All of these
 * run inside the superclass constructor, before the subclass's own field initializers and
 * constructor body have run.
 */
package com.telvolia.mcsappframework.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {
    protected View contentView;
    protected Context context;
    protected List<T> items;

    public BasePopupWindow(View contentView, int width, int height, boolean focus, List<T> items) {
        // Passes an empty options array, so applyOptions is not called for popups built with this
        // constructor.
        this(contentView, width, height, focus, items, new Object[0]);
    }

    public abstract void bindListeners();

    protected abstract void applyOptions(Object... options);

    public abstract void initViews();

    public abstract void initData();

    public View findView(int resId) {
        return this.contentView.findViewById(resId);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focus, List<T> items, Object... options) {
        super(contentView, width, height, focus);
        this.contentView = contentView;
        this.context = contentView.getContext();
        // With null items the field stays null, and the hooks below must allow for that.
        if (items != null) {
            this.items = items;
        }

        if (options != null && options.length > 0) {
            applyOptions(options);
        }

        // A non-null background is set together with outside-touchable, so touches outside the
        // popup reach the interceptor below.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch dismisses the popup and is consumed. All other events pass
                // through to the content view.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The hooks run in this order, so views exist before listeners are bound and both exist
        // before the data is loaded.
        initViews();
        bindListeners();
        initData();
    }
}
