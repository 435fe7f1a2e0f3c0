/*
 * Models the explore screen as loading, failed with a translatable message, or ready; being
 * sealed, these are the only three states.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.android.core.connect.l10n.Translatable

public sealed interface ExploreExperienceUiState {

    public data object Loading : ExploreExperienceUiState

    public data class Error(val message: Translatable) : ExploreExperienceUiState

    /**
     * As an object with no fields, Data carries no content itself.
     */
    public data object Data : ExploreExperienceUiState
}
