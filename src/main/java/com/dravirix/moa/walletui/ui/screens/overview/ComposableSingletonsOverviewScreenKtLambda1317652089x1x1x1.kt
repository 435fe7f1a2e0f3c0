package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Nested scroll connection that keeps all default behaviour and consumes nothing.
 */
class ComposableSingletonsOverviewScreenKtLambda1317652089x1x1x1 internal constructor() : NestedScrollConnection
