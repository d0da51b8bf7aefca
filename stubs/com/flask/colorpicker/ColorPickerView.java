/*
 * Stand-in for the colour picker library (served by no registry reachable here), a small working
 * view: `density` hues drawn as petals around a flower, the selected colour in its middle. A
 * touch selects the petal in its direction.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    /**
     * Here density is the number of petals in a single ring, each a fully saturated hue at full
     * brightness; in the library's flower wheel it sets the number of rings instead, and
     * saturation grows from the centre to the rim.
     */
    public void setDensity(int density) {
        this.density = density;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private int colorAt(int petal) {
        return Color.HSVToColor(new float[]{360f * petal / density, 1f, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float petal = centre * (float) Math.sin(Math.PI / density) / 1.2f;
        float ring = centre - petal;
        for (int i = 0; i < density; i++) {
            double angle = 2 * Math.PI * i / density;
            paint.setColor(colorAt(i));
            canvas.drawCircle(centre + ring * (float) Math.cos(angle), centre + ring * (float) Math.sin(angle), petal, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(centre, centre, ring - petal * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float centre = getWidth() / 2f;
            double angle = Math.atan2(event.getY() - centre, event.getX() - centre);
            int petal = (int) Math.round(angle / (2 * Math.PI) * density);
            setSelectedColor(colorAt((petal + density) % density));
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
