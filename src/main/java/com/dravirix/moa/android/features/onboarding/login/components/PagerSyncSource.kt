/*
 * Names which pager, icon or text, currently drives the other's scrolling.
 */
package com.dravirix.moa.android.features.onboarding.login.components

internal enum class PagerSyncSource {
    ICON,
    TEXT
}
