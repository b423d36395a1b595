package app.gallery;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Variants 0 to 2 delay clearing a MyProjectFragment flag after the dialog closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final int variant;
   public final MyProjectFragment target;

   public DialogDismissListener(MyProjectFragment target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch (this.variant) {
         case 0:
            // new Handler() binds to the calling thread's Looper. Variant 0 clears isDialogVisible after
            // 300 ms; variants 1 and 2 clear isPopupVisible after 100 ms.
            new Handler().postDelayed(
               new ResetFlagRunnable(this.target, 2), 300L
            );
            break;
         case 1:
            new Handler().postDelayed(new ResetFlagRunnable(this.target, 4), 100L);
            break;
         case 2:
            new Handler().postDelayed(new ResetFlagRunnable(this.target, 3), 100L);
            break;
      }
   }
}
