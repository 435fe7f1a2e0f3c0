/*
 * Builds a thank-you card with three layers: a cropped gradient image that fills the card, a
 * pulsing heart logo in the bottom-end corner, and a heading drawn over both. PulsingHeart drives
 * the heart from one infinite transition running two float animations, one for scale and one for
 * alpha, and applies them in a graphics layer. Shapes and sizes come from composition locals, so
 * the card needs an app theme around it, as the preview supplies.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.theme.MicoTypo
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.dravirix.DravirixWalletAppTheme

@Composable
fun SunsetThankYouCard(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = LocalAppShapes.current.large,
        colors = CardDefaults.cardColors(
            containerColor = MicoColors.mc_Colors_Accent_700_interaction,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = LocalAppSizes.current.zero,
        ),
    ) {
        // Box draws its children in declaration order, so the background comes first. The heart
        // and the text both set zIndex(1f) to sit above it, and at equal zIndex the later Text is
        // drawn over the heart.
        Box {
            // Crop scales the image to cover the whole area while keeping its aspect ratio and
            // trims whatever overflows.
            Image(
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                painter = painterResource(R.drawable.sunsetgradient_background),
                contentDescription = "Gradient background",
            )
            // Offset follows layout direction, so the heart moves two default units further toward
            // the end side and one unit up. This can place part of it past the card's end edge.
            PulsingHeart(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(
                        x = LocalAppSizes.current.default * 2,
                        y = -LocalAppSizes.current.default,
                    )
                    .zIndex(1f),
                painter = painterResource(R.drawable.heart_logo),
                contentDescription = "App logo",
            )
            // If the default size were 8 dp, this padding would give 24 dp above and below the
            // heading and 16 dp on each side.
            Text(
                modifier = Modifier
                    .padding(
                        vertical = LocalAppSizes.current.default * 3,
                        horizontal = LocalAppSizes.current.default * 2,
                    )
                    .zIndex(1f),
                style = MicoTypo.mc_Typo_H6_Sub_32_semibold,
                color = MicoColors.mc_Colors_Neutral_200_static,
                text = "Thank you for using the Sunset Pass Wallet",
            )
        }
    }
}

/**
 * Alpha moves between 0.92 and 1 over 3000 ms each way, and scale moves between 1 and 1.045 (up to
 * 4.5% larger) over 1000 ms each way. One full scale pulse therefore lasts 2000 ms and one fade
 * cycle 6000 ms, so the two line up again only every 6000 ms.
 */
private const val HEART_ALPHA_DURATION_MILLIS = 3_000
private const val HEART_ALPHA_INITIAL = 0.92f
private const val HEART_ALPHA_TARGET = 1f
private const val HEART_SCALE_DURATION_MILLIS = 1_000
private const val HEART_SCALE_INITIAL = 1f
private const val HEART_SCALE_TARGET = 1.045f
private const val HEART_SIZE_MULTIPLIER = 5

/**
 * Scaling in graphicsLayer changes only how the image is drawn, not its measured size, so the
 * pulse never shifts the heading or resizes the Box.
 */
@Composable
fun PulsingHeart(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
) {
    // Hosting both animations on one infinite transition gives them a shared clock, so they start
    // together when the heart enters composition.
    val transition = rememberInfiniteTransition(label = "heartPulse")

    // RepeatMode.Reverse plays 1 → 1.045 and then back again, with EaseInOut slowing the motion at
    // each end, so the heart swells and shrinks smoothly.
    val heartScale by transition.animateFloat(
        initialValue = HEART_SCALE_INITIAL,
        targetValue = HEART_SCALE_TARGET,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = HEART_SCALE_DURATION_MILLIS,
                easing = EaseInOut,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "heartScale",
    )

    val heartAlpha by transition.animateFloat(
        initialValue = HEART_ALPHA_INITIAL,
        targetValue = HEART_ALPHA_TARGET,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = HEART_ALPHA_DURATION_MILLIS,
                easing = EaseInOut,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "heartAlpha",
    )

    // Scale and fade follow the two infinite animations above
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .graphicsLayer {
                // Reading the animated values inside the graphicsLayer lambda defers the read to
                // the draw phase, so each frame updates the layer without recomposing. Scaling
                // uses the layer's centre by default.
                scaleX = heartScale
                scaleY = heartScale
                alpha = heartAlpha
            },
    )
}

/**
 * Renders the card at full width on a phone-sized preview device.
 */
@Preview(device = Devices.PHONE)
@Composable
private fun SunsetThankYouCardPreview_Phone() {
    DravirixWalletAppTheme {
        SunsetThankYouCard(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
