/*
 * Holds one API's last-modifier record: a nullable timestamp string, an optional full-load time
 * and the API version.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

data class UpdateModifierToDB(val api: UpdateModifierApiTypes,
                              val timestamp : String?,
                              val fullLoadTimeStamp : Long?,
                              val apiVersion: String)
