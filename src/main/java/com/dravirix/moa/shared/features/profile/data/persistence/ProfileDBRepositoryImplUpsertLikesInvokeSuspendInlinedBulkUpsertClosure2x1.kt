package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.TransactionWithoutReturn
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.core.data.profile.ProfileTablesQueries

/** Upserts all [ProfileLikeSQL] rows in a single SQL transaction. */
internal class ProfileDBRepositoryImplUpsertLikesInvokeSuspendInlinedBulkUpsertClosure2x1(
    items: Iterable<ProfileLikeSQL>,
    queries: ProfileTablesQueries
) : (TransactionWithoutReturn) -> Unit by ProfileDBRepositoryImplBulkUpsertClosure(items, queries::upsertProfileLikeData)
