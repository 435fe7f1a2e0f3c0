/*
 * Renders a design-time preview of TanScreenContent inside a Surface, showing the non-validation
 * content for a sample phone number, with every callback left as an empty lambda.
 */
package com.dravirix.moa.walletui.ui.screens.tan

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TanScreenContentPreview() {
    Surface {
        val screenState =
            TanValidationScreenState(
                isValidationContent = false,
                tanPhoneNumber = "+49 123456789",
            )
        TanScreenContent(
            screenState,
            {},
            {},
            {},
            {},
            {},
        )
    }
}
