package com.dravirix.moa.android.core.ui.theme.tokens.dimension

import androidx.compose.ui.unit.Dp

/**
 * Dimension token classes, named the way the composables read them (localDimens.current.container.padding.md).
 */
sealed interface Dimension {
    sealed interface Container : Dimension {
        data class Radius(
            val none: Dp, val sm: Dp, val md: Dp, val lg: Dp, val xl: Dp, val xxl: Dp, val xxxl: Dp, val full: Dp,
        ) : Container

        data class Padding(
            val none: Dp, val xxxs: Dp, val xxs: Dp, val xs: Dp, val sm: Dp, val p1_2: Dp, val md: Dp, val lg: Dp,
            val xl: Dp, val xxl: Dp, val xxxl: Dp, val xxxxl: Dp,
        ) : Container

        data class Gap(
            val n4: Dp, val n3: Dp, val n2: Dp, val n1: Dp, val xxxs: Dp, val xxs: Dp, val xs: Dp, val sm: Dp,
            val p1_2: Dp, val md: Dp, val lg: Dp, val xl: Dp, val xxl: Dp, val xxxl: Dp, val xxxxl: Dp,
        ) : Container

        data class Border(val none: Dp, val xs: Dp, val s: Dp, val md: Dp, val lg: Dp) : Container
    }

    sealed interface Page : Dimension {
        data class Padding(
            val xxs: Dp, val xs: Dp, val s: Dp, val sm: Dp, val md: Dp, val ml: Dp, val lg: Dp, val xl: Dp, val xxl: Dp, val xxxxl: Dp,
        ) : Page
    }

    sealed interface Size : Dimension {
        data class Breakpoint(
            val pager: Dp, val mobile: Dp, val tablet: Dp, val laptop: Dp, val desktop: Dp, val largeDesktop: Dp,
        ) : Size
    }
}
