/*
 * Holds twelve prebuilt composable lambdas that draw the outlined secondary button with a fixed
 * label, a no-op click handler, a share icon and full-width padding taken from the theme. They
 * come in six pairs: a lambda that builds the button, then a lambda that passes it as the content
 * of a Material Surface, so it is drawn over the theme's surface color. Each Surface lambda reads
 * its partner field by name only when it is composed. Half of the button lambdas pass isLoading =
 * false, and half leave it to the button's own default.
 */
package com.dravirix.moa.walletui.ui.common.buttons.secondary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

// Shared preview content: a full-width share button, each shown on a Surface.
internal object `ComposableSingletons$WalletSecondaryButtonOutlinedKt` {
    /**
     * The first argument is the key that composableLambdaInstance uses to identify this lambda.
     * Each field here uses a different key, the same number that ends its name, so a new field
     * needs a key no other field uses.
     */
    internal val `lambda$-1465262576`: @Composable () -> Unit = composableLambdaInstance(
            -1465262576,
            false,
            @Composable {
                // Because onClick is an empty lambda, tapping the button does nothing. isLoading
                // is not passed here, so the loading look comes from whatever default
                // WalletSecondaryButtonOutlined declares.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$1087338708`: @Composable () -> Unit = composableLambdaInstance(
            1087338708,
            false,
            @Composable {
                // Passes the button lambda defined just above as the Surface content. Surface adds
                // the theme's surface background behind the button, so the button shows on that
                // color and not on a bare background.
                Surface(content = `lambda$-1465262576`)
            }
    ) as @Composable () -> Unit

    /**
     * This builds the same button as lambda$-1465262576, but it passes isLoading = false
     * explicitly. That keeps the button in its non-loading state even if the function's default
     * changes.
     */
    internal val `lambda$-2020979175`: @Composable () -> Unit = composableLambdaInstance(
            -2020979175,
            false,
            @Composable {
                // Padding comes from LocalAppSizes.current, so the spacing follows whatever sizes
                // the surrounding theme provides rather than a fixed number.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                            isLoading = false,
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$2135723989`: @Composable () -> Unit = composableLambdaInstance(
            2135723989,
            false,
            @Composable {
                // Places lambda$-2020979175 on a Surface, so the explicit isLoading = false
                // variant is drawn on the surface color too.
                Surface(content = `lambda$-2020979175`)
            }
    ) as @Composable () -> Unit

    internal val `lambda$889349859`: @Composable () -> Unit = composableLambdaInstance(
            889349859,
            false,
            @Composable {
                // A third copy of the button with isLoading left unset; it matches
                // lambda$-1465262576 argument for argument.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$-853016153`: @Composable () -> Unit = composableLambdaInstance(
            -853016153,
            false,
            @Composable {
                // Wraps lambda$889349859. Changing the field name it refers to would put a
                // different button variant here.
                Surface(content = `lambda$889349859`)
            }
    ) as @Composable () -> Unit

    internal val `lambda$333633260`: @Composable () -> Unit = composableLambdaInstance(
            333633260,
            false,
            @Composable {
                // The explicit isLoading = false variant again; it matches lambda$-2020979175.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                            isLoading = false,
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$195369128`: @Composable () -> Unit = composableLambdaInstance(
            195369128,
            false,
            @Composable {
                // The Surface wrapper for lambda$333633260.
                Surface(content = `lambda$333633260`)
            }
    ) as @Composable () -> Unit

    internal val `lambda$-350578461`: @Composable () -> Unit = composableLambdaInstance(
            -350578461,
            false,
            @Composable {
                // isLoading is left unset again, so this pair behaves like the first and the
                // third.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$-2092944473`: @Composable () -> Unit = composableLambdaInstance(
            -2092944473,
            false,
            @Composable {
                // The Surface wrapper for lambda$-350578461.
                Surface(content = `lambda$-350578461`)
            }
    ) as @Composable () -> Unit

    internal val `lambda$1982620702`: @Composable () -> Unit = composableLambdaInstance(
            1982620702,
            false,
            @Composable {
                // The last variant that passes isLoading = false explicitly.
                WalletSecondaryButtonOutlined(
                       label = "Buy souvenir ticket",
                       onClick = {},
                       modifier = Modifier
                               .fillMaxWidth()
                               .padding(LocalAppSizes.current.default),
                            isLoading = false,
                       icon = IconResourceEnum.SHARE)
            }
    ) as @Composable () -> Unit

    internal val `lambda$1844356570`: @Composable () -> Unit = composableLambdaInstance(
            1844356570,
            false,
            @Composable {
                // Wraps lambda$1982620702, the final button lambda, on a Surface, which closes the
                // sixth pair.
                Surface(content = `lambda$1982620702`)
            }
    ) as @Composable () -> Unit
}
