package com.dravirix.moa.android.core.ui.composables.dialog

/**
 * all predefined DialogTypes
 */
public enum class DialogType {
  /**
   * dialog used to inform the user about information.
   */
  INFO,

  /**
   * dialog used to warn the user about something he should be careful about
   */
  WARNING,

  /**
   * dialog used to inform the user about an error that happened
   */
  ERROR,
}
