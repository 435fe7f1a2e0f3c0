package com.dravirix.moa.android.features.onboarding.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Default top bar of an onboarding screen: no controls of its own (the workflow draws back, skip
 * and progress above the step), only room for the status bar.
 */
@Composable
internal fun OnboardingScreenTopBarScaffold() {
    Spacer(modifier = Modifier.fillMaxWidth().statusBarsPadding())
}
