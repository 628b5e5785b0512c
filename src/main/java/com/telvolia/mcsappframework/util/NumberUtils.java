/*
 * Parses the text as a double and answers 0 instead of throwing, so null text also gives 0, while
 * "1e3" gives 1000.0.
 */
package com.telvolia.mcsappframework.util;

public class NumberUtils {

    /**
     * 输入中的数字（可带小数），空或不完整的输入（"-"、"."）为0
     */
    public static double parse(CharSequence text) {
        try {
            return Double.parseDouble(text.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
