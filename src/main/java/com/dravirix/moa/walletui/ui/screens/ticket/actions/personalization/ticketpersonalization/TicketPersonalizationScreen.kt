/*
 * Renders the ticket re-personalization screen and connects it to TicketPersonalizationViewModel.
 * The stateful entry point collects the view model's UI state and starts the view model once. It
 * also turns the view model's one-shot close and web-checkout events into navigation or an
 * activity launch. The state then goes to a stateless content composable, which picks the list
 * items, fee rows and button label from the current PersonalizationProgress. Every button press
 * goes back through processNextPersonalizationAction, so the view model decides what a press does.
 * When the launched web checkout activity returns, onWebCheckoutFinished is called whatever result
 * came back.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.formatting.currency.CurrencyCode
import com.dravirix.moa.android.core.connect.formatting.currency.Price
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.scrollbars.drawVerticalScrollbar
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.SuccessView
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.GeneralPersonalizationFormView
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.PersonalizationProgress.Checkout
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.PersonalizationProgress.Finished
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.PersonalizationProgress.Loading
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.PersonalizationProgress.RePersonalize
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationFeeInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewIntentActions
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.preview.PreviewThemeParamProvider
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag for the debug message written when the screen starts its view model.
 */
private const val TAG = "TicketPersonalizationScreen"

/**
 * Stateful entry point. It takes the view model from Koin by default, so a caller can pass its own
 * instance instead. It reads uiState in a lifecycle-aware way: collection pauses while the
 * lifecycle is below started and resumes with the latest value.
 */
@Composable
fun TicketPersonalizationScreen(
    navigator: DestinationsNavigator,
    viewModel: TicketPersonalizationViewModel = koinViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The launcher is registered during composition, before any checkout event can fire. Its
    // callback ignores the ActivityResult and only tells the view model that the web checkout
    // ended, whatever result code came back.
    val webviewLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onWebCheckoutFinished()
    }
    // Keyed on Unit, so init runs once when the screen enters composition and is not repeated on
    // recomposition. It runs again only if this composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        Log.d(TAG, "--> PersonalizeDialog, isShowingDialog")
        viewModel.init()
    }

    // The close event is handled once. The consumed callback clears it in the view model, so a
    // later recomposition does not act on the same event again.
    NavigationEventEffect(
        uiState.onClosePersonalization,
        viewModel::onClosePersonalizationConsumed,
    ) {
        // updatePassForState runs before leaving, and only on this path. The top bar's back arrow
        // calls navigateUp directly, without updating the pass.
        viewModel.updatePassForState()
        navigator.navigateUp()
    }

    // Null when the composable is not hosted in an activity; in that case the checkout event below
    // launches nothing.
    val activity = LocalActivity.current
    NavigationEventEffect(
        uiState.onOpenWebCheckout,
        viewModel::onOpenWebCheckoutConsumed,
    ) { event ->
        activity?.let {
            // Opens the basket web view for the event's checkout URL and title, tagged as a
            // re-personalization action. Its result comes back through webviewLauncher to
            // onWebCheckoutFinished.
            webviewLauncher.launch(
                WebViewIntentActions.getBasketWebViewIntent(
                    activity = it,
                    url = event.checkoutUrl,
                    title = event.title,
                    action = WebViewAction.REPERSONALIZATION,
                ),
            )
        }
    }

    // Only the edge-to-edge dialog style gets this system bar adaptation; other device styles skip
    // the call.
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle(null)
    }

    // Only plain values and method references go down, so PersonalizeDialogContent never touches
    // the view model and the previews below can render it with fixed inputs.
    PersonalizeDialogContent(
        isSaveButtonEnabled = uiState.isSaveButtonEnabled,
        personalizationProgress = uiState.progress,
        formState = uiState.formState,
        onStartPersonalizationAction = viewModel::processNextPersonalizationAction,
        onDismissRequest = navigator::navigateUp,
        seatingInfoText = uiState.ticketSeatingInfo,
        ticketPersonalizationFee = uiState.personalizationFeeInfo,
    )
}

/**
 * Stateless layout: a Scaffold whose top bar dismisses, whose bottom bar holds the fee summary and
 * the action button, and whose body is a LazyColumn of items chosen by personalizationProgress.
 * RePersonalize shows the headline, description, seating info, fee row and form. Finished shows
 * SuccessView and the success text only. Error keeps the headline but replaces the description
 * with the error box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PersonalizeDialogContent(
    isSaveButtonEnabled: Boolean,
    personalizationProgress: PersonalizationProgress,
    formState: PersonalizationFormState,
    onStartPersonalizationAction: () -> Unit,
    onDismissRequest: () -> Unit,
    seatingInfoText: String?,
    ticketPersonalizationFee: PersonalizationFeeInfo?,
) {
    // Created once and shared by the subtotal row and the per-ticket fee row, so both format
    // prices the same way.
    val currencyFormatter = rememberCurrencyFormatter()
    // The bottom bar animates out while Loading, so the button is absent during a request rather
    // than only disabled. It is padded for the navigation bar and the IME, which keeps the button
    // above the soft keyboard while form fields are edited.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopActionBar(
                title = rememberLocalizedTextRes(WalletTextRes.pass_reperso_topbar),
                onLeadingIconClick = { onDismissRequest() },
            )
        },
        bottomBar = {
            androidx.compose.animation.AnimatedVisibility(
                visible = personalizationProgress !is Loading,
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
            ) {
                Column(modifier = Modifier.navigationBarsPadding()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = LocalAppSizes.current.default,
                        ),
                    )
                    // The fee block appears only when the view model supplies fee info. With null,
                    // the bottom bar holds only the divider and the button.
                    if (ticketPersonalizationFee != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppSizes.current.default,
                                )
                                .padding(
                                    vertical = LocalAppSizes.current.huge,
                                ),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                WalletText(
                                    modifier = Modifier
                                        .padding(
                                            end = LocalAppSizes.current.small,
                                        )
                                        .weight(1f),
                                    text = rememberLocalizedTextRes(WalletTextRes.pass_reperso_fee_subtotalprice_label),
                                    style = LocalAppTypography.current.bodyLargeBold,
                                )

                                // The formatted subtotal is remembered with totalPrice as its key,
                                // so the string is rebuilt only when the price passed in changes,
                                // not on every recomposition.
                                WalletText(
                                    text = remember(ticketPersonalizationFee.totalPrice) {
                                        currencyFormatter.currencyLong(ticketPersonalizationFee.totalPrice)
                                    },
                                    style = LocalAppTypography.current.bodyLargeBold,
                                )
                            }
                            // The shipping cost text is rendered as HTML. The localized shipping
                            // URL is passed as its single format argument, so the translated
                            // sentence can embed it.
                            WalletHtmlTextView(
                                text = rememberLocalizedTextRes(
                                    WalletTextRes.pass_reperso_fee_shipping_cost_text,
                                    listOf(
                                        rememberLocalizedTextRes(WalletTextRes.pass_reperso_fee_shipping_cost_url),
                                    ),
                                ),
                                style = LocalAppTypography.current.bodyMedium,
                            )
                        }
                    }
                    // The button sits inside the same AnimatedVisibility as the fee block, so both
                    // appear and disappear together with the Loading state.
                    RepersonalizationButtonSection(
                        personalizationProgress = personalizationProgress,
                        isSaveButtonEnabled = isSaveButtonEnabled,
                        onStartPersonalizationAction = onStartPersonalizationAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(vertical = LocalAppSizes.current.huge),
                    )
                }
            }
        },
    ) { innerPadding ->
        val listState = rememberLazyListState()
        // innerPadding from the Scaffold keeps the first and last items clear of the top bar and
        // the bottom bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .drawVerticalScrollbar(
                    scrollState = listState,
                    showScrollBars = true,
                    color = LocalAppColorScheme.current.scrollBarColor,
                ),
        ) {
            // Each item uses a fixed, distinct key. LazyColumn rejects duplicate keys, so any new
            // item needs a key of its own. The top spacer stays even when the headline is hidden
            // in Finished.
            item(key = "topDescription") {
                Spacer(modifier = Modifier.height(LocalAppSizes.current.large))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                ) {
                    if (personalizationProgress !is Finished) {
                        WalletText(
                            modifier = Modifier.fillMaxWidth(),
                            text = rememberLocalizedTextRes(WalletTextRes.pass_reperso_headline),
                            style = LocalAppTypography.current.bodyLargeBold,
                        )
                    }
                }
            }
            // SuccessView is inserted as its own item between the top spacer and the description,
            // and only in Finished.
            if (personalizationProgress is Finished) {
                item(key = "SuccessView") { SuccessView() }
            }
            item(key = "descriptionView") {
                // The is/!is pair covers every value, so the when needs no else branch. Finished
                // maps to the success text and every other state maps to the instructions text.
                // The choice is remembered per progress value.
                val descriptionRes = remember(personalizationProgress) {
                    when (personalizationProgress) {
                        is Finished -> WalletTextRes.pass_reperso_success
                        !is Finished -> WalletTextRes.pass_reperso_description
                    }
                }
                val description = rememberLocalizedTextRes(descriptionRes)
                // In Error the description is hidden, and the ErrorBox further down carries the
                // message instead.
                if (personalizationProgress !is PersonalizationProgress.Error) {
                    WalletText(
                        modifier = Modifier.padding(
                            horizontal = LocalAppSizes.current.default,
                        ),
                        text = description,
                    )
                }
                // The divider under the description is drawn only outside the MOA theme and only
                // before the flow is finished.
                if (!LocalAppUIFeatureToggle.current.isMOA && personalizationProgress != Finished) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(
                                top = LocalAppSizes.current.default,
                            ),
                    )
                }
            }

            // Seating info is hidden once finished, or when the view model has none. maxLines of 4
            // caps its height in the list.
            if (personalizationProgress != Finished) {
                if (seatingInfoText != null) {
                    item(key = "seating_info") {
                        WalletText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalAppSizes.current.default)
                                .padding(top = LocalAppSizes.current.default),
                            text = seatingInfoText,
                            maxLines = 4,
                        )
                    }
                }
            }

            // The form and its per-ticket fee row appear only while the user can edit or check
            // out. In other states, such as Loading, Error and Finished,
            // GeneralPersonalizationFormView leaves composition.
            if (personalizationProgress is RePersonalize || personalizationProgress is Checkout) {
                item(key = "PersonalizationForm") {
                    // Top padding is larger in the MOA theme, where no divider separates the form
                    // from the description above it.
                    Column(
                        modifier = Modifier
                            .padding(
                                top = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppSizes.current.huge else LocalAppSizes.current.default,
                            )
                            .padding(
                                horizontal = LocalAppSizes.current.default,
                            ),
                    ) {
                        // This row shows feePerTicket, while the bottom bar shows totalPrice as
                        // the subtotal.
                        if (ticketPersonalizationFee != null) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                WalletText(
                                    modifier = Modifier
                                        .padding(
                                            end = LocalAppSizes.current.small,
                                        )
                                        .weight(1f),
                                    text = rememberLocalizedTextRes(WalletTextRes.pass_reperso_fee_label),
                                    style = LocalAppTypography.current.bodyLargeBold,
                                )

                                // Formatted with the same formatter as the subtotal, and
                                // remembered per feePerTicket. With the preview fee both prices
                                // are 12.0 EUR, so this row and the bottom subtotal show the same
                                // amount.
                                WalletText(
                                    text = remember(ticketPersonalizationFee.feePerTicket) {
                                        currencyFormatter.currencyLong(ticketPersonalizationFee.feePerTicket)
                                    },
                                    style = LocalAppTypography.current.bodyLargeBold,
                                )
                            }
                            VerticalSpacer(height = LocalAppSizes.current.default)
                        }

                        GeneralPersonalizationFormView(
                            modifier = Modifier.fillMaxWidth(),
                            state = formState,
                        )
                    }
                }
            }

            // personalizationProgress is smart-cast to Error inside this branch, so its
            // errorWalletTranslatable can be read directly.
            if (personalizationProgress is PersonalizationProgress.Error) {
                item(key = "ErrorBox") {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        ErrorBox(
                            modifier = Modifier.padding(LocalAppSizes.current.default),
                            errorWalletTranslatable = personalizationProgress.errorWalletTranslatable,
                        )
                    }
                }
            }
            // While Loading, the spinner is the last list item, after the headline, description
            // and any seating info. The bottom bar is hidden at the same time.
            if (personalizationProgress is PersonalizationProgress.Loading) {
                item(key = "LoadingSpinner") {
                    GlobalLoadingSpinner()
                }
            }
        }
    }
}

/**
 * Renders the single primary button. Its label follows the progress, and every press goes to
 * onStartPersonalizationAction, so the caller decides whether a press saves, checks out or closes.
 */
@Composable
private fun RepersonalizationButtonSection(
    personalizationProgress: PersonalizationProgress,
    isSaveButtonEnabled: Boolean,
    onStartPersonalizationAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        // Finished and Error show OK, and Checkout shows the checkout label. Any other state,
        // including RePersonalize and Loading, shows the personalize label. The translatable is
        // remembered per progress value and rebuilt only when the state changes.
        val text = remember(personalizationProgress) {
            when (personalizationProgress) {
                is Finished,
                is PersonalizationProgress.Error,
                -> WalletTextRes.button_ok.asTranslatable()

                is Checkout -> WalletTextRes.pass_reperso_checkout_button.asTranslatable()
                else -> WalletTextRes.pass_reperso_button.asTranslatable()
            }
        }
        val buttonTranslatableWrapper = rememberTranslatable(text)
        val keyboardController = LocalSoftwareKeyboardController.current
        // The button is enabled only when the view model's isSaveButtonEnabled is true and the
        // state is not Loading. That blocks a second press while a request runs, independent of
        // the bar's visibility. On click, focus is cleared with force and the keyboard is hidden
        // before the action runs, so the edited field loses focus and the keyboard does not cover
        // the next state.
        WalletPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonTranslatableWrapper,
            enabled = isSaveButtonEnabled && personalizationProgress !is Loading,
            onClick = {
                focusManager.clearFocus(true)
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                onStartPersonalizationAction()
            },
        )
    }
}

// **********************************PREVIEW**********************************
private val PreviewTicketPersonalizationFee =
    PersonalizationFeeInfo(Price(12.0, CurrencyCode("EUR")), Price(12.0, CurrencyCode("EUR")))

/**
 * Preview of the editable form with the 12.0 EUR fee, rendered once per theme flag from
 * PreviewThemeParamProvider. The button is disabled because isSaveButtonEnabled is false.
 */
@Preview
@Composable
fun PersonalizeDialogPreview(
    @PreviewParameter(PreviewThemeParamProvider::class) isMOA: Boolean,
) {
    DynamicWalletAppTheme(isMOA = isMOA) {
        PersonalizeDialogContent(
            isSaveButtonEnabled = false,
            personalizationProgress = PersonalizationProgress.RePersonalize,
            formState = PersonalizationFormState(),
            onStartPersonalizationAction = {},
            onDismissRequest = {},
            seatingInfoText = null,
            ticketPersonalizationFee = PreviewTicketPersonalizationFee,
        )
    }
}

/**
 * Preview of the completed flow without fee info or seating text: SuccessView, the success text
 * and an OK button.
 */
@Preview
@Composable
fun PersonalizeDialogSuccessPreview(
    @PreviewParameter(PreviewThemeParamProvider::class) isMOA: Boolean,
) {
    DynamicWalletAppTheme(isMOA) {
        PersonalizeDialogContent(
            isSaveButtonEnabled = false,
            personalizationProgress = Finished,
            formState = PersonalizationFormState(),
            onStartPersonalizationAction = {},
            onDismissRequest = {},
            seatingInfoText = null,
            ticketPersonalizationFee = null,
        )
    }
}

/**
 * Preview of the error state. The error box shows the given translatable, the description is
 * hidden and the button reads OK.
 */
@Preview
@Composable
fun PersonalizeDialogErrorPreview(
    @PreviewParameter(PreviewThemeParamProvider::class) isMOA: Boolean,
) {
    DynamicWalletAppTheme(isMOA) {
        PersonalizeDialogContent(
            isSaveButtonEnabled = false,
            personalizationProgress = PersonalizationProgress.Error("foo".asTranslatable()),
            formState = PersonalizationFormState(),
            onStartPersonalizationAction = {},
            onDismissRequest = {},
            seatingInfoText = null,
            ticketPersonalizationFee = null,
        )
    }
}

/**
 * Preview of the Finished state in each theme, with no fee info and no seating text.
 */
@Preview
@Composable
fun PersonalizeDialogFinishedPreview(
    @PreviewParameter(PreviewThemeParamProvider::class) isMOA: Boolean,
) {
    DynamicWalletAppTheme(isMOA) {
        PersonalizeDialogContent(
            isSaveButtonEnabled = false,
            personalizationProgress = Finished,
            formState = PersonalizationFormState(),
            onStartPersonalizationAction = {},
            onDismissRequest = {},
            seatingInfoText = null,
            ticketPersonalizationFee = null,
        )
    }
}
