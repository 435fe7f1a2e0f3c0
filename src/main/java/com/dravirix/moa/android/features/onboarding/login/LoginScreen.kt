/*
 * Draws the login step of onboarding: a title, an auto-swiping carousel of feature items, a login
 * button in the bottom bar, a snackbar host and an optional skip-login dialog. LoginScreen gets a
 * LoginViewModel from Koin and collects its uiState with lifecycle awareness. It reacts to three
 * one-time events: success runs the caller's callback, failure turns a LoginError into a
 * translated snackbar message, and open-login launches an activity whose result goes back to the
 * view model. LoginContent holds no state of its own and takes only values and callbacks, so the
 * preview can render it with a default LoginUiState. Whether the skip dialog shows is decided by
 * the caller, not by the view model.
 */
package com.dravirix.moa.android.features.onboarding.login

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.dialog.DialogType
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.l10n.rememberTranslator
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.onboarding.R
import com.dravirix.moa.android.features.onboarding.login.components.EDSAppCarousel
import com.dravirix.moa.android.features.onboarding.login.components.EDSAppCarouselItemUi
import com.dravirix.moa.android.features.onboarding.login.models.LoginError
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.compose.viewmodel.koinViewModel

/**
 * Delay between automatic carousel page changes in milliseconds, so 3000L moves to the next item
 * every three seconds while uiState.isAutoSwipeEnabled is true.
 */
private const val AUTO_SWIPE_INTERVAL_MILLIS = 3000L

@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    showSkipLoginDialog: Boolean,
    onDismissSkipLoginDialog: () -> Unit,
    onConfirmSkipLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = koinViewModel<LoginViewModel>(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the list is built once when the screen enters composition rather than on every
    // recomposition, which keeps the carousel's items stable.
    val carouselItems = remember { loginCarouselItems() }
    val snackbarHostState = remember { SnackbarHostState() }
    val translator = rememberTranslator()
    // Registered during composition so it exists before the open-login event fires. The resultCode
    // and Intent are passed on as they are, and the view model decides the outcome and then emits
    // the success or failure event handled below.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            viewModel.onLoginActivityResult(
                resultCode = result.resultCode,
                data = result.data,
            )
        },
    )

    // The caller's navigation callback runs before onConsumed is called on the event.
    OneTimeEventEffect(uiState.onLoginSuccess) {
        onLoginSuccess()
        it.onConsumed()
    }
    // The when covers both LoginError values shown here. Material3's showSnackbar suspends until
    // the snackbar is dismissed or times out, so onConsumed runs only after the message has been
    // shown.
    OneTimeEventEffect(uiState.onLoginFailed) { data ->
        val message = when (data.data) {
            LoginError.NETWORK_ERROR -> translator.convert(TextRes.Onboarding.LOGIN_ERROR_NETWORK_MESSAGE)
            LoginError.UNKNOWN_ERROR -> translator.convert(TextRes.Onboarding.LOGIN_ERROR_UNKNOWN_MESSAGE)
        }
        snackbarHostState.showSnackbar(message)
        data.onConsumed()
    }
    // The event's data is the Intent that the StartActivityForResult contract expects; its result
    // arrives in the launcher's onResult above.
    OneTimeEventEffect(uiState.onOpenLogin) {
        launcher.launch(it.data)
        it.onConsumed()
    }

    // The dialog's login action is wrapped here so that one tap both hides the dialog through the
    // caller's callback and starts the same login flow as the bottom button.
    LoginContent(
        uiState = uiState,
        carouselItems = carouselItems,
        snackbarHostState = snackbarHostState,
        onManualSwipeDetected = viewModel::onManualSwipeDetected,
        onLoginClick = viewModel::onLoginClick,
        showSkipLoginDialog = showSkipLoginDialog,
        onDismissSkipLoginDialog = onDismissSkipLoginDialog,
        onConfirmSkipLogin = onConfirmSkipLogin,
        onLoginFromSkipLoginDialogClick = {
            onDismissSkipLoginDialog()
            viewModel.onLoginClick()
        },
        modifier = modifier,
    )
}

@Composable
internal fun LoginContent(
    uiState: LoginUiState,
    carouselItems: ImmutableList<EDSAppCarouselItemUi>,
    snackbarHostState: SnackbarHostState,
    onManualSwipeDetected: () -> Unit,
    onLoginClick: () -> Unit,
    showSkipLoginDialog: Boolean,
    onDismissSkipLoginDialog: () -> Unit,
    onConfirmSkipLogin: () -> Unit,
    onLoginFromSkipLoginDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
)
{
    // The scaffold's bottom padding is applied to the scrolling column so the content does not sit
    // under the login button. The button shows its loading state while uiState.isLoginLoading is
    // true.
    OnboardingScreenScaffold(
        modifier = modifier,
        bottomBar = {
            EDSAppSquareButton(
                hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                text = rememberLocalizedTextRes(TextRes.Onboarding.LOGIN_BUTTON),
                onClick = onLoginClick,
                isLoading = uiState.isLoginLoading,
                size = ButtonSize.LARGE,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = localDimens.current.container.padding.md,
                    )
                    .padding(
                        horizontal = localDimens.current.page.padding.xxs,
                    ),
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Marked as a heading, with horizontal padding only, so it lines up with the container
            // padding used elsewhere on the page.
            EDSAppText(
                text = rememberLocalizedTextRes(TextRes.Onboarding.LOGIN_TITLE),
                style = localTextStyles.current.display.emphasize.xxLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = localDimens.current.container.padding.md,
                    ),
                color = localColors.current.content.primary,
                isHeading = true,
            )
            Spacer(
                modifier = Modifier.height(localDimens.current.container.padding.xl),
            )
            // The Box centres the carousel across the full width. User swipes are reported through
            // onManualSwipeDetected so the view model can update state, including
            // isAutoSwipeEnabled.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                EDSAppCarousel(
                    items = carouselItems,
                    isAutoSwipeEnabled = uiState.isAutoSwipeEnabled,
                    autoSwipeIntervalMillis = AUTO_SWIPE_INTERVAL_MILLIS,
                    onManualSwipeDetected = onManualSwipeDetected,
                )
            }
        }
    }
    // Drawn after the scaffold, and only while the caller's flag is true. Back press and outside
    // taps are turned off in its properties, so the user leaves it through its buttons: the action
    // button logs in and the cancel button confirms skipping.
    if (showSkipLoginDialog) {
        EDSAppDialogView(
            onDismissRequest = onDismissSkipLoginDialog,
            onActionButtonClicked = onLoginFromSkipLoginDialogClick,
            title = TextRes.Onboarding.LOGIN_SKIP_DIALOG_TITLE.asTranslatable(),
            description = TextRes.Onboarding.LOGIN_SKIP_DIALOG_MESSAGE.asTranslatable(),
            dialogType = DialogType.INFO,
            actionButtonText = TextRes.Onboarding.LOGIN_SKIP_DIALOG_LOGIN_BUTTON.asTranslatable(),
            onCancelButtonClicked = onConfirmSkipLogin,
            cancelButtonText = TextRes.Onboarding.LOGIN_SKIP_DIALOG_SKIP_BUTTON.asTranslatable(),
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }
}

/**
 * Four fixed items whose order here is the order in the carousel. Only the second item sets
 * iconRotation, to 15f; the others leave it at its default.
 */
internal fun loginCarouselItems(): ImmutableList<EDSAppCarouselItemUi> =
    persistentListOf(
        EDSAppCarouselItemUi(
            iconRes = R.drawable.ic_ticket,
            title = TextRes.Onboarding.LOGIN_CAROUSEL_TICKETS_TITLE.asTranslatable(),
            subtitle = TextRes.Onboarding.LOGIN_CAROUSEL_TICKETS_SUBTITLE.asTranslatable(),
        ),
        EDSAppCarouselItemUi(
            iconRes = R.drawable.ic_notification_sound,
            title = TextRes.Onboarding.LOGIN_CAROUSEL_FAVOURITES_TITLE.asTranslatable(),
            subtitle = TextRes.Onboarding.LOGIN_CAROUSEL_FAVOURITES_SUBTITLE.asTranslatable(),
            iconRotation = 15f,
        ),
        EDSAppCarouselItemUi(
            iconRes = R.drawable.ic_favorite_heart,
            title = TextRes.Onboarding.LOGIN_CAROUSEL_BOOKMARKED_TITLE.asTranslatable(),
            subtitle = TextRes.Onboarding.LOGIN_CAROUSEL_BOOKMARKED_SUBTITLE.asTranslatable(),
        ),
        EDSAppCarouselItemUi(
            iconRes = R.drawable.ic_location_nearby,
            title = TextRes.Onboarding.LOGIN_CAROUSEL_NEARBY_TITLE.asTranslatable(),
            subtitle = TextRes.Onboarding.LOGIN_CAROUSEL_NEARBY_SUBTITLE.asTranslatable(),
        )
    )

/**
 * Renders LoginContent in the encore colour scheme with an empty carousel, a fresh snackbar state,
 * no-op callbacks and the dialog hidden.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_LoginContent() {
    EDSAppTheme(
        forceColorScheme = encore,
    ) {
        LoginContent(
            uiState = LoginUiState(),
            carouselItems = persistentListOf(),
            snackbarHostState = SnackbarHostState(),
            onManualSwipeDetected = { },
            onLoginClick = { },
            showSkipLoginDialog = false,
            onDismissSkipLoginDialog = {},
            onConfirmSkipLogin = {},
            onLoginFromSkipLoginDialogClick = {},
        )
    }
}
