/*
 * Defines the app's color palette as constants: raw base colors first, then role names for
 * content, container and button colors that alias those base colors, mostly in light and dark
 * pairs. Each alias is a plain property read that runs once when the object is first initialized,
 * in declaration order, so an alias must stay below the color it points to.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.graphics.Color

@Suppress("PrivatePropertyName", "unused", "MemberVisibilityCanBePrivate")
internal object MicoColors {
    val color_not_defined = Color(0xFFE40000)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)

    val mc_new_purple = Color(0xFF9C4877)
    val mc_container_background_warning_light = Color(0xFFFFF2EF)
    val mc_container_background_warning_dark = Color(0xFF601000)

    val mc_Colors_Accent_950 = Color(0xFF001719)
    val mc_Colors_Accent_900 = Color(0xFF00313D)
    val mc_Colors_Olympic_Paralympic = Color(0xFF011540)
    val mc_Colors_Accent_800 = Color(0xFF014A5C)
    val mc_Colors_Accent_700_interaction = Color(0xFF01647C)
    val mc_Colors_Accent_600_interaction = Color(0xFF0D96A6)
    val linear_gradient_right = Color(0xFF21DFE2)
    val mc_Colors_Accent_500 = Color(0xFF21DFE2)
    val mc_Colors_Accent_600 = Color(0xFF22A5AB)
    val mc_Colors_Neutral_800 = Color(0xFF303030)
    val mc_Colors_Neutral_700 = Color(0xFF474747)
    val mc_Colors_Neutral_950 = Color(0xFF111111)
    val mc_Colors_Neutral_900 = Color(0xFF1B1B1B)
    val mc_Colors_Neutral_500 = Color(0xFF777777)
    val mc_Colors_Neutral_400 = Color(0xFF919191)
    val mc_Colors_Neutral_300 = Color(0xFFABABAB)
    val mc_Colors_Neutral_200 = Color(0xFFC6C6C6)
    val mc_Colors_Neutral_200_static = mc_Colors_Neutral_200
    val mc_Colors_Neutral_100 = Color(0xFFE2E2E2)
    val mc_Colors_Accent_50 = Color(0xFFEBFDFF)
    val mc_Colors_Neutral_50 = Color(0xFFF1F1F1)
    val mc_Colors_Neutral_White = Color(0xFFFFFFFF)
    val mc_Colors_Neutral_Black = Color(0xFF000000)

    val mc_colors_red_600 = Color(0xFFCE2E00)
    val mc_colors_red_500 = Color(0xFFF24822)
    /**
     * These two are var, but the success aliases further down copy their values once at
     * initialization. Assigning a new color here later does not change mc_content_success_light or
     * mc_content_success_dark.
     */
    var mc_colors_green_600 = Color(0xFF007E42)
    var mc_colors_green_500 = Color(0xFF21DFE2)
    val mc_colors_blue_600 = Color(0xFF2A56B0)


    /**
     * The role aliases start here, and each one resolves to a base color above. For example,
     * mc_content_headline_light goes through mc_colors_olympic_olympic to mc_Colors_Accent_900.
     */
    val mc_colors_olympic_olympic = mc_Colors_Accent_900
    val mc_content_warning_light = mc_colors_red_600
    val mc_content_warning_dark = mc_colors_red_500
    val mc_content_disabled_light = mc_Colors_Neutral_500
    val mc_content_disabled_dark = mc_Colors_Neutral_400
    val mc_content_headline_light = mc_colors_olympic_olympic
    val mc_content_headline_dark = mc_Colors_Neutral_White
    val mc_content_body_light = mc_Colors_Accent_800
    val mc_content_body_dark = mc_Colors_Neutral_200

    val mc_container_background_default_light = mc_content_headline_dark
    val mc_container_background_default_dark = mc_Colors_Neutral_Black
    val mc_container_background_shader_light = mc_Colors_Neutral_100
    val mc_container_background_shader_dark = mc_Colors_Neutral_950

    val mc_content_success_light = mc_colors_green_600
    val mc_content_success_dark = mc_colors_green_500

    /**
     * The primary button roles chain through other aliases.
     * mc_button_primary_background_default_light resolves through
     * mc_button_primary_content_default_dark and mc_Button_Primary_Background to
     * mc_Colors_Accent_700_interaction, so changing that base color changes all of them.
     */
    val mc_Button_Primary_Background = mc_Colors_Accent_700_interaction
    val mc_button_primary_content_default_light = mc_container_background_default_light
    val mc_button_primary_content_default_dark = mc_Button_Primary_Background
    val mc_button_primary_background_default_light = mc_button_primary_content_default_dark
    val mc_button_primary_background_default_dark = mc_Colors_Accent_50

}
