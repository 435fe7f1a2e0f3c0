/*
 * Builds the wallet's light and dark color schemes from the app's color resources, each one
 * resolved under a fixed UI mode rather than the device's current setting. getColorFromUIMode
 * takes the application context and hands it to getColorIntFromUIMode. That function copies the
 * current configuration, forces its night bits to the wanted mode and reads the color through a
 * context created for that configuration. Both schemes are top-level vals, so their lookups run
 * when the file's values are first accessed, and DravirixApplication.applicationContext must be
 * usable by then.
 */
package de.dravirix.app.wallet.theme

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.ui.theme.WalletColorScheme
import de.dravirix.app.DravirixApplication
import de.dravirix.app.R

/**
 * Most entries here resolve under LIGHT. errorContainer is a fixed literal rather than a resource,
 * and errorMessageText is left Unspecified.
 */
val dravirixWalletColorsLight = WalletColorScheme(
    primary = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    onPrimary = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    primaryContainer = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundWhite),
    onPrimaryContainer = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundUltramarine),
    secondary = getColorFromUIMode(UIMode.LIGHT, R.color.colorPrimary),
    onSecondary = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundWhite),
    background = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundOffWhite),
    onBackground = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    surface = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    onSurface = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundUltramarine),
    surfaceSolid = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundWhite),
    surfaceVariantInverse = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundOffWhite),
    surfaceVariant = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundFrostGrey),
    surfaceVariantText = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundOffWhite),
    surfaceVariantTextInverse = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundSteel),
    surfaceVariantIcon = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundMantis),
    surfaceVariantInfoContainer = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundHoney),
    error = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundEmergencyRed),
    onError = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    errorContainer = Color(0xFFFBA9CB),
    onErrorContainer = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundOffWhite),
    primaryButtonContainer = getColorFromUIMode(UIMode.LIGHT, R.color.abyss),
    primaryButtonText = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    secondaryButtonContainer = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundAbyss),
    secondaryButtonText = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundWhite),
    secondaryButtonBorder = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundSteel),
    inputContainer = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    errorMessageText = Color.Unspecified,
    linkText = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyssHoney)
)

/**
 * Most entries here resolve the same resource names as the light scheme, but under NIGHT, so any
 * resource with a night-qualified variant yields that variant. errorMessageText is not passed
 * here, so it takes the default value of the WalletColorScheme constructor.
 */
val dravirixWalletColorsDark = WalletColorScheme(
    primary = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundAbyss),
    onPrimary = getColorFromUIMode(UIMode.LIGHT, R.color.foregroundAbyss),
    primaryContainer = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    onPrimaryContainer = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundUltramarine),
    secondary = getColorFromUIMode(UIMode.NIGHT, R.color.colorPrimary),
    onSecondary = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    background = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundOffWhite),
    onBackground = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundAbyss),
    surface = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundAbyss),
    onSurface = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundUltramarine),
    surfaceSolid = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    surfaceVariantInverse = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundOffWhite),
    surfaceVariant = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundFrostGrey),
    surfaceVariantText = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundOffWhite),
    surfaceVariantTextInverse = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundSteel),
    surfaceVariantIcon = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundMantis),
    surfaceVariantInfoContainer = getColorFromUIMode(UIMode.LIGHT, R.color.backgroundHoney),
    error = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundEmergencyRed),
    onError = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundAbyss),
    errorContainer = Color(0xFFFBA9CB),
    onErrorContainer = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundOffWhite),
    primaryButtonContainer = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundUltramarine),
    primaryButtonText = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    secondaryButtonContainer = getColorFromUIMode(UIMode.NIGHT, R.color.backgroundAbyss),
    secondaryButtonText = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundWhite),
    secondaryButtonBorder = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundSteel),
    inputContainer = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundSteel),
    linkText = getColorFromUIMode(UIMode.NIGHT, R.color.foregroundAbyssHoney)
)

/**
 * Resolves a color resource as it appears with the given UI mode, independent of the current device setting.
 */
private fun getColorIntFromUIMode(context: Context, @ColorRes id: Int, uiMode: UIMode): Int {
    // Copying keeps the locale, density and other qualifiers of the running context. It also
    // leaves the context's own configuration untouched when uiMode is overwritten below.
    val config = Configuration(context.resources.configuration)
    // Only the night bits are replaced, and the UI mode type bits are kept. For example, a
    // normal-type device in night mode has 0x21; masking with the inverse of 0x30 gives 0x01, and
    // LIGHT then ORs in NIGHT_NO (0x10), giving 0x11.
    config.uiMode = when (uiMode) {
        UIMode.NIGHT -> (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_YES

        UIMode.LIGHT -> (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_NO
    }
    // Resources of the configuration context are resolved against the forced mode, so a color in a
    // night-qualified resource directory is picked only for NIGHT. A new context is created on
    // every call. The original context's theme is passed for resolving theme attributes in color
    // state lists.
    return context.createConfigurationContext(config).resources.getColor(id, context.theme)
}

/**
 * Converts the resolved ARGB int into a Compose Color. It always uses the application context, so
 * it can be called from top-level initializers that have no context of their own.
 */
private fun getColorFromUIMode(uiMode: UIMode, @ColorRes id: Int): Color {
    return Color(getColorIntFromUIMode(DravirixApplication.applicationContext, id, uiMode))
}
