/*
 * Defines the P24 light and dark color schemes as WalletColorScheme values built from shared
 * MicoColors entries, and P24WalletAppTheme passes both to WalletAppTheme. Each list gives 31
 * colors by position, not by name. Each slot's role therefore comes from the order of
 * WalletColorScheme's constructor parameters, and the two lists must stay aligned slot for slot.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.theme.WalletColorScheme

/**
 * Light scheme. Many slots reuse the accent or Neutral_50 color, and the 17th and 18th entries are
 * both the light warning color. To recolor one role, edit only its own position.
 */
val p24ColorsLight = WalletColorScheme(
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_colors_olympic_olympic,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.white,
    MicoColors.mc_content_body_light,
    MicoColors.mc_content_headline_light,
    MicoColors.mc_colors_olympic_olympic,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_container_background_default_light,
    MicoColors.mc_Colors_Neutral_100,
    MicoColors.mc_container_background_shader_light,
    MicoColors.mc_content_disabled_light,
    MicoColors.mc_content_success_light,
    MicoColors.mc_content_warning_light,
    MicoColors.mc_content_warning_light,
    MicoColors.mc_colors_olympic_olympic,
    MicoColors.mc_new_purple,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_container_background_default_light,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.white,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_colors_blue_600,
)

/**
 * Dark scheme, aligned with the light one. The 7th slot is black here where light has white, and
 * the 27th and 28th slots swap accent and white. The 10th and 19th (olympic), 20th (purple) and
 * 31st (blue_600) entries are the same in both schemes.
 */
val p24ColorsDark = WalletColorScheme(
    MicoColors.white,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_900,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.black,
    MicoColors.mc_content_body_dark,
    MicoColors.mc_content_headline_dark,
    MicoColors.mc_colors_olympic_olympic,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_container_background_default_dark,
    MicoColors.mc_Colors_Neutral_500,
    MicoColors.mc_container_background_shader_dark,
    MicoColors.mc_content_disabled_dark,
    MicoColors.mc_content_success_dark,
    MicoColors.mc_content_warning_dark,
    MicoColors.mc_content_warning_dark,
    MicoColors.mc_colors_olympic_olympic,
    MicoColors.mc_new_purple,
    MicoColors.mc_Colors_Neutral_900,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_container_background_default_dark,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_Colors_Accent_700_interaction,
    MicoColors.white,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_Colors_Neutral_50,
    MicoColors.mc_colors_blue_600,
)
