/*
 * Keeps composable lambdas as single shared instances, so each is built once and not again on
 * every call. One draws the privacy text button label from localized text, using the theme's
 * primary color and button typography. The others render TrackingConsentScreenContent with no-op
 * callbacks and the back button hidden. These come in two variants that differ only in the first
 * positional argument, and each variant is also wrapped in a Surface.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** Composable lambdas shared by the tracking consent screen and its previews. */
internal object ComposableSingletons {

    /**
     * The RowScope receiver means this can only be passed to a content slot that runs in a Row,
     * such as a button's content.
     */
    internal val textButtonPrivacyLambda: @Composable RowScope.() -> Unit = {
        val text =
            rememberLocalizedTextRes(
                id = WalletTextRes.tracking_consent_button_privacy,
            )
        WalletText(
            text = text,
            color = LocalAppColorScheme.current.primary,
            style = LocalAppTypography.current.button,
        )
    }

    /**
     * Each callback sits inside remember, so every recomposition passes the same no-op instance;
     * the first positional argument here is false.
     */
    internal val trackingConsentContentLambda: @Composable () -> Unit = {
        val onTrackingConsentSettingChanged = remember { { _: Boolean -> } }
        val onBack = remember { { } }
        val onAccept = remember { { } }
        val onDecline = remember { { } }
        TrackingConsentScreenContent(
            false,
            true,
            onTrackingConsentSettingChanged = onTrackingConsentSettingChanged,
            onBack = onBack,
            onAccept = onAccept,
            onDecline = onDecline,
            isBackVisible = false,
        )
    }

    /**
     * Uses trackingConsentContentLambda directly as the Surface content, so any change to that
     * lambda also shows up here.
     */
    internal val trackingConsentSurfaceLambda: @Composable () -> Unit = {
        Surface(content = trackingConsentContentLambda)
    }

    /**
     * Identical to trackingConsentContentLambda except that the first positional argument is true.
     */
    internal val trackingConsentContentTrueLambda: @Composable () -> Unit = {
        val onTrackingConsentSettingChanged = remember { { _: Boolean -> } }
        val onBack = remember { { } }
        val onAccept = remember { { } }
        val onDecline = remember { { } }
        TrackingConsentScreenContent(
            true,
            true,
            onTrackingConsentSettingChanged = onTrackingConsentSettingChanged,
            onBack = onBack,
            onAccept = onAccept,
            onDecline = onDecline,
            isBackVisible = false,
        )
    }

    /**
     * Pairs with trackingConsentContentTrueLambda the same way trackingConsentSurfaceLambda pairs
     * with the false variant.
     */
    internal val trackingConsentTrueSurfaceLambda: @Composable () -> Unit = {
        Surface(content = trackingConsentContentTrueLambda)
    }
}
