/*
 * A TextView that scrolls its text upwards by itself, one pixel a step, and starts again from
 * below once the text has gone by. The duration is the time of a step in milliseconds, so a
 * larger value scrolls slower.
 */
package com.telvilor.ricerecipe.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalMarqueeTextView extends TextView {
    private int duration = 40;
    private boolean started, paused;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            Layout layout = getLayout();
            if (layout != null) {
                int y = getScrollY() + 1;
                scrollTo(0, y > layout.getHeight() ? -getHeight() : y);
            }
            postDelayed(this, duration);
        }
    };

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startMarquee() {
        if (!started) {
            started = true;
            postDelayed(step, duration);
        }
    }

    public void pauseMarquee() {
        paused = true;
        removeCallbacks(step);
    }

    public void resumeMarquee() {
        paused = false;
        removeCallbacks(step);
        postDelayed(step, duration);
    }

    public boolean isPaused() {
        return paused;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
