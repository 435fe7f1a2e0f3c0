package com.dravirix.moa.android.features.onboarding.flow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas as singletons so each is created once and reused; the preview passes
 * ten positional arguments whose order must match OnboardingWorkflowContent's parameters.
 */
internal object ComposableSingletonsOnboardingWorkflowKt {
    // Back navigation icon without content description
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Default.ArrowBack, null)
    }

    // Workflow content on the favorite artists step with no-op callbacks
    val previewContent: @Composable () -> Unit = {
        OnboardingWorkflowContent(
            {},
            {},
            {},
            true,
            true,
            OnboardingWorkflowStep.FAVORITE_ARTISTS,
            0.75f,
            false,
            {},
            {},
        )
    }
}
