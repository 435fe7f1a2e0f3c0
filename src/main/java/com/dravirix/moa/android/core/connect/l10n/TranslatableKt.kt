/*
 * Builds Translatable values from each kind of text source, storing vararg arguments as a
 * persistent list in call order for later formatting.
 */
@file:JvmName("TranslatableKt")

package com.dravirix.moa.android.core.connect.l10n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Only the TextRes's translationKey string is kept, not the TextRes itself.
 */
fun TextRes.asTranslatable(vararg params: Any): Translatable =
    Translatable.TextResResource(
        key = translationKey,
        params = paramsToPersistentList(params)
    )
fun String.asTranslatable(): Translatable = Translatable.StringResource(this)

fun TextResourceEnum.asTranslatable(vararg params: Any): Translatable =
    Translatable.KMPTextResource(
        textResourceEnum = this,
        params = paramsToPersistentList(params),
    )

fun TranslationKey.asTranslatable(vararg params: Any): Translatable =
    Translatable.TranslationKeyResource(
        translationKey = this,
        params = paramsToPersistentList(params)
    )

/**
 * errorCode defaults to null, so the message carries no code unless one is given.
 */
fun SDKErrorMessage.asTranslatable(errorCode: Int? = null): Translatable =
    Translatable.SDKErrorMessageResource(
        sdkMessage = this,
        errorCode = errorCode
    )

/**
 * An empty vararg array yields persistentListOf() instead of converting the array; otherwise order
 * is kept, so ("a", 3) becomes [a, 3].
 */
private fun paramsToPersistentList(params: Array<out Any>): PersistentList<Any> =
    params.takeIf { it.isNotEmpty() }?.toPersistentList() ?: persistentListOf()
