/*
 * Pairs an optional text resource key with optional string arguments for a message's delta period.
 */
package com.dravirix.moa.wallet.api.messagehub

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class MessageDeltaPeriod(val textResourceEnum: TextResourceEnum?, val args: List<String>?)
