/*
 * Screen figures come from the system resources' display metrics; dp2px rounds to the nearest
 * pixel, so 10 dp at density 2.75 gives 28 px.
 */
package com.telvolia.mcsappframework.util;

import android.content.res.Resources;

public class SizeUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
