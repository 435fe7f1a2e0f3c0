/*
 * Turns the Translatable variants into display strings. Raw text-resource keys and translation
 * keys both go through convertRawKey, which looks the key up in L10NService. Enum-based KMP text
 * resources and SDK error messages are instead delegated to TextResourceMapper. The Context is
 * only handed to the Translator base class.
 */
package de.dravirix.app.core.l10n

import android.content.Context
import android.util.Log
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import de.dravirix.app.l10n.L10NService

class TicketAppTranslator(
    context: Context,
    private val textResourceMapper: TextResourceMapper,
    private val l10NService: L10NService
) : Translator(context) {

    private companion object {
        private val TAG = TicketAppTranslator::class.simpleName.toString()
    }

    override fun convertTextRes(translatable: Translatable.TextResResource) =
        convertRawKey(translatable.key, translatable.params)

    override fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource) =
        textResourceMapper.mapToText(translatable.textResourceEnum)

    override fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource) =
        convertRawKey(translationKey.translationKey.key, translationKey.params)

    override fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource) =
        textResourceMapper.mapToSDKErrorMessage(translationKey.sdkMessage, translationKey.errorCode)

    /**
     * Empty params use the single-argument lookup and non-empty params are spread as format
     * arguments. Any exception is logged at debug level and the key itself is returned, so a
     * missing key or mismatched arguments shows the raw key instead of crashing.
     */
    private fun convertRawKey(key: String, params: Collection<*>): String {
        return runCatching {
            if (params.isEmpty()) {
                l10NService.getString(key)
            } else {
                l10NService.getString(key, *params.toTypedArray())
            }
        }.onFailure { throwable ->
            Log.d(TAG, "Error resolving key '$key'", throwable)
        }.getOrNull() ?: key
    }

}
