/*
 * Runs the endless wave over a TitanicTextView's text.
 */
package com.telvilor.ricerecipe;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Animates the wave offset linearly from 0 to 1 every 1.5 seconds and restarts at 0 forever, so
 * each cycle moves the gradient by one view width.
 */
public class Titanic {

    public void start(final TitanicTextView textView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For an ofFloat animator the animated value is a boxed Float; setWaveOffset does
                // nothing until the view has been sized.
                textView.setWaveOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
