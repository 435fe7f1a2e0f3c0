/*
 * Keeps fixed composable lambdas, each stored once in a field, that draw TopActionBar with the
 * title "Personalize Tickets" and an empty onClose handler, so the bar can be shown without any
 * screen state behind it. Two fields draw a single full-width bar. The other two stack, in a
 * Column, a plain bar above a bar carrying the CAR action icon with an empty onIconClick. No state
 * is shared between the fields, and they can be called in any order.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

internal object `ComposableSingletons$TicketActionTopBarKt` {

    /**
     * Single bar stretched to full width with no action icon; the next field draws exactly the
     * same content.
     */
    internal val `lambda$851405556`: @Composable () -> Unit = {
        TopActionBar(
            title = "Personalize Tickets",
            onClose = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val `lambda$-835318703`: @Composable () -> Unit = {
        TopActionBar(
            title = "Personalize Tickets",
            onClose = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Lays out both bar variants for side-by-side comparison; the last field in this object
     * repeats it line for line.
     */
    internal val `lambda$-1449850072`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            TopActionBar(
                title = "Personalize Tickets",
                onClose = {},
            )
            // The S4 spacer is what visibly separates the two bars.
            Spacer(Modifier.height(EDSAppSizePrimitives.S4))
            // Variant with an additional action icon
            TopActionBar(
                title = "Personalize Tickets",
                onClose = {},
                icon = IconResourceEnum.CAR,
                onIconClick = {},
            )
        }
    }

    internal val `lambda$597746568`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            TopActionBar(
                title = "Personalize Tickets",
                onClose = {},
            )
            Spacer(Modifier.height(EDSAppSizePrimitives.S4))
            // Variant with an additional action icon
            TopActionBar(
                title = "Personalize Tickets",
                onClose = {},
                icon = IconResourceEnum.CAR,
                onIconClick = {},
            )
        }
    }
}
