package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.MicoColors

/**
 * Kept for existing callers. It has only a dismiss button and a title, and it pads for the status
 * bar itself, unlike TopActionBar, which draws a separate status bar strip.
 */
@Composable
@Deprecated(message = "This Action bar doesn't support trailing icon. Please use TopActionBar", replaceWith = ReplaceWith("TopActionBar()"))
public fun TicketActionTopBar(
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val actionBackground = LocalAppColorScheme.current.actionBackground
    // Keyed only on isMOA, not on actionBackground: if the colour scheme changes while isMOA stays
    // the same, the cached modifier keeps the old colour.
    val background = remember(isMOA) {
        if (isMOA) {
            Modifier.background(actionBackground)
        } else {
            Modifier.background(
                brush = Brush.linearGradient(
                    listOf(
                        MicoColors.mc_Colors_Accent_700_interaction,
                        MicoColors.mc_Colors_Accent_500
                    )
                )
            )
        }
    }
    // Icon choice depends only on the flavour flag, so it is cached per isMOA; switching flavour
    // at runtime recomputes it.
    val ire = remember(isMOA) {
        if (isMOA) IconResourceEnum.ARROW_OUT_BLACK else IconResourceEnum.CLOSE
    }
    Box(modifier = modifier.then(background), contentAlignment = Alignment.TopStart) {
        // Padding order matters: the fixed small padding is applied first, then the status bar and
        // cutout insets are added inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.small)
                .statusBarsPadding()
                .displayCutoutPadding(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clearAndSetSemantics drops the button's merged semantics, so the click action is
            // declared again here; without it accessibility services would see a button with no
            // action. Returning true reports the action as handled.
            IconButton(
                modifier = Modifier.padding().clearAndSetSemantics {
                    role = Role.Button
                    onClick {
                        onDismissRequest()
                        true
                    }
                },
                onClick = { onDismissRequest() }
            ) {
                Icon(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(ire),
                    contentDescription = null,
                    tint = if (LocalAppUIFeatureToggle.current.isMOA) {
                        LocalAppColorScheme.current.actionForeground
                    } else {
                        LocalAppColorScheme.current.foreground
                    },
                )
            }
            WalletText(
                color = LocalAppColorScheme.current.foreground,
                style = LocalAppTypography.current.h2,
                modifier = Modifier.semantics { heading() },
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
public fun TopActionBar(
    title: String,
    onLeadingIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    supportStatusBar: Boolean = true,
    topActionBarConfig: TopActionBarConfig =  appAwareTopActionBarConfig(),
    trailingIcon: IconResourceEnum? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    Column {
        // When false, no status bar inset is reserved, so the caller must handle the top inset or
        // the bar draws under the status bar.
        if (supportStatusBar) {
            StatusBar(topActionBarConfig.topActionBarBackground)

        }
        MainTopActionBar(
            title,
            onLeadingIconClick,
            modifier,
            topActionBarConfig,
            trailingIcon,
            onTrailingIconClick
        )
    }
}

@Composable
private fun StatusBar(
    background: TopActionBarBackground,
) {
    // A spacer as tall as the status bar inset, painted with the same background as the bar so the
    // colour continues behind the system bar.
    Box(
        Modifier.fillMaxWidth()
            .height(
                with(LocalDensity.current) {
                    // The inset is read in pixels and converted with the current density to get a
                    // Dp height.
                    WindowInsets.statusBars.getTop(this).toDp()
                }
            )
            .dynamicBackground(background)
    )
}

@Composable
private fun MainTopActionBar(
    title: String,
    onLeadingIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    topActionBarConfig: TopActionBarConfig,
    trailingIcon: IconResourceEnum? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .dynamicBackground(topActionBarConfig.topActionBarBackground),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same semantics override as the deprecated bar: the cleared node needs its own onClick
        // for accessibility, and the Icon has no content description.
        IconButton(
            modifier = Modifier.padding().clearAndSetSemantics {
                role = Role.Button
                onClick {
                    onLeadingIconClick()
                    true
                }
            },
            onClick = { onLeadingIconClick() }
        ) {
            Icon(
                rememberIconResourceMapper().painterResourceFromEnum(topActionBarConfig.leadingIcon),
                contentDescription = null,
                tint = topActionBarConfig.topActionBarIconsTint
            )
        }
        WalletText(
            modifier = Modifier
                .weight(1f)
                .semantics { heading() },
            text = title,
            style = topActionBarConfig.textStyle,
            color = LocalAppColorScheme.current.foreground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Trailing icon
        trailingIcon?.let{
            // The trailing button is drawn whenever trailingIcon is set, even if
            // onTrailingIconClick is null; in that case tapping it does nothing.
            IconButton(
                modifier = Modifier.padding().clearAndSetSemantics {
                    role = Role.Button
                    onClick {
                        onTrailingIconClick?.invoke()
                        true
                    }
                },
                onClick =  { onTrailingIconClick?.invoke() } ,
            ) {
                Icon(
                    rememberIconResourceMapper().painterResourceFromEnum(trailingIcon),
                    contentDescription = null,
                    tint = topActionBarConfig.topActionBarIconsTint
                )
            }
        }
    }
}

/**
 * Picks the default bar look from the flavour flag. MOA uses the solid action colour, arrow icon
 * and bodyMedium text. Otherwise it uses a fixed two-colour gradient, a close icon and
 * bodyLargeBold text.
 */
@Composable
fun appAwareTopActionBarConfig() = if(LocalAppUIFeatureToggle.current.isMOA){
    TopActionBarConfig(
        topActionBarBackground = TopActionBarBackground.Solid(LocalAppColorScheme.current.actionBackground),
        topActionBarIconsTint = LocalAppColorScheme.current.actionForeground,
        leadingIcon = IconResourceEnum.ARROW_OUT_BLACK,
        textStyle = LocalAppTypography.current.bodyMedium,
    )

}else {
    TopActionBarConfig(
        topActionBarBackground = TopActionBarBackground.Gradient(
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFF01647C),
                    Color(0xFF21DFE2)
                )
            )
        ),
        topActionBarIconsTint = LocalAppColorScheme.current.foreground,
        leadingIcon = IconResourceEnum.CLOSE,
        textStyle = LocalAppTypography.current.bodyLargeBold
    )

}

private fun Modifier.dynamicBackground(
    background: TopActionBarBackground,
): Modifier {
    // The when is exhaustive over both background kinds, so adding a new TopActionBarBackground
    // subtype will fail to compile here until it is handled.
    return when(background) {
        is TopActionBarBackground.Solid -> this.background(background.color)
        is TopActionBarBackground.Gradient -> this.background(background.brush)
    }
}

@PreviewWallet
@Composable
private fun Preview_TicketActionTopBar() {
    DynamicWalletAppTheme {
        TicketActionTopBar(
            title="Title",
            onDismissRequest = {}
        )
    }
}

@PreviewWallet
@Composable
private fun Preview_TicketActionTopBarMoa() {
    DynamicWalletAppTheme(isMOA = true) {
        TicketActionTopBar(
            title="Title",
            onDismissRequest = {}
        )
    }
}

@PreviewWallet
@Composable
fun Preview_ActionTopBar_MOA() {
    DynamicWalletAppTheme(isMOA = true) {
        TopActionBar(
            title = "Title",
            onLeadingIconClick = {},
        )
    }
}

@PreviewWallet
@Composable
private fun Preview_ActionTopBar() {
    DynamicWalletAppTheme {
        TopActionBar(
            title = "Title",
            onLeadingIconClick = {},
        )
    }
}
