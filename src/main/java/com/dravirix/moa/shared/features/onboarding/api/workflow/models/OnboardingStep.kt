/*
 * Defines the fixed onboarding steps as singletons, each carrying a string id, and maps ids back
 * to steps through the companion.
 */
package com.dravirix.moa.shared.features.onboarding.api.workflow.models

sealed class OnboardingStep(val id: String) {
    data object Login : OnboardingStep("login")
    data object FavoriteArtists : OnboardingStep("favoriteArtists")
    data object Notifications : OnboardingStep("notifications")
    data object Location : OnboardingStep("location")
    data object Finished : OnboardingStep("finished")

    companion object {
        // Finished is not resolvable by id
        fun fromId(id: String): OnboardingStep? {
            // Unknown ids return null as well; for example, fromId("location") gives Location,
            // while fromId("finished") gives null.
            return when (id) {
                Login.id -> Login
                FavoriteArtists.id -> FavoriteArtists
                Notifications.id -> Notifications
                Location.id -> Location
                else -> null
            }
        }
    }
}
