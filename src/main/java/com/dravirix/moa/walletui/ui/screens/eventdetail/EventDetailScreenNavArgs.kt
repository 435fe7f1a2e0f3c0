/*
 * Serializable navigation arguments; both fields have defaults, so construction needs no
 * arguments.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import java.io.Serializable

data class EventDetailScreenNavArgs(
    val tdlEventId: String = "",
    val isFromDeepLink: Boolean = false
) : Serializable
