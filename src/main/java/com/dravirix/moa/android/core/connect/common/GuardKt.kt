/*
 * Runs onAllowed only when every check passes; checks stop at the first false.
 */
package com.dravirix.moa.android.core.connect.common

suspend fun guard(
    vararg checks: suspend () -> Boolean,
    onAllowed: suspend () -> Unit,
) {
    val allow = checks.all { it() }
    if (allow) onAllowed()
}
