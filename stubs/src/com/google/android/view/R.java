package com.google.android.view;

/**
 * Stand-in for the camera module's resource class R (the camera module can't be had here): the
 * colours the app takes from it point at the app's own colours (res/values/colors.xml).
 */
public final class R {
    public static final class color {
        public static final int white = com.telvolia.promotor.R.color.white;
        public static final int red = com.telvolia.promotor.R.color.red;
        public static final int black = com.telvolia.promotor.R.color.text_dark;
    }
}
