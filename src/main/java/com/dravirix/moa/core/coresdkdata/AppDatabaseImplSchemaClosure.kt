package com.dravirix.moa.core.coresdkdata

import app.cash.sqldelight.db.AfterVersion

// Orders migration callbacks by the schema version they run after.
class AppDatabaseImplSchemaClosure : Comparator<AfterVersion> {
    /**
     * Compares only afterVersion, so callbacks for the same version count as equal and keep no
     * order of their own.
     */
    override fun compare(
        a: AfterVersion,
        b: AfterVersion,
    ): Int = compareValues(a.afterVersion, b.afterVersion)
}
