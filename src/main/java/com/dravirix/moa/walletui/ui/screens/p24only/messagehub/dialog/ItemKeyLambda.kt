/*
 * Turns an index into a key by calling the key function with index and message.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import com.dravirix.moa.wallet.api.messagehub.Message

class ItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Message>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
