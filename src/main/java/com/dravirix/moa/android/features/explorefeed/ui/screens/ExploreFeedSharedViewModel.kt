/*
 * Holds UI state that the explore feed and listing page screens share: two visibility flags and
 * the listing context chosen most recently. Screens observe the read-only StateFlow views and
 * change the state only through the setter methods. Both flags start true, and the context stays
 * null until a selection is made.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens

import androidx.lifecycle.ViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.SelectedListingContext
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExploreFeedSharedViewModel : ViewModel() {

    private val _isExploreFeedVisible = MutableStateFlow(true)
    private val _isListingPageVisible = MutableStateFlow(true)
    /**
     * Stays null until setSelectedListingContext is first called; no method here resets it.
     */
    private val _selectedListingContext = MutableStateFlow<SelectedListingContext?>(null)

    val isExploreFeedVisible: StateFlow<Boolean> = _isExploreFeedVisible
    val isListingPageVisible: StateFlow<Boolean> = _isListingPageVisible
    val selectedListingContext: StateFlow<SelectedListingContext?> = _selectedListingContext

    fun setExploreFeedVisible(visible: Boolean) {
        // StateFlow already drops equal values, so this check only skips a redundant assignment.
        if (_isExploreFeedVisible.value != visible) {
            _isExploreFeedVisible.value = visible
        }
    }

    fun setListingPageVisible(visible: Boolean) {
        if (_isListingPageVisible.value != visible) {
            _isListingPageVisible.value = visible
        }
    }

    fun setSelectedListingContext(swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane, experienceFeedMetadata: ExperienceFeedMetadata?) {
        // Each call replaces the whole previous context, and the metadata part may be null.
        _selectedListingContext.value = SelectedListingContext(
            swimGroup = swimGroup,
            swimLane = swimLane,
            experienceFeedMetadata = experienceFeedMetadata
        )
    }
}
