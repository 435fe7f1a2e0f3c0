/*
 * Renders a string as a QR code bitmap for Compose. The size and padding are converted from dp to
 * pixels, and the string is encoded with ZXing on the IO dispatcher. Each module is painted black
 * or white into an ARGB bitmap, which is published through remembered state. Callers get null
 * until that background work finishes, then recompose with the painter.
 */
package com.dravirix.moa.walletui.ui.screens.painter

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun rememberQrBitmapPainter(
    content: String,
    size: Dp = 150.dp,
    padding: Dp = 0.dp,
): BitmapPainter? {
    val density = LocalDensity.current
    // At density 2.0 the default 150.dp becomes 300 px per side.
    val sizePx = with(density) { size.roundToPx() }
    val paddingPx = with(density) { padding.roundToPx() }

    var bitmapPainter by remember { mutableStateOf<BitmapPainter?>(null) }

    // The effect is keyed only on content, so changing size or padding alone does not re-encode. A
    // new content value cancels the running job and starts a new one.
    LaunchedEffect(content) {
        launch(Dispatchers.IO) {
            val bitsMatrix = try {
                QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    sizePx,
                    sizePx,
                    mapOf(EncodeHintType.MARGIN to paddingPx)
                )
            } catch (e: WriterException) {
                // If encoding fails, the code falls through to a blank white square of sizePx per
                // side.
                null
            }

            // Without an encoded matrix the bitmap stays blank (all white)
            val width = bitsMatrix?.width ?: sizePx
            // The bitmap uses the matrix's own dimensions, which need not equal sizePx.
            val height = bitsMatrix?.height ?: sizePx

            val bmp = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )

            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(
                        x,
                        y,
                        if (bitsMatrix?.get(x, y) == true) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                    )
                }
            }
            // Writing the state triggers recomposition, which replaces the earlier null or an
            // older painter.
            bitmapPainter = BitmapPainter(bmp.asImageBitmap())
        }
    }

    return bitmapPainter
}
