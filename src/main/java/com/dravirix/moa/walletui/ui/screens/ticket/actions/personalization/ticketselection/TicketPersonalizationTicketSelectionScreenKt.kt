/*
 * Defines a root-graph navigation destination that declares
 * TicketPersonalizationTicketSelectionNavArgs as its arguments. Its public screen delegates to a
 * private content composable, which fills the available space and centres an ErrorBox showing a
 * GeneralError.Unknown. A preview renders the same content inside DynamicWalletAppTheme.
 */
@file:JvmName("TicketPersonalizationTicketSelectionScreenKt")

package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.core.api.error.GeneralError
import com.ramcosta.composedestinations.annotation.RootGraph
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.ramcosta.composedestinations.annotation.Destination

/**
 * With start = false this is not the graph's start destination, so it is reached by navigating to
 * it with the declared nav args.
 */
@Destination<RootGraph>(
    navArgs = TicketPersonalizationTicketSelectionNavArgs::class,
    start = false,
)
@Composable
public fun PersonalizationTicketSelectionScreen() {
    PersonalizationTicketSelectionContent()
}

@Composable
private fun PersonalizationTicketSelectionContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // remember keeps one GeneralError.Unknown instance across recompositions, so ErrorBox
        // receives the same error object rather than a new one on each pass.
        val errorState: GeneralError.Unknown = remember {
            GeneralError.Unknown()
        }
        ErrorBox(
            error = errorState,
            modifier = Modifier.padding(LocalAppSizes.current.large),
        )
    }
}

@Preview
@Composable
private fun Preview_PersonalizationTicketSelectionContent() {
    // The theme wrapper lets the preview render with the app theme.
    DynamicWalletAppTheme {
        PersonalizationTicketSelectionContent()
    }
}
