/*
 * Glide bitmap transformation that blurs by scaling down to an eighth with bilinear filtering and
 * scaling back up. The blur has no parameters, so all instances are equal and share one memory and
 * disk cache key.
 */
package de.dravirix.app.utils.glideutils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image: it is shrunk to an eighth and drawn back at full size with filtering.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "de.dravirix.app.utils.glideutils.BlurTransformation";
    private static final int SAMPLING = 8;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1 keeps tiny images valid, so 1000x6 becomes 125x1.
        // outWidth and outHeight are ignored, so the result keeps the source size.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        // createScaledBitmap may return its input when the size already matches, so the
        // intermediate bitmap is recycled only when it is neither the source nor the result.
        if (small != toTransform && small != blurred) {
            small.recycle();
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
