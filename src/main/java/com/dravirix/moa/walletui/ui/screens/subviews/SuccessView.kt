/*
 * Shows a large circular check-mark icon, tinted with the theme's primary colour and centred
 * horizontally below a top gap of three default size units. The preview wraps it in
 * DynamicWalletAppTheme, which supplies the LocalAppSizes and LocalAppColorScheme values the view
 * reads.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Composable
fun SuccessView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalAppSizes.current.default * 3),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bottom padding is applied inside the 160 dp box, so the glyph itself gets 160 dp
        // minus one default unit of height. The null contentDescription marks the icon as
        // decorative for accessibility services.
        Icon(
            modifier = Modifier
                .size(160.dp)
                .padding(bottom = LocalAppSizes.current.default),
            painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CIRCLE_CHECK_MARK),
            contentDescription = null,
            tint = LocalAppColorScheme.current.primary
        )
    }
}

@Preview
@Composable
fun SuccessViewPreview() {
    DynamicWalletAppTheme {
        SuccessView()
    }
}
