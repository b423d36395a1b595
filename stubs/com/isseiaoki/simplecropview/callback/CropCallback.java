// Stand-in for com.isseiaoki:simplecropview (not served): the answer of CropImageView.cropAsync.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
