/*
 * Static drawable helpers: they resolve "resource:"-prefixed names to drawable ids, rasterize a
 * drawable at its intrinsic size, and wrap a drawable so it draws rotated by 180 degrees.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ImageUtils {
    
    private ImageUtils() {
        // Utility class. Not needed as instance
    }
    
    public static boolean isLocalResource(String url) {
        return url != null && url.startsWith("resource:");
    }
    
    public static int getResourceId(Context context, String resourceName) {
        if (!isLocalResource(resourceName))
            return -1;
        // Text after the first ':' is lowercased, so "resource:Icon_Home" looks up the drawable
        // icon_home; getIdentifier returns 0 when no such drawable exists.
        final String drawableName = resourceName.substring(resourceName.indexOf(":") + 1).toLowerCase();
        final int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        if (resId == 0) {
            // Missing member_bonus_bg images are logged as warnings and every other missing name
            // as an error; both cases return -1.
            if (resourceName != null && resourceName.contains("member_bonus_bg")) {
                Log.w("ImageUtils", "getResourceId image '" + resourceName + "' not found !");
            } else {
                Log.e("ImageUtils", "getResourceId image '" + resourceName + "' not found !");
            }
            return -1;
        }
        
        return resId;
    }
    
    public static Bitmap vectorToBitmap(Context context, int id) {
        final Drawable vector = AppCompatResources.getDrawable(context, id);
        // The bitmap takes the drawable's intrinsic size, and setBounds below stretches the
        // drawable over the whole canvas.
        final Bitmap bitmap = Bitmap.createBitmap(vector.getIntrinsicWidth(), vector.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        vector.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vector.draw(canvas);
        return bitmap;
    }
    
    public static Drawable getRtlDrawable(final Drawable drawable) {
        return new LayerDrawable(new Drawable[]{drawable}) {
            @Override
            public void draw(Canvas canvas) {
                // save and restore keep the rotation from affecting later drawing on the same
                // canvas; rotating 180 degrees about the center flips the image both horizontally
                // and vertically.
                canvas.save();
                canvas.rotate(180f, (drawable.getBounds().width() / 2), (drawable.getBounds().height() / 2));
                super.draw(canvas);
                canvas.restore();
            }
        };
    }
}
