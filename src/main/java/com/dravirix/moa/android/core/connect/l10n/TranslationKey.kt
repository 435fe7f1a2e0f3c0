/*
 * Gives a translation key string its own type, distinct from plain strings.
 */
package com.dravirix.moa.android.core.connect.l10n

@JvmInline
value class TranslationKey(val key: String)
