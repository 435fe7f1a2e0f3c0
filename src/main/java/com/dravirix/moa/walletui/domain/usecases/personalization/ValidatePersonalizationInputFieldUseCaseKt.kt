@file:JvmName("ValidatePersonalizationInputFieldUseCaseKt")

package com.dravirix.moa.walletui.domain.usecases.personalization

/**
 * Maximum number of characters accepted for a personalization field.
 */
internal const val PERSONALIZATION_MAX_CHAR_LIMIT = 60
