/*
 * Builds a top app bar with a dismiss icon on the left and a single-line title, plus three
 * previews. The title is ellipsized, marked as a heading and shifted left by the small size so it
 * sits closer to the icon. The icon button replaces its own accessibility semantics with a
 * labelled button action. The icon tint depends on the isMOA feature toggle. The previews show the
 * bar under the default theme and with isMOA set, one of them using a back arrow.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.annotation.PreviewLightDefaultDark
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * Top app bar with a dismiss button on the left. onDismiss runs both for a tap and for the
 * accessibility click action.
 */
@Composable
fun LeftCloseTopAppBar(
    title: AnnotatedString,
    onDismiss: () -> Unit,
    closeButtonHint: String = rememberLocalizedTextRes(WalletTextRes.a11y_close),
    color: Color = LocalAppColorScheme.current.actionBackground,
    iconResource: IconResourceEnum = IconResourceEnum.CLOSE
) {
    // Also passed to TopAppBar as its content color, which the non-MOA tint branch below reads
    // back through LocalContentColor.
    val contentColor = LocalAppColorScheme.current.foreground
    TopAppBar(
        modifier = Modifier.displayCutoutPadding(),
        title = {
            WalletText(
                text = title,
                modifier = Modifier
                    .offset(x = -LocalAppSizes.current.small)
                    .semantics {
                        // Lets screen readers reach the title by heading navigation.
                        heading()
                    },
                color = LocalAppColorScheme.current.foreground,
                style = LocalAppTypography.current.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    onDismiss()
                },
                modifier = Modifier
                    .padding(start = LocalAppSizes.current.small)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the IconButton's own role and click action,
                        // so both are declared again here; without them, accessibility services
                        // would find no action on the button.
                        this.role = Role.Button
                        // closeButtonHint is the label announced for the action, so it is the only
                        // spoken description of the button.
                        this.onClick(label = closeButtonHint) {
                            onDismiss.invoke()
                            // Returning true reports that the accessibility action was handled.
                            true
                        }
                    },
            ) {
                // The enum is mapped to a painter on each recomposition, so changing iconResource
                // swaps the drawable.
                val painter = rememberIconResourceMapper().painterResourceFromEnum(iconResource)

                // With isMOA the theme's actionForeground is used; otherwise the bar's inherited
                // content color is used with the current content alpha applied.
                val iconTint = if (LocalAppUIFeatureToggle.current.isMOA) {
                    LocalAppColorScheme.current.actionForeground
                } else {
                    LocalContentColor.current.copy(LocalContentAlpha.current)
                }
                // The description is null because the semantics label above already describes the
                // control.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    tint = iconTint
                )
            }
        },
        backgroundColor = color,
        contentColor = contentColor,
        elevation = 0.dp
    )
}

@PreviewLightDefaultDark
@Composable
fun LeftCloseToolBarPreview_P24() {
    DynamicWalletAppTheme {
        // The title is a raw literal string shown as is, not a localized resource.
        LeftCloseTopAppBar(title = AnnotatedString("jooses.wallet.product.storeName"), onDismiss = {})
    }
}

@PreviewLightDefaultDark
@Composable
fun LeftCloseToolBar_MOA_Preview() {
    // Passes isMOA = true to the theme, so this preview shows the other tint branch.
    DynamicWalletAppTheme(isMOA = true) {
        LeftCloseTopAppBar(title = AnnotatedString("jooses.wallet.product.storeName"), onDismiss = {})
    }
}

@PreviewLightDefaultDark
@Composable
fun LeftCloseToolBar_MOA_Icon_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        // Same as the MOA preview, but with the back-arrow icon in place of the default close
        // icon.
        LeftCloseTopAppBar(title = AnnotatedString("jooses.wallet.product.storeName"), onDismiss = {}, iconResource = IconResourceEnum.ARROW_BACK)
    }
}
