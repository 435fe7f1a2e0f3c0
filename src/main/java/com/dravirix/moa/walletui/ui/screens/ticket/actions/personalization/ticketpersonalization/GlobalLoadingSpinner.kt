/*
 * Centres the animated circular progress across the full width of the personalization list, inset
 * on all sides by the theme's default size.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * The spinner shown in the personalization list while a request runs.
 */
@Composable
internal fun GlobalLoadingSpinner() {
    // fillMaxWidth lets Alignment.Center centre the spinner horizontally; the height is the
    // spinner's plus the padding.
    Box(
        modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressAnimated()
    }
}
