package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * Shared composable lambdas of the overview header: the close icon and the preview contents.
 */
@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$OverviewHeaderKt` {
    // Close icon, tinted with the action color in MOA and with the content color otherwise.
    internal val `lambda$368101109`: @Composable () -> Unit = {
        val painterResourceFromEnum =
            rememberIconResourceMapper().painterResourceFromEnum(
                iconResourceEnum = IconResourceEnum.CLOSE,
            )

        val tint =
            if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.actionForeground else LocalContentColor.current

        Icon(
            painter = painterResourceFromEnum,
            contentDescription = null,
            tint = tint,
        )
    }

    // Preview content: header not opened from the error screen, so without the close button.
    internal val `lambda$1028962195`: @Composable () -> Unit = {
        val modifier = Modifier.height(
            height = 120.dp
        )
            .fillMaxWidth()

        DravirixOverviewHeaderView(
            customerName = "Test Customer Name",
            isCalledFromErrorScreen = false,
            onDismiss = {},
            modifier = modifier,
        )
    }

    // Preview content: header opened from the error screen, with the close button.
    internal val `lambda$-1516144291`: @Composable () -> Unit = {
        val modifier = Modifier.height(
            height = 120.dp
        )
            .fillMaxWidth()

        DravirixOverviewHeaderView(
            customerName = "Test Customer Name",
            isCalledFromErrorScreen = true,
            onDismiss = {},
            modifier = modifier,
        )
    }
}
