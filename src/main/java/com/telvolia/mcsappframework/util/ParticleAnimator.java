/*
 * Runs a 500 ms exploding-dots effect for a BadgeView. A bitmap is sampled into a grid of coloured
 * circles that jitter randomly and shrink to nothing as the animated value goes from 0 to 1. The
 * animator only drives timing: the badge must call draw from its own drawing pass, while the
 * update listener invalidates the badge each frame and the end listener calls onAnimationFinished.
 * The badge is held weakly, and the animation cancels once the badge is gone or hidden.
 */
package com.telvolia.mcsappframework.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.telvolia.mcsappframework.widget.BadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ParticleAnimator extends ValueAnimator {

    private WeakReference<BadgeView> badgeRef;

    private Particle[][] particles;

    public ParticleAnimator(final Bitmap bitmap, PointF center, BadgeView badge) {
        badgeRef = new WeakReference<BadgeView>(badge);
        setFloatValues(0.0f, 1.0f);
        setDuration(500);
        particles = createParticles(bitmap, center);
        addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BadgeView badgeView = badgeRef.get();
                if (badgeView == null || !badgeView.isShown()) {
                    // cancel also fires onAnimationEnd, so onAnimationFinished still runs when the
                    // badge is hidden but not yet collected.
                    cancel();
                } else {
                    badgeView.invalidate();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BadgeView badgeView = badgeRef.get();
                if (badgeView != null) {
                    badgeView.onAnimationFinished();
                }
            }
        });
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    private Particle[][] createParticles(Bitmap source, PointF center) {
        // Each cell is a sixth of the shorter side. A 60x30 bitmap gives parSize 5, 6 rows and 12
        // columns, so 72 particles. Each particle takes the colour of the top-left pixel of its
        // cell and is shifted so the bitmap is centred on center.
        float parSize = Math.min(source.getWidth(), source.getHeight()) / 6.0f;
        float offsetX = center.x - (source.getWidth() / 2.0f);
        float offsetY = center.y - (source.getHeight() / 2.0f);
        int row = (int) (source.getHeight() / parSize);
        int col = (int) (source.getWidth() / parSize);
        Particle[][] particles = new Particle[row][col];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle particle = new Particle();
                particle.color = source.getPixel((int) (j * parSize), (int) (i * parSize));
                particle.posX = (j * parSize) + offsetX;
                particle.posY = (i * parSize) + offsetY;
                particle.radius = parSize;
                particle.maxOffset = Math.max(source.getWidth(), source.getHeight());
                particles[i][j] = particle;
            }
        }
        // The bitmap is recycled here, so the caller must not use it after constructing the
        // animator.
        source.recycle();
        return particles;
    }

    private class Particle {

        int color;
        float radius;

        float posX;
        float posY;
        int maxOffset;

        Paint paint;
        Random random;

        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void draw(float alpha, Canvas canvas) {
            paint.setColor(color);
            // Positions move on every draw call rather than per unit of time, so drift grows with
            // the redraw count. Each axis moves by less than 5% of maxOffset per call, which is
            // under 3 px for a 60 px bitmap. nextInt needs maxOffset to be above 0.
            posX += random.nextInt(maxOffset) * 0.1f * (random.nextFloat() - 0.5f);
            posY += random.nextInt(maxOffset) * 0.1f * (random.nextFloat() - 0.5f);
            canvas.drawCircle(posX, posY, radius - (alpha * radius), paint);
        }
    }

}
