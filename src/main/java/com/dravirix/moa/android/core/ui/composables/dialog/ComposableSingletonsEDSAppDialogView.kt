package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable

internal val infoDialogContent: @Composable () -> Unit = @Composable {
    // INFO passes neither onActionButtonClicked nor actionButtonText, so it relies on
    // EDSAppDialogView's defaults for both.
    EDSAppDialogView(
        onDismissRequest = {},
        dialogType = DialogType.INFO,
        title = "TitleInfo".asTranslatable(),
        description = "DescriptionInfo".asTranslatable(),
    )
}

internal val warningDialogContent: @Composable () -> Unit = @Composable {
    // WARNING and ERROR differ only in dialogType and description, and both supply
    // onActionButtonClicked together with actionButtonText.
    EDSAppDialogView(
        onActionButtonClicked = {},
        dialogType = DialogType.WARNING,
        title = "Title".asTranslatable(),
        description = "DescriptionWarning".asTranslatable(),
        onDismissRequest = {},
        actionButtonText = "ActionText".asTranslatable(),
    )
}

internal val errorDialogContent: @Composable () -> Unit = @Composable {
    EDSAppDialogView(
        onActionButtonClicked = {},
        dialogType = DialogType.ERROR,
        title = "Title".asTranslatable(),
        description = "DescriptionError".asTranslatable(),
        onDismissRequest = {},
        actionButtonText = "ActionText".asTranslatable(),
    )
}
