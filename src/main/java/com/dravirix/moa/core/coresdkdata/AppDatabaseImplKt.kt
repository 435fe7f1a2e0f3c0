/*
 * Extensions on AppDatabase's class reference: schema returns AppDatabaseImpl.Schema, and
 * newInstance wraps the given SqlDriver in a new AppDatabaseImpl.
 */
package com.dravirix.moa.core.coresdkdata

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.dravirix.moa.core.AppDatabase

import kotlin.reflect.KClass

val KClass<AppDatabase>.schema
    get(): SqlSchema<QueryResult.Value<Unit>> = AppDatabaseImpl.Schema

fun KClass<AppDatabase>.newInstance(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
