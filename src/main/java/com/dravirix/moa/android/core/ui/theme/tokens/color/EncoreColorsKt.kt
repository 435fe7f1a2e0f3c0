@file:JvmName("EncoreColorsKt")

package com.dravirix.moa.android.core.ui.theme.tokens.color

/**
 * Alias to the same scheme object, kept so existing callers compile while migrating to
 * dravirixEncore.
 */
@Deprecated(message = "Use `dravirixEncore` instead", replaceWith = ReplaceWith("dravirixEncore"))
val encore = dravirixEncore
