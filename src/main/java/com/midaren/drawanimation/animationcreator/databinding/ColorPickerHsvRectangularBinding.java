/*
 * Binds the color_picker_hsv_rectangular layout into an existing parent and exposes its twelve
 * children as typed final fields. These are four label/value pairs, a color code text, and the
 * imported RectangularSV, SliderA and SliderH views. Unlike the activity bindings, inflate adds
 * the layout's views straight into the given parent and then binds the parent itself, so the
 * binding's root is that parent. bind checks ids in field order and throws with the name of the
 * first one missing.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midaren.drawanimation.animationcreator.R;
import com.slaviboy.colorpicker.module.rectangular.RectangularSV;
import com.slaviboy.colorpicker.module.slider.SliderA;
import com.slaviboy.colorpicker.module.slider.SliderH;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ColorPickerHsvRectangularBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, because it is whatever view bind was given. After inflate,
   * it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aLabel;

  @NonNull
  public final EditText aValue;

  @NonNull
  public final TextView bLabel;

  @NonNull
  public final EditText bValue;

  @NonNull
  public final TextView colorCode;

  @NonNull
  public final TextView gLabel;

  @NonNull
  public final EditText gValue;

  @NonNull
  public final TextView rLabel;

  @NonNull
  public final EditText rValue;

  @NonNull
  public final RectangularSV rectangularSV;

  @NonNull
  public final SliderA sliderA;

  @NonNull
  public final SliderH sliderH;

  private ColorPickerHsvRectangularBinding(@NonNull View rootView, @NonNull TextView aLabel,
      @NonNull EditText aValue, @NonNull TextView bLabel, @NonNull EditText bValue,
      @NonNull TextView colorCode, @NonNull TextView gLabel, @NonNull EditText gValue,
      @NonNull TextView rLabel, @NonNull EditText rValue, @NonNull RectangularSV rectangularSV,
      @NonNull SliderA sliderA, @NonNull SliderH sliderH) {
    this.rootView = rootView;
    this.aLabel = aLabel;
    this.aValue = aValue;
    this.bLabel = bLabel;
    this.bValue = bValue;
    this.colorCode = colorCode;
    this.gLabel = gLabel;
    this.gValue = gValue;
    this.rLabel = rLabel;
    this.rValue = rValue;
    this.rectangularSV = rectangularSV;
    this.sliderA = sliderA;
    this.sliderH = sliderH;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag, because the layout is always inflated into the parent.
   */
  @NonNull
  public static ColorPickerHsvRectangularBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard despite @NonNull, since the annotation is not enforced at runtime. A null
    // parent fails here, with the message 'parent', before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is ignored, and bind searches from parent, so the lookups cover the newly added
    // children.
    inflater.inflate(R.layout.color_picker_hsv_rectangular, parent);
    return bind(parent);
  }

  @NonNull
  public static ColorPickerHsvRectangularBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Twelve lookups run in field order. The first null breaks out past the return and leaves id
    // at that view. For example, if a_label is found but a_value is not, the error names a_value.
    missingId: {
      id = R.id.a_label;
      TextView aLabel = ViewBindings.findChildViewById(R.id.a_label, rootView);
      if (aLabel == null) {
        break missingId;
      }

      id = R.id.a_value;
      EditText aValue = ViewBindings.findChildViewById(R.id.a_value, rootView);
      if (aValue == null) {
        break missingId;
      }

      id = R.id.b_label;
      TextView bLabel = ViewBindings.findChildViewById(R.id.b_label, rootView);
      if (bLabel == null) {
        break missingId;
      }

      id = R.id.b_value;
      EditText bValue = ViewBindings.findChildViewById(R.id.b_value, rootView);
      if (bValue == null) {
        break missingId;
      }

      id = R.id.color_code;
      TextView colorCode = ViewBindings.findChildViewById(R.id.color_code, rootView);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.g_label;
      TextView gLabel = ViewBindings.findChildViewById(R.id.g_label, rootView);
      if (gLabel == null) {
        break missingId;
      }

      id = R.id.g_value;
      EditText gValue = ViewBindings.findChildViewById(R.id.g_value, rootView);
      if (gValue == null) {
        break missingId;
      }

      id = R.id.r_label;
      TextView rLabel = ViewBindings.findChildViewById(R.id.r_label, rootView);
      if (rLabel == null) {
        break missingId;
      }

      id = R.id.r_value;
      EditText rValue = ViewBindings.findChildViewById(R.id.r_value, rootView);
      if (rValue == null) {
        break missingId;
      }

      id = R.id.rectangularSV;
      RectangularSV rectangularSV = ViewBindings.findChildViewById(R.id.rectangularSV, rootView);
      if (rectangularSV == null) {
        break missingId;
      }

      id = R.id.sliderA;
      SliderA sliderA = ViewBindings.findChildViewById(R.id.sliderA, rootView);
      if (sliderA == null) {
        break missingId;
      }

      id = R.id.sliderH;
      SliderH sliderH = ViewBindings.findChildViewById(R.id.sliderH, rootView);
      if (sliderH == null) {
        break missingId;
      }

      // rootView is passed in without a cast, so any View type works as the root here.
      return new ColorPickerHsvRectangularBinding(rootView, aLabel, aValue, bLabel, bValue,
          colorCode, gLabel, gValue, rLabel, rValue, rectangularSV, sliderA, sliderH);
    }
    // Turns the recorded id into its full resource name for the message, so the error points at a
    // named view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
