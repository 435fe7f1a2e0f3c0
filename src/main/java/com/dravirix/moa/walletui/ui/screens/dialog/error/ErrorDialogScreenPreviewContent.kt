/*
 * Preview content that renders ErrorDialogScreenContent with the unknown common error as
 * translatable text and a dismiss callback that does nothing.
 */
package com.dravirix.moa.walletui.ui.screens.dialog.error

import androidx.compose.runtime.Composable

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.i18n.asTranslatable

internal val ErrorDialogScreenPreviewContent = @Composable {
    ErrorDialogScreenContent(
        errorDescriptionTextRes = CommonErrorMessage.UNKNOWN.asTranslatable(),
        onDismissRequest = { }
    )
}
