/*
 * Clears one of two visibility flags on a MyProjectFragment when run, so it can be posted as a
 * delayed task. The variant chosen at construction selects the flag.
 */
package app.gallery;

/**
 * Only variant 2 clears isDialogVisible; every other value, unknown ones included, clears isPopupVisible.
 */
public final class ResetFlagRunnable implements Runnable {
   public final int variant;
   public final MyProjectFragment fragment;

   public ResetFlagRunnable(MyProjectFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Cases 0, 1, 3, 4 and 5 do the same as the default. They are listed separately but behave
      // identically, so only case 2 changes a different flag.
      switch (this.variant) {
         case 0:
            this.fragment.isPopupVisible = false;
            break;
         case 1:
            this.fragment.isPopupVisible = false;
            break;
         case 2:
            this.fragment.isDialogVisible = false;
            break;
         case 3:
            this.fragment.isPopupVisible = false;
            break;
         case 4:
            this.fragment.isPopupVisible = false;
            break;
         case 5:
            this.fragment.isPopupVisible = false;
            break;
         default:
            this.fragment.isPopupVisible = false;
      }
   }
}
