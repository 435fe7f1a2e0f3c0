/*
 * Shows a fixed string inside a card styled like a text field, with an optional trailing icon and
 * an optional error line under it. The error message drives two things together: the card's border
 * color, which animates between the theme's error and outline colors, and whether the spacer and
 * error text are added below the card. The two previews render the same field without and with an
 * error, so both states can be compared.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.FormErrorText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Suppress("UnusedParameter")
@Composable
public fun ReadOnlyTextField(
    text: String,
    modifier: Modifier = Modifier,
    iconImageVector: ImageVector? = null,
    errorMessage: WalletTranslatable? = null,
) {
    // Only whether errorMessage is null matters here, not its content, so any non-null message
    // switches the border to the error color; animating it makes the border fade rather than jump
    // when an error is set or cleared.
    val borderColor by
        animateColorAsState(
            targetValue =
                if (errorMessage != null) {
                    LocalAppColorScheme.current.error
                } else {
                    LocalAppColorScheme.current.cardOutline
                },
            label = "borderColorAnimation",
        )
    // The caller's modifier goes to the Card below, not to this Column, so size or padding
    // modifiers shape the bordered field itself while the error text stays outside it.
    Column(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
    ) {
        // The minimum height from the material text field defaults keeps this card as tall as an
        // editable field even when text is empty, and zero elevation leaves the border as its only
        // outline.
        Card(
            modifier = modifier.fillMaxWidth().heightIn(min = TextFieldDefaults.MinHeight),
            shape = RoundedCornerShape(LocalAppSizes.current.small),
            backgroundColor = LocalAppColorScheme.current.cardBackground,
            border = BorderStroke(1.dp, borderColor),
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.small),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Row measures the unweighted icon group first, so weight(1f) gives the text only
                // the width left over and long text wraps instead of pushing the icon out of the
                // card.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    color = LocalAppColorScheme.current.typo,
                    style = LocalAppTypography.current.bodyMedium,
                )
                // Without an icon the spacer is left out as well, so the text runs up to the row's
                // inner padding.
                if (iconImageVector != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        HorizontalSpacer(spacing = LocalAppSizes.current.default)
                        // A null contentDescription makes accessibility services skip the icon,
                        // leaving the text as the only announced content.
                        Icon(
                            imageVector = iconImageVector,
                            contentDescription = null,
                            tint = LocalAppColorScheme.current.typo,
                        )
                    }
                }
            }
        }
        // The error text sits below the card rather than inside it, so the bordered area keeps its
        // size whether or not an error is shown.
        if (errorMessage != null) {
            VerticalSpacer(height = LocalAppSizes.current.mini)
            FormErrorText(errorMessage = errorMessage)
        }
    }
}

@Preview
@Composable
private fun Preview_ReadOnlyTextField() {
    DynamicWalletAppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            ReadOnlyTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "AUT",
                errorMessage = null,
                iconImageVector = Icons.Default.ChevronRight,
            )
        }
    }
}

@Preview
@Composable
private fun Preview_ReadOnlyTextField_error() {
    DynamicWalletAppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // Passing a non-null message here shows both the error border and the error line
            // beneath the card.
            ReadOnlyTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "AUT",
                errorMessage = "Error Message".asTranslatable(),
                iconImageVector = Icons.Default.ChevronRight,
            )
        }
    }
}
