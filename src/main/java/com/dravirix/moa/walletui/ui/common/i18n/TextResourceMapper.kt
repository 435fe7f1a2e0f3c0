/*
 * Declares how SDK error messages, wallet and core text resources, and plural resources become
 * display strings; rememberResourceMapper supplies the implementation.
 */
package com.dravirix.moa.walletui.ui.common.i18n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes

interface TextResourceMapper {
    fun mapToSDKErrorMessage(
        resource: SDKErrorMessage,
        errorCode: Int? = null
    ): String
    /**
     * The overloads differ only in the resource enum type they accept; arg and errorCode default
     * to null, so callers may omit them.
     */
    fun mapToText(resource: WalletTextRes, arg: List<String>? = null): String
    fun mapToText(resource: TextResourceEnum, arg: List<String>? = null): String
    fun mapToPluralText(resource: WalletPluralTextRes, quantity: Int): String
    fun mapToPluralText(resource: PluralResourceEnum, quantity: Int): String
}
