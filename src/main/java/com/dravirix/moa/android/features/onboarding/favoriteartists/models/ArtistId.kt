/*
 * Gives artist ids their own type, apart from other plain strings.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.models

@JvmInline
value class ArtistId(val value: String)
