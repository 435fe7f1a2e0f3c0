/*
 * Renders the overview screens in Android Studio's Compose preview under fixed inputs, so that
 * each layout can be checked without a running app or a signed-in account. Each preview function
 * follows the same order: open DynamicWalletAppTheme, open ProvideDesignTokenSystemValues inside
 * it, then call exactly one screen-level composable with hand-built state. The logged-in previews
 * build an OverviewScreenState and a LoginState first and pass both in. The logged-out previews
 * only toggle the showEmpty and showHeader flags. No preview keeps state between recompositions,
 * and every callback is an empty lambda, so taps, refreshes and tab changes do nothing here.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
@Preview(showBackground = true, name = "Event list - P24")
fun EventListViewP24Preview() {
    // Called with no arguments, so this preview uses the theme's default parameters, unlike the
    // variants that pass dynamicColor = true.
    DynamicWalletAppTheme {
        // The design-token provider sits inside the theme in every preview here, so whatever
        // values it supplies are in scope for all content below it.
        ProvideDesignTokenSystemValues {
            // fillMaxSize lets the empty view take the whole preview canvas instead of shrinking
            // to its own content size.
            DravirixNoEventsView(
                identifier = MainTabIdentifier.MY_EVENTS,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Logged-in overview with four tabs, three event rows and the banner switched on, under the app
 * title passed as title below.
 */
@Composable
@Preview(showBackground = true, name = "Overview - MOA logged in")
fun OverviewScreenContent_MOA_Preview() {
    // dynamicColor = true is passed explicitly here, while the other-brand previews call the theme
    // with its defaults.
    DynamicWalletAppTheme(dynamicColor = true) {
        ProvideDesignTokenSystemValues {
            // TabData is built positionally from a key string, a MainTabIdentifier and then three
            // display strings. The key "today" of the first entry is what selectedTabKey refers to
            // below. toImmutableList turns the list into the immutable collection type the screen
            // state expects.
            val fakeTabData = listOf(
                TabData("today", MainTabIdentifier.TODAY, "Today", "Today", "You haven't bought any tickets yet.got you covered by picking a random event to browse, maybe you'll find something interesting?"),
                TabData("my_events", MainTabIdentifier.MY_EVENTS, "My events", "Upcoming", "You're not going to any upcoming events yet. Need help to get you covered?"),
                TabData("shared", MainTabIdentifier.SHARED_WITH_ME, "Shared", "With you", "Nothing shared with you right now"),
                TabData("past", MainTabIdentifier.PAST, "Old Events", "Your history", "You haven't bought any tickets yet. Find an event you're interested in and get tickets.")
            ).toImmutableList()
            
            // selectedTabKey "today" and selectedTabPosition 0 describe the same tab: index 0 of
            // fakeTabData has key "today". If the list order or the key changes, both values must
            // change together. sectionedItems is left empty while items holds three events. Any
            // OverviewScreenState field not named here takes its declared default.
            val fakeScreenState = OverviewScreenState(
                items = persistentListOf(
                    EventUI(
                        id = "1",
                        eventId = "event_1",
                        venueId = "venue_1",
                        title = "Helene Fischer",
                        subtitle = "Stadio delle Alpi • MOA Open Air",
                        status = "ACTIVE LIVE EVENT",
                        eventDate = "09/07/2026",
                        venueName = "Stadio delle Alpi",
                        imageUrl = "",
                        address = "Turin, Italy"
                    ),
                    EventUI(
                        id = "2",
                        eventId = "event_2",
                        venueId = "venue_2",
                        title = "Chico & The Gypsies",
                        subtitle = "Arena Cittadella • Summer 2024",
                        status = "SOLD OUT",
                        eventDate = "09/07/2026",
                        venueName = "Arena Cittadella",
                        imageUrl = "",
                        address = "Turin, Italy"
                    ),
                    EventUI(
                        id = "3",
                        eventId = "event_3",
                        venueId = "venue_3",
                        title = "Mosh Fest",
                        subtitle = "Centro Congressi • Genova Winter",
                        status = "02:40PM",
                        eventDate = "09/07/2026",
                        venueName = "Centro Congressi",
                        imageUrl = "",
                        address = "Genova, Italy"
                    )
                ).toImmutableList(),
                sectionedItems = persistentListOf<OverviewItem>().toImmutableList(),
                tabs = fakeTabData,
                selectedTabKey = "today",
                selectedTabPosition = 0,
                isLoading = false
            )
            
            // Fully populated login state, so every field the logged-in content may read has a
            // value. The customer ID, code and username are placeholder strings.
            val fakeLoginState = LoginState(
                isLoggedIn = true,
                customerID = "12345",
                authorizationCode = "auth_code",
                username = "user@example.com",
                status = "Logged In",
                tokenAvailable = true,
                customerType = "Customer"
            )
            
            // Every callback is a no-op lambda, so interaction in the preview has no effect.
            // showBanner = true is passed here independently of anything in screenState, and
            // isRefreshing = false keeps the refresh indicator idle.
            OverviewLoggedInContent(
                screenState = fakeScreenState,
                loginState = fakeLoginState,
                onTabSelected = {},
                onEventSelected = {},
                onLogin = {},
                onSearch = {},
                onCategorySelected = {},
                onFilterChanged = {},
                onRefresh = {},
                title = "MOA - Millions Of Fans",
                isRefreshing = false,
                showBanner = true,
                onOpenWallet = {},
                onOpenSettings = {},
                onOpenSupport = {},
                onOpenHelp = {},
                onHeaderAction = {},
                onBannerClick = {},
                onEventClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Logged-in overview reduced to a single tab, with an empty item list and banners off, used to
 * check the layout when the tab row has only one entry.
 */
@Composable
@Preview(showBackground = true, name = "Overview - MOA hidden tabs")
fun OverviewScreenContentHidden_MOA_Preview() {
    DynamicWalletAppTheme(dynamicColor = true) {
        ProvideDesignTokenSystemValues {
            // The same placeholder login state as the previous preview, built again because each
            // preview function is self-contained.
            val fakeLoginState = LoginState(
                isLoggedIn = true,
                customerID = "12345",
                authorizationCode = "auth_code",
                username = "user@example.com",
                status = "Logged In",
                tokenAvailable = true,
                customerType = "Customer"
            )

            // take(1) yields a one-element list, and first().key is that element's key, so the
            // selected key and position 0 point to the same tab. OverviewTabCatalog.tabs must not
            // be empty, or first() throws NoSuchElementException and the preview fails to render.
            // showBanners = false in the state and showBanner = false in the call are set together
            // here.
            OverviewLoggedInContent(
                screenState = OverviewScreenState(
                    tabs = OverviewTabCatalog.tabs.take(1).toImmutableList(),
                    selectedTabKey = OverviewTabCatalog.tabs.first().key,
                    selectedTabPosition = 0,
                    items = persistentListOf(),
                    showBanners = false,
                    showEmptyView = true,
                    isLoading = false
                ),
                loginState = fakeLoginState,
                onTabSelected = {},
                onEventSelected = {},
                onLogin = {},
                onSearch = {},
                onCategorySelected = {},
                onFilterChanged = {},
                onRefresh = {},
                title = "MOA - Millions Of Fans",
                isRefreshing = false,
                showBanner = false,
                onOpenWallet = {},
                onOpenSettings = {},
                onOpenSupport = {},
                onOpenHelp = {},
                onHeaderAction = {},
                onBannerClick = {},
                onEventClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Same data as the first logged-in preview, but under the other brand's title and the theme's
 * default parameters, so the two brands can be compared side by side.
 */
@Composable
@Preview(showBackground = true, name = "Overview - P24 logged in")
fun OverviewScreenContentP24AppPreview() {
    // No dynamicColor argument is given, so whatever the theme's default is applies here.
    DynamicWalletAppTheme {
        ProvideDesignTokenSystemValues {
            // Identical tab list to the earlier logged-in preview. Keys and identifiers must stay
            // in sync with selectedTabKey below.
            val fakeTabData = listOf(
                TabData("today", MainTabIdentifier.TODAY, "Today", "Today", "You haven't bought any tickets yet.got you covered by picking a random event to browse, maybe you'll find something interesting?"),
                TabData("my_events", MainTabIdentifier.MY_EVENTS, "My events", "Upcoming", "You're not going to any upcoming events yet. Need help to get you covered?"),
                TabData("shared", MainTabIdentifier.SHARED_WITH_ME, "Shared", "With you", "Nothing shared with you right now"),
                TabData("past", MainTabIdentifier.PAST, "Old Events", "Your history", "You haven't bought any tickets yet. Find an event you're interested in and get tickets.")
            ).toImmutableList()
            
            // Same three events and tab selection as before. Only the theme call and the title
            // differ between this preview and the other logged-in one.
            val fakeScreenState = OverviewScreenState(
                items = persistentListOf(
                    EventUI(
                        id = "1",
                        eventId = "event_1",
                        venueId = "venue_1",
                        title = "Helene Fischer",
                        subtitle = "Stadio delle Alpi • MOA Open Air",
                        status = "ACTIVE LIVE EVENT",
                        eventDate = "09/07/2026",
                        venueName = "Stadio delle Alpi",
                        imageUrl = "",
                        address = "Turin, Italy"
                    ),
                    EventUI(
                        id = "2",
                        eventId = "event_2",
                        venueId = "venue_2",
                        title = "Chico & The Gypsies",
                        subtitle = "Arena Cittadella • Summer 2024",
                        status = "SOLD OUT",
                        eventDate = "09/07/2026",
                        venueName = "Arena Cittadella",
                        imageUrl = "",
                        address = "Turin, Italy"
                    ),
                    EventUI(
                        id = "3",
                        eventId = "event_3",
                        venueId = "venue_3",
                        title = "Mosh Fest",
                        subtitle = "Centro Congressi • Genova Winter",
                        status = "02:40PM",
                        eventDate = "09/07/2026",
                        venueName = "Centro Congressi",
                        imageUrl = "",
                        address = "Genova, Italy"
                    )
                ).toImmutableList(),
                sectionedItems = persistentListOf<OverviewItem>().toImmutableList(),
                tabs = fakeTabData,
                selectedTabKey = "today",
                selectedTabPosition = 0,
                isLoading = false
            )
            
            // Placeholder login state with isLoggedIn and tokenAvailable both true, which matches
            // the logged-in content it is passed to.
            val fakeLoginState = LoginState(
                isLoggedIn = true,
                customerID = "12345",
                authorizationCode = "auth_code",
                username = "user@example.com",
                status = "Logged In",
                tokenAvailable = true,
                customerType = "Customer"
            )
            
            // The title string is the only argument that differs from the earlier logged-in call.
            // All handlers remain empty.
            OverviewLoggedInContent(
                screenState = fakeScreenState,
                loginState = fakeLoginState,
                onTabSelected = {},
                onEventSelected = {},
                onLogin = {},
                onSearch = {},
                onCategorySelected = {},
                onFilterChanged = {},
                onRefresh = {},
                title = "myTicket - for your events",
                isRefreshing = false,
                showBanner = true,
                onOpenWallet = {},
                onOpenSettings = {},
                onOpenSupport = {},
                onOpenHelp = {},
                onHeaderAction = {},
                onBannerClick = {},
                onEventClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Logged-out content with showEmpty = false and a header, labelled in the IDE as the broken-login
 * state; onRetry is passed as a no-op lambda.
 */
@Composable
@Preview(showBackground = true, name = "Overview - MOA login broken")
fun OverviewScreenContent_MOA_LoginIsBroken_Preview() {
    DynamicWalletAppTheme(dynamicColor = true) {
        ProvideDesignTokenSystemValues {
            // Needs no screen state or login state, only flags, a title and callbacks, because the
            // logged-out composable takes no event data.
            OverviewLoggedOutContent(
                onLogin = {},
                onEventClick = {},
                title = "MOA - Millions Of Fans",
                onRetry = {},
                showEmpty = false,
                showHeader = true,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Other-brand counterpart of the previous preview: same flags, a different title, and the theme's
 * default parameters.
 */
@Composable
@Preview(showBackground = true, name = "Overview - P24 logged out")
fun OverviewScreenContentP24AppLoggedOutPreview() {
    DynamicWalletAppTheme {
        ProvideDesignTokenSystemValues {
            // showEmpty = false with showHeader = true matches the flag pair of the broken-login
            // preview above. Any difference in the rendering therefore comes from the title and
            // the theme call.
            OverviewLoggedOutContent(
                onLogin = {},
                onEventClick = {},
                title = "myTicket - for your events",
                onRetry = {},
                showEmpty = false,
                showHeader = true,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Logged-out preview that flips showEmpty to true, which is the only flag that differs from the
 * broken-login variant.
 */
@Composable
@Preview(showBackground = true, name = "Overview - MOA logged out")
fun OverviewScreenContentAppLoggedOut_MOA_Preview() {
    DynamicWalletAppTheme(dynamicColor = true) {
        ProvideDesignTokenSystemValues {
            // Comparing this call with the broken-login one isolates the effect of showEmpty,
            // since title, header and handlers are the same.
            OverviewLoggedOutContent(
                onLogin = {},
                onEventClick = {},
                title = "MOA - Millions Of Fans",
                onRetry = {},
                showEmpty = true,
                showHeader = true,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Logged-in overview with no events but with banners on, pairing an empty item list with
 * showEmptyView = true.
 */
@Composable
@Preview(showBackground = true, name = "Overview - MOA no events")
fun OverviewScreenContent_MOA_NoEvents() {
    DynamicWalletAppTheme(dynamicColor = true) {
        ProvideDesignTokenSystemValues {
            // LoginState is given only isLoggedIn and customerID, so its other fields fall back to
            // their declared defaults. The one-tab selection uses the same take(1) and first()
            // pairing as the hidden-tabs preview, with the same non-empty catalog requirement.
            OverviewLoggedInContent(
                screenState = OverviewScreenState(
                    tabs = OverviewTabCatalog.tabs.take(1).toImmutableList(),
                    selectedTabKey = OverviewTabCatalog.tabs.first().key,
                    selectedTabPosition = 0,
                    items = persistentListOf(),
                    showBanners = true,
                    showEmptyView = true,
                    isLoading = false
                ),
                loginState = LoginState(
                    isLoggedIn = true,
                    customerID = "12345"
                ),
                onTabSelected = {},
                onEventSelected = {},
                onLogin = {},
                onSearch = {},
                onCategorySelected = {},
                onFilterChanged = {},
                onRefresh = {},
                title = "MOA - Millions Of Fans",
                isRefreshing = false,
                showBanner = true,
                onOpenWallet = {},
                onOpenSettings = {},
                onOpenSupport = {},
                onOpenHelp = {},
                onHeaderAction = {},
                onBannerClick = {},
                onEventClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
