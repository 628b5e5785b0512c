package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvolia.mcsappframework.util.ParticleAnimator;

/**
 * A count badge that can burst away: dismiss() breaks its picture into particles
 * ({@link ParticleAnimator}) and hides it when they are gone.
 */
public class BadgeView extends AppCompatTextView {
    private ParticleAnimator animator;

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss() {
        if (getWidth() == 0 || getHeight() == 0) {
            setVisibility(View.GONE);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        animator = new ParticleAnimator(bitmap, new PointF(getWidth() / 2f, getHeight() / 2f), this);
        animator.start();
    }

    public void onAnimationFinished() {
        animator = null;
        setVisibility(View.GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            animator.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
