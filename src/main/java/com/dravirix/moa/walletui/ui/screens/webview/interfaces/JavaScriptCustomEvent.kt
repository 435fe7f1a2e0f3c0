/*
 * A serializable event payload. The login fields default to null, so JSON without them still
 * decodes.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class JavaScriptCustomEvent(
    val action : String,
    val patternList : List<String>,

    // extra fields
    //login
    val email : String? = null,
    val provider : String? = null,
    val idToken : String? = null

)
