@file:JvmName("EDSAppDimensionKt")

package com.dravirix.moa.android.core.ui.theme.tokens.dimension

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Default token values. Gap n1..n4 are negated primitives (n4 = -s16), allowing overlapping
 * children; padding has no negative entries. Padding and gap sizes run xxxs = s2 up to xxxxl = s56
 * (sm = s12, md = s16). Border none is s0, so it draws no visible line.
 */
val dravirixDimensions =
  EDSAppDimension(
    container =
      DimensionContainer(
        radius = Dimension.Container.Radius(
          none = EDSAppSizePrimitives.s0,
          sm = EDSAppSizePrimitives.s4,
          md = EDSAppSizePrimitives.s8,
          lg = EDSAppSizePrimitives.s12,
          xl = EDSAppSizePrimitives.s16,
          xxl = EDSAppSizePrimitives.s24,
          xxxl = EDSAppSizePrimitives.s40,
          full = EDSAppSizePrimitives.s9999,
        ),
        padding = Dimension.Container.Padding(
          none = EDSAppSizePrimitives.s0,
          xxxs = EDSAppSizePrimitives.s2,
          xxs = EDSAppSizePrimitives.s4,
          xs = EDSAppSizePrimitives.s8,
          sm = EDSAppSizePrimitives.s12,
          p1_2 = EDSAppSizePrimitives.s14,
          md = EDSAppSizePrimitives.s16,
          lg = EDSAppSizePrimitives.s24,
          xl = EDSAppSizePrimitives.s32,
          xxl = EDSAppSizePrimitives.s40,
          xxxl = EDSAppSizePrimitives.s48,
          xxxxl = EDSAppSizePrimitives.s56,
        ),
        gap = Dimension.Container.Gap(
          n4 = -EDSAppSizePrimitives.s16,
          n3 = -EDSAppSizePrimitives.s12,
          n2 = -EDSAppSizePrimitives.s8,
          n1 = -EDSAppSizePrimitives.s4,
          xxxs = EDSAppSizePrimitives.s2,
          xxs = EDSAppSizePrimitives.s4,
          xs = EDSAppSizePrimitives.s8,
          sm = EDSAppSizePrimitives.s12,
          p1_2 = EDSAppSizePrimitives.s14,
          md = EDSAppSizePrimitives.s16,
          lg = EDSAppSizePrimitives.s24,
          xl = EDSAppSizePrimitives.s32,
          xxl = EDSAppSizePrimitives.s40,
          xxxl = EDSAppSizePrimitives.s48,
          xxxxl = EDSAppSizePrimitives.s56,
        ),
        border = Dimension.Container.Border(
          none = EDSAppSizePrimitives.s0,
          xs = EDSAppSizePrimitives.s1,
          s = EDSAppSizePrimitives.s2,
          md = EDSAppSizePrimitives.s3,
          lg = EDSAppSizePrimitives.s4,
        ),
      ),
    page =
      DimensionPage(
        padding = Dimension.Page.Padding(
          xxs = EDSAppSizePrimitives.s16,
          xs = EDSAppSizePrimitives.s24,
          s = EDSAppSizePrimitives.s32,
          sm = EDSAppSizePrimitives.s40,
          md = EDSAppSizePrimitives.s48,
          ml = EDSAppSizePrimitives.s56,
          lg = EDSAppSizePrimitives.s64,
          xl = EDSAppSizePrimitives.s72,
          xxl = EDSAppSizePrimitives.s80,
          xxxxl = EDSAppSizePrimitives.s96,
        ),
      ),
    size =
      DimensionSize(
        breakpoint = Dimension.Size.Breakpoint(
          pager = EDSAppSizePrimitives.s390,
          mobile = EDSAppSizePrimitives.s480,
          tablet = EDSAppSizePrimitives.s660,
          laptop = EDSAppSizePrimitives.s950,
          desktop = EDSAppSizePrimitives.s1040,
          largeDesktop = EDSAppSizePrimitives.s1280,
        ),
      ),
  )

/**
 * Static local: replacing the provided value recomposes the whole subtree instead of tracking
 * readers, which suits tokens that rarely change. Without a provider, readers get
 * dravirixDimensions rather than failing.
 */
val LocalDimens: ProvidableCompositionLocal<EDSAppDimension> = staticCompositionLocalOf { dravirixDimensions }

/** Other name of the local above, as most composables import it. */
@JvmField
val localDimens = LocalDimens
