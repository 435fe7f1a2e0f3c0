package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

/**
 * base EDS dialog that can be used to show a custom dialog that is not covered by the predefined dialogs.
 * The type of the dialog can be set to one of the predefined types [DialogType]. The cancel button text can be set
 * to a custom text, by default it will be set to [TextRes.Button.CLOSE_MODAL]. The dialog can have an optional action button
 *
 * @param onDismissRequest the function that will be called when the cancel button is clicked and when the dialog is dismissed
 * @param title the title of the dialog
 * @param description the description of the dialog
 * @param dialogType the type of the dialog
 * @param cancelButtonText the text of the cancel button
 * @param actionButtonText the text of the optional action button
 * @param onCancelButtonClicked the function that will be called when the cancel button is clicked
 * @param onActionButtonClicked the function that will be called when the optional action button is clicked
 * @param dialogProperties the properties of the dialog, used to provide custom properties to the dialog
 */

@Composable
public fun EDSAppDialogView(
  onDismissRequest: () -> Unit,
  onCancelButtonClicked: (() -> Unit)? = null,
  title: Translatable?,
  description: Translatable?,
  dialogType: DialogType = DialogType.INFO,
  cancelButtonText: Translatable = TextRes.Button.CLOSE_MODAL.asTranslatable(),
  onActionButtonClicked: (() -> Unit)? = null,
  actionButtonText: Translatable? = null,
  dialogProperties: DialogProperties = DialogProperties(),
) {
  // Keyed on dialogType only, so the icon is looked up again only when the type changes. WARNING
  // and ERROR both show the warning icon and differ only by color.
  val dialogIcon = remember(dialogType) {
    when (dialogType) {
      DialogType.INFO -> Icons.Default.Info
      DialogType.WARNING -> Icons.Default.Warning
      DialogType.ERROR -> Icons.Default.Warning
    }
  }

  val colors = localColors.current
  // Keyed on both the type and the theme colors, so a change of theme also recomputes the tint
  // instead of keeping a stale color.
  val iconColor = remember(dialogType, colors) {
    with(colors) {
      when (dialogType) {
        DialogType.INFO -> content.primary
        DialogType.WARNING -> content.warning
        DialogType.ERROR -> content.danger
      }
    }
  }

  // The dialog's dismiss callback and the base view's onDismiss are the same function, so a
  // dismissal from outside the dialog and from inside it run the same code.
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = dialogProperties,
  ) {
    // Each text is localized only when present. A null title, description or action text stays
    // null, and cancelButtonText always resolves because it is not nullable.
    BaseDialogView(
      title = title?.rememberLocalizedTextRes(),
      description = description?.rememberLocalizedTextRes(),
      onDismissRequest = onDismissRequest,
      onCancelButtonClicked = onCancelButtonClicked,
      onActionButtonClicked = onActionButtonClicked,
      actionButtonText = actionButtonText?.rememberLocalizedTextRes(),
      closeButtonText = cancelButtonText.rememberLocalizedTextRes(),
      icon = dialogIcon,
      iconColor = iconColor,
    )
  }
}

/**
 * Preview of an info [EDSAppDialogView] without action button
 */
@Preview
@Composable
public fun PreviewEDSAppDialog_Info_NoAction() {
  // The dialog reads localColors, so previews are wrapped in the theme to supply those colors.
  EDSAppTheme {
    // The action text is null while a click handler is passed, which shows what happens when only
    // the handler is set.
    EDSAppDialogView(
      onDismissRequest = {},
      title = "Dialog Title".asTranslatable(),
      description = "This is a sample description to explain the information to the user.".asTranslatable(),
      dialogType = DialogType.INFO,
      cancelButtonText = "Cancel".asTranslatable(),
      actionButtonText = null,
      onActionButtonClicked = {},
    )
  }
}

/**
 * Preview of a warning [EDSAppDialogView] with action button
 */
@Preview
@Composable
public fun PreviewEDSAppDialog_Warning_WithAction() {
  EDSAppTheme {
    EDSAppDialogView(
      onDismissRequest = {},
      title = "Dialog Title".asTranslatable(),
      description = "This is a sample description to explain the information to the user.".asTranslatable(),
      dialogType = DialogType.WARNING,
      cancelButtonText = "Cancel".asTranslatable(),
      actionButtonText = "Action".asTranslatable(),
      onActionButtonClicked = {},
    )
  }
}

/**
 * Preview of an error [EDSAppDialogView] with action button
 */
@Preview
@Composable
public fun PreviewEDSAppDialog_Error_WithAction() {
  EDSAppTheme {
    EDSAppDialogView(
      onDismissRequest = {},
      title = "Dialog Title".asTranslatable(),
      description = "This is a sample description to explain the information to the user.".asTranslatable(),
      dialogType = DialogType.ERROR,
      cancelButtonText = "Cancel".asTranslatable(),
      actionButtonText = "Action".asTranslatable(),
      onActionButtonClicked = {},
    )
  }
}
