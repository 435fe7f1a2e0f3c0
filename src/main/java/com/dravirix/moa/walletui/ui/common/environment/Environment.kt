package com.dravirix.moa.walletui.ui.common.environment

/**
 * Represents the different environments the app can run in.
 */
enum class Environment {
    /**
     * Order defines ordinal values, so adding or moving an entry changes any persisted or compared
     * ordinals.
     */
    INT,
    STAGING,
    PRODUCTION
}
