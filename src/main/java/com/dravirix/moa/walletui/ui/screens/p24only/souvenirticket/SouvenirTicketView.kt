/*
 * Shows a souvenir ticket banner card with a headline, an image, a description and a primary
 * button. SouvenirTicketView wires the view model state, tracking and navigation.
 * SouvenirTicketContent is stateless and renders only from an isLoading flag and a click callback.
 * A click reports a tracking event and asks the view model to open the ticket. A one-shot event
 * carrying a URL then opens an in-app web page. When the UI feature toggle is off, nothing is
 * drawn.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import de.palm.composestateevents.EventEffect
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SouvenirTicketView(
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SouvenirTicketViewModel = koinViewModel(),
    resourceMapper: TextResourceMapper = koinInject()
) {

    // This check runs before the state is collected and before the effect is registered, so a
    // disabled card neither observes the view model's state nor reacts to its events.
    if (!LocalAppUIFeatureToggle.current.showSouvenirTicketView) {
        return
    }

    // Collection only runs while the lifecycle is at least STARTED, so state changes in the
    // background are picked up on return.
    val state by viewModel.souvenirTicketState.collectAsStateWithLifecycle()

    // EventEffect runs the block once when the event is triggered, then calls
    // onOpenSouvenirTicketConsumed. Without that call, the web view would reopen on later
    // recompositions. The event's payload is the URL passed as webUrl.
    EventEffect(
        event = state.onOpenSouvenirTicketState,
        onConsumed = viewModel::onOpenSouvenirTicketConsumed
    ) {
        // The page title reuses the button's text. It goes through resourceMapper rather than
        // rememberLocalizedTextRes because this block is not a composable scope.
        onShowWebView(
            WebViewScreenNavArgs(
                webUrl = it,
                title = resourceMapper.mapToText(WalletTextRes.banner_souvenir_button),
                action = WebViewAction.WEB_PAGE
            )
        )
    }

    // The tracking event is sent before openSouvenirTicket is called. The loading flag from state
    // drives the button's loading display while the URL is being fetched.
    SouvenirTicketContent(
        modifier = modifier,
        isLoading = state.isLoadingSouvenirTicketUrl,
        onGetSouvenirTicket = {
            onTrackEvent(TrackingEventKey.GET_SOUVENIR_TICKET)
            viewModel.openSouvenirTicket()
        }
    )
}

@Composable
fun SouvenirTicketContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onGetSouvenirTicket: () -> Unit
) {
    // Clipping comes before the background in the modifier chain, so the container colour is cut
    // to the medium shape's corners.
    Column(
        modifier = modifier
            .clip(shape = LocalAppShapes.current.medium)
            .walletBorder()
            .background(LocalAppColorScheme.current.containerBackgroundDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.banner_souvenir_headline),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2
            )
        }

        // Both children are weighted 1f and 2f, so the image gets one third of the row's width and
        // the text two thirds. The text's own padding is taken from inside its two-thirds slot.
        Row(
            modifier = Modifier.padding(start = LocalAppSizes.current.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.souvenir_tickets),
                contentDescription = null,
                modifier = Modifier.weight(1f)
            )

            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.banner_souvenir_description),
                modifier = Modifier.padding(LocalAppSizes.current.default).weight(2f),
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodySmall
            )

        }

        // The bottom padding is twice the default size, leaving more room under the button than on
        // its other sides.
        Box(
            modifier = Modifier
                .padding(
                    start = LocalAppSizes.current.default,
                    top = LocalAppSizes.current.default,
                    end = LocalAppSizes.current.default,
                    bottom = LocalAppSizes.current.default * 2,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            val (backgroundColor, contentColor) = rememberSouvenirButtonColors()
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.banner_souvenir_button),
                onClick = onGetSouvenirTicket,
                modifier = Modifier.fillMaxWidth(),
                isLoading = isLoading,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            )
        }

    }

}

// Swaps the action colors in dark theme; returns (background, content).
@Composable
private fun rememberSouvenirButtonColors(
    isDarkTheme: Boolean = isSystemInDarkTheme()
): Pair<Color, Color> {
    val colors = LocalAppColorScheme.current

    // For example, in dark theme the background is actionForeground and the text is
    // actionBackground. In light theme, the pair keeps the scheme's normal order.
    val backgroundColor = if (isDarkTheme) colors.actionForeground else colors.actionBackground
    val textColor = if (isDarkTheme) colors.actionBackground else colors.actionForeground

    return backgroundColor to textColor
}

/**
 * This preview calls the stateless content directly, so it needs no view model, Koin injection or
 * feature toggle.
 */
@Preview
@Composable
private fun SouvenirTicketContentPreview() {
    DynamicWalletAppTheme {
        SouvenirTicketContent(
            isLoading = false,
            onGetSouvenirTicket = {}
        )
    }
}

@Preview
@Composable
private fun SouvenirTicketContentLoadingPreview() {
    // The same card with isLoading set to true, showing the button in its loading state.
    DynamicWalletAppTheme {
        SouvenirTicketContent(
            isLoading = true,
            onGetSouvenirTicket = {}
        )
    }
}
