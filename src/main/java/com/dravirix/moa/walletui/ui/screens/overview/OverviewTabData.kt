/*
 * Pairs a lazy list scroll state with event groups; each instance built without a listState gets
 * its own new LazyListState, since defaults are evaluated per constructor call.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.lazy.LazyListState

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class OverviewTabData(
    val listState: LazyListState = LazyListState(),
    val eventGroups: ImmutableList<LiveEventGroup> = persistentListOf<LiveEventGroup>()
)
