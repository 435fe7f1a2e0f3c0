/*
 * Selects whether the copy field uses the primary or secondary container background.
 */
package com.dravirix.moa.android.core.ui.composables.copyfield

internal enum class EDSAppCopyFieldType {
    Primary,
    Secondary
}
