/*
 * Has only the (Context, AttributeSet) constructor that layout inflation calls, so it is created
 * from an XML layout, not with new from a Context.
 */
package com.telvolia.mcsappframework.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the upload progress screen. The app uses it as a plain ListView (it sets its
 * adapter only), so it adds nothing to one.
 */
public class PullableSlideListView extends ListView {

    public PullableSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
