/*
 * Holds composable lambdas that draw a TicketDetailBlockView from PreviewHelper sample data in the
 * theme's typo colour, each paired with a lambda that places it inside a Surface.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

internal object `ComposableSingletons$TicketDetailBlockViewKt` {
    // Block showing the personalisation preview info
    internal val `lambda$474988424`: @Composable () -> Unit = {
        val personalisationInfo = PreviewHelper.personalisationInfo
        TicketDetailBlockView(wrapper = personalisationInfo, textColor = LocalAppColorScheme.current.typo)
    }

    /**
     * Refers to the lambda above, which must be declared first because object properties are
     * initialised in declaration order.
     */
    internal val `lambda$294502732`: @Composable () -> Unit = {
        Surface(content = `lambda$474988424`)
    }

    // Block showing the order preview info
    internal val `lambda$-274457698`: @Composable () -> Unit = {
        val orderInfo = PreviewHelper.orderInfo
        TicketDetailBlockView(wrapper = orderInfo, textColor = LocalAppColorScheme.current.typo)
    }

    /**
     * Same Surface wrapping, here for the order block.
     */
    internal val `lambda$-186596766`: @Composable () -> Unit = {
        Surface(content = `lambda$-274457698`)
    }
}
