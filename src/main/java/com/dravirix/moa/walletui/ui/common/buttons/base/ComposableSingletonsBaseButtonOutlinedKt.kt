/*
 * Holds fixed composable lambdas that each show one sample BaseButtonOutlined with a no-op click
 * handler, or wrap such a sample in a Material Surface filled with the theme's primary color.
 * Colors and padding are read from LocalAppColorScheme and LocalAppSizes when a lambda composes,
 * so they follow whatever theme is provided above the call site. Each Surface variant refers to
 * its button lambda directly, so editing a button also changes its Surface version.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * As an object, its lambdas are created once and shared by every caller.
 */
internal object ComposableSingletonsBaseButtonOutlinedKt {
    /**
     * Unlike the other three samples, it passes no rightIcon. The modifier fills the width first
     * and then pads inside it by the small size.
     */
    internal val p24Button: @Composable () -> Unit = {
        BaseButtonOutlined(
            onClick = {},
            label = "P24 Button",
            labelColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.typo,
            buttonColor = LocalAppColorScheme.current.typo,
            buttonDisabledColor = LocalAppColorScheme.current.secondary,
            clickLabelColor = LocalAppColorScheme.current.typo,
            clickLabelDisabledColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.small),
        )
    }

    /**
     * The Surface paints primary behind p24Button, so the button's colors are drawn over that
     * background.
     */
    internal val p24ButtonSurface: @Composable () -> Unit = {
        Surface(
            content = p24Button,
            color = LocalAppColorScheme.current.primary
        )
    }

    /**
     * Same arguments as p24Button, except the label text and SHARE passed as rightIcon.
     */
    internal val p24OutlineButton: @Composable () -> Unit = {
        BaseButtonOutlined(
            onClick = {},
            label = "P24 Outline Button",
            labelColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.typo,
            buttonColor = LocalAppColorScheme.current.typo,
            buttonDisabledColor = LocalAppColorScheme.current.secondary,
            clickLabelColor = LocalAppColorScheme.current.typo,
            clickLabelDisabledColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.small),
            rightIcon = IconResourceEnum.SHARE
        )
    }

    internal val p24OutlineButtonSurface: @Composable () -> Unit = {
        Surface(
            content = p24OutlineButton,
            color = LocalAppColorScheme.current.primary
        )
    }

    /**
     * Passes the same colors, modifier and icon as p24OutlineButton; only the label text differs.
     */
    internal val moaOutlineButton: @Composable () -> Unit = {
        BaseButtonOutlined(
            onClick = {},
            label = "MOA Outline Button",
            labelColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.typo,
            buttonColor = LocalAppColorScheme.current.typo,
            buttonDisabledColor = LocalAppColorScheme.current.secondary,
            clickLabelColor = LocalAppColorScheme.current.typo,
            clickLabelDisabledColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.small),
            rightIcon = IconResourceEnum.SHARE
        )
    }

    /**
     * Wraps moaOutlineButton in the same primary Surface as the other samples.
     */
    internal val moaOutlineButtonSurface: @Composable () -> Unit = {
        Surface(
            content = moaOutlineButton,
            color = LocalAppColorScheme.current.primary
        )
    }

    /**
     * Differs from the others by using primary for borderColor, disabled for buttonDisabledColor
     * and the default size for padding. It also passes enable = true.
     */
    internal val p24DisabledButton: @Composable () -> Unit = {
        BaseButtonOutlined(
            onClick = { },
            label = "P24 Button",
            labelColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.primary,
            buttonColor = LocalAppColorScheme.current.typo,
            buttonDisabledColor = LocalAppColorScheme.current.disabled,
            clickLabelColor = LocalAppColorScheme.current.typo,
            clickLabelDisabledColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            rightIcon = IconResourceEnum.SHARE,
            enable = true
        )
    }

    /**
     * The border here also uses primary, so it matches this Surface's background.
     */
    internal val p24DisabledButtonSurface: @Composable () -> Unit = {
        Surface(
            content = p24DisabledButton,
            color = LocalAppColorScheme.current.primary
        )
    }
}
