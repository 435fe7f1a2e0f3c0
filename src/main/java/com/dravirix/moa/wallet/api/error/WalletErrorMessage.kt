package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKErrorMessage

/**
 * Wallet-specific messages used as defaults by the wallet error classes, beside the common
 * messages.
 */
enum class WalletErrorMessage : SDKErrorMessage {
    CRM_OVERLAY_NOT_FOUND,
    EVENT_NOT_FOUND,
    MESSAGE_NOT_FOUND,
    PASS_REDEEM_INVALID_LINK,
    PASS_REDEEM_INVALID_USER,
    PASS_TICKET_NOT_READY,

    /**
     * An attempt was made to claim the pass, but it was already claimed by the maximum number of users allowed.
     */
    PASS_CLAIM_MAX_REACHED,

    /**
     * The pass was tried to be accessed although it was already used/read.
     */
    PASS_TICKET_ALREADY_USED,
    /**
     * Entries without doc comments are only referenced by name; reordering changes ordinal values
     * if anything depends on them.
     */
    PASS_CLAIM_DELETE_INVALID,
    RESALE_OFFER_BUNDLE_ERROR,
    RESALE_OFFER_TICKET_NOT_SELLABLE,
    RESALE_OFFER_TICKET_NOT_COMBINABLE,
    RESALE_OFFER_EVENT_CANCELLED,
    REPERSONALIZATION_NOT_POSSIBLE
}
