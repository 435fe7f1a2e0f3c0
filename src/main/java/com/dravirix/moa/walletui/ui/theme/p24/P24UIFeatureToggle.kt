package com.dravirix.moa.walletui.ui.theme.p24

import com.dravirix.moa.walletui.ui.theme.WalletAppUIFeatureToggle

/**
 * Gradients and dynamic colour are off, so P24 keeps its fixed palette even where the platform
 * offers wallpaper-based colours.
 */
val p24UIFeatureToggle = WalletAppUIFeatureToggle(
    enableGradient = false,
    enableGradientCharacters = true,
    enableTypewriterAnimation = true,
    enableAvatarAnimation =true,
    enableLottieLoadingAnimation =true,
    enableEasingAnimation = true,
    enableDynamicColor = false,
    useHalfTitle = true,
    enableFlagAnimation = true,
    enabledColorIcons = true,
    enabledRoundedBorderButtons = true,
    enabledColorError = true,
)
