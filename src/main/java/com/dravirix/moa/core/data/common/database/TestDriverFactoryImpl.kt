/*
 * Creates an in-memory JDBC SQLite driver with foreign keys on, so each call yields a fresh, empty
 * database that needs its schema built.
 */
package com.dravirix.moa.core.data.common.database

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver

import com.dravirix.moa.core.AppDatabase

import java.util.Properties

class TestDriverFactoryImpl : DriverFactory {
    override fun createDriver(): SqlDriver =
        Properties().run {
            put("foreign_keys", "true")
            JdbcSqliteDriver(
                url = "jdbc:sqlite:",
                properties = this
            ).also { AppDatabase.Schema.create(it) }
        }
}
