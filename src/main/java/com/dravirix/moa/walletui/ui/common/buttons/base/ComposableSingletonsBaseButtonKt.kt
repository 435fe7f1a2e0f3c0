/*
 * Holds ready-made composable lambdas that draw BaseButton in three states: disabled, with the
 * CANCEL_FORWARD icon, and loading with that icon. Each state also has a version wrapped in a
 * Surface painted with the theme's primary color. Every button lambda reads its colors from
 * LocalAppColorScheme and its padding from LocalAppSizes when it composes, so it takes those
 * values from wherever it is called. Each Surface lambda passes its matching button lambda as
 * content, so editing a button variant also changes its wrapped form. Because each lambda is
 * stored once in a val of this singleton, all callers share the same instance.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

object `ComposableSingletons$BaseButtonKt` {
    /**
     * Disabled variant: enabled = false turns off clicks, and remember keeps the same no-op
     * onClick instance across recompositions. The button fills the width, with the default size as
     * padding on every side.
     */
    private val p24ButtonLambda: @Composable () -> Unit = {
        BaseButton(
            onClick = remember { { } },
            text = "P24 Button",
            containerColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.disabled,
            fontColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            enabled = false
        )
    }

    /**
     * Puts p24ButtonLambda on a primary-colored Surface, so the button shows against that
     * background and not whatever lies behind the call site.
     */
    private val p24SurfaceLambda: @Composable () -> Unit = {
        Surface(
            color = LocalAppColorScheme.current.primary,
            content = p24ButtonLambda
        )
    }

    /**
     * Icon variant: same colors and layout as the disabled one, but enabled is left at
     * BaseButton's default and the CANCEL_FORWARD icon is added.
     */
    private val cancelIconButtonLambda: @Composable () -> Unit = {
        BaseButton(
            onClick = remember { { } },
            text = "P24 Button",
            containerColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.disabled,
            fontColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            icon = IconResourceEnum.CANCEL_FORWARD
        )
    }

    private val cancelIconSurfaceLambda: @Composable () -> Unit = {
        Surface(
            color = LocalAppColorScheme.current.primary,
            content = cancelIconButtonLambda
        )
    }

    /**
     * Loading variant: the icon variant plus isLoading = true; BaseButton decides how loading
     * changes the text and icon.
     */
    private val cancelIconButtonSecondLambda: @Composable () -> Unit = {
        BaseButton(
            onClick = remember { { } },
            text = "P24 Button",
            containerColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.disabled,
            fontColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            icon = IconResourceEnum.CANCEL_FORWARD,
            isLoading = true
        )
    }
    private val cancelIconSurfaceSecondLambda: @Composable () -> Unit = {
        Surface(
            color = LocalAppColorScheme.current.primary,
            content = cancelIconButtonSecondLambda
        )
    }

    /**
     * Passes exactly the same arguments as cancelIconButtonLambda, so both draw the same button,
     * but each is its own instance with its own getter.
     */
    private val cancelIconButtonThirdLambda: @Composable () -> Unit = {
        BaseButton(
            onClick = remember { { } },
            text = "P24 Button",
            containerColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.disabled,
            fontColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            icon = IconResourceEnum.CANCEL_FORWARD
        )
    }
    private val cancelIconSurfaceThirdLambda: @Composable () -> Unit = {
        Surface(
            color = LocalAppColorScheme.current.primary,
            content = cancelIconButtonThirdLambda
        )
    }


    /**
     * Same arguments as p24ButtonLambda (disabled, no icon), kept as a separate instance reached
     * through its own getter.
     */
    private val p24ButtonSecondLambda: @Composable () -> Unit = {
        BaseButton(
            onClick = remember { { } },
            text = "P24 Button",
            containerColor = LocalAppColorScheme.current.secondary,
            borderColor = LocalAppColorScheme.current.disabled,
            fontColor = LocalAppColorScheme.current.typo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            enabled = false
        )
    }

    /**
     * Primary-colored Surface around p24ButtonSecondLambda, matching p24SurfaceLambda in
     * appearance.
     */
    private val p24SurfaceSecondLambda: @Composable () -> Unit = {
        Surface(
            color = LocalAppColorScheme.current.primary,
            content = p24ButtonSecondLambda
        )
    }

    // Module-internal accessors for the preview content lambdas
    fun `getLambda$_1620093215$wallet_ui_dravirixRelease`(): @Composable () -> Unit = p24ButtonSecondLambda

    /**
     * Each getter returns the stored val directly, so repeated calls give the same lambda object
     * rather than a new one.
     */
    fun `getLambda$_1754067823$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconSurfaceSecondLambda

    fun `getLambda$_866151322$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconButtonLambda

    fun `getLambda$1100657754$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconSurfaceThirdLambda

    fun `getLambda$1169313755$wallet_ui_dravirixRelease`(): @Composable () -> Unit = p24ButtonLambda

    fun `getLambda$1478328525$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconButtonSecondLambda

    fun `getLambda$180461098$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconSurfaceLambda

    fun `getLambda$1941502111$wallet_ui_dravirixRelease`(): @Composable () -> Unit = p24SurfaceLambda

    fun `getLambda$54045334$wallet_ui_dravirixRelease`(): @Composable () -> Unit = cancelIconButtonThirdLambda

    /**
     * Returns the Surface-wrapped disabled variant built on p24ButtonSecondLambda.
     */
    fun `getLambda$842909341$wallet_ui_dravirixRelease`(): @Composable () -> Unit = p24SurfaceSecondLambda

}
