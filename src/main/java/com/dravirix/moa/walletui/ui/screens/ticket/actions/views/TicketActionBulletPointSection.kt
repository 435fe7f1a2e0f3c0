/*
 * Renders a list of localized text resources as a bulleted column, dropping entries that resolve
 * to blank text and drawing nothing at all when none remain. Each resource is turned into a string
 * through the remembered resource mapper. Each string is then laid out as a fixed-width bullet
 * glyph beside a text cell, with spacers above and below the list. A preview shows it with three
 * sample resources inside the app theme.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun TicketActionBulletPointSection(
    bulletPoints: List<WalletTextRes>,
    modifier: Modifier = Modifier
) {
    val mapper = rememberResourceMapper()
    // Blank strings are filtered after mapping, so a resource with empty text never leaves a
    // bullet with nothing beside it.
    val mappedTextList = bulletPoints.map(mapper::mapToText).filter { it.isNotBlank() }
    // Returning here also skips both spacers, so an empty list takes up no space and the caller's
    // modifier is never applied.
    if (mappedTextList.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        VerticalSpacer(LocalAppSizes.current.default)

        mappedTextList.forEach { text ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The bullet cell has a fixed width, so every text cell starts at the same
                // horizontal offset.
                WalletText(
                    text = "•",
                    modifier = Modifier.width(LocalAppSizes.current.default),
                    style = LocalAppTypography.current.bodyMedium,
                )
                // Weight 1f gives the text whatever width the bullet leaves, so long lines wrap
                // inside the row.
                WalletText(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }

        VerticalSpacer(LocalAppSizes.current.default)
    }
}

@Preview
@Composable
private fun Preview_BulletSection() {
    // Remembering the list keeps the same instance across recompositions of the preview.
    val bullets = remember {
        listOf(
            WalletTextRes.pass_handback_intro_bullet_point_1,
            WalletTextRes.pass_handback_intro_bullet_point_2,
            WalletTextRes.pass_handback_intro_bullet_point_3,
        )
    }

    DynamicWalletAppTheme {
        Surface {
            Column(modifier = Modifier) {
                TicketActionBulletPointSection(
                    bulletPoints = bullets,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
