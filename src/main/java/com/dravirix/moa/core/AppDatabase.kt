/*
 * Bundles query holders for device data, remote config, events, profiles, message hub, explore
 * feed and TAN validation behind one object. It inherits Transacter, so work across these holders
 * can run in one transaction. Both building an instance and reading the schema go through KClass
 * extensions, newInstance and schema, imported from coresdkdata.
 */
package com.dravirix.moa.core

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dravirix.moa.core.coresdkdata.schema
import com.dravirix.moa.core.coresdkdata.newInstance
import com.dravirix.moa.core.data.config.DeviceDataSQLQueries
import com.dravirix.moa.core.data.config.RemoteConfigSQLQueries
import com.dravirix.moa.core.data.explorefeed.ExploreFeedQueries
import com.dravirix.moa.core.data.profile.ProfileTablesQueries
import com.dravirix.moa.core.data.wallet.MessageHubSQLQueries
import com.dravirix.moa.core.data.wallet.MyEventQueriesQueries
import com.dravirix.moa.core.data.wallet.TANValidationQueries

interface AppDatabase : Transacter {
    val deviceDataSQLQueries: DeviceDataSQLQueries
    val remoteConfigSQLQueries: RemoteConfigSQLQueries
    val myEventQueriesQueries: MyEventQueriesQueries
    val profileTablesQueries: ProfileTablesQueries
    val messageHubSQLQueries: MessageHubSQLQueries
    val exploreFeedQueries: ExploreFeedQueries
    val tANValidationQueries: TANValidationQueries

    companion object {
        /**
         * Lets callers write AppDatabase(driver); the driver is handed unchanged to newInstance,
         * with no checks or setup done here.
         */
        operator fun invoke(
            driver: SqlDriver,
        ): AppDatabase = AppDatabase::class.newInstance(driver)

        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AppDatabase::class.schema
    }
}
