/*
 * A badge text view that sets itself GONE rather than invisible when onAnimationFinished is
 * called, so it no longer takes up space in the layout.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvolia.mcsappframework.util.ParticleAnimator;

/**
 * A count badge that {@link ParticleAnimator} bursts away: it hides when the particles are gone.
 */
public class BadgeView extends AppCompatTextView {
    public BadgeView(Context context) {
        super(context);
    }

    public void onAnimationFinished() {
        setVisibility(View.GONE);
    }
}
