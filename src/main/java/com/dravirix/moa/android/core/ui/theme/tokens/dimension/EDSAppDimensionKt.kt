@file:JvmName("EDSAppDimensionKt")

package com.dravirix.moa.android.core.ui.theme.tokens.dimension

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Default token values. Gap n1..n4 are negated primitives (n4 = -s16), allowing overlapping
 * children; padding has no negative entries. Token names encode multiples of ten primitive units
 * where they match (p2_4 = s24, p4 = s40), but p1 maps to s12 and p1_6 to s16. Border thin is s0,
 * so it draws no visible line.
 */
val dravirixDimensions =
  EDSAppDimension(
    container =
      DimensionContainer(
        radius = Dimension.Container.Radius(
          xs = EDSAppSizePrimitives.s0,
          s = EDSAppSizePrimitives.s4,
          m = EDSAppSizePrimitives.s8,
          l = EDSAppSizePrimitives.s12,
          xl = EDSAppSizePrimitives.s16,
          xxl = EDSAppSizePrimitives.s24,
          xxxl = EDSAppSizePrimitives.s40,
          full = EDSAppSizePrimitives.s9999,
        ),
        padding = Dimension.Container.Padding(
          p0 = EDSAppSizePrimitives.s0,
          p0_2 = EDSAppSizePrimitives.s2,
          p0_4 = EDSAppSizePrimitives.s4,
          p0_8 = EDSAppSizePrimitives.s8,
          p1 = EDSAppSizePrimitives.s12,
          p1_2 = EDSAppSizePrimitives.s14,
          p1_6 = EDSAppSizePrimitives.s16,
          p2_4 = EDSAppSizePrimitives.s24,
          p3_2 = EDSAppSizePrimitives.s32,
          p4 = EDSAppSizePrimitives.s40,
          p4_8 = EDSAppSizePrimitives.s48,
          p5_6 = EDSAppSizePrimitives.s56,
        ),
        gap = Dimension.Container.Gap(
          n4 = -EDSAppSizePrimitives.s16,
          n3 = -EDSAppSizePrimitives.s12,
          n2 = -EDSAppSizePrimitives.s8,
          n1 = -EDSAppSizePrimitives.s4,
          p0_2 = EDSAppSizePrimitives.s2,
          p0_4 = EDSAppSizePrimitives.s4,
          p0_8 = EDSAppSizePrimitives.s8,
          p1 = EDSAppSizePrimitives.s12,
          p1_2 = EDSAppSizePrimitives.s14,
          p1_6 = EDSAppSizePrimitives.s16,
          p2_4 = EDSAppSizePrimitives.s24,
          p3_2 = EDSAppSizePrimitives.s32,
          p4 = EDSAppSizePrimitives.s40,
          p4_8 = EDSAppSizePrimitives.s48,
          p5_6 = EDSAppSizePrimitives.s56,
        ),
        border = Dimension.Container.Border(
          thin = EDSAppSizePrimitives.s0,
          base = EDSAppSizePrimitives.s1,
          outline = EDSAppSizePrimitives.s2,
          focus = EDSAppSizePrimitives.s3,
          error = EDSAppSizePrimitives.s4,
        ),
      ),
    page =
      DimensionPage(
        padding = Dimension.Page.Padding(
          xxs = EDSAppSizePrimitives.s16,
          xs = EDSAppSizePrimitives.s24,
          s = EDSAppSizePrimitives.s32,
          sm = EDSAppSizePrimitives.s40,
          m = EDSAppSizePrimitives.s48,
          ml = EDSAppSizePrimitives.s56,
          l = EDSAppSizePrimitives.s64,
          xl = EDSAppSizePrimitives.s72,
          xxl = EDSAppSizePrimitives.s80,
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
