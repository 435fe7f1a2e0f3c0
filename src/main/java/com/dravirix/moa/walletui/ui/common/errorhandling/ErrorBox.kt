package com.dravirix.moa.walletui.ui.common.errorhandling

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.walletui.common.extractSDKExceptionMessage
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun ErrorBox(sdkException: SDKException, modifier: Modifier = Modifier) {
    // Keyed on the exception, so the translatable is rebuilt only when a different exception is
    // passed, not on every recomposition.
    val errorTranslatable = remember(sdkException) {
        // Only a VisibleSDKException carries an error code; any other exception gets a null code.
        val errorCode = when (sdkException) {
            is VisibleSDKException -> sdkException.errorCode
            else -> null
        }

        sdkException.extractSDKExceptionMessage().asTranslatable(errorCode)
    }

    // Both overloads render the same box, so exception-based callers and text-based callers look
    // identical.
    ErrorBox(errorWalletTranslatable = errorTranslatable, modifier = modifier)
}

@Composable
fun ErrorBox(errorWalletTranslatable: WalletTranslatable, modifier: Modifier = Modifier) {
    val a11yErrorTextPrefix = rememberLocalizedTextRes(textRes = WalletTextRes.a11y_error)
    val errorText = rememberTranslatable(errorWalletTranslatable)

    Box(
        modifier = modifier
            .border(
                1.dp,
                LocalAppColorScheme.current.error,
                LocalAppShapes.current.extraSmall
            )
            // Screen readers announce the error prefix before the message
            .semantics {
                // The merged semantics text replaces what screen readers would read from the
                // child, so the prefix and message are announced together as one string.
                text = AnnotatedString("$a11yErrorTextPrefix $errorText")
            },
        contentAlignment = Alignment.Center
    ) {
        // The error color is reused for both border and text, so the two always match under any
        // theme.
        WalletText(
            text = errorText,
            color = LocalAppColorScheme.current.error,
            style = LocalAppTypography.current.bodyMedium,
            modifier = Modifier.padding(LocalAppSizes.current.large)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview_ErrorBox() {
    DynamicWalletAppTheme {
        ErrorBox(
            errorWalletTranslatable = "Lorem ipsum dolor sit amet".asTranslatable()
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ErrorBox_MOA_Preview() {
    // The second preview passes true to the theme so this variant can be compared with the default
    // one.
    DynamicWalletAppTheme(true) {
        ErrorBox(
            errorWalletTranslatable = "Lorem ipsum dolor sit amet".asTranslatable()
        )
    }
}
