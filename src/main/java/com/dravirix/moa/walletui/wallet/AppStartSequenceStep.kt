/*
 * Lists the app startup sequence steps, from a cold start through startup completion, plus ticket
 * receipt.
 */
package com.dravirix.moa.walletui.wallet

/**
 * Indicates the Step the Startup was sequence last time done.
 */
enum class AppStartSequenceStep {
    COLD_START,
    SHOW_FAKE_DISMISSED,
    CHECK_OVERLAY,
    CHECK_LOGIN,
    CHECK_PUSH_PERMISSION,
    ASK_PUSH_RIGHTS,
    ASK_PUSH_RIGHTS_DONE,
    STARTUP_DONE,
    TICKET_RECEIVE
}
