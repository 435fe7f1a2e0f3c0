/*
 * Wraps app content in the wallet theme. It picks the light or dark scheme, derives text selection
 * colors, and switches one feature toggle off in the INT environment. It then publishes these
 * values through composition locals and maps the app colors and shapes onto both a Material and a
 * Material3 theme. The locals must be provided before the nested themes run, because those themes
 * read LocalAppColorScheme and LocalAppShapes.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.ui.common.environment.Environment
import com.dravirix.moa.walletui.ui.common.environment.rememberEnvironmentProvider
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

@Composable
internal fun WalletAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    lightColors: WalletColorScheme,
    darkColors: WalletColorScheme,
    typography: WalletTypography,
    shapes: WalletShape,
    sizes: WalletSize,
    featureToggles: WalletAppUIFeatureToggle,
    content: @Composable() () -> Unit,
) {
    val colorScheme = if (darkTheme) darkColors else lightColors

    // The handle uses the interaction color as is, while the selection background uses the same
    // color at half opacity.
    val selection = TextSelectionColors(
        handleColor = LocalAppColorScheme.current.interaction,
        backgroundColor = LocalAppColorScheme.current.interaction.copy(alpha = 0.5f)
    )

    val shimmerTheme = defaultShimmerTheme

    val envProvider = rememberEnvironmentProvider()

    // With no keys, remember computes this once for as long as the call stays in composition, so a
    // later change of environment is not picked up here.
    val isIntEnvironment = remember {
        envProvider.environment == Environment.INT
    }

    // In the INT environment this single feature is switched off
    val uiFeatureToggle = if (isIntEnvironment) {
        // The copy keeps every other toggle from the caller and only forces this one to false.
        featureToggles.copy(
            isSecondaryMarketNewTagEnabled = false,
        )
    } else {
        featureToggles
    }

    // The Material themes below read LocalAppColorScheme.current and LocalAppShapes.current, so
    // they only see the chosen scheme and shapes because they sit inside this provider.
    CompositionLocalProvider(
        LocalAppSizes provides sizes,
        LocalAppTypography provides typography,
        LocalTextSelectionColors provides selection,
        LocalAppColorScheme provides colorScheme,
        LocalShimmerTheme provides shimmerTheme,
        LocalAppShapes provides shapes,
        LocalAppUIFeatureToggle provides uiFeatureToggle,
    ) {
        // Copying the current Material colors and shapes keeps the default slots that are not
        // overridden. Surface reuses the background color, and each shape must be a
        // CornerBasedShape or its cast throws.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                primary = LocalAppColorScheme.current.primary,
                background = LocalAppColorScheme.current.background,
                surface = LocalAppColorScheme.current.background,
                onSurface = LocalAppColorScheme.current.foreground,
            ),
            shapes = MaterialTheme.shapes.copy(
                small = LocalAppShapes.current.small as CornerBasedShape,
                medium = LocalAppShapes.current.medium as CornerBasedShape,
                large = LocalAppShapes.current.large as CornerBasedShape
            ),

        ) {
            // Material3 is nested inside so components from either library share the same colors,
            // and it also maps extraSmall and extraLarge.
            androidx.compose.material3.MaterialTheme(
                colorScheme = androidx.compose.material3.MaterialTheme.colorScheme.copy(
                    primary = LocalAppColorScheme.current.primary,
                    background = LocalAppColorScheme.current.background,
                    surface = LocalAppColorScheme.current.background,
                    onSurface = LocalAppColorScheme.current.foreground,
                ),
                shapes = androidx.compose.material3.MaterialTheme.shapes.copy(
                    extraSmall = LocalAppShapes.current.extraSmall as CornerBasedShape,
                    small = LocalAppShapes.current.small as CornerBasedShape,
                    medium = LocalAppShapes.current.medium as CornerBasedShape,
                    large = LocalAppShapes.current.large as CornerBasedShape,
                    extraLarge = LocalAppShapes.current.extraLarge as CornerBasedShape
                ),
                content = content
            )
        }
    }
}
