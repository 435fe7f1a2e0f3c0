/*
 * Defines the theme's color token model as a tree of sealed interfaces whose leaves are data
 * classes of Compose Color values. Semantic groups cover shared roles such as content, actions,
 * containers, pages, focus and gradients, while Components groups hold colors for specific
 * controls. Every leaf has an internal constructor, so only code in this module can create token
 * sets, and other modules can only read them. The types hold no logic or shared state, and
 * equality between two token sets compares every field by value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.ui.graphics.Color

/**
 * Being sealed, its subtypes must be declared in this module and package, so a when over it can be
 * exhaustive without an else branch.
 */
sealed interface ColorTokens {
    /**
     * Semantic declares no supertype, so its groups are not ColorTokens subtypes; Container and
     * Page reach it as ColorTokens.Semantic, which is this same nested interface.
     */
    sealed interface Semantic {
        /**
         * Most fields are single colors, but promotion and tag hold a seven-step ContentScale and
         * rating holds a two-level ContentRating, so reading those needs one more property step.
         */
        data class Content internal constructor(
            val primary: Color,
            val secondary: Color,
            val inverted: Color,
            val accent: Color,
            val danger: Color,
            val warning: Color,
            val info: Color,
            val success: Color,
            val mono: Color,
            val inactive: Color,
            val accentSuccess: Color,
            val promotion: ContentScale,
            val rating: ContentRating,
            val tag: ContentScale,
        ) : Semantic

        /**
         * Seven colors named by position, one through seven; Content reuses this type for both
         * promotion and tag.
         */
        data class ContentScale internal constructor(
            val one: Color,
            val two: Color,
            val three: Color,
            val four: Color,
            val five: Color,
            val six: Color,
            val seven: Color,
        ) : Semantic

        data class ContentRating internal constructor(
            val subtle: Color,
            val emphasized: Color,
        ) : Semantic

        /**
         * Every Action group has default, hover, pressed and focus colors; only Border and Content
         * add inverted. A when over Action is exhaustive once Background, Border and Content are
         * matched.
         */
        sealed interface Action : Semantic {
            data class Background internal constructor(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
            ) : Action

            data class Border internal constructor(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
                val inverted: Color,
            ) : Action

            data class Content internal constructor(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
                val inverted: Color,
            ) : Action
        }

        /**
         * Background adds opaque and active, which Border lacks, so code that maps one group onto
         * the other cannot assume the same fields.
         */
        sealed interface Container : ColorTokens.Semantic {
            data class Background internal constructor(
                val primary: Color,
                val secondary: Color,
                val tertiary: Color,
                val opaque: Color,
                val active: Color,
                val inactive: Color,
                val danger: Color,
                val warning: Color,
                val info: Color,
                val success: Color,
                val accent: Color,
            ) : Container

            data class Border internal constructor(
                val primary: Color,
                val secondary: Color,
                val tertiary: Color,
                val inactive: Color,
                val danger: Color,
                val warning: Color,
                val info: Color,
                val success: Color,
                val accent: Color,
            ) : Container
        }

        /**
         * Besides primary and secondary, Page backgrounds carry three scrim colors.
         */
        sealed interface Page : ColorTokens.Semantic {
            data class Background internal constructor(
                val primary: Color,
                val secondary: Color,
                val scrim: Color,
                val scrimPrimary: Color,
                val scrimSecondary: Color,
            ) : Page
        }

        data class Focus internal constructor(
            val primary: Color,
            val secondary: Color,
            val secondary80: Color,
        ) : Semantic

        data class Gradient internal constructor(
            val zero: Color,
            val fifty: Color,
            val hundred: Color,
        ) : Semantic
    }

    /**
     * Unlike Semantic, this interface extends ColorTokens, so each Components leaf is also a
     * ColorTokens and can be matched there.
     */
    sealed interface Components : ColorTokens {
        sealed interface Input : Components {
            data class Background internal constructor(
                val default: Color,
                val focus: Color,
                val inactive: Color,
                val error: Color,
            ) : Input

            data class Content internal constructor(
                val default: Color,
                val focus: Color,
                val filled: Color,
                val inactive: Color,
                val error: Color,
            ) : Input

            data class Border internal constructor(
                val default: Color,
                val focus: Color,
                val inactive: Color,
                val error: Color,
            ) : Input
        }

        /**
         * Holds a start and end color for each of three clusters, six colors in all.
         */
        sealed interface Cluster : Components {
            data class Gradient internal constructor(
                val echoStart: Color,
                val echoEnd: Color,
                val zenStart: Color,
                val zenEnd: Color,
                val cosmosStart: Color,
                val cosmosEnd: Color,
            ) : Cluster
        }

        sealed interface Progress : Components {
            /**
             * Progress content and background each pair a default color with a success color.
             */
            data class Content internal constructor(
                val default: Color,
                val success: Color,
            ) : Progress

            data class Background internal constructor(
                val default: Color,
                val success: Color,
            ) : Progress
        }

        /**
         * Button State uses the name focused rather than focus and adds an inactive state, which
         * the Action groups do not have.
         */
        sealed interface Button : Components {
            data class State internal constructor(
                val default: Color,
                val hover: Color,
                val focused: Color,
                val pressed: Color,
                val inactive: Color,
            ) : Button
        }
    }
}
