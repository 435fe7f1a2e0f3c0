/*
 * Holds one artistId string; because it is a var, it can be reassigned after construction.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.artistinfo

data class ArtistInfoArgsNavArgs(var artistId: String)
