package com.dravirix.moa.walletui.ui.screens.eventdetail

/**
 * Log tag shared by this file; keep it matching the view model name.
 */
private const val TAG = "EventDetailScreenViewModel"
