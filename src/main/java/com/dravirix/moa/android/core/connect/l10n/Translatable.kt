/*
 * Describes user-facing text without resolving it, as one of six sealed cases: literal text, a
 * string key, a TextResourceEnum, a TranslationKey, an SDK error message with an optional code, or
 * an Android string resource id. The asTranslatable extensions build these values, and
 * Translator.convert matches on the case to produce a String.
 */
package com.dravirix.moa.android.core.connect.l10n

import androidx.annotation.StringRes
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import java.io.Serializable
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.persistentListOf

/**
 * Sealed, so an exhaustive when such as Translator.convert must handle every case and stops
 * compiling if one is added.
 */
sealed interface Translatable : Serializable {
    data class TextResResource(
        val key: String,
        val params: ImmutableCollection<Any> = persistentListOf(),
    ) : Translatable
    data class StringResource(
        val text: String,
    ) : Translatable

    data class KMPTextResource(
        val textResourceEnum: TextResourceEnum,
        val params: ImmutableCollection<Any> = persistentListOf(),
    ) : Translatable

    data class TranslationKeyResource(
        val translationKey: TranslationKey,
        val params: ImmutableCollection<Any> = persistentListOf(),
    ) : Translatable
    data class SDKErrorMessageResource(
        val sdkMessage: SDKErrorMessage,
        val errorCode: Int? = null,
    ) : Translatable

    data class AndroidStringResource(
        @StringRes val id: Int,
        val params: ImmutableCollection<Any> = persistentListOf(),
    ) : Translatable
}
