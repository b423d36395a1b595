/*
 * Builds and checks ColorStateLists for ripple effects. toRippleColors maps the selected, focused
 * and default states to colors looked up under selected plus pressed, focused and pressed, each
 * passed through getStateColor. sanitizeRippleColor replaces null with a transparent list and
 * warns on older platforms. isInteractiveState tests a state set for enabled plus focus, press or
 * hover.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColors {
   public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
   public static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
   public static final int[] SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
   public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};
   public static final int[] ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
   public static final String TAG = RippleColors.class.getSimpleName();

   public static ColorStateList toRippleColors(ColorStateList colors) {
      // ColorStateList takes the first spec that matches, and StateSet.NOTHING matches any state,
      // so it must stay last as the fallback.
      return new ColorStateList(
         new int[][]{SELECTED_STATE, FOCUSED_STATE, StateSet.NOTHING},
         new int[]{getStateColor(colors, SELECTED_PRESSED_STATE), getStateColor(colors, FOCUSED_STATE), getStateColor(colors, PRESSED_STATE)}
      );
   }

   /**
    * Returns the color for states in colors, using the list's default color when no spec matches
    * and 0 when colors is null, with its alpha doubled. For example, alpha 100 becomes 200, while
    * alpha 150 is capped at 255.
    */
   public static int getStateColor(ColorStateList colors, int[] states) {
      int color;
      if (colors != null) {
         color = colors.getColorForState(states, colors.getDefaultColor());
      } else {
         color = 0;
      }

      // doubles the alpha, capped at fully opaque
      return M.a_2.e(color, Math.min(Color.alpha(color) * 2, 255));
   }

   public static ColorStateList sanitizeRippleColor(ColorStateList colors) {
      if (colors != null) {
         // The check runs only on API 27 and below, and the warning leaves the returned list
         // unchanged.
         if (Build.VERSION.SDK_INT <= 27) {
            if (Color.alpha(colors.getDefaultColor()) == 0
               && Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
               Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
         }

         return colors;
      } else {
         // A null input becomes a single-color list of 0, which is fully transparent, so callers
         // always receive a non-null list.
         return ColorStateList.valueOf(0);
      }
   }

   /**
    * True only when state_enabled is present together with at least one of the other three states.
    */
   public static boolean isInteractiveState(int[] states) {
      boolean enabled = false;
      boolean interactive = false;

      // The order of states is irrelevant and an empty array yields false. For example,
      // {state_enabled, state_pressed} gives true, while {state_pressed} alone gives false.
      for (int state : states) {
         if (state == android.R.attr.state_enabled) {
            enabled = true;
         } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
            interactive = true;
         }
      }

      return enabled && interactive;
   }
}
