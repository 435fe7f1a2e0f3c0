/*
 * Abstracts how a SqlDriver is created and names the on-disk database file.
 */
package com.dravirix.moa.core.data.common.database

import app.cash.sqldelight.db.SqlDriver

interface DriverFactory {
    fun createDriver(): SqlDriver
    companion object {
        const val DB_NAME = "eve_ticket.db"
    }
}
