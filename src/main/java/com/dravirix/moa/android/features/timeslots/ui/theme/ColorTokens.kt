package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Token groups of the AppDesign colour schemes (ColorScheme.kt fills them). The schemes set the
 * primitive slots; composables read the semantic names, which point at those slots.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
sealed interface ColorTokens {
    sealed interface Background : ColorTokens {
        data class Page(val base: Color, val inverted: Color) : Background {
            val main get() = base
            val alternate get() = inverted
            val listingDefault get() = base
        }

        data class Container(
            val base: Color,
            val navigationcolapsed: Color,
            val highlighted: Color,
            val inverted: Color,
            val inverted20: Color,
            val alert: Color,
            val alertInverted: Color,
            val succes: Color,
            val succesInverted: Color,
            val popUpScrim: Color,
            val tooltip: Color,
            val tooltip20: Color,
            val tooltipRed: Color,
            val tooltipGreen: Color,
            val tooltipInverted: Color,
            val tooltipInverted20: Color,
        ) : Background {
            val mainDefault get() = base
            val alternateListingDefault get() = highlighted
            val alternateListingSoft get() = inverted20
            val info get() = succes
        }

        data class Accent(
            val base: Color,
            val highlighted: Color,
            val disabled: Color,
            val pressed: Color,
            val floating: Color,
            val popUp: Color,
            val popUpScrim: Color,
            val popUpScrim50: Color,
            val tooltip: Color,
            val tooltipInverted: Color,
        ) : Background {
            val themeDefault get() = base
            val themeStrong get() = pressed
            val neutralNone get() = popUpScrim50
            val neutralSoft get() = tooltip
        }
    }

    sealed interface Content : ColorTokens {
        data class Page(
            val base: Color,
            val baseHighlighted: Color,
            val activated: Color,
            val activatedHighlighted: Color,
        ) : Content {
            val mainDefault get() = base
            val mainModerate get() = baseHighlighted
            val alternateDefault get() = activated
            val alternateModerate get() = activatedHighlighted
        }

        data class Container(
            val base: Color,
            val baseHighlighted: Color,
            val baseInverted: Color,
            val activated: Color,
            val activatedHighlighted: Color,
            val activatedInverted: Color,
            val alert: Color,
            val alertInverted: Color,
            val succesInverted: Color,
            val succed: Color,
            val tooltip: Color,
            val tooltipGreen: Color,
            val tooltipGreenInverted: Color,
        ) : Content {
            val mainDefault get() = base
            val alternateDefault get() = activated
            val alternateModerate get() = activatedHighlighted
            val danger get() = alert
            val staticLight get() = alertInverted
        }

        data class Accent(
            val base: Color,
            val baseHighlighted: Color,
            val activated: Color,
            val activatedInverted: Color,
            val disabled: Color,
            val disabledHighlighted: Color,
            val pressed: Color,
            val tooltipInverted: Color,
            val tooltipInvertedHightliguted: Color,
            val tooltipHightliguted: Color,
        ) : Content {
            val themeDefault get() = base
            val themeDefaultLight get() = baseHighlighted
            val themeHighlight get() = activated
            val neutralDefault get() = activatedInverted
            val neutralLight get() = tooltipInverted
            val neutralSoft get() = tooltipInvertedHightliguted
        }
    }

    sealed interface Border : ColorTokens {
        data class Container(
            val base: Color,
            val highlighted: Color,
            val inverted: Color,
            val invertedHighlighted: Color,
        ) : Border {
            val alternateDefault get() = base
            val alternateModerate get() = highlighted
        }

        data class Accent(
            val base: Color,
            val highlighted: Color,
            val pressed: Color,
            val disabled: Color,
            val floating: Color,
            val popUp: Color,
            val scrim: Color,
            val popUpScrim: Color,
            val scrimInverted: Color,
        ) : Border {
            val neutralDefault get() = scrim
            val neutralSoft get() = popUpScrim
        }
    }

    sealed interface Custom : ColorTokens {
        data class Token(val customRed: Color, val customBlue: Color) : Custom {
            val toolbarBackground get() = customRed
            val toolbarContent get() = customBlue
            val loadingIndicator get() = customRed
            val onMainImage get() = customBlue
        }
    }
}

/** Other name of [LocalColors], as some composables import it. */
@JvmField
val localColors = LocalColors
