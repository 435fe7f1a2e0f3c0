/*
 * Wraps the Material 3 Scaffold for onboarding screens and passes every slot straight through. It
 * fixes a transparent container colour and uses OnboardingScreenTopBarScaffold as the default top
 * bar. Content must apply the PaddingValues it receives, as the preview does, or it can sit under
 * the top or bottom bar. A preview shows sample text inside EDSAppTheme.
 */
package com.dravirix.moa.android.features.onboarding.ui

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

@Composable
internal fun OnboardingScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = { OnboardingScreenTopBarScaffold() },
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = Color.Transparent,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

@Preview
@Composable
private fun Preview_OnboardingScreenScaffold() = EDSAppTheme {
    // The scaffold's padding is applied to the text so that it clears the top bar.
    OnboardingScreenScaffold { padding ->
        Text(
            modifier = Modifier.padding(padding),
            text = "Hello world!",
        )
    }
}
