/*
 * Stand-in for the colour picker library (served by no registry reachable here): told of each
 * colour touched in ColorPickerView.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
