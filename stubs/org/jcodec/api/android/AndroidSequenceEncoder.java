// Stand-in for org.jcodec:jcodec-android's AndroidSequenceEncoder (not served): encodes
// android.graphics.Bitmap frames to an H.264 video through the served org.jcodec:jcodec 0.2.5
// SequenceEncoder (MOV/MP4 container), each Bitmap made into an RGB Picture from its pixels.
package org.jcodec.api.android;

import android.graphics.Bitmap;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;
import java.io.IOException;

public class AndroidSequenceEncoder extends SequenceEncoder {

    public static AndroidSequenceEncoder createSequenceEncoder(File out, int fps) throws IOException {
        return new AndroidSequenceEncoder(NIOUtils.writableChannel(out), Rational.R(fps, 1));
    }

    /**
     * This stub fixes the container as MOV, the video codec as H.264 and audio as none, unlike
     * jcodec-android's constructor, which takes the format and both codecs as arguments.
     */
    public AndroidSequenceEncoder(SeekableByteChannel out, Rational fps) throws IOException {
        super(out, fps, Format.MOV, Codec.H264, null);
    }

    /** Adds bitmap as the next frame. */
    public void encodeImage(Bitmap bitmap) throws IOException {
        encodeNativeFrame(fromBitmap(bitmap));
    }

    /**
     * An RGB Picture with the bitmap's pixels (jcodec keeps each 8-bit component minus 128). An
     * odd width or height is cut down by one pixel, as the 4:2:0 video needs even sizes.
     */
    public static Picture fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        int off = 0;
        for (int i = 0; i < argb.length; i++) {
            int color = argb[i];
            data[off++] = (byte) (((color >> 16) & 0xff) - 128);
            data[off++] = (byte) (((color >> 8) & 0xff) - 128);
            data[off++] = (byte) ((color & 0xff) - 128);
        }
        return picture;
    }
}
