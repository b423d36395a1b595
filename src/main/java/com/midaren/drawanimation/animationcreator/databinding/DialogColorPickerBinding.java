/*
 * Gives typed view access for the dialog_color_picker layout. inflate builds the view tree and
 * passes the root to bind. bind requires an AppCompatButton, the app's RectangularHSV view and a
 * RecyclerView, and returns a binding only when all three exist. Otherwise it throws naming the
 * first missing id.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;
import com.midaren.drawanimation.animationcreator.views.colorpicker.RectangularHSV;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectColor;

  /**
   * A view type from the app's own colorpicker package. The lookup requires the view under
   * colorpicker_view to be that type.
   */
  @NonNull
  public final RectangularHSV colorpickerView;

  @NonNull
  public final RecyclerView rcvColorTemplate;

  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectColor, @NonNull RectangularHSV colorpickerView,
      @NonNull RecyclerView rcvColorTemplate) {
    this.rootView = rootView;
    this.btnSelectColor = btnSelectColor;
    this.colorpickerView = colorpickerView;
    this.rcvColorTemplate = rcvColorTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent is honored by the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Stops at the first of the three ids that is absent, and id then names it for the exception.
    missingId: {
      id = R.id.btn_select_color;
      AppCompatButton btnSelectColor = ViewBindings.findChildViewById(R.id.btn_select_color, rootView);
      if (btnSelectColor == null) {
        break missingId;
      }

      id = R.id.colorpicker_view;
      RectangularHSV colorpickerView = ViewBindings.findChildViewById(R.id.colorpicker_view, rootView);
      if (colorpickerView == null) {
        break missingId;
      }

      id = R.id.rcv_color_template;
      RecyclerView rcvColorTemplate = ViewBindings.findChildViewById(R.id.rcv_color_template, rootView);
      if (rcvColorTemplate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogColorPickerBinding((ConstraintLayout) rootView, btnSelectColor,
          colorpickerView, rcvColorTemplate);
    }
    // Uses the full resource name, for example a message ending in ':id/colorpicker_view' when
    // btn_select_color was found but colorpicker_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
