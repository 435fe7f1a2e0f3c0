/*
 * Shows a venue information page with a title, an optional full-width image and optional text
 * whose web URLs become tappable links. VenueInfoScreen collects the view model's uiState, calls
 * init once, and passes imageUrl and text to VenueInfoContent. VenueInfoContent shows the text
 * through HtmlText, which wraps a classic MaterialTextView in AndroidView. The back button calls
 * navigateUp on the injected navigator. The previews call VenueInfoContent directly with
 * PreviewHelper data, so they need no view model.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

import android.text.util.Linkify
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.google.android.material.textview.MaterialTextView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag for this screen's debug messages, such as the back-button tap.
 */
private const val TAG = "VenueInfoScreen"

@Composable
fun VenueInfoScreen(
    navigator: DestinationsNavigator,
    model: VenueInfoViewModel = koinViewModel(),
) {
    // Each new uiState emission triggers recomposition. Collection pauses while the lifecycle is
    // below STARTED and resumes when it returns to STARTED.
    val state by model.uiState.collectAsStateWithLifecycle()
    // The Unit key means init runs once each time this screen enters composition, not on every
    // recomposition. If the composition is recreated while the view model survives, init runs
    // again on the same model.
    LaunchedEffect(Unit) {
        model.init()
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarEdgeToEdge(),
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title in state is a localized text resource, resolved here and not
                        // in the view model.
                        WalletText(
                            text = rememberLocalizedTextRes(state.title),
                            textAlign = TextAlign.Center,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            Log.d(TAG, "--> navigationIcon onClick")
                            navigator.navigateUp()
                        },
                        content = `ComposableSingletons$VenueInfoScreenKt`.`lambda$1502851760`,
                    )
                },
                backgroundColor = LocalAppColorScheme.current.background,
                contentColor = LocalAppColorScheme.current.typo,
                elevation = 12.dp,
            )
        }
    ) { innerPadding ->
        VenueInfoContent(
            imageUrl = state.imageUrl,
            text = state.text,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
        )
    }
}

@Composable
private fun VenueInfoContent(
    imageUrl: String?,
    text: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(height = LocalAppSizes.current.default)
        // When imageUrl is null, no image is drawn and no space is reserved for one.
        imageUrl?.let {
            WalletAsyncImage(
                it,
                null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Column(
            modifier = Modifier
                .padding(LocalAppSizes.current.large)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // When text is null, the padded inner Column stays in the layout but is empty.
            text?.let {
                HtmlText(
                    html = it,
                    modifier = Modifier.padding(bottom = LocalAppSizes.current.default)
                )
            }
        }
        // This bottom spacer sits after the text so that, in edge-to-edge mode, the last lines can
        // scroll above the navigation bar.
        Spacer(modifier = Modifier
            .padding(bottom = 10.dp)
            .navigationBarEdgeToEdge())
    }
}

@Composable
private fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // The factory creates the TextView once. The update block runs on the first composition and
    // again each time html changes, replacing the whole text.
    AndroidView(
        factory = { context ->
            MaterialTextView(context).apply {
                // With this mask, the view scans the text for web URLs each time it is set and
                // marks them as links. linksClickable lets a tap on a link open it.
                autoLinkMask = Linkify.WEB_URLS
                linksClickable = true
                setLinkTextColor(Color.Blue.toArgb())
            }
        },
        modifier = modifier,
        update = { it.text = html }
    )
}

@Preview(showBackground = true)
@Composable
fun Preview_VenueInfoScreen_Car() {
    // If the sample model has no parking entry, this preview renders nothing.
    PreviewHelper.getVenueDetailModel().parking?.let {
        VenueInfoContent(imageUrl = it.image, text = it.text)
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_VenueInfoScreen_Transport() {
    // As with parking, a null transport entry leaves this preview empty.
    PreviewHelper.getVenueDetailModel().transport?.let {
        VenueInfoContent(imageUrl = it.image, text = it.text)
    }
}
