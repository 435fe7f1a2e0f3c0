/*
 * Builds the explore feed screen frame: a Material 3 Scaffold placed inside
 * OfflineBannerScaffoldWrapper, with a transparent top app bar that shows the logo and a shopping
 * cart action. The caller's content lambda is handed straight to the Scaffold, so it receives the
 * padding the Scaffold computes for the top bar. Connection state flows two ways: it drives the
 * offline wrapper and the animated top inset of the bar. Snackbars are shown through a host state
 * that the caller can pass in.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.icons.ResIcons
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ShoppingCartButton
import com.dravirix.moa.android.features.explorefeed.util.animateStatusBarInset

/**
 * The default snackBarHostState is remembered at this call site, so a caller that wants to show
 * messages must create and pass its own.
 */
@Composable
fun ExploreFeedScaffold(
    checkoutState: ExploreFeedCheckoutState,
    onShowBasket: () -> Unit,
    onShowDebugMenu: (() -> Unit)? = null,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    hasInternetConnection: Boolean,
    content: @Composable (contentPadding: PaddingValues) -> Unit,
) {
    // Bottom system navigation bar inset, subtracted from the bottom bar height when the snackbar
    // is positioned.
    val navigationBarsHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    // Tints the bar's action icons; the animation target is fixed to white here.
    val focusedColor by animateColorAsState(Color.White)
    // Pinned behavior keeps the top bar in place instead of collapsing it on scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val colors = localColors.current
    // The offline banner wrapper encloses the whole Scaffold, so it sits outside both the top bar
    // and the content.
    OfflineBannerScaffoldWrapper(hasInternetConnection = hasInternetConnection) {
        Scaffold(
            modifier = Modifier
                .fillMaxWidth(),
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (onShowDebugMenu != null) {
                                // Keyed on the callback so gesture detection restarts and calls
                                // the current lambda when it changes; with a null callback no
                                // gesture handler is attached at all.
                                Modifier.pointerInput(onShowDebugMenu) {
                                    detectTapGestures(onLongPress = { onShowDebugMenu() })
                                }
                            } else Modifier
                        )
                        .padding(vertical = localDimens.current.container.padding.xxs),
                    title = {
                        Icon(
                            imageVector = ResIcons.Logotype,
                            contentDescription = stringResource(R.string.app_name),
                            tint = Color.Unspecified,
                            modifier = Modifier.size(40.dp)
                        )
                    },
                    windowInsets = WindowInsets(top = animateStatusBarInset(hasInternetConnection)),
                    actions = {
                        Row(
                            modifier = Modifier.padding(vertical = localDimens.current.container.padding.xs),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Cart button reads the checkout state for its display and forwards
                            // taps to onShowBasket.
                            ShoppingCartButton(
                                checkoutState = checkoutState,
                                onClick = onShowBasket
                            )
                        }
                    },
                    colors = TopAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                        navigationIconContentColor = Color.Transparent,
                        titleContentColor = Color.Transparent,
                        actionIconContentColor = focusedColor
                    ),
                    scrollBehavior = scrollBehavior
                )
            },
            snackbarHost = {
                SnackbarHost(
                    snackBarHostState,
                    modifier = Modifier.padding(
                        bottom = (bottomBarHeight - navigationBarsHeight).coerceAtLeast(0.dp)
                    )
                )
            },
            containerColor = colors.gradient.corporate.zero,
            contentColor = Color.Transparent,
            content = content
        )
    }
}

/**
 * Preview renders only the offline wrapper in its disconnected state, with empty content.
 */
@Preview
@Composable
private fun ExploreFeedScaffoldPreview() {
    OfflineBannerScaffoldWrapper(hasInternetConnection = false) {
    }
}
