/*
 * Describes text as data instead of a resolved string: each case holds literal text, or a resource
 * key with optional format arguments, or an SDK error message with an optional code.
 */
package com.dravirix.moa.walletui.i18n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import java.io.Serializable

sealed interface WalletTranslatable : Serializable {
    data class StringResource(val text: String) : WalletTranslatable
    /**
     * Because params is List<Any>, serializing this value succeeds only if every element is itself
     * serializable.
     */
    data class WalletUITextResource(val walletTextRes: WalletTextRes, val params: List<Any> = emptyList()): WalletTranslatable
    data class WalletSDKTextResource(val textResourceEnum: TextResourceEnum, val params: List<Any> = emptyList()): WalletTranslatable
    /**
     * A null errorCode means no code is attached to the message.
     */
    data class SDKErrorMessageResource(val sdkMessage: SDKErrorMessage, val errorCode: Int? = null): WalletTranslatable
    data class AndroidStringResource(val id: Int, val params: List<Any> = emptyList()): WalletTranslatable
}
