/*
 * Navigation arguments for the message hub info dialog, where every field has a default and may be
 * omitted.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

data class MessageHubInfoDialogScreenNavArgs(
    val messageId: String? = null,
    val tdlEventId: String? = null,
    val webEventId: String? = null,
    val isFromDeepLink: Boolean = false,
)
