package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.models.LoginState

import kotlinx.collections.immutable.ImmutableList

/**
 * The last values for which jump-to-top was done. A change in any of them, compared with these,
 * can be detected. All start null, meaning none recorded yet.
 */
data class OverviewJumpToTopState(

    /**
     * Cached version of the jump-to-top bubble text.
     */
    val lastJumpToTopForBubbleText: String? = null,

    /**
     * Cached version of user's messages.
     */
    val lastJumpToTopForMessages: ImmutableList<Message>? = null,

    /**
     * Cached version of user's login state.
     */
    val lastJumpToTopForLoginState: LoginState? = null
)
