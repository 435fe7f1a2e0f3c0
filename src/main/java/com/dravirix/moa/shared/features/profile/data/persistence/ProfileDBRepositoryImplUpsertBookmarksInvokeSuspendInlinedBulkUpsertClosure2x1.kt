package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.TransactionWithoutReturn
import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.core.data.profile.ProfileTablesQueries

/** Upserts all [ProfileBookmarkSQL] rows in a single SQL transaction. */
internal class ProfileDBRepositoryImplUpsertBookmarksInvokeSuspendInlinedBulkUpsertClosure2x1(
    items: Iterable<ProfileBookmarkSQL>,
    queries: ProfileTablesQueries
) : (TransactionWithoutReturn) -> Unit by ProfileDBRepositoryImplBulkUpsertClosure(items, queries::upsertProfileBookmarkData)
