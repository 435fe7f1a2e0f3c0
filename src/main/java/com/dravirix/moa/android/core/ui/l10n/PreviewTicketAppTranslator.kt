/*
 * Resolves text for Compose previews from the bundled English properties resource, then formats it
 * with English ResourceStrings. Text-resource and translation-key requests both go through
 * convertRawKey with their parameters, while KMP text and SDK error requests return fixed
 * placeholder strings instead of doing a lookup.
 */
package com.dravirix.moa.android.core.ui.l10n

import android.content.Context
import android.util.Log
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.android.core.connect.l10n.resources.ResourceStrings
import com.dravirix.moa.android.core.ui.R
import java.util.Locale
import java.util.Properties

internal class PreviewTicketAppTranslator(
    val context: Context
) : Translator(context) {

    override fun convertTextRes(translatable: Translatable.TextResResource): String {
        return convertRawKey(translatable.key, translatable.params)
    }

    override fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource): String {
        return "WalletTextsNotSupportedYet"
    }

    override fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource): String {
        return convertRawKey(translationKey.translationKey.key, translationKey.params)
    }

    override fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource): String {
        return "SDKMessage to text not supported"
    }

    private fun convertRawKey(key: String, params: Collection<Any>): String {
        return try {
            // The raw resource is opened and parsed again on every conversion. getProperty falls
            // back to the key itself, so a missing key is formatted as its own text.
            loadProperties(context)
                .getProperty(key, key)
                .let {
                    ResourceStrings(Locale.ENGLISH)
                        .getString(it, params)
                } ?: key
        } catch (t: Throwable) {
            // Any failure while reading or formatting is logged and the raw key is returned, so
            // the preview still renders.
            Log.e(TAG, "Error converting translatable key: '$key'", t)
            key
        }
    }

    private fun loadProperties(context: Context): Properties =
        Properties().apply {
            context.resources.openRawResource(R.raw.l10n_en).use(::load)
        }

    private companion object {
        private val TAG = PreviewTicketAppTranslator::class.simpleName.toString()
    }
}
