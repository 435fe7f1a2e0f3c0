/*
 * Resolves "resource:"-prefixed image references to drawable ids, renders drawables into bitmaps,
 * and wraps a drawable so it draws rotated by 180 degrees. getResourceId checks the prefix with
 * isLocalResource before looking the name up in the app's own package, and reports every failure
 * as -1.
 */
package com.dravirix.moa.walletui.utilp24only

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.createBitmap

import com.dravirix.moa.walletui.ui.utils.Log

import java.util.Locale

object ImageUtils {
  fun isLocalResource(imageUrl: String?): Boolean = imageUrl != null && imageUrl.startsWith("resource:")

  fun getResourceId(context: Context, imageUrl: String?): Int {
    if (!isLocalResource(imageUrl)) {
      return -1
    }

    val resources = context.resources
    imageUrl!!

    // Everything after the first colon is the name, lowercased with the default locale:
    // "resource:Card_Bg" gives "card_bg".
    val imageId = imageUrl.substring(imageUrl.indexOf(":") + 1)
    val resourceId = resources.getIdentifier(
      imageId.lowercase(Locale.getDefault()),
      "drawable",
      context.packageName,
    )

    // getIdentifier returns 0 when no drawable has that name; a missing member_bonus_bg is logged
    // only as a warning.
    if (resourceId == 0) {
      if (imageUrl.contains("member_bonus_bg")) {
        Log.w("ImageUtils", "getResourceId image '$imageUrl' not found !")
      } else {
        Log.e("ImageUtils", "getResourceId image '$imageUrl' not found !")
      }
      return -1
    }

    return resourceId
  }

  fun vectorToBitmap(context: Context?, @DrawableRes resVector: Int): Bitmap {
    val drawable = AppCompatResources.getDrawable(context!!, resVector)!!
    // The bitmap takes the drawable's intrinsic size, and the bounds are set to fill it.
    val bitmap = createBitmap(
      drawable.intrinsicWidth,
      drawable.intrinsicHeight,
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
  }

  fun getRtlDrawable(d: Drawable): Drawable = object : LayerDrawable(arrayOf(d)) {
    override fun draw(canvas: Canvas) {
      canvas.save()
      // Rotating about the centre of d's bounds turns the image upside down in place.
      canvas.rotate(180f, (d.bounds.width() / 2).toFloat(), (d.bounds.height() / 2).toFloat())
      super.draw(canvas)
      canvas.restore()
    }
  }
}
