/*
 * Replaces the data-binding android:onClick handler with one that disables the view for 1.5
 * seconds after each click, so taps within that window are ignored. setOnClick applies the same
 * wrapping from code.
 */
package com.telvolia.promotor.adapter;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.BindingAdapter;

public class DebouncedClickBinding {
    @BindingAdapter("android:onClick")
    public static void bindDebouncedOnClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the listener runs. Only the timer's onFinish, after 1500 ms,
                // enables it again.
                v.setEnabled(false);
                new CountDownTimer(1500, 1500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        v.setEnabled(true);
                    }
                }.start();
                listener.onClick(v);
            }
        });
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        bindDebouncedOnClick(view, listener);
    }
}
