/*
 * Lists the dialog layouts that AppDisplayInformation chooses between by split mode and API level.
 */
package com.dravirix.moa.walletui.ui.navigation

enum class DeviceDependentDialogStyle {
    DEFAULT, FULL_WIDTH, EDGE_TO_EDGE
}
