/*
 * Round-trips navigation argument values through the generated Compose Destinations nav types:
 * serializeValue, then Uri.decode, then parseValue, and checks that the result equals the input.
 * The values contain characters with a meaning in URLs, such as /, +, =, & and ?, so the encoding
 * must keep them intact.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.app.Application
import android.net.Uri
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletNavTypesTest {

    // Navigation hands parseValue the route segment URL-decoded, as it was put in the route.
    private fun <T> DestinationsNavType<T>.throughRoute(value: T): T = parseValue(Uri.decode(serializeValue(value)))

    @Test
    fun claimedTicketAndFanSalePassIdsSurviveTheRoute() {
        // Both the link, with its query and ampersand, and the id made only of URL-special
        // characters must come back unchanged.
        val item = RedeemItem("https://shop.example/claim?a=b&c=d", "p1", "t/+=", "e1", "Name", "2026-12-14", "Venue")
        assertEquals(item, redeemItemNavType.throughRoute(item))
        // A null redeem item must come back as null.
        assertNull(redeemItemNavType.throughRoute(null))
        val ids = PassIdsNavArgs(listOf("pass/1", "pass+2"))
        // The list form of the arguments, with ids that hold a slash and a plus.
        assertEquals(ids, passIdsNavArgsNavType.throughRoute(ids))
    }
}
