/*
 * Stand-in for the colour picker library (served by no registry reachable here): the dialog's
 * button handler, handed the selected colour.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
