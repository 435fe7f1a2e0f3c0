package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

// Marks the tracking consents as changed whenever new consent options arrive.
internal class ExploreFeedViewModelClosure1x1(
    private val viewModel: ExploreFeedViewModel
) : suspend (List<TrackingConsentOption>) -> Unit {
    /**
     * The option list itself is ignored; any emission, even an empty list or a repeat of earlier
     * options, flags the consents as changed.
     */
    override suspend fun invoke(trackingConsentOptions: List<TrackingConsentOption>) {
        viewModel.setTrackingConsentsChanged(hasConsentChanged = true)
    }
}
