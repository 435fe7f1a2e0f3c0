/*
 * Shows an image from a URL in a full-screen dialog with a titled top bar and a close button, and
 * lets the user pinch to zoom and drag to pan it. The public composable wraps the private content
 * composable in DialogFullScreen. The content composable keeps scale and offset in remembered
 * state: the gesture detector writes that state, and the offset and graphicsLayer modifiers read
 * it. Back press (when enabled), the close button and its accessibility action all end in the same
 * onDismissRequest callback. The preview renders the content composable without the dialog
 * wrapper.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueInfoItem
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.fullscreendialog.DialogFullScreen
import com.dravirix.moa.walletui.ui.common.fullscreendialog.DialogPropertiesFullscreen
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import kotlin.math.roundToInt

/**
 * Log tag, used only when the close button is clicked.
 */
private const val TAG = "ImagePinchZoomDialog"

/**
 * The default colours are read from LocalAppColorScheme at the call site, and bgColor also tints
 * the status bar so it matches the top bar. When dismissOnBackPress is true, the back key also
 * leads to onDismissRequest.
 */
@Composable
fun ImagePinchZoomDialog(
    title: String,
    imageUrl: String?,
    fgColor: Color = LocalAppColorScheme.current.foreground,
    bgColor: Color = LocalAppColorScheme.current.accent,
    dismissOnBackPress: Boolean = true,
    onDismissRequest: () -> Unit,
) {
    DialogFullScreen(
        onDismissRequest = onDismissRequest,
        properties = DialogPropertiesFullscreen(
            dismissOnBackPress = dismissOnBackPress,
        ),
        statusBarColor = bgColor,
        content = {
            ImagePinchZoomDialogContent(
                fgColor = fgColor,
                bgColor = bgColor,
                title = title,
                imageUrl = imageUrl,
                onDismissRequest = onDismissRequest,
            )
        },
    )
}

/**
 * Kept separate from the dialog so that the preview can render the same layout directly.
 */
@Composable
private fun ImagePinchZoomDialogContent(
    fgColor: Color,
    bgColor: Color,
    title: String,
    imageUrl: String?,
    onDismissRequest: () -> Unit,
) {
    // Resolved here in the composable body, outside the semantics block, and used as the spoken
    // label of the close action.
    val closeLabel = rememberLocalizedTextRes(WalletTextRes.a11y_close)
    // Scaffold passes innerPadding to the content so the image column starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                backgroundColor = bgColor,
                contentColor = fgColor,
                elevation = 12.dp,
                title = {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        WalletText(
                            text = title,
                            color = fgColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            Log.d(TAG, "--> navigationIcon onClick")
                            onDismissRequest()
                        },
                        modifier =
                            Modifier.semantics {
                                // Gives accessibility services a labelled click action for the
                                // close button, because the icon below has no contentDescription.
                                // Returning true reports the action as handled.
                                onClick(
                                    label = closeLabel,
                                    action = {
                                        onDismissRequest()
                                        return@onClick true
                                    },
                                )
                            },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = fgColor,
                        )
                    }
                },
            )
        },
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarEdgeToEdge(),
        content = { innerPadding ->
            val scrollState: ScrollState = rememberScrollState()

            var scale by remember { mutableFloatStateOf(1f) }
            var rotation by remember { mutableFloatStateOf(0f) }
            var offsetX by remember { mutableFloatStateOf(0f) }
            var offsetY by remember { mutableFloatStateOf(0f) }
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            val screenHeight = configuration.screenHeightDp.dp

            Column(
                modifier =
                    Modifier
                        .padding(top = LocalAppSizes.current.default)
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // With a null imageUrl no image is composed, and only the top bar and the bottom
                // spacer remain.
                imageUrl?.let {
                    WalletAsyncImage(
                        imageData = it,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .offset {
                                    // The lambda form of offset reads offsetX and offsetY during
                                    // placement, so panning moves the image without recomposing
                                    // it. Values are rounded because IntOffset holds whole pixels;
                                    // for example, 12.6f becomes 13.
                                    IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
                                }.graphicsLayer(
                                    scaleX = scale,
                                    scaleY = scale,
                                    rotationZ = rotation,
                                ).pointerInput(Unit) {
                                    // Pinch to zoom and drag to pan, keeping the image within the scaled screen area
                                    detectTransformGestures { _, pan, zoom, _ ->
                                        scale *= zoom
                                        // Scale is multiplied by each event's zoom factor with no
                                        // limit, so zoom factors of 1.1 and then 1.1 give 1.21.
                                        // The pan bound is half the screen size times the current
                                        // scale and does not depend on the image's own size. For
                                        // example, a 400dp-wide screen at density 2 is 800px, and
                                        // at scale 2 maxX is 800px.
                                        val maxX = screenWidth.toPx() * scale / 2
                                        val maxY = screenHeight.toPx() * scale / 2
                                        // The pan is added first and the sum is then clamped, so
                                        // with maxX 800 an offset of 750 plus a pan of 100 stops
                                        // at 800. After a zoom out shrinks the bound, the next
                                        // gesture event pulls the offset back inside it.
                                        offsetX = (offsetX + pan.x).coerceIn(-maxX, maxX)
                                        offsetY = (offsetY + pan.y).coerceIn(-maxY, maxY)
                                    }
                                }.fillMaxSize(),
                    )
                }
                // Reserves the default bottom spacing after the image, together with whatever
                // navigationBarEdgeToEdge adds, so the end of the scrollable column is not flush
                // with the screen edge.
                Spacer(
                    modifier =
                        Modifier
                            .padding(
                                bottom = LocalAppSizes.current.default,
                            ).navigationBarEdgeToEdge(),
                )
            }
        },
    )
}

/**
 * Renders the content across several screen sizes, font scales, and light and dark modes inside
 * the app theme.
 */
@PreviewScreenSizes
@PreviewFontScale
@PreviewLightDark
@Composable
fun ImagePinchZoomDialogPreview() {
    DynamicWalletAppTheme {
        // Only text is set, so the image URL is whatever VenueInfoItem supplies for image when
        // just text is given.
        val item =
            VenueInfoItem(
                text = "Transport info",
            )
        ImagePinchZoomDialogContent(
            fgColor = LocalAppColorScheme.current.foreground,
            bgColor = LocalAppColorScheme.current.accent,
            title = rememberLocalizedTextRes(WalletTextRes.detail_seatmap_overview),
            imageUrl = item.image,
            onDismissRequest = {},
        )
    }
}
