/*
 * Holds a bubble's text resource and the highlight color for its background.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class BubbleDefinition(val text: TextResourceEnum, val background: InfoHighlightEnum)
