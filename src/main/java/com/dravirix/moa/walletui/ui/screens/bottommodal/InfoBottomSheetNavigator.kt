/*
 * Opens the info bottom sheet by wrapping the given texts into its navigation arguments and
 * navigating to its generated destination.
 */
package com.dravirix.moa.walletui.ui.screens.bottommodal

import com.ramcosta.composedestinations.generated.destinations.InfoBottomSheetScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Provide a convenient way of calling into the InfoBottomSheet.
 */
object InfoBottomSheetNavigator {

    fun show(
        navigator: DestinationsNavigator,
        headerText: String? = null,
        bodyText: String,
    ) {
        // A null header is passed through unchanged, and the body text has no default, so callers
        // must always supply it.
        navigator.navigate(
            InfoBottomSheetScreenDestination(
                InfoBottomSheetNavArgs(
                    headerText = headerText,
                    bodyText = bodyText,
                )
            )
        )
    }
}
