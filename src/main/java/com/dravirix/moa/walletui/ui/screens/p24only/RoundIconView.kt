package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors

@Suppress("w:LongMethod")
@Composable
fun RoundIconView(iconResourceEnum: IconResourceEnum) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isMoa = LocalAppUIFeatureToggle.current.isMOA

        val backgroundContainer = if (LocalAppUIFeatureToggle.current.isMOA) {
            LocalAppColorScheme.current.accent
        } else {
            LocalAppColorScheme.current.typoHeader
        }

        // Under MOA the icon is always white against the accent fill, whatever the system theme;
        // only the non-MOA branch switches between tint and secondary for dark mode.
        val iconColor = if (LocalAppUIFeatureToggle.current.isMOA) {
            WalletColors.white
        } else if (isSystemInDarkTheme()) {
            LocalAppColorScheme.current.tint
        } else {
            LocalAppColorScheme.current.secondary
        }

        val boxSize = if (isMoa) 25.dp else LocalAppSizes.current.xl
        Box(
            modifier = Modifier
                .padding(start = LocalAppSizes.current.small)
                .size(boxSize)
                .clip(CircleShape)
                .background(backgroundContainer),
            contentAlignment = Alignment.Center
        ) {
            // Icon sizes track the circle: 18.dp inside 25.dp under MOA, otherwise the theme's
            // large size inside its xl size, so the glyph keeps a margin inside the clip.
            val size = if (isMoa) 18.dp else LocalAppSizes.current.large
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(iconResourceEnum),
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = iconColor
            )
        }
    }
}

@Preview
@Composable
fun RoundIconView_MOA_Preview() {
    // Passing true selects the MOA variant of the theme, exercising the 25.dp and accent-colour
    // branch.
    DynamicWalletAppTheme(true) {
        RoundIconView(IconResourceEnum.GESTURE)
    }
}

@Preview
@Composable
fun RoundIconViewPreview() {
    DynamicWalletAppTheme {
        RoundIconView(IconResourceEnum.LOCATION)
    }
}
