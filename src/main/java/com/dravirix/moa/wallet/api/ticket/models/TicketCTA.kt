/*
 * Defines a closed set of ticket actions: fixed ones as enum constants, plus transfer actions
 * where TransferStart carries one of three timed window states; being sealed, a when over
 * TicketCTA can be exhaustive.
 */
package com.dravirix.moa.wallet.api.ticket.models

import kotlin.time.Instant

sealed interface TicketCTA {

    enum class Basic : TicketCTA {
        CALENDAR_SHARE,
        EVENT_SHARE,
        FAN_SALE,
        HAND_BACK_HOLDER,
        REQUEST_CANCELLATION,
        RE_PERSONALIZATION,
        SHOW_E_TICKET,
        PRINT_TICKET_DIRECT,
        FAN_SALE_PENDING,
    }

    sealed interface Transfer : TicketCTA {
        data class TransferStart(val state: State) : Transfer {
            sealed interface State {
                data class PendingActivation(val activationStart: Instant) : State
                /**
                 * Only this state allows a missing end time.
                 */
                data class ActiveWindow(val activationEnd: Instant?) : State
                data class ExpiredWindow(val activationEnd: Instant) : State
            }
        }

        object TransferReset : Transfer
    }
}
