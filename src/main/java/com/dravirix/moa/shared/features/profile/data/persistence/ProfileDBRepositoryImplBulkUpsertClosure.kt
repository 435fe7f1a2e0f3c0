package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.TransactionWithoutReturn

/**
 * Transaction body that upserts each item via [upsert].
 * Serves as the shared core for [ProfileDBRepositoryImplUpsertAreasInvokeSuspendInlinedBulkUpsertClosure2x1],
 * [ProfileDBRepositoryImplUpsertLikesInvokeSuspendInlinedBulkUpsertClosure2x1],
 * [ProfileDBRepositoryImplUpsertBookmarksInvokeSuspendInlinedBulkUpsertClosure2x1] and
 * [ProfileDBRepositoryImplUpsertProfileInlinedBulkUpsertClosure].
 */
internal class ProfileDBRepositoryImplBulkUpsertClosure<T>(
    private val items: Iterable<T>,
    private val upsert: (T) -> Unit
) : (TransactionWithoutReturn) -> Unit {
    /**
     * The transaction handle goes unused; atomicity comes from the surrounding transaction call.
     */
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Items are upserted in iteration order, and an empty iterable writes nothing.
        items.forEach { upsert(it) }
    }
}
