/*
 * Shows a fixed 200dp box with a centered 80dp animated circular progress indicator, taking its
 * default color and its corner shape from the app theme's composition locals, plus a preview that
 * renders it inside that theme.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes

/**
 * The default color is read from the composition local at the call site, so it follows whatever
 * theme encloses the caller.
 */
@Composable
fun ProgressBox(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColorScheme.current.interaction,
) {
    // The caller's modifier is chained after the size, clip and progress semantics, so those apply
    // first and a size passed by the caller cannot override the 200dp box.
    Box(
        modifier = Modifier
            .size(200.dp)
            .clip(LocalAppShapes.current.medium)
            .progressSemantics()
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressAnimated(
            modifier = Modifier
                .size(80.dp)
                .background(Color.Transparent),
            color = color,
        )
    }
}

@Preview
@Composable
fun ProgressDialogViewPreview() {
    // The theme wrapper supplies the color and shape locals that the box reads.
    DynamicWalletAppTheme {
        ProgressBox()
    }
}
