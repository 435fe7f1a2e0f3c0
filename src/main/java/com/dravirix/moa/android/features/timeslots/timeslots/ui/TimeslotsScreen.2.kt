package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.features.timeslots.ui.composables.error.ErrorBoxView
import com.dravirix.moa.android.features.timeslots.ui.theme.ColorPrimitives
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

@Composable
internal fun FullscreenLoadingSpinner() {
    // The blackAlpha75 surface dims whatever lies behind it while the spinner shows.
    Surface(
        color = ColorPrimitives.Mono.blackAlpha75
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LocalColors.current.custom.tokens.loadingIndicator,
            )
        }
    }
}

@Composable
private fun TimeslotsContentUnavailableScaffold(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold passes the top bar's height into content as PaddingValues; the error layout applies
    // it, but the loading spinner ignores it and fills the whole area.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    )
                },
                colors = TopAppBarColors(
                    containerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    scrolledContainerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    navigationIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                    titleContentColor = Color.Transparent,
                    actionIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                ),
            )
        },
        content = content,
    )
}

@Composable
internal fun TimeslotsEventSeriesLoadingContent(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The spinner drops innerPadding, so its dim overlay fills the full content area and the
    // spinner is centered in it, not in the space below the bar.
    TimeslotsContentUnavailableScaffold(
        modifier = modifier,
        onNavigateBack = onNavigateBack, content = {
            FullscreenLoadingSpinner()
        })
}

@Composable
internal fun TimeslotsErrorContent(
    errorMessage: Translatable,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top edge uses innerPadding, which clears the top bar, plus s16; the sides get s16
    // alone and the bottom has none, since the Scaffold sets no bottom bar.
    TimeslotsContentUnavailableScaffold(
        modifier = modifier,
        onNavigateBack = onNavigateBack, content = { innerPadding ->
            ErrorBoxView(
                errorMessage = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = innerPadding.calculateTopPadding() + LocalSpacing.current.s16,
                        start = LocalSpacing.current.s16,
                        end = LocalSpacing.current.s16,
                    )
            )
        })
}
