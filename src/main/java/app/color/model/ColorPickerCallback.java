/*
 * Declares two callbacks: one binds a TextView, one receives a selected Base component.
 */
package app.color.model;

import android.widget.TextView;

import com.slaviboy.colorpicker.components.Base;

public interface ColorPickerCallback {
    void bindTextView(TextView textView);
    void onComponentSelected(Base base);
}
