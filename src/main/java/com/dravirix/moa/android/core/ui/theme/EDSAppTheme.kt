/*
 * Builds the app's Compose theme by picking a color scheme for the current flavor and mode, then
 * publishing it through composition locals along with shapes, text styles, dimensions, icons,
 * window size class and flavor type. Inside that provider it maps the custom tokens onto
 * MaterialTheme shapes, typography and two color roles, so custom and Material components draw
 * from the same values. A Surface then paints the page background and sets the default content
 * color before the caller's content runs.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil3.ColorImage
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.SuccessResult
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixDark
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixLight
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacDark
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacLight
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.dravirixDimensions
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.core.ui.theme.tokens.icons.dravirixIcons
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.theme.typography.dravirixTextStyles
import com.dravirix.moa.android.core.ui.windowsize.LocalWindowSizeClass

/**
 * A non-null forceColorScheme replaces the computed scheme entirely, so darkTheme and encoreTheme
 * have no effect on colors in that case.
 */
@Composable
fun EDSAppTheme(
    forceColorScheme: EDSAppColorScheme? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    encoreTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Provide a dummy AsyncImagePreviewHandler to display a solid color where AsyncImage
    // is used in previews.
    val previewHandler = AsyncImagePreviewHandler { _, request ->
        val image = ColorImage(Color.Red.toArgb())
        // Every image request under this handler reports immediate success with the same red
        // ColorImage, whatever its URL.
        AsyncImagePainter.State.Success(
            image.asPainter(request.context),
            SuccessResult(image, request)
        )
    }
    // Ensure we always have a color scheme associated with the selected flavor type. This will
    // be the one used when it's not being overridden.
    val flavorProvider = rememberFlavorProvider()
    val flavorType = flavorProvider.flavorType
    // The scheme is recomputed only when one of these four keys changes. For example, toggling
    // darkTheme recomputes it, while a recomposition with the same inputs reuses the remembered
    // value.
    val defaultColorScheme = remember(flavorType, forceColorScheme, darkTheme, encoreTheme) {
        forceColorScheme ?: getEDSAppColorScheme(flavorType, darkTheme, encoreTheme)
    }
    // Calculate the adaptive window size class.
    val currentWindowAdaptiveInfo = currentWindowAdaptiveInfo()
    // Components read this size class through LocalWindowSizeClass instead of querying the window
    // themselves.
    val windowSizeClass = currentWindowAdaptiveInfo.windowSizeClass
    val dravirixIcons = dravirixIcons()
    // Provided values are only visible inside this lambda, which is why the Material mapping below
    // is built inside it rather than before it.
    CompositionLocalProvider(
        LocalAsyncImagePreviewHandler provides previewHandler,
        LocalShapes provides Shapes(),
        LocalTextStyles provides dravirixTextStyles,
        LocalColors provides defaultColorScheme,
        LocalDimens provides dravirixDimensions,
        LocalIcons provides dravirixIcons,
        LocalWindowSizeClass provides windowSizeClass,
        LocalFlavorType provides flavorType
    ) {
        // Starts from the enclosing MaterialTheme's shapes, so any Material shape slot not
        // overridden here keeps its inherited value; extraLarge is taken from the full shape
        // token.
        val materialShapes = MaterialTheme.shapes.copy(
            extraSmall = LocalShapes.current.xs,
            small = LocalShapes.current.sm,
            medium = LocalShapes.current.md,
            large = LocalShapes.current.lg,
            extraLarge = LocalShapes.current.full
        )
        // Builds a fresh Typography, so every style slot is taken from the tokens provided above.
        val materialTypography = Typography(
            displayLarge = LocalTextStyles.current.display.emphasize.large,
            displayMedium = LocalTextStyles.current.display.emphasize.medium,
            displaySmall = LocalTextStyles.current.display.emphasize.small,
            headlineLarge = LocalTextStyles.current.title.default.large,
            headlineMedium = LocalTextStyles.current.title.default.medium,
            headlineSmall = LocalTextStyles.current.title.default.small,
            titleLarge = LocalTextStyles.current.subtitle.emphasize.large,
            titleMedium = LocalTextStyles.current.subtitle.emphasize.large,
            titleSmall = LocalTextStyles.current.subtitle.emphasize.large,
            bodyLarge = LocalTextStyles.current.paragraph.default.large,
            bodyMedium = LocalTextStyles.current.paragraph.default.medium,
            bodySmall = LocalTextStyles.current.paragraph.default.small,
            labelLarge = LocalTextStyles.current.label.default.large,
            labelMedium = LocalTextStyles.current.label.default.medium,
            labelSmall = LocalTextStyles.current.label.default.small
        )
        // Only background and primary are overridden; all other Material color roles are copied
        // unchanged from the enclosing MaterialTheme.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                background = LocalColors.current.page.background.primary,
                primary = LocalColors.current.container.background.primary
            ),
            shapes = materialShapes,
            typography = materialTypography
        ) {
            // Setting contentColor here gives text and icons inside content the primary content
            // color by default.
            Surface(
                color = LocalColors.current.page.background.primary,
                contentColor = LocalColors.current.content.primary
            ) {
                content()
            }
        }
    }
}

/**
 * Maps the flavor and mode flags to a concrete scheme; encoreTheme is checked before darkTheme, so
 * darkTheme = true with encoreTheme = true still yields the encore scheme.
 */
private fun getEDSAppColorScheme(
    flavorType: FlavorType,
    darkTheme: Boolean,
    encoreTheme: Boolean,
): EDSAppColorScheme {
    // This when is used as an expression with no else branch, so it must stay exhaustive: adding a
    // FlavorType value will not compile until it is given its own mapping here.
    return when (flavorType) {
        FlavorType.FNAC -> when {
            encoreTheme -> fnacEncore
            darkTheme -> fnacDark
            else -> fnacLight
        }

        FlavorType.DRAVIRIX -> when {
            encoreTheme -> dravirixEncore
            darkTheme -> dravirixDark
            else -> dravirixLight
        }
    }
}
