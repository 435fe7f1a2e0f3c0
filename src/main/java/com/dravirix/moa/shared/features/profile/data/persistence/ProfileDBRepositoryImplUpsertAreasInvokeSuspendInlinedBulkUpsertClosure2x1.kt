package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.TransactionWithoutReturn
import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.core.data.profile.ProfileTablesQueries

/** Upserts all [ProfileAreaSQL] rows in a single SQL transaction. */
internal class ProfileDBRepositoryImplUpsertAreasInvokeSuspendInlinedBulkUpsertClosure2x1(
    items: Iterable<ProfileAreaSQL>,
    queries: ProfileTablesQueries
) : (TransactionWithoutReturn) -> Unit by ProfileDBRepositoryImplBulkUpsertClosure(items, queries::upsertProfileAreaData)
