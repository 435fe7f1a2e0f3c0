package com.dravirix.moa.android.features.explorefeed

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedScreenRoot
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimGroupState
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageScreenRoot
import kotlin.reflect.KClass
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ExploreFeedNavHost(
    feedReselected: Int,
    isVisibleState: Boolean,
    hasInternetConnection: Boolean,
    onShowDebugMenu: (() -> Unit)? = null
) {
    // Create a single NavController instance for this NavHost
    val navController = rememberNavController()

    // Shared ViewModel resolved from the current ViewModelStoreOwner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Because the view model comes from the outer owner rather than a back stack entry, both
    // destinations share one instance and the selected listing context survives navigation between
    // them.
    val viewModel: ExploreFeedSharedViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)

    SideEffect {
        Log.d("RecomposeTracker", "ExploreFeedNavHost recomposed")
    }

    // Get current destination
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // The route string is recomputed only when the back stack entry changes, so the effects keyed
    // on it restart only on navigation.
    val currentDestination = remember(currentBackStackEntry) {
        currentBackStackEntry?.destination?.route
    }

    // When the feed is reselected while a listing page is shown, pop back to the feed
    LaunchedEffect(feedReselected) {
        // The counter starts at zero, so the first composition never pops; each later reselection
        // changes the key and rechecks the current destination.
        if (feedReselected > 0 && isVisibleState && currentDestination.matchesRoute(ListingPage::class)) {
            navController.popBackStack()
        }
    }

    // Update shared ViewModel's visibility state based on current destination and feed visibility
    LaunchedEffect(currentDestination, isVisibleState) {
        val isExploreFeedVisible = currentDestination.matchesRoute(ExploreFeedPage::class) && isVisibleState
        // Writes only on change, avoiding redundant updates to the view model when the effect
        // restarts with the same result.
        viewModel.isExploreFeedVisible.value.let { current ->
            if (current != isExploreFeedVisible) {
                viewModel.setExploreFeedVisible(isExploreFeedVisible)
            }
        }
    }

    // Update shared ViewModel's listing page visibility state based on current destination and feed visibility
    LaunchedEffect(currentDestination, isVisibleState) {
        val isListingPageVisible = currentDestination.matchesRoute(ListingPage::class) && isVisibleState
        viewModel.isListingPageVisible.value.let { current ->
            if (current != isListingPageVisible) {
                viewModel.setListingPageVisible(isListingPageVisible)
            }
        }
    }

    // On a visible ListingPage the status bar icons follow the page background; otherwise they are forced white
    val onListingPage = currentDestination.matchesRoute(ListingPage::class) && isVisibleState
    // Exactly one of the two appliers is in composition at a time; swapping them restarts the
    // entering one's effect, which writes the icon appearance again.
    if (onListingPage) {
        ApplySystemBarIconAppearanceFromBg(hasInternetConnection = hasInternetConnection)
    } else {
        ApplyWhiteStatusBarIcons()
    }

    NavHost(
        navController = navController,
        startDestination = ExploreFeedPage
    ) {
        composable<ExploreFeedPage> {
            ExploreFeedScreenRoot(
                onNavigateToListingPage = { swimGroupState: SwimGroupState, swimlaneState: SwimLaneState, isDefaultSelected: Boolean ->
                    // Set the selected listing context in shared ViewModel
                    viewModel.setSelectedListingContext(
                        swimGroup = swimGroupState.swimGroup,
                        swimLane = swimlaneState.swimLane,
                        experienceFeedMetadata = swimlaneState.experienceFeedMetadata
                    )

                    // Navigate to ListingPage composable route
                    navController.navigate(
                        ListingPage(
                            id = swimlaneState.id,
                            swimLaneType = swimlaneState.layoutType,
                            sourceUrl = swimlaneState.sourceUrl,
                            title = swimlaneState.headline ?: swimlaneState.title ?: "",
                            subtitle = swimlaneState.subtitle ?: "",
                            feedId = swimGroupState.feedId,
                            hasInternetConnection = hasInternetConnection
                        )
                    )
                },
                onShowDebugMenu = onShowDebugMenu,
                exploreFeedSharedViewModel = viewModel
            )
        }

        composable<ListingPage> {
            // Get selected listing context from shared ViewModel
            val selectedListingContext by viewModel.selectedListingContext.collectAsState()
            val context = selectedListingContext
            
            // Show ListingPageScreen if context is available
            if (context != null) {
                ListingPageScreenRoot(
                    swimGroup = context.swimGroup,
                    swimLane = context.swimLane,
                    experienceFeedMetadata = context.experienceFeedMetadata,
                    onNavigateBack = {
                        navController.navigateUp()
                    },
                    exploreFeedSharedViewModel = viewModel
                )
            }
        }
    }
}

/**
 * Sets the activity's status bar icon appearance from MOA page background:
 * when internet is available, uses colors.page.background.primary; when we don't have internet,
 * uses colors.page.background.scrim. Uses dark icons when that color is light, light icons when dark.
 * Use in place of [ApplyWhiteStatusBarIcons] when controlling status bar icons.
 */
@Composable
fun ApplySystemBarIconAppearanceFromBg(hasInternetConnection: Boolean) {
    val view = LocalView.current
    val activity = remember(view) {
        var ctx = view.context
        // A composition's context can be wrapped several times, so unwrap until an Activity
        // appears; any non-wrapper context ends the loop and yields null below.
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        ctx as? Activity
    }
    val statusBarColor = if (hasInternetConnection) {
        localColors.current.page.background.primary
    } else {
        localColors.current.page.background.scrim
    }
    // Luminance runs from 0 to 1, so a background above 0.5 counts as light and gets dark icons;
    // for example, white is 1.0 and black is 0.0.
    val isLightStatusBar = statusBarColor.luminance() > 0.5f
    // Keyed on the boolean rather than the color, so the window is only touched when the icon
    // contrast actually flips.
    LaunchedEffect(isLightStatusBar) {
        // With no Activity there is no window, and the icon appearance is left unchanged.
        activity?.window?.let { window ->
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = isLightStatusBar
        }
    }
}

/**
 * Forces the activity's status bar icons to be light (white) while this composable
 * is in composition. Only icon appearance is set.
 * Used when ListingPage is not the visible destination.
 */
@Composable
fun ApplyWhiteStatusBarIcons() {
    val view = LocalView.current
    val activity = remember(view) {
        var ctx = view.context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        ctx as? Activity
    }
    // Runs once per entry into composition, so switching back from the listing page reapplies
    // white icons.
    LaunchedEffect(Unit) {
        activity?.window?.let { window ->
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // False means the status bar is not treated as light, so the system draws light
            // (white) icons.
            insetsController.isAppearanceLightStatusBars = false
        }
    }
}

// A route matches when it starts with the route class's qualified name
private fun String?.matchesRoute(routeClass: KClass<*>): Boolean =
    this != null && startsWith(routeClass.qualifiedName ?: "")
