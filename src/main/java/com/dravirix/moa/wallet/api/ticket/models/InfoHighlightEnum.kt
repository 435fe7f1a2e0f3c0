/*
 * Highlight colors, used for example as a BubbleDefinition background, plus NONE.
 */
package com.dravirix.moa.wallet.api.ticket.models

enum class InfoHighlightEnum {
    RED,
    GREEN,
    YELLOW,
    PINK,
    NONE
}
