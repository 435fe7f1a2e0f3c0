/*
 * Converts a generated Message Hub message into database rows: one message row with flat flag
 * columns, plus a list of reference rows keyed back to the message id.
 */
package com.dravirix.moa.wallet.data.common.persistence.mappings

import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.wallet.MessageHubReferenceSQL
import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.wallet.generated.messagehub.MHExternalObjectRef
import com.dravirix.moa.wallet.generated.messagehub.MHMessage

/**
 * Message Hub object mapping to SQL object.
 */
fun MHMessage.toSqlObject(): MessageHubSQL {
    // Each flag is stored as a Long via getLongValue; a missing flags object or a missing single
    // flag leaves its column null rather than false.
    return MessageHubSQL(
        messageId = this.messageId,
        language = this.language,
        fromDate = this.fromDate,
        toDate = this.toDate,
        headline = this.headline,
        summary = this.summary,
        body = this.body,
        cta = this.cta,
        image = this.image,
        type = this.type?.value,
        flag_important = this.flags?.important?.let { it.getLongValue() },
        flag_pinned = this.flags?.pinned?.let { it.getLongValue() },
        flag_read = this.flags?.read?.let { it.getLongValue() },
        flag_deleted = this.flags?.deleted?.let { it.getLongValue() }
    )
}

/**
 * Message Hubs inner object mapping to list of SQL objects.
 */
fun MHMessage.toRefsToSqlList(): List<MessageHubReferenceSQL>? {
    // Returns null, not an empty list, when the message has no references. Each reference row
    // copies the parent's messageId so it can be joined back to the message.
    return references?.map { it.toSqlObject(messageId) }
}

/**
 * Message Hubs inner object mapping to SQL object.
 */
private fun MHExternalObjectRef.toSqlObject(messageId: String): MessageHubReferenceSQL {
    return MessageHubReferenceSQL(
        id = this.id,
        type = this.type.value,
        system = this.system.value,
        messageId = messageId
    )
}
