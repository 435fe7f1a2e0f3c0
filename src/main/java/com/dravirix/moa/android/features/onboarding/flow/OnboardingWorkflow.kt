/*
 * Builds the onboarding flow screen, which pairs a state-driven view model with a stateless layout
 * that shows the current step below a top bar. OnboardingWorkflow collects the view model's UI
 * state, starts the workflow once, forwards back presses, and calls the caller's completion
 * callback when the finish event arrives. It then hands plain values and view-model callbacks to
 * OnboardingWorkflowContent. That function draws the custom three-slot top bar of back button,
 * progress bar and skip button, and below it either the animated step screen or a loading spinner
 * while no step exists yet.
 */
package com.dravirix.moa.android.features.onboarding.flow

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.background.encoreGradientBackground
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.composables.progressindicator.EDSAppLinearProgressIndicator
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.onboarding.favoriteartists.FavoriteArtistsScreen
import com.dravirix.moa.android.features.onboarding.location.LocationScreen
import com.dravirix.moa.android.features.onboarding.login.LoginScreen
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.PushPermissionScreen
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold
import org.koin.compose.viewmodel.koinViewModel

/**
 * Base width of each side slot in the top bar. It is widened at layout time when the skip button
 * needs more room.
 */
private val OnboardingWorkflowSlotWidth = 64.dp
/**
 * Top bar height used only when neither the back nor the skip button is shown, so the bar keeps a
 * stable size around the thin progress indicator.
 */
private val OnboardingWorkflowSlotMinHeight = 60.dp

@Composable
fun OnboardingWorkflow(
    onOnboardingComplete: () -> Unit,
    viewModel: OnboardingWorkflowViewModel = koinViewModel(),
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and resume afterwards.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so start runs once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.start()
    }

    // The caller's completion callback runs first, and only then is the event reported consumed.
    com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect(state.onFinishWorkflow) { invoked ->
        onOnboardingComplete()
        invoked.onConsumed()
    }

    // Back is always intercepted. When canGoBack is false the press is swallowed and nothing
    // happens, so the system does not leave the flow.
    BackHandler(enabled = true) {
        if (state.canGoBack) {
            viewModel.onGoBack()
        }
    }

    OnboardingWorkflowContent(
        workflowStep = state.workflowStep,
        canGoBack = state.canGoBack,
        canSkip = state.canSkip,
        progress = state.progress,
        showLoginSkipDialog = state.showLoginSkipDialog,
        onContinue = viewModel::onContinue,
        onSkip = viewModel::onSkip,
        onGoBack = viewModel::onGoBack,
        onDismissLoginSkipDialog = viewModel::onDismissLoginSkipDialog,
        onConfirmSkipLogin = viewModel::onConfirmSkipLogin,
        modifier = modifier,
    )
}

@Composable
internal fun OnboardingWorkflowContent(
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    onGoBack: () -> Unit,
    canGoBack: Boolean,
    canSkip: Boolean,
    workflowStep: OnboardingWorkflowStep?,
    progress: Float,
    showLoginSkipDialog: Boolean,
    onDismissLoginSkipDialog: () -> Unit,
    onConfirmSkipLogin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gradient background fills the whole screen, and the top bar pads itself for the status
    // bar and display cutout so its buttons stay tappable.
    OnboardingScreenScaffold(
        modifier = modifier.fillMaxSize().encoreGradientBackground(),
        topBar = {
            OnboardingWorkflowTopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .displayCutoutPadding()
                    .padding(localDimens.current.container.padding.xxs),
                canGoBack = canGoBack,
                canSkip = canSkip,
                progress = progress,
                onGoBack = onGoBack,
                onSkip = onSkip,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // A null step means the workflow has no current step yet. The spinner is shown in its
            // place.
            if (workflowStep != null) {
                // Login success is wired to the same continue callback, so a successful login
                // advances the workflow like any other step.
                WorkflowContent(
                    step = workflowStep,
                    onContinue = onContinue,
                    onLoginSuccess = onContinue,
                    showLoginSkipDialog = showLoginSkipDialog,
                    onDismissLoginSkipDialog = onDismissLoginSkipDialog,
                    onConfirmSkipLogin = onConfirmSkipLogin,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                WorkflowLoading(
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun OnboardingWorkflowTopAppBar(
    modifier: Modifier = Modifier,
    canGoBack: Boolean,
    canSkip: Boolean,
    progress: Float,
    onGoBack: () -> Unit,
    onSkip: () -> Unit,
) {
    val mdPadding = localDimens.current.container.padding.md
    // Resolved once outside the layout so both skip-button subcompositions share the same text.
    val skipTitle = rememberLocalizedTextRes(TextRes.Onboarding.SKIP_TITLE)

    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        // Reserve at least the action slot width, but grow for larger scaled buttons.
        val baseSlotWidthPx = OnboardingWorkflowSlotWidth.roundToPx()
        // When both slots are empty (canGoBack=false && canSkip=false), reserve a fixed
        // minimum height.
        val minHeightPx = when {
            // If either button is shown, its own height drives the bar height and no minimum is
            // forced.
            canGoBack || canSkip -> 0
            else -> OnboardingWorkflowSlotMinHeight.roundToPx()
        }

        // Measure the skip button alone and widen both side slots if it needs more than
        // the base slot width.
        val measuredSkipWidth = subcompose(Slot.RightMeasure) {
            // This copy of the skip button is measured but never placed; it exists only to read
            // its natural width. With canSkip false the empty Spacer measures 0 wide, so the base
            // width wins.
            if (canSkip) {
                EDSAppSquareButton(
                    hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                    text = skipTitle,
                    onClick = onSkip,
                )
            } else {
                Spacer(modifier = Modifier)
            }
        }.first().measure(constraints.copy(minWidth = 0, minHeight = 0)).width
        // Both sides take the larger width so the progress bar stays centred. For example, at
        // density 2 the base is 128 px; a skip button of 180 px makes both slots 180 px.
        val sideSlotWidthPx = maxOf(baseSlotWidthPx, measuredSkipWidth)
        val sideSlotWidthDp = sideSlotWidthPx.toDp()

        // Side slots are forced to exactly the shared width while keeping the incoming maximum
        // height.
        val sideConstraints = constraints.copy(
            minHeight = minHeightPx,
            minWidth = sideSlotWidthPx,
            maxWidth = sideSlotWidthPx,
        )

        // Slot.Left: go-back button or placeholder
        val leftPlaceable = subcompose(Slot.Left) {
            if (canGoBack) {
                // The button is given the full slot width so the arrow sits centred in its column.
                IconButton(
                    onClick = onGoBack,
                    modifier = Modifier.width(sideSlotWidthDp),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            } else {
                // An empty spacer of the same width keeps the column occupied, so the progress bar
                // does not shift when the back button disappears.
                Spacer(modifier = Modifier.width(sideSlotWidthDp))
            }
        }.first().measure(sideConstraints)

        // Slot.Right: skip button or placeholder
        val rightPlaceable = subcompose(Slot.Right) {
            if (canSkip) {
                EDSAppSquareButton(
                    hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                    text = skipTitle,
                    onClick = onSkip,
                    modifier = Modifier.width(sideSlotWidthDp),
                )
            } else {
                Spacer(modifier = Modifier.width(sideSlotWidthDp))
            }
        }.first().measure(sideConstraints)

        // Slot.Center: progress bar — measured with exact width so fillMaxWidth() inside works
        val centerWidth = (constraints.maxWidth - 2 * sideSlotWidthPx).coerceAtLeast(0)
        // Measured with exact width and minHeight 0, so the indicator can be shorter than the side
        // slots and is centred vertically below.
        val centerPlaceable = subcompose(Slot.Center) {
            EDSAppLinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = mdPadding),
            )
        }.first().measure(constraints.copy(minWidth = centerWidth, maxWidth = centerWidth, minHeight = 0))

        // Container height fits the tallest slot
        val containerHeight = maxOf(leftPlaceable.height, centerPlaceable.height, rightPlaceable.height)

        // The bar spans the full available width and takes the tallest slot's height.
        layout(constraints.maxWidth, containerHeight) {
            // Vertically center each slot independently; horizontally keep them in fixed columns
            val leftY = (containerHeight - leftPlaceable.height) / 2
            // For example, a 96 px tall container and an 8 px indicator give centerY = 44.
            val centerY = (containerHeight - centerPlaceable.height) / 2
            val rightY = (containerHeight - rightPlaceable.height) / 2

            // placeRelative mirrors these x positions in right-to-left layouts, which puts the
            // back button on the right there.
            leftPlaceable.placeRelative(x = 0, y = leftY)
            centerPlaceable.placeRelative(x = sideSlotWidthPx, y = centerY)
            // With maxWidth 1080 and 180 px side slots, the centre spans 720 px and the skip slot
            // starts at x = 900.
            rightPlaceable.placeRelative(x = sideSlotWidthPx + centerWidth, y = rightY)
        }
    }
}

@Composable
private fun WorkflowContent(
    step: OnboardingWorkflowStep,
    onContinue: () -> Unit,
    onLoginSuccess: () -> Unit,
    showLoginSkipDialog: Boolean,
    onDismissLoginSkipDialog: () -> Unit,
    onConfirmSkipLogin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Changing step animates between the outgoing and incoming screens. The lambda's currentStep,
    // not step, must drive the when, so the outgoing screen keeps drawing its own step during the
    // transition.
    AnimatedContent(
        targetState = step,
        modifier = modifier,
    ) { currentStep ->
        when (currentStep) {
            OnboardingWorkflowStep.LOGIN -> {
                // Only the login step receives the skip-login dialog state and its dismiss and
                // confirm callbacks; the other screens ignore them.
                LoginScreen(
                    onLoginSuccess = onLoginSuccess,
                    showSkipLoginDialog = showLoginSkipDialog,
                    onDismissSkipLoginDialog = onDismissLoginSkipDialog,
                    onConfirmSkipLogin = onConfirmSkipLogin,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            OnboardingWorkflowStep.FAVORITE_ARTISTS -> {
                // These screens report completion through their next or continue callback, and here
                // that advances the workflow.
                FavoriteArtistsScreen(
                    modifier = Modifier.fillMaxSize(),
                    onNextClick = onContinue,
                )
            }

            OnboardingWorkflowStep.NOTIFICATIONS -> {
                // The notifications and locations screens advance the workflow through onContinue,
                // just like the favorite artists screen.
                PushPermissionScreen(
                    onContinue = onContinue,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            OnboardingWorkflowStep.LOCATIONS -> {
                LocationScreen(
                    onContinue = onContinue,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun WorkflowLoading(
    modifier: Modifier = Modifier,
) {
    // The spinner is centred in whatever space the content area gives it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        EDSAppLoadingCircleView()
    }
}

/**
 * Renders the content with fixed sample values and no-op callbacks. Progress 0.25 shows a
 * quarter-filled bar with both side buttons visible.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
private fun OnboardingWorkflowPreview() {
    EDSAppTheme(
        forceColorScheme = encore,
    ) {
        OnboardingWorkflowContent(
            workflowStep = OnboardingWorkflowStep.FAVORITE_ARTISTS,
            canGoBack = true,
            canSkip = true,
            progress = 0.25f,
            showLoginSkipDialog = false,
            onContinue = {},
            onSkip = {},
            onGoBack = {},
            onDismissLoginSkipDialog = {},
            onConfirmSkipLogin = {},
        )
    }
}
