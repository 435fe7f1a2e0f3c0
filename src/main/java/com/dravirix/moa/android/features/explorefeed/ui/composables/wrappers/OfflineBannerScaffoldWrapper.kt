/*
 * Stacks an offline banner above any screen content in a full-width column aligned to the top and
 * start, and passes the connection flag straight through to the banner.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.explorefeed.ui.composables.error.OfflineBanner

@Composable
fun OfflineBannerScaffoldWrapper(
    hasInternetConnection: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is emitted before content, so it sits at the top of the column and the
        // content is laid out beneath it.
        OfflineBanner(hasInternetConnection = hasInternetConnection)
        content()
    }
}
