/*
 * Draws a 48dp explore feed basket icon button and, when the basket count is above zero, a yellow
 * badge that shows that count. An outer semantics block merges the button's descendants into one
 * accessible node. That node's description holds the basket label and, for a positive count, the
 * ticket count. Its click action carries a localized open label and calls the same callback as the
 * button. The badge is hidden from accessibility, so its number is spoken only through the
 * description.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState

private val buttonSize = 48.dp
private val iconSize = 20.dp

@Composable
fun ShoppingCartButton(
    checkoutState: ExploreFeedCheckoutState,
    onClick: () -> Unit,
) {
    // Each appended part ends with a newline. With basketCount 3 this gives the basket label, a
    // newline, the tickets label, ": 3" and a newline. With zero or a negative count only the
    // basket label line is built.
    val contentDesc = buildString {
        append(rememberLocalizedTextRes(TextRes.ExploreFeed.BASKET) + "\n")
        if (checkoutState.basketCount > 0) {
            append(
                rememberLocalizedTextRes(TextRes.ExploreFeed.TICKETS_IN_BASKET) + ": " + checkoutState.basketCount + "\n"
            )
        }
    }
    // Fills the OPEN text with the basket label as its argument; the result names the custom click
    // action below.
    val roleDescription = rememberLocalizedTextRes(
        TextRes.ExploreFeed.OPEN,
        arrayOf(rememberLocalizedTextRes(TextRes.ExploreFeed.BASKET))
    )
    IconButton(
        modifier = Modifier
            .size(buttonSize)
            .semantics(mergeDescendants = true) {
                contentDescription = contentDesc
                role = Role.Button
                // Runs the same callback as the button's own onClick and returns true, which
                // reports the action as handled.
                onClick(roleDescription) {
                    onClick()
                    true
                }
            },
        onClick = onClick
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .testTag("SHOPPING_CART_BUTTON")
            .semantics {
                // A fixed, non-localized string equal to the test tag, set next to that tag.
                contentDescription = "SHOPPING_CART_BUTTON"
            },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(iconSize),
                painter = painterResource(id = R.drawable.ic_basket_cart),
                contentDescription = null,
            )
            // Uses the same positive-count test as the description, so the badge and the spoken
            // ticket count appear together.
            if (checkoutState.basketCount > 0) {
                Badge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-10).dp, y = (5).dp)
                        .semantics {
                            hideFromAccessibility()
                        },
                    containerColor = Color(0xFFFABB00),
                    contentColor = localColors.current.gradient.corporate.hundred,
                ) {
                    EDSAppText(
                        text = checkoutState.basketCount.toString(),
                        style = localTextStyles.current.label.default.xSmall
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun ShoppingCartButtonPreview() {
    // A count of 3 makes the preview show the badge.
    ShoppingCartButton(checkoutState = ExploreFeedCheckoutState(basketCount = 3), onClick = {})
}
