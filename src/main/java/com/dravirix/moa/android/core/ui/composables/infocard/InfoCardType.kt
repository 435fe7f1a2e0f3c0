/*
 * Six visual variants an info card can be rendered in.
 */
package com.dravirix.moa.android.core.ui.composables.infocard

enum class InfoCardType {
    DEFAULT,
    INVERTED,
    INFO,
    WARNING,
    DANGER,
    SUCCESS
}
