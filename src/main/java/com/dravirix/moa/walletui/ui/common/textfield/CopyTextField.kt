/*
 * Renders a label above a card that shows a text value, with an icon at the card's end that is a
 * copy symbol or, in the CopiedToClipboard state, a check mark. The composable keeps two pieces of
 * its own state: a display state seeded from the state argument, and a copied flag. Both holder
 * objects go to the pointer handler on the icon, and a LaunchedEffect watches the flag to return
 * the display to Enabled. The icon painter is derived from the display state and swapped with an
 * animation. Previews render each of the three states under two theme calls.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

import kotlinx.coroutines.delay

@Composable
internal fun CopyTextField(
    label: String,
    text: String,
    state: CopyTextFieldState,
    modifier: Modifier = Modifier,
) {
    // The state argument is read only on first composition, because remember has no key; later
    // values passed by the caller do not replace fieldState once it exists.
    val fieldStateHolder = remember { mutableStateOf(state) }
    var fieldState by fieldStateHolder
    val clipboard = LocalClipboardManager.current
    // The holder objects themselves, not the delegated values, are passed to the pointer handler,
    // so the handler gets the same state objects this function reads.
    val copiedToClipboardHolder = remember { mutableStateOf(false) }
    var copiedToClipboard by copiedToClipboardHolder
    val iconResourceMapper = rememberIconResourceMapper()

    // Switches back to the copy icon a short while after copying
    LaunchedEffect(copiedToClipboard) {
        // The effect restarts each time the flag changes. When the flag becomes true it waits 1200
        // ms and then clears the flag and sets Enabled. Clearing the flag relaunches the effect,
        // which then does nothing. If the flag changes during the wait, the pending reset is
        // cancelled.
        if (copiedToClipboard) {
            delay(1200)
            copiedToClipboard = false
            fieldState = CopyTextFieldState.Enabled
        }
    }

    // Both Disabled and Enabled map to the copy icon, so the display state alone decides the icon.
    // For example, Enabled to CopiedToClipboard changes the painter from COPY to CHECK, and that
    // new target starts the animation below.
    val iconResId: Painter = when (fieldState) {
        CopyTextFieldState.Disabled,
        CopyTextFieldState.Enabled,
            -> painterResource(id = iconResourceMapper.resourceIdFromEnum(IconResourceEnum.COPY))

        CopyTextFieldState.CopiedToClipboard -> painterResource(id = iconResourceMapper.resourceIdFromEnum(IconResourceEnum.CHECK))
    }
    // This is remembered so it survives recomposition. It is handed only to the pointer handler,
    // and nothing in this function reads it.
    val pressed = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        WalletText(
            text = label,
            color = LocalAppColorScheme.current.typo,
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Start,
        )
        VerticalSpacer(LocalDimens.current.container.gap.xxs)
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = LocalShapes.current.sm,
            colors = CardDefaults.cardColors().copy(containerColor = LocalAppColorScheme.current.cardBackground),
        ) {
            // The row has a fixed height of gap.xxxl with xxs padding, so the text and the icon
            // are centred vertically inside that height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalDimens.current.container.gap.xxxl)
                    .padding(LocalDimens.current.container.gap.xxs),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight(1f), the text takes all width left after the icon, so the icon keeps
                // its own size at the far end.
                WalletText(
                    text = text,
                    modifier = Modifier
                        .weight(1f),
                    color = LocalAppColorScheme.current.primary,
                    style = LocalTextStyles.current.label.default.large,
                )
                // In Disabled the icon and its pointer handler are not composed at all, so nothing
                // on the card reacts to taps.
                if (fieldState != CopyTextFieldState.Disabled) {
                    // Each change of painter crossfades over 250 ms. The outgoing icon shrinks to
                    // 0.8 scale while fading out, and the incoming icon grows from 0.8 to full
                    // size while fading in.
                    AnimatedContent(
                        targetState = iconResId,
                        transitionSpec = {
                            fadeIn(
                                animationSpec = tween(250),
                            ) + scaleIn(initialScale = 0.8f) togetherWith
                                    fadeOut(
                                        animationSpec = tween(250),
                                    ) + scaleOut(targetScale = 0.8f)
                        },
                        label = "Copy icon animation",
                    ) {
                        // This is resolved inside the animated content, so each icon shown during
                        // a transition has the same localized label.
                        val accessibilityLabel =
                            rememberLocalizedTextRes(textRes = WalletTextRes.ux_app_copy_button_accessibility_label)
                        // clearAndSetSemantics replaces the icon's own semantics, so accessibility
                        // services see a button with the localized label instead of an image. The
                        // pointer input uses text as its key, so the handler restarts with the new
                        // text when the value changes.
                        Icon(
                            painter = it,
                            contentDescription = null,
                            modifier = Modifier
                                .clearAndSetSemantics {
                                    role = Role.Button
                                    onClick {
                                        // Taps themselves are handled by the pointer input below
                                        true
                                    }
                                    contentDescription = accessibilityLabel
                                }
                                .pointerInput(
                                    text,
                                    CopyTextFieldCopyTextFieldClosure2x1x1x2x2x1(
                                        clipboard,
                                        text,
                                        fieldStateHolder,
                                        copiedToClipboardHolder,
                                        pressed,
                                    ),
                                ),
                            tint = LocalAppColorScheme.current.primary,
                        )
                    }
                }
            }
        }
    }
}


/**
 * Each preview passes true to the theme and one fixed state.
 */
@Composable
@Preview
private fun CopyTextField_Primary_Preview_Enabled_Light_Mode() {
    DynamicWalletAppTheme(true) {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.Enabled,
        )
    }
}

@Composable
@Preview
private fun CopyTextField_Primary_Preview_Disabled_Light_Mode() {
    DynamicWalletAppTheme(true) {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.Disabled,
        )
    }
}

/**
 * The copied flag starts false here, so the reset effect never fires, and this preview keeps
 * showing the check icon.
 */
@Composable
@Preview
private fun CopyTextField_Primary_Preview_CopiedToClipboard_Light_Mode() {
    DynamicWalletAppTheme(true) {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.CopiedToClipboard,
        )
    }
}

/**
 * These previews repeat the three states using the theme's default arguments.
 */
@Composable
@Preview
private fun CopyTextField_Mico_Preview_Enabled_Light_Mode() {
    DynamicWalletAppTheme {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.Enabled,
        )
    }
}

@Composable
@Preview
private fun CopyTextField_Mico_Preview_Disabled_Light_Mode() {
    DynamicWalletAppTheme {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.Disabled,
        )
    }
}

@Composable
@Preview
private fun CopyTextField_Mico_Preview_CopiedToClipboard_Light_Mode() {
    DynamicWalletAppTheme {
        CopyTextField(
            label = "Label",
            text = "Copyable text",
            state = CopyTextFieldState.CopiedToClipboard,
        )
    }
}
