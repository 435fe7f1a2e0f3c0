/*
 * Renders the app's menu screen with the account, external link, push, tracking, login and version
 * entries, and wires each entry to navigation or view model calls. MenuScreen collects state from
 * an activity scoped WalletAppViewModel and a screen scoped MenuScreenViewModel, then passes plain
 * values and callbacks into the stateless MenuScreenContent. MenuScreenContent builds its rows
 * from MenuExternalLinkElement and MenuAppActionElement, and both delegate their layout to
 * MenuElement. One-shot work is routed back through the screen model: the account URL event and
 * the debug dialog flag both live in its uiState. Returning from the system push settings or
 * starting a login or logout closes the menu.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.colorAppVersion
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.screens.dialog.DialogToolBar
import com.dravirix.moa.walletui.ui.screens.overview.menu.debug.DebugDialog
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.longClickable
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.openUrlInCustomTab
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import de.palm.composestateevents.EventEffect
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinActivityViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag for the push settings result callback in MenuScreen.
 */
private const val TAG = "MenuScreen"

@Composable
fun MenuScreen(
    navigator: DestinationsNavigator,
    // Activity scoped model
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel(),
    // Screen model
    viewModel: MenuScreenViewModel = koinViewModel(),
    walletUIConfigProvider: WalletUIConfigProvider = koinInject(),
    textResourceMapper: TextResourceMapper = koinInject(),
) {
    // Read from the activity scoped model so the logout spinner reflects a flow that outlives this
    // screen.
    val isInLogoutFlow by walletAppViewModel.isInLogoutFlow.collectAsStateWithLifecycle()
    // Screen state
    val screenState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition; it is shared by the Scaffold and the
    // coroutine block launched after a ticket refresh.
    val snackbarHostState = remember { SnackbarHostState() }
    // Coroutines launched here are cancelled when MenuScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Used both to open the push settings and, via getActivity, to recheck the notification
    // permission when the settings return.
    val context = LocalContext.current
    // Supplies the deviceDependentDialogStyle used when the account page opens in the web view.
    val info = LocalAppDisplayInformation.current

    // The result code is ignored. On API 33 (TIRAMISU) and higher, POST_NOTIFICATIONS is read
    // again and the model is told the user's current decision. Below 33 nothing is reported. In
    // every case the back stack is popped afterwards, so the menu is closed on return.
    val systemPushSettingsForResult: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            Log.d(TAG, "systemPushSettingsForResult : $result")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // If the context does not resolve to an Activity, no decision is reported, but the
                // back stack is still popped.
                context.getActivity()
                    ?.let { activity: Activity ->
                        val isGranted : Boolean = ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS) == PERMISSION_GRANTED
                        // Logs the permission result before it is handed to the model.
                        Log.d(TAG, "@@ rememberLauncherForActivityResult granded : $isGranted")
                        // Passes the freshly checked state, so revoking the permission in settings
                        // is reported as false.
                        walletAppViewModel.updatePushPermissionUserDecision(isGranted)
                    }
            }
            navigator.popBackStack()
        },
    )
    // EventEffect runs the action when the screen model raises the event with a URL, then calls
    // onConsumed, so a recomposition does not open the page twice. The URL is opened in the in-app
    // web view, titled with the same text as the menu entry.
    EventEffect(
        event = screenState.onOpenAccountAdministration,
        onConsumed = viewModel::onOpenExternalAccountLinkConsumed,
        action = { url: String ->
            // Open URL
            DialogDestinationNavigator.navigateToWebViewScreen(
                info.deviceDependentDialogStyle,
                navigator,
                WebViewScreenNavArgs(
                    webUrl = url,
                    title = textResourceMapper.mapToText(WalletTextRes.menu_action_show_account),
                    action = WebViewAction.WEB_PAGE,
                ),
                true,
            )
        },
    )


    // The toolbar dismiss only navigates up. Background, status bar text colour and the content
    // share the scheme's background colour.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // Adapt status bar text color
            AdaptStatusBarTextColor(LocalAppColorScheme.current.background)

            DialogToolBar(
                onDismiss = { navigator.navigateUp() },
                modifier = Modifier.statusBarEdgeToEdge(),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = LocalAppColorScheme.current.background,
    ) { innerPadding: PaddingValues ->
        MenuScreenContent(
            loginState = screenState.loginState,
            customerInfo = screenState.customerInfo,
            onShowTrackingConsent = {
                navigator.navigate(RootTrackingConsentScreenDestination(false))
            },
            onShowInfoDialog = { viewModel.showDebugDialog() },
            onPerformLogin = {
                walletAppViewModel.doLogin()
                navigator.navigateUp()
            },
            onPerformLogout = {
                walletAppViewModel.doLogout()
                navigator.navigateUp()
            },
            onOpenSystemPushSettings = {
                walletAppViewModel.openSystemPushSettings(context, systemPushSettingsForResult)
            },
            onOpenAccountAdministration = remember(viewModel) { MenuScreenMenuScreenClosure5x1x1(viewModel) },
            onNoBrowserAvailable = remember(viewModel) { MenuScreenMenuScreenClosure5x2x1(viewModel) },
            modifier = Modifier.padding(innerPadding),
            walletUIConfigProvider = walletUIConfigProvider,
            isInLogoutFlow = isInLogoutFlow,
            isLoadingAccountAdministration = screenState.isLoadingAccountAdministration,
            isSunsetMode = screenState.isSunsetMode,
        )
    }

    // Show debug dialog
    if (screenState.showDebugDialog) {
        // Shown only while the screen model's showDebugDialog flag is set; dismissing clears it
        // through hideDebugDialog. A ticket refresh first calls the model, then launches a block
        // that receives the snackbar host state on the composition scope.
        DebugDialog(
            onDismissRequest = { viewModel.hideDebugDialog() },
            onRefreshTicket = {
                viewModel.forceTicketRefresh()
                coroutineScope.launch(block = MenuScreenMenuScreenClosure7x1x1(snackbarHostState))
            },
            onDeleteEvents = { viewModel.deleteLocalPasses() },
            loginState = screenState.loginState,
            customerInfo = screenState.customerInfo,
        )
    }
}

/**
 * Holds no state of its own; every action arrives as a callback. This lets previews render it with
 * no-op lambdas and no view models.
 */
@Composable
private fun MenuScreenContent(
    loginState: LoginState,
    customerInfo: CustomerInfo?,
    onShowTrackingConsent: () -> Unit,
    onShowInfoDialog: () -> Unit,
    onPerformLogin: () -> Unit,
    onPerformLogout: () -> Unit,
    onOpenSystemPushSettings: () -> Unit,
    onOpenAccountAdministration: () -> Unit,
    onNoBrowserAvailable: () -> Unit,
    modifier: Modifier = Modifier,
    walletUIConfigProvider: WalletUIConfigProvider,
    isInLogoutFlow: Boolean,
    isLoadingAccountAdministration: Boolean,
    isSunsetMode: Boolean = false,
) {
    // True in the preview tool; it is passed to every P24InfoProvider getter.
    val inPreview = LocalInspectionMode.current
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Own padding comes first, then size and scroll. The caller's modifier is appended last, so
    // the Scaffold's inner padding is applied inside the scrolled content rather than around the
    // viewport.
    Column(
        modifier = Modifier
            .padding(LocalAppSizes.current.default)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Marked as a heading so accessibility services can jump to it.
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.menu_headline),
            style = LocalAppTypography.current.h1,
            color = LocalAppColorScheme.current.typoHeader,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
        )
        // Gap between the headline and the first divider.
        Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        // Divider above the first entry; each entry draws its own divider below it.
        HorizontalDivider(color = LocalAppColorScheme.current.cardOutline)

        // region Account Administration Link
        if (!isSunsetMode) {
            // Hidden in sunset mode. While isLoadingAccountAdministration is true, the row shows a
            // spinner, but clicks still go through.
            MenuAppActionElement(
                text = rememberLocalizedTextRes(WalletTextRes.menu_action_show_account),
                onClick = { onOpenAccountAdministration() },
                isLoading = isLoadingAccountAdministration,
            )
        }
        // endregion
        // region External Links
        P24InfoProvider.getWebshopBanner(inPreview)?.targetUrl?.let { targetUrl ->
            MenuExternalLinkElement(
                text = rememberLocalizedTextRes(WalletTextRes.menu_action_buy_tickets),
                url = { targetUrl },
                onNoBrowserAvailable = onNoBrowserAvailable,
            )
        }
        // Unlike the webshop entry above, which appears only when both the banner and its
        // targetUrl are non-null, this entry and the ones below always render. Their URLs are
        // lambdas, read only when the row is clicked.
        MenuExternalLinkElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_app_guide),
            url = { P24InfoProvider.getUtilisationGuideLink(inPreview) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        // Help center link, looked up on click.
        MenuExternalLinkElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_helpcenter),
            url = { P24InfoProvider.getHelpCenterLink(inPreview) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        // Terms and conditions link, looked up on click.
        MenuExternalLinkElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_terms_condition),
            url = { P24InfoProvider.getTermsAndConditionLink(inPreview) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        // Legal notice link, looked up on click.
        MenuExternalLinkElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_legal_notice),
            url = { P24InfoProvider.getLegalNoticeLink(inPreview) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        // Data protection link, looked up on click.
        MenuExternalLinkElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_data_protection),
            url = { P24InfoProvider.getDataProtectionLink(inPreview) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        // endregion
        // region Push Settings
        MenuAppActionElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_push_settings),
            onClick = onOpenSystemPushSettings,
        )
        // endregion
        // region Tracking Consent
        MenuAppActionElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_tracking_consent),
            onClick = {
                onShowTrackingConsent()
            },
        )
        // endregion
        // region Customer Information
        if (!isSunsetMode && loginState.isLoggedIn && !loginState.isLoginBroken) {
            // Recomputed only when customerInfo changes; a null customerInfo yields an empty name
            // line.
            val fullName = remember(customerInfo) { customerInfo?.fullName() ?: "" }
            // The block appears only outside sunset mode, for a logged in session whose login is
            // not broken. Because wrapContentWidth comes before longClickable, only the centred
            // text block reacts to the long press, not the full row width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalAppSizes.current.large)
                    .wrapContentWidth()
                    // Long click opens the debug dialog
                    .longClickable(onShowInfoDialog, false),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Static label above the customer's name and email.
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.menu_login_name),
                    style = LocalAppTypography.current.bodyLarge,
                    textAlign = TextAlign.Center,
                )
                // Bold so the name stands out between the label and the email.
                WalletText(
                    text = fullName,
                    style = LocalAppTypography.current.bodyLargeBold,
                    textAlign = TextAlign.Center,
                )
                // A null customerInfo or missing email shows an empty line, so the layout keeps
                // its height.
                WalletText(
                    text = customerInfo?.email ?: "",
                    style = LocalAppTypography.current.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            // Closes the customer block; omitted together with it.
            HorizontalDivider(color = LocalAppColorScheme.current.cardOutline)
        }
        // endregion
        Spacer(modifier = Modifier.size(LocalAppSizes.current.large))
        // region login / logout action
        if (!isSunsetMode) {
            // A broken login counts as logged out, so the user sees the login button instead of
            // logout. In sunset mode neither button is shown.
            if (loginState.isLoggedIn && !loginState.isLoginBroken) {
                // The spinner follows the activity scoped logout flow. The click handler is still
                // attached while it spins.
                WalletSecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = rememberLocalizedTextRes(WalletTextRes.menu_button_logout),
                    onClick = {
                        onPerformLogout()
                    },
                    isLoading = isInLogoutFlow,
                )
            } else {
                // Login has no loading state here, because the caller navigates up right after
                // starting the login.
                WalletSecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = rememberLocalizedTextRes(WalletTextRes.menu_button_login),
                    onClick = {
                        onPerformLogin()
                    },
                )
            }
        }
        // endregion
        Spacer(modifier = Modifier.height(LocalAppSizes.current.large))
        // region App Version
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The version row is shown regardless of sunset mode or login state.
            WalletText(
                text = "${walletUIConfigProvider.versionName} (${walletUIConfigProvider.versionName})",
                style = LocalAppTypography.current.bodySmall,
                color = colorAppVersion(),
            )
        }
        // endregion
        Spacer(modifier = Modifier.navigationBarEdgeToEdge())
    }
}

/**
 * Each link row registers its own result launcher for the custom tab; the result is only logged.
 * On click, nothing happens if the context has no Activity or if url() returns null, because
 * return@let leaves before openUrlInCustomTab is called. onNoBrowserAvailable is passed through,
 * to be handled by openUrlInCustomTab.
 */
@Composable
fun MenuExternalLinkElement(
    text: String,
    url: () -> String?,
    onNoBrowserAvailable: () -> Unit,
) {
    // Read during composition so the click handler can resolve the Activity later.
    val context: Context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            Log.d(text, "chromeTabActivityForResult : $result")
        },
    )
    // Resolved during composition and passed as the custom tab icon.
    val icon = rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.ARROW_OUT_BLACK)
    MenuElement(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                context.getActivity()?.let { activity ->
                    openUrlInCustomTab(
                        activity = activity,
                        url = url() ?: return@let,
                        iconId = icon,
                        onNoBrowserAvailable = onNoBrowserAvailable,
                        resultLauncher = launcher,
                    )
                }
            }),
    )
}

/**
 * A plain click row; isLoading defaults to false, so only callers that opt in get a spinner.
 */
@Composable
fun MenuAppActionElement(
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean = false,
) {
    // The clickable modifier wraps the whole MenuElement, including its divider.
    MenuElement(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        isLoading = isLoading,
    )
}

/**
 * Lays out one row with an optional spinner and the text, then a divider under it. The caller's
 * modifier goes on the outer Column, so click handling covers both.
 */
@Composable
fun MenuElement(text: String, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // spacedBy inserts the small gap only between visible children, so there is no leading gap
        // while the spinner is hidden.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.small, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Animates the spinner in and out instead of letting the text jump when loading
            // toggles.
            AnimatedVisibility(visible = isLoading) {
                CircularProgressIndicator()
            }
            // The vertical padding sets the touch height of the row, since the text fills the
            // width.
            WalletText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default,
                    ),
                style = LocalAppTypography.current.menu,
                color = LocalAppColorScheme.current.primary,
            )
        }
        // Separates this entry from the next one.
        HorizontalDivider(color = LocalAppColorScheme.current.cardOutline)
    }
}

/**
 * Two previews of the full screen, one in light mode and one in night mode.
 */
@Preview(name = "Default Light")
@Preview(
    name = "Default Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
fun PreviewTrackingConsentScreen() {
    // Applies the app theme so the Local* sizes, colours and typography read inside the screen
    // resolve.
    DynamicWalletAppTheme {
        // EmptyDestinationsNavigator ignores navigation calls; the view models and providers come
        // from the Koin defaults of MenuScreen.
        MenuScreen(
            EmptyDestinationsNavigator
        )
    }
}

/**
 * Previews the stateless content directly with no-op callbacks, so only the config provider is
 * injected.
 */
@Preview
@Composable
fun PreviewMenuScreenContentLoading() {
    // Wraps the preview in the app theme, as in the full screen preview.
    DynamicWalletAppTheme {
        // isSunsetMode is left at its default of false. A logged-out LoginState then shows the login
        // button and the account entry with its spinner.
        MenuScreenContent(
            loginState = LoginState(),
            customerInfo = null,
            onShowTrackingConsent = {},
            onShowInfoDialog = {},
            onPerformLogin = {},
            onPerformLogout = {},
            onOpenSystemPushSettings = {},
            onOpenAccountAdministration = {},
            onNoBrowserAvailable = {},
            walletUIConfigProvider = koinInject(),
            isInLogoutFlow = false,
            isLoadingAccountAdministration = true,
        )
    }
}
