package com.dravirix.moa.walletui.ui.screens.overview.menu.debug

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Debug dialog that shows the login state and customer number and offers ticket refresh and event
 * deletion; every action also dismisses it.
 */
@Composable
fun DebugDialog(
    onDismissRequest: () -> Unit,
    onRefreshTicket: () -> Unit,
    onDeleteEvents: () -> Unit,
    loginState: LoginState,
    customerInfo: CustomerInfo?,
) {
    val title =
        rememberLocalizedTextRes(WalletTextRes.alert_info_headline)
    AlertDialog(
        modifier = Modifier
            .clip(LocalAppShapes.current.medium)
            .border(
                width = 1.dp,
                color = LocalAppColorScheme.current.cardOutline,
                shape = LocalAppShapes.current.medium
            ),
        onDismissRequest = onDismissRequest,
        title = {
            WalletText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = LocalAppTypography.current.bodyMediumBold,
                textAlign = TextAlign.Center,
            )
        },
        text = {
            Column {
                // Padding on an empty spacer gives it a size of twice the default spacing, once
                // for each side.
                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))

                // The label is built from the LoginState's string form, so it shows the state name
                // rather than a yes or no.
                WalletText(
                    text = "Is Authorized : $loginState",
                    modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
                    style = LocalAppTypography.current.bodyMedium,
                )

                Divider()

                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))
                Row {
                    WalletText(
                        text = "Customer Number : ",
                        style = LocalAppTypography.current.bodyMedium,
                    )

                    // Only the customer number sits in the selection container, so it can be
                    // copied while the label stays unselectable.
                    SelectionContainer {
                        // A null customerInfo or null id shows an empty value next to the label
                        // instead of failing.
                        WalletText(
                            text = customerInfo?.customerId.orEmpty(),
                            style = LocalAppTypography.current.bodyMedium,
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))
                Divider()

                // Centering this column needs the Column scope of the enclosing layout, which is
                // why the buttons are wrapped in a second column.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = LocalAppSizes.current.default),
                    verticalArrangement = Arrangement.spacedBy(
                        LocalAppSizes.current.default,
                        Alignment.CenterVertically,
                    ),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            LocalAppSizes.current.big,
                            Alignment.CenterHorizontally,
                        )
                    ) {
                        // Each action runs its callback before dismissing, so the caller sees the
                        // request while the dialog is still shown; the dialog does not wait for
                        // the work to finish.
                        Button(
                            onClick = {
                                onRefreshTicket()
                                onDismissRequest()
                            },
                            shape = LocalAppShapes.current.medium,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = LocalAppColorScheme.current.foreground,
                                contentColor = LocalAppColorScheme.current.typo,
                            ),
                        ) {
                            Text(text = "Fetch Ticket".uppercase())
                        }

                        // This action is styled with the error color to set it apart from the
                        // fetch button, and it closes the dialog right after calling
                        // onDeleteEvents with no confirmation step.
                        Button(
                            onClick = {
                                onDeleteEvents()
                                onDismissRequest()
                            },
                            shape = LocalAppShapes.current.medium,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = LocalAppColorScheme.current.error,
                                contentColor = LocalAppColorScheme.current.foreground,
                            ),
                        ) {
                            Text(text = "Clear all Events".uppercase())
                        }
                    }
                }
            }
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .padding(22.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // A one dp spacer adds two dp of width ahead of the OK text inside the centered
                // row.
                Spacer(modifier = Modifier.padding(1.dp))

                // The builder runs during composition, so the localized OK text can be fetched
                // inside it; the text is rebuilt on each recomposition rather than remembered.
                val annotatedText = buildAnnotatedString {
                    val okButtonText =
                        rememberLocalizedTextRes(WalletTextRes.button_ok)
                    // The pushed annotation must be closed by the matching pop below, otherwise it
                    // would extend over anything appended afterwards.
                    pushStringAnnotation(tag = "LINK", annotation = "ok")
                    withStyle(
                        style = SpanStyle(color = LocalAppColorScheme.current.tint)
                    ) {
                        append(okButtonText)
                    }
                    pop()
                }

                BasicText(
                    text = annotatedText,
                    style = LocalAppTypography.current.bodyLarge,
                    modifier = Modifier.clickable {
                        // The annotation range always covers the whole text and it always holds
                        // the "LINK" tag, so any click on the text finds it and dismisses; the
                        // lookup only gates the dismiss on the annotation being present.
                        annotatedText.getStringAnnotations(
                            tag = "LINK",
                            start = 0,
                            end = annotatedText.length,
                        )
                            .firstOrNull()
                            ?.let {
                                onDismissRequest()
                            }
                    }
                )
            }
        },
    )
}


/**
 * Preview with an authorized state and a sample customer so both info rows render with content.
 */
@Preview
@Composable
private fun InfoDialogPreview() {
    DynamicWalletAppTheme {
        DebugDialog(
            onDismissRequest = {},
            onDeleteEvents = {},
            onRefreshTicket = {},
            loginState = LoginState.AUTHORIZED,
            customerInfo = CustomerInfo(
                customerId = "00000000",
                url = "https://wallet.example/customer"
            )
        )
    }
}
