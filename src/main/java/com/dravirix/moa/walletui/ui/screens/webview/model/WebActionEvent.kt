/*
 * Kinds of one-shot web view actions, passed back once the UI has handled one.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

enum class WebActionEvent {
    WEB_PAGE,
    EXTERNAL_WEB_PAGE,
    ERROR_DIALOG,
    PHONE_APP,
    PDF_APP,
    MAIL_TO,
    CLOSE_PAGE
}
