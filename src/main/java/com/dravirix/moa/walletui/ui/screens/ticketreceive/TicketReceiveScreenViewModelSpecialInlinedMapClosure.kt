/*
 * Maps a locale flow lazily, so nothing runs until collect is called. Each upstream locale
 * triggers a fresh getLegalLinks call, which does not receive the locale.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Pairs each emitted locale with the legal links loaded for it. */
class TicketReceiveScreenViewModelSpecialInlinedMapClosure (
    private val upstream: Flow<Locale>,
    private val model: TicketReceiveScreenViewModel,
): Flow<Pair<Locale, List<String>>> {
    /**
     * Emission is sequential: the collector gets a pair only after getLegalLinks has returned for
     * that locale.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Locale, List<String>>>) =
        upstream.collect { locale ->
            val legalLinks = model.getLegalLinks()
            collector.emit(Pair(locale, legalLinks))
        }
}
