/*
 * Maps IconResourceEnum values to drawable ids; the default painterResourceFromEnum loads the
 * Painter for that id, so implementers supply only resourceIdFromEnum.
 */
package com.dravirix.moa.walletui.ui.common.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

interface IconResourceMapper {

    @Composable
    fun painterResourceFromEnum(iconResourceEnum: IconResourceEnum): Painter =
        painterResource(resourceIdFromEnum(iconResourceEnum))

    fun resourceIdFromEnum(iconResourceEnum: IconResourceEnum): Int
}
