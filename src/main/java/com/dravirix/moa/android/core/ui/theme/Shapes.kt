/*
 * Defines a named corner-shape scale and publishes it as a composition local, so composables take
 * radii from LocalShapes rather than building shapes inline.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Each radius comes from EDSAppSizePrimitives; bottomSheet rounds only the top start and top end
 * corners by s16, keeping the bottom edge square.
 */
data class Shapes(
    val none: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s0),
    val xs: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s4),
    val sm: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s8),
    val md: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s16),
    val lg: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s24),
    val full: CornerBasedShape = CircleShape,
    val bottomSheet: CornerBasedShape =
        RoundedCornerShape(
            EDSAppSizePrimitives.s16,
            EDSAppSizePrimitives.s16,
            EDSAppSizePrimitives.s0,
            EDSAppSizePrimitives.s0,
        ),
)

/**
 * Falls back to a default Shapes() when nothing provides one; because the local is static, a new
 * value recomposes the whole subtree.
 */
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }

/** Other name of the local above, as most composables import it. */
@JvmField
val localShapes = LocalShapes
