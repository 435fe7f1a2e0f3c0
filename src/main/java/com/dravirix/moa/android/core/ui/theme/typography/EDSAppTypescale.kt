/*
 * Holds typography values as immutable data, grouped in a sealed hierarchy so that a `when` over
 * it is checked for exhaustiveness. Tracking carries six Double steps. The Size and Line families
 * each carry one data class per text style, and its TextUnit fields name the steps that style
 * offers. Nothing here computes anything; it only holds values for reading field by field.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.ui.unit.TextUnit

/**
 * A set of additional abstractions on core typography object
 * for fast readable access to values
 */
sealed interface EDSAppTypescale {

    /**
     * The values are raw Double rather than TextUnit, so they carry no unit of their own and the
     * unit is chosen where they are applied.
     */
    data class Tracking(
        val tighter: Double,
        val tight: Double,
        val normal: Double,
        val wide: Double,
        val wider: Double,
        val widest: Double
    ) : EDSAppTypescale

    /**
     * Each style lists only its own steps, from three in Subtitle to eight in Title. Only lg, md
     * and sm exist in all five classes.
     */
    sealed interface Size : EDSAppTypescale {
        data class Paragraph(
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
            val xxs: TextUnit,
        ) : Size

        data class Title(
            val xxl: TextUnit,
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
            val xxs: TextUnit,
            val xxxs: TextUnit,
        ) : Size

        data class Label(
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
        ) : Size

        data class Display(
            val xxl: TextUnit,
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
        ) : Size

        data class Subtitle(
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit
        ) : Size
    }

    /**
     * Mirrors Size class by class and field by field, but it extends only Line. Its classes
     * therefore fall outside an exhaustive `when` over EDSAppTypescale.
     */
    sealed interface Line {
        data class Paragraph(
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
            val xxs: TextUnit,
        ) : Line

        data class Title(
            val xxl: TextUnit,
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
            val xxs: TextUnit,
            val xxxs: TextUnit,
        ) : Line

        data class Label(
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
            val xs: TextUnit,
        ) : Line

        data class Display(
            val xxl: TextUnit,
            val xl: TextUnit,
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit,
        ) : Line

        data class Subtitle(
            val lg: TextUnit,
            val md: TextUnit,
            val sm: TextUnit
        ) : Line
    }

}
