// Stand-in for com.isseiaoki:simplecropview's CropImageView (not served). A working cropper:
// the image is shown fitted in the view with a crop frame of the chosen ratio (the largest that
// fits, centred; drag inside the frame to move it). getCroppedBitmap / cropAsync cut that frame
// out of the image for real.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "CropImageView");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private Bitmap source;
    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private int outputMaxWidth;
    private int outputMaxHeight;
    /** The crop frame in the shown bitmap's pixel coordinates; null until an image is set. */
    private RectF frame;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        overlayPaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.SQUARE : mode;
        resetFrame();
    }

    /** Frame ratio ratioX:ratioY; switches the mode to CUSTOM. */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Largest size of the cropped output; 0 (either side) leaves the crop at its own size. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    /** Moves the frame by (dx, dy) image pixels, kept inside the image. */
    public void moveFrameBy(float dx, float dy) {
        if (frame == null || source == null) {
            return;
        }
        float x = clamp(frame.left + dx, 0f, source.getWidth() - frame.width());
        float y = clamp(frame.top + dy, 0f, source.getHeight() - frame.height());
        frame.offsetTo(x, y);
        invalidate();
    }

    /** The part of the shown image inside the frame, or null with no image. */
    public Bitmap getCroppedBitmap() {
        if (source == null || frame == null) {
            return null;
        }
        return cut(source, frame, 1f);
    }

    /** Crops the image shown; the answer comes on the main thread. */
    public void cropAsync(CropCallback callback) {
        cropAsync(null, callback);
    }

    /**
     * Crops the full-size image at sourceUri (the one shown, at any size) with the frame placed
     * on the shown image; without a uri the shown image is cropped. The answer comes on the main
     * thread.
     */
    public void cropAsync(final Uri sourceUri, final CropCallback callback) {
        final Bitmap shown = source;
        final RectF frameNow = frame == null ? null : new RectF(frame);
        final Context context = getContext().getApplicationContext();
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (shown == null || frameNow == null) {
                        throw new IllegalStateException("No image to crop");
                    }
                    Bitmap full = sourceUri == null ? shown : decode(context, sourceUri);
                    if (full == null) {
                        throw new IllegalStateException("Can't read image " + sourceUri);
                    }
                    float scale = full.getWidth() / (float) shown.getWidth();
                    final Bitmap cropped = cut(full, frameNow, scale);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(cropped);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    private Bitmap cut(Bitmap image, RectF frameOnShown, float scale) {
        int left = Math.round(frameOnShown.left * scale);
        int top = Math.round(frameOnShown.top * scale);
        int width = Math.round(frameOnShown.width() * scale);
        int height = Math.round(frameOnShown.height() * scale);
        left = Math.max(0, Math.min(left, image.getWidth() - 1));
        top = Math.max(0, Math.min(top, image.getHeight() - 1));
        width = Math.max(1, Math.min(width, image.getWidth() - left));
        height = Math.max(1, Math.min(height, image.getHeight() - top));
        Bitmap cropped = Bitmap.createBitmap(image, left, top, width, height);
        if (outputMaxWidth > 0 && outputMaxHeight > 0
                && (width > outputMaxWidth || height > outputMaxHeight)) {
            float fit = Math.min(outputMaxWidth / (float) width, outputMaxHeight / (float) height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * fit)),
                    Math.max(1, Math.round(height * fit)), true);
        }
        return cropped;
    }

    /** width / height of the frame for the mode, for an image of the given size. */
    private float ratio(int imageWidth, int imageHeight) {
        switch (cropMode) {
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case CUSTOM:
                return customRatioX / (float) customRatioY;
            case FIT_IMAGE:
            case FREE:
                return imageWidth / (float) imageHeight;
            case SQUARE:
            default:
                return 1f;
        }
    }

    private void resetFrame() {
        if (source == null) {
            frame = null;
            invalidate();
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float r = ratio(w, h);
        float fw = w;
        float fh = w / r;
        if (fh > h) {
            fh = h;
            fw = h * r;
        }
        float left = (w - fw) / 2f;
        float top = (h - fh) / 2f;
        frame = new RectF(left, top, left + fw, top + fh);
        invalidate();
    }

    private RectF frameOnView() {
        RectF onView = new RectF(frame);
        Matrix matrix = getImageMatrix();
        matrix.mapRect(onView);
        onView.offset(getPaddingLeft(), getPaddingTop());
        return onView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || frame == null) {
            return;
        }
        RectF onView = frameOnView();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(onView, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(onView, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || frame == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = frameOnView().contains(event.getX(), event.getY());
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float[] values = new float[9];
                    getImageMatrix().getValues(values);
                    float scale = values[Matrix.MSCALE_X] == 0f ? 1f : values[Matrix.MSCALE_X];
                    moveFrameBy((event.getX() - lastTouchX) / scale,
                            (event.getY() - lastTouchY) / scale);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    performClick();
                }
                return wasDragging;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
