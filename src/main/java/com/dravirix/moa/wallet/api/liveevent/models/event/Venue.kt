/*
 * Holds a venue's id and name, plus an optional city and image URL. All fields are mutable.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

data class Venue(var id: String, var name: String, var city: String?, var imageUrl: String?)
