package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the AppDesign theme, one (smallest) to five (largest); the theme maps them onto
 * Material's extraSmall to extraLarge.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
data class Shapes(
    val one: CornerBasedShape = RoundedCornerShape(4.dp),
    val two: CornerBasedShape = RoundedCornerShape(8.dp),
    val three: CornerBasedShape = RoundedCornerShape(12.dp),
    val four: CornerBasedShape = RoundedCornerShape(16.dp),
    val five: CornerBasedShape = RoundedCornerShape(24.dp),
    val round: CornerBasedShape = CircleShape,
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
val LocalShapes = staticCompositionLocalOf { Shapes() }

/** Other name of [LocalShapes], as some composables import it. */
@JvmField
val localShapes = LocalShapes
