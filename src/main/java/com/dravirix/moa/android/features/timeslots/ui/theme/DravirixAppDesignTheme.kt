/*
 * Builds the app-wide theme. It picks a color scheme from the current flavor and dark-mode flag,
 * creates spacing, shape and typography token holders, and publishes them, with the window size
 * class and flavor, through composition locals. Inside that provider it reads the tokens back to
 * build Material 3 shapes, typography and a copied color scheme, so Material components and code
 * reading the locals share one set of values. Content is then drawn on a full-size surface painted
 * with the page background.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil3.ColorImage
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import com.dravirix.moa.android.core.ui.theme.LocalFlavorType
import com.dravirix.moa.android.core.ui.theme.rememberFlavorProvider
import com.dravirix.moa.android.core.ui.windowsize.LocalWindowSizeClass

/**
 * Intermediate design theme.
 *
 * Provides the AppDesign tokens (spacing, shapes, colors, typography, window size and flavor)
 * and maps them onto the Material 3 theme.
 *
 * All those will be replaced by their DRAVIRIX.Arc equivalent.
 */
@Composable
@Deprecated("Intermediate 'AppDesign' System. Replace with DRAVIRIX.Arc")
fun DravirixAppDesignTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Preview handler that renders every image as a solid red placeholder
    val handler = object : AsyncImagePreviewHandler {
        // Never uses the loader, so in previews every image request resolves to Success with the
        // same red image and no network or disk access.
        override suspend fun handle(
            loader: ImageLoader,
            request: ImageRequest,
        ): AsyncImagePainter.State {
            val image = ColorImage(Color.Red.toArgb())
            // The same image feeds both the painter and the SuccessResult, so the state and its
            // result describe one image.
            return AsyncImagePainter.State.Success(image.asPainter(request.context), SuccessResult(image, request))
        }
    }

    // This flavor drives both the color scheme below and the LocalFlavorType value, keeping colors
    // and flavor-aware code in agreement.
    val flavorProvider = rememberFlavorProvider()

    val dravirixColorScheme = getDravirixColorScheme(
        flavorType = flavorProvider.flavorType,
        darkTheme = darkTheme,
    )
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // remember keeps these token holders as the same instances across recompositions. The color
    // scheme and window size class are read again on each pass because they depend on flavor, dark
    // mode and the window.
    val typographies = remember { Typographies() }
    val spacing = remember { Spacing() }
    val shapes = remember { Shapes() }
    CompositionLocalProvider(
        LocalAsyncImagePreviewHandler provides handler,
        LocalSpacing provides spacing,
        LocalShapes provides shapes,
        LocalTypographies provides typographies,
        LocalColors provides dravirixColorScheme,
        LocalWindowSizeClass provides windowSizeClass,
        LocalFlavorType provides flavorProvider.flavorType,
    ) {
        // LocalShapes.current must be read inside the provider block; outside it the locals would
        // hold their defaults instead of the instances just provided. Sizes one through five map
        // in order onto extraSmall through extraLarge.
        val shapesM3 = MaterialTheme.shapes.copy(
            extraSmall = LocalShapes.current.one,
            small = LocalShapes.current.two,
            medium = LocalShapes.current.three,
            large = LocalShapes.current.four,
            extraLarge = LocalShapes.current.five,
        )

        val typographyM3 = Typography(
            displayLarge = LocalTypographies.current.display.large,
            displayMedium = LocalTypographies.current.display.medium,
            displaySmall = LocalTypographies.current.display.small,
            headlineLarge = LocalTypographies.current.heading.large,
            headlineMedium = LocalTypographies.current.heading.medium,
            headlineSmall = LocalTypographies.current.heading.small,
            titleLarge = LocalTypographies.current.display.large,
            titleMedium = LocalTypographies.current.display.medium,
            titleSmall = LocalTypographies.current.display.small,
            bodyLarge = LocalTypographies.current.paragraph.large,
            bodyMedium = LocalTypographies.current.paragraph.medium,
            bodySmall = LocalTypographies.current.paragraph.small,
            labelLarge = LocalTypographies.current.label.large,
            labelMedium = LocalTypographies.current.label.medium,
            labelSmall = LocalTypographies.current.label.small,
        )
        // Only primary, background and surface are overridden; every other role keeps whatever
        // MaterialTheme.colorScheme holds here.
        val colorSchemeM3 = MaterialTheme.colorScheme.copy(
            primary = LocalColors.current.content.page.mainDefault,
            background = LocalColors.current.background.page.main,
            surface = LocalColors.current.background.page.main,
        )

        MaterialTheme(
            colorScheme = colorSchemeM3,
            shapes = shapesM3,
            typography = typographyM3,
        ) {
            // The surface uses the same page background as the Material background and surface
            // roles, so the fill behind content matches them.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = LocalColors.current.background.page.main,
            ) {
                content()
            }
        }
    }
}

@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private fun getDravirixColorScheme(
    flavorType: FlavorType,
    darkTheme: Boolean,
): ColorScheme {
    // The when has no else branch, so it must cover every FlavorType value. Each flavor pairs a
    // dark and a light scheme chosen by darkTheme; for example, darkTheme true on the default
    // flavor yields darkDefaultColorScheme.
    return when (flavorType) {
        FlavorType.FNAC -> if (darkTheme) darkColorSchemeFNAC else lightColorSchemeFNAC
        FlavorType.DRAVIRIX -> if (darkTheme) darkDefaultColorScheme else lightDefaultColorScheme
    }
}
