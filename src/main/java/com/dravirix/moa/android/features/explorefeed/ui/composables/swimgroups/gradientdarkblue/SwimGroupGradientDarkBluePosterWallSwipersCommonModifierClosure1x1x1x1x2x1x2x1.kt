/*
 * Applies accessibility semantics to one swiper item. It sets the spoken description, marks the
 * node as an image and installs a labelled click action that routes to onItemClick through
 * PosterWallSwipersClickLambda.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class SwimGroupGradientDarkBluePosterWallSwipersCommonModifierClosure1x1x1x1x2x1x2x1(
    private val onClickDescription: String,
    private val data: PosterWallSwiperData,
    private val positionText: String,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Title and position text are joined by a newline, so a title Sunset with positionText 2
        // of 5 reads as Sunset, then 2 of 5 on the next line.
        semantics.contentDescription = "${data.title}\n$positionText"
        semantics.role = Role.Image
        // The action returns true after forwarding the click, and onClickDescription becomes the
        // label offered for the click.
        semantics.onClick(
            label = onClickDescription,
            action = PosterWallSwipersClickLambda(
                onItemClick = onItemClick,
                index = index,
                swimLaneState = swimLaneState,
                item = item,
            ),
        )
    }
}
