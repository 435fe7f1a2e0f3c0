/*
 * Shows an optional form error message in small red text, with the block animated in and out as
 * the message appears or disappears.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatableOpt
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
internal fun FormErrorText(errorMessage: WalletTranslatable?, modifier: Modifier = Modifier) {
    // The resolved message drives both the visibility and the shown text, so a null result hides
    // the error block.
    val message = rememberTranslatableOpt(errorMessage)
    AnimatedVisibility(visible = message != null) {
        // The visible flag only drives the animation and does not narrow the type, so the content
        // checks for null itself before passing the message on.
        if (message != null) {
            WalletText(message, modifier, color = Color.Red, style = LocalAppTypography.current.bodySmall)
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview_FormErrorText() = DynamicWalletAppTheme {
    // Previews the visible state with a sample message.
    FormErrorText("Your Name".asTranslatable())
}
