/*
 * Holds eight composable lambdas that draw the wallet secondary button in four content and surface
 * pairs. Each button has the same sample text, the SHARE icon and a click handler that does
 * nothing. Each surface lambda wraps its matching content lambda in a Material Surface, so the
 * button sits on that surface's background and content colors. B and D pass buttonEnabled = false,
 * while A and C leave it out and take whatever default WalletSecondaryButton declares.
 */
package com.dravirix.moa.walletui.ui.common.buttons.secondary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * The padding comes from the LocalAppSizes composition local, so this lambda can only run inside a
 * composition.
 */
@Suppress("FunctionName")
internal val secondaryButtonContentA: @Composable () -> Unit = {
    WalletSecondaryButton(
        text = "Buy souvenir ticket",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppSizes.current.default),
        iconEnum = IconResourceEnum.SHARE
    )
}

@Suppress("FunctionName")
internal val secondarySurfaceA: @Composable () -> Unit = {
    Surface {
        secondaryButtonContentA()
    }
}

@Suppress("FunctionName")
internal val secondaryButtonContentB: @Composable () -> Unit = {
    WalletSecondaryButton(
        text = "Buy souvenir ticket",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppSizes.current.default),
        buttonEnabled = false,
        iconEnum = IconResourceEnum.SHARE
    )
}

@Suppress("FunctionName")
internal val secondarySurfaceB: @Composable () -> Unit = {
    Surface {
        secondaryButtonContentB()
    }
}

@Suppress("FunctionName")
internal val secondaryButtonContentC: @Composable () -> Unit = {
    WalletSecondaryButton(
        text = "Buy souvenir ticket",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppSizes.current.default),
        iconEnum = IconResourceEnum.SHARE
    )
}

@Suppress("FunctionName")
internal val secondarySurfaceC: @Composable () -> Unit = {
    Surface {
        secondaryButtonContentC()
    }
}

/**
 * These are the same arguments as B, so D draws the same disabled button, just as C matches A.
 */
@Suppress("FunctionName")
internal val secondaryButtonContentD: @Composable () -> Unit = {
    WalletSecondaryButton(
        text = "Buy souvenir ticket",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppSizes.current.default),
        buttonEnabled = false,
        iconEnum = IconResourceEnum.SHARE
    )
}

@Suppress("FunctionName")
internal val secondarySurfaceD: @Composable () -> Unit = {
    Surface {
        secondaryButtonContentD()
    }
}
