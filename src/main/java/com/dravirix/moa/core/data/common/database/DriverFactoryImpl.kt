/*
 * Builds the Android SQLite driver for AppDatabase on splitties' direct-boot context, using the
 * shared file name, and turns on foreign-key enforcement whenever the database is opened.
 */
package com.dravirix.moa.core.data.common.database

import androidx.sqlite.db.SupportSQLiteDatabase

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.dravirix.moa.core.AppDatabase

import splitties.init.directBootCtx

class DriverFactoryImpl : DriverFactory {
    override fun createDriver(): SqlDriver =
        AndroidSqliteDriver(
            schema = AppDatabase.Schema,
            context = directBootCtx,
            name = DriverFactory.DB_NAME,
            callback = object : AndroidSqliteDriver.Callback(AppDatabase.Schema) {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // SQLite keeps foreign keys off per connection by default, so they are enabled
                    // on every open, not once at creation.
                    db.setForeignKeyConstraintsEnabled(true)
                }
            }
        )
}
