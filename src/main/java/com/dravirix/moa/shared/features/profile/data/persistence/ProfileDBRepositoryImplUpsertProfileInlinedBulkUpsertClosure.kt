package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.TransactionWithoutReturn
import com.dravirix.moa.core.data.profile.ProfileSQL
import com.dravirix.moa.core.data.profile.ProfileTablesQueries

/** Upserts all [ProfileSQL] rows in a single SQL transaction. */
internal class ProfileDBRepositoryImplUpsertProfileInlinedBulkUpsertClosure(
    items: Iterable<ProfileSQL>,
    queries: ProfileTablesQueries
) : (TransactionWithoutReturn) -> Unit by ProfileDBRepositoryImplBulkUpsertClosure(items, queries::upsertProfileData)
