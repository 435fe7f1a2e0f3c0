package com.dravirix.moa.walletui.ui.screens.dialog.error

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.i18n.BasicWalletTranslatable
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.screens.dialog.BaseDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Registered on the root nav graph as a dialog destination; its arguments are read from
 * ErrorDialogNavArgs, so the error text must be passed as navigation arguments rather than a
 * direct parameter.
 */
@RootNavGraph
@Destination(navArgsDelegate = ErrorDialogNavArgs::class)
@Composable
fun ErrorDialogScreen(navigator: DestinationsNavigator, navArgs: ErrorDialogNavArgs) {
    // Dismissing pops this destination off the back stack, returning to whichever screen opened
    // the error.
    ErrorDialogScreenContent(
        navArgs.errorWalletTranslatable,
        onDismissRequest = { navigator.popBackStack() }
    )
}

@Composable
private fun ErrorDialogScreenContent(errorDescriptionTextRes: WalletTranslatable, onDismissRequest: () -> Unit) {
    // Headline and button use fixed resources; only the description varies with the error, tinted
    // with the theme's error colour.
    BaseDialogView(
        tittle = rememberLocalizedTextRes(textRes = WalletTextRes.alert_info_headline),
        description = rememberTranslatable(translatable = errorDescriptionTextRes),
        confirmText =  rememberLocalizedTextRes(WalletTextRes.button_ok),
        icon = Icons.Default.Warning,
        iconTint = LocalAppColorScheme.current.error,
        onDismissRequest = onDismissRequest
    )
}

@Composable
@Preview
private fun Preview_ErrorDialogScreenPreview() {
    // The theme wrapper supplies LocalAppColorScheme, which the content reads for the icon tint.
    DynamicWalletAppTheme {
        ErrorDialogScreenContent(
            errorDescriptionTextRes = BasicWalletTranslatable(idRes = WalletTextRes.label_default_title),
            onDismissRequest = {}
        )
    }
}
