// Stand-in for com.waynejo:androidndkgif's GifEncoder (not served), with the library's
// init(width, height, path), encodeFrame(bitmap, delayMs) and close().
// It hands the frames on to the served com.madgag:animated-gif-lib AnimatedGifEncoder and
// writes a real, looping GIF with the given frame delay.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GifEncoder {
    /**
     * The encoding type the caller picks (0 = simple/fast in the original library). The one
     * encoder here serves every type.
     */
    public int a;

    private AnimatedGifEncoder encoder;
    private OutputStream output;
    private int width;
    private int height;

    /** Starts a GIF of width x height at path (overwritten when it exists). */
    public boolean init(int width, int height, String path) throws FileNotFoundException {
        close();
        if (width <= 0 || height <= 0) {
            return false;
        }
        this.width = width;
        this.height = height;
        File file = new File(path);
        output = new FileOutputStream(file);
        encoder = new AnimatedGifEncoder();
        encoder.setRepeat(0);
        encoder.setSize(width, height);
        if (!encoder.start(output)) {
            close();
            return false;
        }
        return true;
    }

    /**
     * Adds bitmap as the next frame, shown for delayMs milliseconds. Pixels outside
     * the bitmap, and the transparent parts of it, come out white (GIF frames here are opaque).
     */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (encoder == null || bitmap == null) {
            return false;
        }
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = 0xFFFFFF;
                if (x < w && y < h) {
                    rgb = overWhite(argb[y * w + x]);
                }
                image.setRGB(x, y, rgb);
            }
        }
        encoder.setDelay(delayMs);
        return encoder.addFrame(image);
    }

    /** Ends the GIF and closes its file. */
    public void close() {
        if (encoder != null) {
            encoder.finish();
            encoder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
                // the GIF trailer has been written by finish(); nothing more to save
            }
            output = null;
        }
    }

    private static int overWhite(int color) {
        int alpha = (color >>> 24) & 0xff;
        if (alpha == 0xff) {
            return color & 0xffffff;
        }
        int r = blend((color >> 16) & 0xff, alpha);
        int g = blend((color >> 8) & 0xff, alpha);
        int b = blend(color & 0xff, alpha);
        return (r << 16) | (g << 8) | b;
    }

    private static int blend(int channel, int alpha) {
        return (channel * alpha + 0xff * (0xff - alpha)) / 0xff;
    }
}
