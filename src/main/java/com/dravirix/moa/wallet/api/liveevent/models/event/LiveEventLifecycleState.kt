/*
 * Three plain states that carry no string value and have no lookup.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class LiveEventLifecycleState {
    NOT_STARTED,
    STARTED,
    FINISHED
}
