/*
 * Renders the body of an informational dialog as a themed card and provides two previews of it. It
 * can show an icon, a title, a description, a close button and an action button. Colors, shapes,
 * sizes and typography are all read from the theme's composition locals, so the view has to be
 * composed inside the app theme. Both previews wrap it in DynamicWalletAppTheme and a Surface for
 * that reason. Only the close button is required; every other element appears or is dropped
 * depending on which arguments are null.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * The defaults for buttonTextColor and iconColor read LocalAppColorScheme at the caller's
 * composition, so the caller must already be inside the theme. The icon defaults to the Info icon,
 * and passing null removes it.
 */
@Composable
fun BaseDialogView(
    title: String?,
    description: String?,
    closeButtonText: String,
    buttonTextColor: Color = LocalAppColorScheme.current.interaction,
    onDismissRequest: () -> Unit,
    onActionButtonClicked: (() -> Unit)? = null,
    actionButtonText: String? = null,
    icon: ImageVector? = Icons.Default.Info,
    iconColor: Color = LocalAppColorScheme.current.primary
) {
    // Padding comes before verticalScroll in the chain, so the outer margin stays fixed while the
    // content scrolls inside it. IntrinsicSize.Max sizes the card to its content's height, and a
    // description taller than the available space can then be scrolled.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(LocalAppSizes.current.big)
            .verticalScroll(rememberScrollState()),
        shape = LocalAppShapes.current.medium,
        backgroundColor = LocalAppColorScheme.current.cardBackground,
        contentColor = LocalAppColorScheme.current.typo
    ) {
        // The Column adds a gap of the theme's big size between children and centers them
        // vertically when there is spare height. Because descendants are merged into one semantics
        // node, each text is read as part of a single accessibility element.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalAppSizes.current.huge)
                .semantics(mergeDescendants = true) { }, // merge the dialog content into one accessibility node
            verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.big, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon?.let {
                // The content description is null, so the icon adds no text to the merged
                // accessibility node.
                Icon(
                    modifier = Modifier.size(30.dp),
                    imageVector = icon,
                    tint = iconColor,
                    contentDescription = null
                )
            }
            // A null title removes the heading and its gap, leaving the description directly under
            // the icon.
            title?.let {
                WalletText(
                    text = title,
                    style = LocalAppTypography.current.h2,
                    color = LocalAppColorScheme.current.typoHeader
                )
            }
            description?.let {
                WalletText(
                    text = it,
                    style = LocalAppTypography.current.bodyMedium,
                    color = LocalAppColorScheme.current.typo
                )
            }

            // Arrangement.End packs both buttons to the right, and the close button comes first,
            // so a present action button is the rightmost one.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
            ) {
                // The visible label comes from closeButtonText, while the accessibility click
                // label is always the localized close-dialog text.
                WalletPrimaryTextButton(
                    text = closeButtonText,
                    onClick = { onDismissRequest() },
                    clickLabel = rememberLocalizedTextRes(WalletTextRes.a11y_close_dialog),
                    color = buttonTextColor,
                )
                // The action button needs both its text and its callback. For example, passing
                // "OK" with a null callback shows only the close button.
                if (actionButtonText != null && onActionButtonClicked != null) {
                    WalletPrimaryTextButton(
                        text = actionButtonText,
                        onClick = {
                            onActionButtonClicked()
                        },
                        clickLabel = actionButtonText,
                        color = buttonTextColor
                    )
                }
            }
        }
    }
}

/**
 * Preview with the icon removed and the theme's tint used as the button color.
 */
@Preview(showBackground = true)
@Composable
fun DialogPreview() {
    val okText = rememberLocalizedTextRes(WalletTextRes.button_ok)
    val cancelText = rememberLocalizedTextRes(WalletTextRes.button_cancel)
    val headlineText = rememberLocalizedTextRes(WalletTextRes.alert_info_headline)
    DynamicWalletAppTheme(true) {
        Surface {
            BaseDialogView(
                title = headlineText,
                closeButtonText = cancelText,
                description = "Description Text",
                onDismissRequest = { },
                actionButtonText = okText,
                onActionButtonClicked = { },
                icon = null,
                buttonTextColor = LocalAppColorScheme.current.tint
            )
        }
    }
}

/**
 * Preview that keeps the default Info icon and the default interaction and primary colors.
 */
@Preview(showBackground = true)
@Composable
fun DialogIconPreview() {
    val okText = rememberLocalizedTextRes(WalletTextRes.button_ok)
    val cancelText = rememberLocalizedTextRes(WalletTextRes.button_cancel)
    val headlineText = rememberLocalizedTextRes(WalletTextRes.alert_info_headline)
    DynamicWalletAppTheme(true) {
        Surface {
            BaseDialogView(
                title = headlineText,
                closeButtonText = cancelText,
                description = "Description Text",
                onDismissRequest = { },
                actionButtonText = okText,
                onActionButtonClicked = { },
            )
        }
    }
}
