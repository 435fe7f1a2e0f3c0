/*
 * Serializable navigation argument that carries a list of passIds strings.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import kotlinx.serialization.Serializable

@Serializable
data class PassIdsNavArgs(
    val passIds: List<String>,
)
