/*
 * Declares three symbol constants with no properties, in declaration order.
 */
package com.dravirix.moa.walletui.utilp24only

enum class P24FontSymbols {
    LOUPE_PLUS,
    PLUS,
    MINUS,
    ;
}
