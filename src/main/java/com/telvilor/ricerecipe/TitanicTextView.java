/*
 * A TextView whose text is painted through a gradient that fades from the text colour to a pale
 * copy of it and back; moving the gradient (setWaveOffset) sends a wave along the text.
 */
package com.telvilor.ricerecipe;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitanicTextView extends TextView {
    private final Matrix matrix = new Matrix();
    private LinearGradient wave;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        wave = new LinearGradient(0, 0, w / 2f, h, color, color & 0x40ffffff, Shader.TileMode.MIRROR);
        getPaint().setShader(wave);
    }

    /**
     * Moves the wave along the text: 0 to 1 is one width of the view.
     */
    public void setWaveOffset(float offset) {
        if (wave != null) {
            matrix.setTranslate(offset * getWidth(), 0);
            wave.setLocalMatrix(matrix);
            invalidate();
        }
    }
}
