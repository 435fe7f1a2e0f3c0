/*
 * Two kinds of follow-up job: a full update or single passes.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

enum class NextJobType {
    FULL_UPDATE,
    SINGLE_PASSES
}
