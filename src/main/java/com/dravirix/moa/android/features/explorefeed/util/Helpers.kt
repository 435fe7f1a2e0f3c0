/*
 * Maps explore feed items to navigation events, tracks the status bar height for Compose and picks
 * padding by device type. toNavigationEvent switches first on the item's type and then, for
 * campaign, event and event series items, on the item's target. When an event or series target is
 * null, it falls back to the item's own id. rememberStatusBarHeightDp starts a state at a
 * resource-based height, and updateStatusBarHeightFromInsets overwrites it once window insets
 * report a positive value; animateStatusBarInset animates between that height and zero. The two
 * padding functions share their tablet rules and differ only for other device types.
 */
package com.dravirix.moa.android.features.explorefeed.util

import android.content.res.Resources
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import com.dravirix.moa.android.core.ui.composables.helpers.isLandscape
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetDeepLink
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetNewsPage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetPromo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoOnlyTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem

/**
 * Wraps each element in StableKeyItem, keeping order and size; an empty list gives an empty list.
 */
fun <T> List<T>.withStableKeys() = map { StableKeyItem(it) }

/**
 * Builds a new event from the item's own fields on each call and reads no shared state.
 */
fun ExploreFeedExperienceItem.toNavigationEvent(): NavigationEvent {
    return when (this) {
        is ExploreFeedArtistItem -> NavigationEvent.GoToArtistScreen(artistId = id)
        is ExploreFeedCampaignItem -> {
            // The target is captured in a local so each branch can smart-cast it; this when covers
            // the five campaign target types with no else branch.
            when (val target = target) {
                is ExploreFeedCampaignTargetExternal -> NavigationEvent.GoToExternalWebBrowser(target.url)
                is ExploreFeedCampaignTargetDeepLink -> NavigationEvent.InternalLink(url = target.url)
                is ExploreFeedCampaignTargetPromo -> NavigationEvent.GoToPromoPageScreen(target.additionalQueryParameters)
                is ExploreFeedCampaignTargetSeasonal -> NavigationEvent.GoToCampaignScreen(target.id)
                is ExploreFeedCampaignTargetNewsPage -> NavigationEvent.GoToNewsListScreen
            }
        }

        is ExploreFeedEventItem -> {
            when (val targetType = target) {
                is ExploreFeedMOAEventTarget -> NavigationEvent.GoToEventScreen(targetType.id, null)
                is ExploreFeedMOAEventPromoTarget -> NavigationEvent.GoToEventScreen(
                    targetType.id,
                    targetType.additionalQueryParameters
                )

                // With no target, the event screen opens for the item's own id with no query
                // parameters, e.g. an event item with id "e1" and a null target yields
                // GoToEventScreen("e1", null).
                null -> NavigationEvent.GoToEventScreen(id, null)
            }
        }

        is ExploreFeedEventSeriesItem -> {
            when (val targetType = target) {
                is ExploreFeedMOAEventSeriesTarget -> NavigationEvent.GoToEventSeriesScreen(
                    targetType.id,
                    promosOnly = false,
                    targetType.additionalQueryParameters
                )

                is ExploreFeedMOAEventSeriesPromoOnlyTarget -> {
                    // Promo-only targets pass promosOnly = true and never forward query parameters.
                    NavigationEvent.GoToEventSeriesScreen(
                        targetType.id,
                        promosOnly = true,
                        null
                    )
                }

                is ExploreFeedMOAEventSeriesPromoTarget -> {
                    // Gives the same event as the plain series target: promosOnly stays false and
                    // the target's query parameters are passed on.
                    NavigationEvent.GoToEventSeriesScreen(
                        targetType.id,
                        promosOnly = false,
                        targetType.additionalQueryParameters
                    )
                }

                // A null target falls back to the series item's own id, with promosOnly false and
                // no query parameters.
                null -> NavigationEvent.GoToEventSeriesScreen(id, promosOnly = false, null)
            }
        }

        is ExploreFeedVenueItem -> {
            NavigationEvent.GoToVenueScreen(id)
        }

        is ExploreFeedMessageItem -> {
            NavigationEvent.GotoExternalChromeTabBrowser("")
        }

        is ExploreFeedCityItem -> {
            NavigationEvent.GotoExternalChromeTabBrowser("")
        }

        else -> NavigationEvent.GoToExternalWebBrowser("")
    }
}

/**
 * Returns the height in dp as a Float; it starts at a resource estimate and changes to the
 * inset-based height once that is known, which recomposes callers.
 */
@Composable
fun rememberStatusBarHeightDp(): Float {
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current

    // Computed once per composition because remember has no keys, so a later change of context or
    // density does not recompute it.
    val fallbackPx = remember {
        // getIdentifier returns 0 when the platform dimen is not found, so the dimension is read
        // only for a positive id.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the resource, this falls back to 25 dp converted with the system display
        // density, e.g. 25 * 2.0 = 50 px.
        if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            (25 * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    // Holds the height as Dp, converted with the composition density;
    // updateStatusBarHeightFromInsets writes into this same state.
    val statusBarHeight = remember { mutableStateOf(with(density) { fallbackPx.toDp() }) }

    // Keyed on view, so the effect is disposed and run again if the hosting view changes.
    DisposableEffect(view) {
        // Reads the insets at once; if they are not yet available, the value reads as 0 and the
        // fallback stays in place.
        updateStatusBarHeightFromInsets(view, statusBarHeight, density)

        val listener = HelpersRememberStatusBarHeightDpAttachListenerClosure1x1x1(view, statusBarHeight, density)
        // A detached view gets the attach listener so the height can be read later; an attached
        // view is read again directly.
        if (!view.isAttachedToWindow) {
            view.addOnAttachStateChangeListener(listener)
        } else {
            updateStatusBarHeightFromInsets(view, statusBarHeight, density)
        }

        // As the last expression, this is the effect's dispose result, and it receives both the
        // view and the listener.
        HelpersRememberStatusBarHeightDpLambdaInlinedOnDisposeClosure2x0x1(view, listener)
    }

    // Unwraps the Dp to its Float count of dp.
    return statusBarHeight.value.value
}

internal fun updateStatusBarHeightFromInsets(
    view: View,
    target: MutableState<Dp>,
    density: Density
) {
    // Any exception from the inset lookup and a null at any step of the chain both become 0.
    val heightPx = runCatching {
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())
            ?.top
    }.getOrNull() ?: 0

    // Only a positive height is written, so a zero reading never erases the fallback or an earlier
    // value; e.g. 63 px at density 2.625 gives 24 dp.
    if (heightPx > 0) {
        with(density) {
            target.value = heightPx.toDp()
        }
    }
}

@Composable
fun animateStatusBarInset(hasInternetConnection: Boolean): Dp {
    // A 500 ms tween drives the change in both directions.
    val heightSpring = tween<Dp>(500)
    // Animates to the status bar height when connected and to 0 dp when offline, so the inset
    // slides in or out instead of jumping.
    return animateDpAsState(
        (if (hasInternetConnection) {
            rememberStatusBarHeightDp()
        } else {
            0.dp.value
        }).dp,
        heightSpring
    ).value
}

@Composable
fun gridContentPadding(deviceType: DeviceType) = when (deviceType) {
    // Tablets and large tablets use page padding, which is larger in landscape (xxxxl) than in
    // portrait (xxl).
    DeviceType.Tablet, DeviceType.LargeTablet -> {
        if (isLandscape()) {
            localDimens.current.page.padding.xxxxl
        } else {
            localDimens.current.page.padding.xxl
        }
    }

    else -> {
        // Every other device type uses the container's md padding.
        localDimens.current.container.padding.md
    }
}

@Composable
fun swimgroupPadding(deviceType: DeviceType) = when (deviceType) {
    DeviceType.Tablet, DeviceType.LargeTablet -> {
        if (isLandscape()) {
            localDimens.current.page.padding.xxxxl
        } else {
            localDimens.current.page.padding.xxl
        }
    }

    else -> {
        // Non-tablet devices use the page's xxs padding here, where gridContentPadding uses the
        // container's md padding.
        localDimens.current.page.padding.xxs
    }
}
