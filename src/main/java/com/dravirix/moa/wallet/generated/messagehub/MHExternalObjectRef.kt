/*
 * Serializable reference pairing an id with its object type and its source system.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.Serializable

@Serializable
public data class MHExternalObjectRef(
  public val id: String,
  public val type: MHExternalObjectRefType,
  public val system: MHExternalObjectRefSystem,
)
