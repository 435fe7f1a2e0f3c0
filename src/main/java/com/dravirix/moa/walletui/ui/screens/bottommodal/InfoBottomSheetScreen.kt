/*
 * Shows the header and body text from the navigation arguments in a themed bottom sheet, and pops
 * the back stack when the sheet is closed.
 */
package com.dravirix.moa.walletui.ui.screens.bottommodal

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.composables.bottomsheet.EDSBottomSheet
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Registering on the root graph with these navigation arguments produces the generated destination
 * that InfoBottomSheetNavigator builds.
 */
@Destination<RootGraph>(
    navArgs = InfoBottomSheetNavArgs::class,
)
@Composable
fun InfoBottomSheetScreen(
    navigator: DestinationsNavigator,
    navArgs: InfoBottomSheetNavArgs,
) {
    EDSAppTheme {
        // The header may be null, because its navigation argument defaults to null.
        EDSBottomSheet(
            headerText = navArgs.headerText,
            onClose = { navigator.popBackStack() },
        ) {
            EDSAppText(
                text = navArgs.bodyText,
                style = LocalTextStyles.current.paragraph.default.medium,
            )
        }
    }
}
