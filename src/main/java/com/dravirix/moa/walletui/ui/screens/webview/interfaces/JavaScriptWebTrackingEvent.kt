/*
 * Serializable tracking event with a command, a name, an optional value and untyped JSON
 * parameters.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class JavaScriptWebTrackingEvent(
    val command: String,
    val name: String,
    val value: String? = null,
    val params: Map<String, JsonElement>,
)
