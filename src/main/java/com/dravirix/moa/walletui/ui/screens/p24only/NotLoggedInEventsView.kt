package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun NotLoggedInEventsView(
    onClick: () -> Unit,
    isReLogin: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // Both branches call rememberLocalizedTextRes three times in the same order, so switching
    // isReLogin swaps which texts are shown without changing the number or order of remembered
    // calls.
    val (headline, description, buttonText) = if (isReLogin) {
        Triple(
            rememberLocalizedTextRes(textRes = WalletTextRes.relogin_view_headline),
            rememberLocalizedTextRes(textRes = WalletTextRes.relogin_view_description),
            rememberLocalizedTextRes(textRes = WalletTextRes.relogin_view_button)
        )
    } else {
        Triple(
            rememberLocalizedTextRes(textRes = WalletTextRes.login_view_headline),
            rememberLocalizedTextRes(textRes = WalletTextRes.login_view_description),
            rememberLocalizedTextRes(textRes = WalletTextRes.login_view_button)
        )
    }

    WalletCard(modifier = modifier) {
        Column(
            modifier = Modifier.padding(LocalAppSizes.current.default),
            Arrangement.Top,
            Alignment.Start
        ) {
            WalletText(
                text = headline,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2
            )

            VerticalSpacer(height = LocalAppSizes.current.small)

            // The top padding of size mini adds to the small spacer above, so the gap between
            // headline and description is small plus mini, not small alone.
            WalletText(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.mini),
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodyMedium
            )

            VerticalSpacer(height = LocalAppSizes.current.small)

            // The button's top padding of size default stacks on the small spacer, making this gap
            // the widest in the card. isLoading is passed through, and onClick stays wired in both
            // the login and re-login variants.
            WalletPrimaryButton(
                text = buttonText,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default),
                isLoading = isLoading
            )
        }
    }
}

@DarkPreviewMOA
@Composable
fun NotLoggedInEventsView_Login_MOA_Preview() {
    // The true argument selects a different theme variant than the no-argument previews below, so
    // this preview shows the login state under that theme.
    DynamicWalletAppTheme(true) {
        NotLoggedInEventsView(onClick = { }, isReLogin = false, isLoading = false)
    }
}

@DarkPreview
@Composable
fun Preview_NotLoggedInEventsView_Login() {
    DynamicWalletAppTheme {
        NotLoggedInEventsView(onClick = { }, isReLogin = false, isLoading = false)
    }
}

@DarkPreview
@Composable
fun Preview_NotLoggedInEventsView_ReLogin() {
    DynamicWalletAppTheme {
        NotLoggedInEventsView(onClick = { }, isReLogin = true, isLoading = false)
    }
}

@DarkPreview
@Composable
fun Preview_NotLoggedInEventsView_IsLoading() {
    DynamicWalletAppTheme {
        // Loading is previewed only together with re-login. The login texts with the loading
        // button have no preview of their own.
        NotLoggedInEventsView(onClick = { }, isReLogin = true, isLoading = true)
    }
}
