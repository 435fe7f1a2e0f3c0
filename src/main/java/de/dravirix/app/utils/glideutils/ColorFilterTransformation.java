/*
 * Glide transformation that draws the source through a SRC_ATOP colour filter onto a same-sized
 * bitmap taken from Glide's pool, so the colour replaces the pixels while their alpha is kept.
 * equals, hashCode and the disk cache key all include the colour, so different tints are cached
 * separately.
 */
package de.dravirix.app.utils.glideutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Tints an image with a colour (drawn over its opaque parts).
 */
public class ColorFilterTransformation extends BitmapTransformation {

    private static final String ID = "de.dravirix.app.utils.glideutils.ColorFilterTransformation";
    private final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Bitmap.getConfig reports null when the config is unknown; ARGB_8888 is used then so the
        // pool can still supply a bitmap.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With an opaque colour, SRC_ATOP paints each pixel in that colour at the source pixel's
        // alpha, so a half transparent area stays half transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // Built from the same colour int that equals compares, so equal instances always get equal
        // hashes.
        return ID.hashCode() + color * 31;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + color).getBytes(StandardCharsets.UTF_8));
    }
}
