/*
 * Composable lambdas that draw ServiceNewsView at full width for a ServiceNews in the RELOCATED
 * show state. Both pass an empty onShowServiceNews callback held by remember.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ServiceNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ShowServiceNews

internal val lambdaServiceNewsFirst = @Composable {
    // Only the RELOCATED show state is exercised.
    val news = ServiceNews(showServiceNews = ShowServiceNews.RELOCATED)
    ServiceNewsView(
        serviceNews = news,
        onShowServiceNews = remember { {} },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Builds the same RELOCATED ServiceNews and modifier as the first lambda, so both lambdas draw the
 * same content.
 */
internal val lambdaServiceNewsSecond = @Composable {
    val news = ServiceNews(showServiceNews = ShowServiceNews.RELOCATED)
    ServiceNewsView(
        serviceNews = news,
        onShowServiceNews = remember { {} },
        modifier = Modifier.fillMaxWidth()
    )
}
