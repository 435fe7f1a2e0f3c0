/*
 * Maps a list index to whether that index's message has the highlighted id, returned as Any.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import com.dravirix.moa.wallet.api.messagehub.Message

class HighlightedItemLambda(
    private val items: List<Any?>,
    private val highlightedMessageId: String?,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = highlightedMessageId == (items[index] as Message).id
}
