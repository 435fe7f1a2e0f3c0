package com.dravirix.moa.walletui.ui.screens.tan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.localAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.tan.view.TanValidationContent
import com.dravirix.moa.walletui.ui.screens.tan.view.TanValidationInfoScreen
import com.dravirix.moa.walletui.ui.screens.tan.views.TanValidationSuccessScreen
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.viewmodel.koinViewModel

@Composable
@RootNavGraph(start = true)
@Destination
fun TanValidationScreen(
    navigator: DestinationsNavigator,
    viewModel: TanValidationScreenViewModel = koinViewModel()
) {
    // Collected with lifecycle awareness, so state updates stop while the screen is below STARTED
    // and resume with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Hardware back goes through the same close path as the close button: the view model is told
    // first, then the screen is popped, so it can react before it leaves composition.
    BackPressHandler(onBackPress = {
        viewModel.closeCalled()
        navigator.popBackStack()
    })
    AdaptStatusBarTextColor(LocalAppColorScheme.current.background)
    // Only the edge-to-edge dialog style needs the extra window adjustment; other styles keep the
    // default system bar handling.
    if (localAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.pageBackground)
    ) {
        TanScreenContent(
            uiState,
            onValidateTanRequest = { tan ->
                viewModel.onValidateTan(tan)
            },
            onValidatePhoneNumberRequest = {
                viewModel.createValidationJob(null)
            },
            onRequestNewTan = {
                viewModel.onRequestNewTan()
            },
            onDismissRequest = {
                viewModel.closeCalled()
                navigator.popBackStack()
            },
            onCloseAction = {
                viewModel.closeCalled()
                navigator.popBackStack()
            }
        )
    }
}

@Composable
private fun TanScreenContent(
    uiState: TanValidationScreenState,
    onValidateTanRequest: (String) -> Unit,
    onValidatePhoneNumberRequest: () -> Unit,
    onRequestNewTan: () -> Unit,
    onDismissRequest: () -> Unit,
    onCloseAction: () -> Unit
) {
    // Both system bar and navigation bar insets are applied so the close button and content stay
    // clear of the status and gesture areas in edge-to-edge mode.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The close button always calls onDismissRequest, whatever the current validation
                // state.
                WalletPrimaryTextButton(
                    rememberLocalizedTextRes(WalletTextRes.button_close),
                    onClick = { onDismissRequest() }
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = LocalAppSizes.current.default),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header stays above every state's content, so it shows on the info, entry and
                // success views alike.
                WalletText(
                    rememberLocalizedTextRes(WalletTextRes.tan_validation_header),
                    modifier = Modifier
                        .padding(bottom = LocalAppSizes.current.large)
                        .fillMaxWidth(),
                    style = LocalAppTypography.current.h1,
                    textAlign = TextAlign.Center
                )
                // Exhaustive over TanValidationState: the two request states share the info view,
                // the two TAN-entry states share the input view, so adding a state fails to
                // compile until it gets a view here.
                when (uiState.tanValidationState) {
                    TanValidationState.InitTANRequest,
                    TanValidationState.RequestTAN -> {
                        TanValidationInfoScreen(
                            uiState = uiState,
                            onValidatePhoneNumberRequest = { onValidatePhoneNumberRequest() }
                        )
                    }

                    TanValidationState.RequestedTAN,
                    TanValidationState.ValidateTAN -> {
                        TanValidationContent(
                            uiState = uiState,
                            onValidateTanRequest = { tan -> onValidateTanRequest(tan) },
                            onRequestNewTan = { onRequestNewTan() }

                        )
                    }

                    TanValidationState.ValidatedTAN -> {
                        // The success view closes through onCloseAction, which follows the same
                        // close-then-pop path as dismissal.
                        TanValidationSuccessScreen({ onCloseAction() })
                    }
                }
            }
        }
    }
}


/**
 * Preview shows a blocking-free general error attached to a six-digit code, using the state's
 * default validation state.
 */
@Preview
@Composable
fun TanScreenContent_MOA_Preview() {
    // true is passed as the theme flag for this preview.
    DynamicWalletAppTheme(true) {
        TanScreenContent(
            uiState = TanValidationScreenState(
                uniqueCode = "123456",
                uniqueCodeValidationResult = UniqueCodeError.toNonBlockingGeneralError(
                    ErrorTypeDetails(
                        title = WalletTextRes.technical_issue_header,
                        description = WalletTextRes.error_initNotPresent
                    )
                ),
            ),
            onDismissRequest = {},
            onCloseAction = {},
            onValidateTanRequest = {},
            onValidatePhoneNumberRequest = {},
            onRequestNewTan = {}
        )
    }
}
