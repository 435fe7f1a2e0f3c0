package com.dravirix.moa.core.data.wallet

/**
 * One link from a message to an external object; several rows may point at the same messageId.
 */
data class MessageHubReferenceSQL(
    val id: String, // Generic ID, e.g. a product id

    val type: String, //ReferenceType
    val system: String, // System like WEB
    val messageId: String
)
