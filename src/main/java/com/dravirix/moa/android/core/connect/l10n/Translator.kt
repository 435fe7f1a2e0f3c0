/*
 * Turns any Translatable into display text. convert dispatches on the sealed case: it resolves
 * Android string resources and literal text itself and hands the other four cases to abstract
 * methods that subclasses implement. The Context given at construction is used only for getString.
 */
package com.dravirix.moa.android.core.connect.l10n

import android.content.Context

abstract class Translator(
    private val context: Context,
) {

    /**
     * The TextRes is wrapped with no parameters, so the subclass receives an empty params list.
     */
    fun convert(textRes: TextRes): String = convert(textRes.asTranslatable())
    /**
     * The when lists every sealed case and so needs no else branch.
     */
    fun convert(translatable: Translatable): String = when (translatable) {
        // params are spread so each element becomes its own format argument
        is Translatable.AndroidStringResource ->
            context.getString(translatable.id, *translatable.params.toTypedArray())
        is Translatable.StringResource ->
            translatable.text
        is Translatable.TextResResource ->
            convertTextRes(translatable)
        is Translatable.KMPTextResource ->
            convertTextResKMPTextResourceEnum(translatable)
        is Translatable.TranslationKeyResource ->
            convertTranslationKey(translatable)
        is Translatable.SDKErrorMessageResource ->
            convertSDKErrorMessage(translatable)
    }

    abstract fun convertTextRes(translatable: Translatable.TextResResource): String
    abstract fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource): String
    abstract fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource): String
    abstract fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource): String
}
