package com.dravirix.moa.android.core.ui.theme

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Spacing steps named by their dp value.
 */
object EDSAppSpacing {
    val Spacing24 = EDSAppSizePrimitives.s24
}
