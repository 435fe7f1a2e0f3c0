/*
 * Shows the onboarding step that asks for notification permission and turns view model state into
 * side effects. The screen collects the view model's UI state, in which three one-time events
 * either launch the POST_NOTIFICATIONS request, open the system notification settings or call
 * onContinue, and each handler calls onConsumed right after starting its action. Results from the
 * permission request and from the settings screen go back to the view model, which decides what is
 * emitted next. A consent dialog is shown while the state flag is set, and its two buttons report
 * the current system notification setting to the view model.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.common.permission.SystemSettingsHelper
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.dialog.DialogType
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun PushPermissionScreen(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PushPermissionViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so events
    // are not acted on while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The launcher has to be registered during composition, before any event launches it; the
    // boolean grant result is passed straight to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        viewModel.onPermissionResult(isGranted)
    }

    // The settings activity gives no useful result, so the callback only tells the view model that
    // the user has come back from settings.
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) {
        viewModel.onOpenSettingsCompleted()
    }

    OneTimeEventEffect(event = state.onRequestPermission) { handler ->
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Each of the three effects calls onConsumed after starting its action, so the handler
        // learns that the event was acted on.
        handler.onConsumed()
    }

    // If neither settings intent can be launched, the failure callback built from the view model
    // runs instead, so the view model still gets an answer.
    OneTimeEventEffect(event = state.onOpenSystemSettings) { handler ->
        openSystemNotificationSettings(
            context = context,
            onLaunched = { intent -> settingsLauncher.launch(intent) },
            onFailure = PushPermissionScreenPushPermissionScreenClosure2x1x2(viewModel),
        )
        handler.onConsumed()
    }

    OneTimeEventEffect(event = state.onContinue) { handler ->
        onContinue()
        handler.onConsumed()
    }

    val primaryButtonText = rememberLocalizedTextRes(TextRes.Onboarding.PUSH_BUTTON_CONTINUE)

    PushPermissionContent(
        primaryButtonText = primaryButtonText,
        onPrimaryClick = viewModel::onPrimaryClick,
        modifier = modifier,
    )

    // Back press and outside taps are disabled, so the dialog stays until a callback changes the
    // state. Both callbacks read the notification setting at the moment they run, so a change made
    // in system settings is seen.
    if (state.showLegacyConsentDialog) {
        EDSAppDialogView(
            onDismissRequest = {
                viewModel.onLegacyConsentDeclined(
                    areNotificationsEnabled = context.areNotificationsEnabled(),
                )
            },
            title = TextRes.Onboarding.TICKETONE_PUSH_CONSENT_TITLE.asTranslatable(),
            description = TextRes.Onboarding.TICKETONE_PUSH_CONSENT_MESSAGE.asTranslatable(),
            dialogType = DialogType.INFO,
            cancelButtonText = TextRes.Onboarding.TICKETONE_PUSH_CONSENT_NO.asTranslatable(),
            onActionButtonClicked = {
                viewModel.onLegacyConsentAccepted(
                    areNotificationsEnabled = context.areNotificationsEnabled(),
                )
            },
            actionButtonText = TextRes.Onboarding.TICKETONE_PUSH_CONSENT_YES.asTranslatable(),
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }
}

@Composable
internal fun PushPermissionContent(
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The body (title, text and illustration) is the singleton lambda; the only control on this
    // screen is the primary button in the bottom bar.
    OnboardingScreenScaffold(
        modifier = modifier,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .padding(top = LocalDimens.current.container.padding.md)
                    .padding(bottom = LocalDimens.current.page.padding.sm),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This button is the only control, and its click goes to onPrimaryClick, so what
                // follows the click is decided by the caller.
                EDSAppSquareButton(
                    text = primaryButtonText,
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                    size = ButtonSize.LARGE,
                )
            }
        },
        content = `ComposableSingletons$PushPermissionScreenKt`.`lambda$-1619591093`,
    )
}

@Preview(name = "Light", showBackground = true)
@Composable
private fun Preview_PushPermissionContent() {
    EDSAppTheme(forceColorScheme = encore, content = `ComposableSingletons$PushPermissionScreenKt`.`lambda$1743353158`)
}

/**
 * Queries the system each time instead of caching the answer, so it reflects the app-wide
 * notification switch as it is now.
 */
private fun Context.areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

// Falls back to the app's system settings when the notification settings screen cannot be opened.
private fun openSystemNotificationSettings(
    context: Context,
    onLaunched: (Intent) -> Unit,
    onFailure: () -> Unit,
) {
    // If the notification settings intent has no activity to handle it, the
    // ActivityNotFoundException leads to a second attempt with the app settings intent, and if
    // that also throws, onFailure runs. Any other exception from the first attempt skips the
    // second intent and goes straight to onFailure.
    try {
        onLaunched(SystemSettingsHelper.getAppNotificationSettingsIntent(context))
    } catch (e: ActivityNotFoundException) {
        try {
            onLaunched(SystemSettingsHelper.getAppSystemSettingsIntent(context))
        } catch (e: Exception) {
            onFailure()
        }
    } catch (e: Exception) {
        onFailure()
    }
}
