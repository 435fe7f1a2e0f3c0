/*
 * Holds a composable lambda that draws P24OverviewHeaderView at full width, plus a second lambda
 * that places that header inside a Surface.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsP24OverviewHeader {
    @JvmField
    val p24OverviewHeaderContent: @Composable () -> Unit = {
        P24OverviewHeaderView(
            onShowMenu = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @JvmField
    val p24OverviewHeaderSurface: @Composable () -> Unit = {
        Surface {
            p24OverviewHeaderContent.invoke()
        }
    }
}
