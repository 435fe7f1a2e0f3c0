package com.dravirix.moa.walletui.ui.common.annotation

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a composable in the Eve (MOA) theme. */
@Preview(name = "Eve theme", showBackground = true)
annotation class PreviewEveTheme

/** Preview of a composable in the P24 theme. */
@Preview(name = "P24 theme", showBackground = true)
annotation class PreviewP24Theme

/** Previews of a composable in light and dark mode. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewLightDefaultDark
