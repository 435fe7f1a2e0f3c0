package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.DravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.FnacEncore
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

// Forwards the first item of the section to the click callback and reports the event as handled.
private fun invokeFirstAndReturnTrue(
    actionOnItemClick: Function1<Any?, Unit>,
    sectionItems: List<Any?>,
): Boolean {
    // first() throws NoSuchElementException on an empty list, so callers must pass a section with
    // at least one item.
    actionOnItemClick.invoke(sectionItems.first())
    // Returning true tells the caller the click was consumed; it is returned only if the callback
    // did not throw.
    return true
}

// Forwards the first item of the section to the click callback.
private fun invokeFirstAndReturnUnit(
    actionOnItemClick: Function1<Any?, Unit>,
    sectionItems: List<Any?>,
) {
    // Same non-empty precondition as above: an empty list throws before the callback runs.
    actionOnItemClick.invoke(sectionItems.first())
}

/**
 * Each preview renders the same composable under a forced color scheme, so theme regressions show
 * up side by side for DravirixEncore and FnacEncore.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_Location_DravirixEncore() {
    EDSAppForceColorScheme(DravirixEncore) {
        // Arguments are positional, so reordering the SwimGroupPetrolBlue parameters silently
        // shifts these values; the six empty lambdas keep every callback a no-op in the preview.
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LocationBasedExploration,
            listOf("mock_1"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

@Preview
@Composable
private fun PetrolBlue_Preview_Location_FnacEncore() {
    EDSAppForceColorScheme(FnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LocationBasedExploration,
            listOf("mock_1"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

@Preview
@Composable
private fun PetrolBlue_Preview_Star_DravirixEncore() {
    EDSAppForceColorScheme(DravirixEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.StarArtistHero,
            listOf("mock_1"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

@Preview
@Composable
private fun PetrolBlue_Preview_Star_FnacEncore() {
    EDSAppForceColorScheme(FnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.StarArtistHero,
            listOf("mock_1"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

@Preview
@Composable
private fun PetrolBlue_Preview_QuickAccessTiles_DravirixEncore() {
    EDSAppForceColorScheme(DravirixEncore) {
        // QuickAccessTiles gets four mock items so the preview shows a layout with several tiles,
        // unlike the single item used for the other variations.
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.QuickAccessTiles,
            listOf("mock_1", "mock_2", "mock_3", "mock_4"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

@Preview
@Composable
private fun PetrolBlue_Preview_QuickAccessTiles_FnacEncore() {
    EDSAppForceColorScheme(FnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.QuickAccessTiles,
            listOf("mock_1", "mock_2", "mock_3", "mock_4"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}

/**
 * PreviewScreenSizes renders across several device sizes; two items let the layout be checked with
 * more than one entry.
 */
@PreviewScreenSizes
@Composable
private fun PetrolBlue_Preview_Location_ScreenSizes() {
    EDSAppForceColorScheme(DravirixEncore) {
        // Only DravirixEncore is used here, so FnacEncore is not covered across screen sizes.
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LocationBasedExploration,
            listOf("mock_1", "mock_2"),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            0,
        )
    }
}
