/*
 * Shows a PopupWindow when run, choosing placement from values captured at construction. When the
 * available height is smaller than the popup height, the popup is placed at an absolute position
 * above offsetY. Otherwise it drops down below dropAnchor. The first element of location supplies
 * the x coordinate.
 */
package app.gallery;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupShowRunnable implements Runnable {
   public final int availableHeight;
   public final int popupHeight;
   public final PopupWindow popup;
   public final View anchor;
   public final int[] location;
   public final int offsetY;
   public final View dropAnchor;

   public PopupShowRunnable(int availableHeight, int popupHeight, PopupWindow popup, View anchor, int[] location, int offsetY, View dropAnchor) {
      this.availableHeight = availableHeight;
      this.popupHeight = popupHeight;
      this.popup = popup;
      this.anchor = anchor;
      this.location = location;
      this.offsetY = offsetY;
      this.dropAnchor = dropAnchor;
   }

   @Override
   public final void run() {
      if (this.availableHeight < this.popupHeight) {
         // For example, offsetY 900 and popupHeight 300 put the popup's top at y=600, so its
         // bottom edge meets offsetY.
         this.popup.showAtLocation(this.anchor, Gravity.NO_GRAVITY, this.location[0], this.offsetY - this.popupHeight);
      } else {
         this.popup.showAsDropDown(this.dropAnchor, 0, 0);
      }
   }
}
