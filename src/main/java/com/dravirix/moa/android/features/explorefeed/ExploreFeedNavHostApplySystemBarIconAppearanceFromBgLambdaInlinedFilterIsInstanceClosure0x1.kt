package com.dravirix.moa.android.features.explorefeed

import android.app.Activity

// Predicate that keeps only Activity instances.
object ExploreFeedNavHostApplySystemBarIconAppearanceFromBgLambdaInlinedFilterIsInstanceClosure0x1 : (Any?) -> Boolean {
    /**
     * Null yields false, because an is-check never matches null; Activity subclasses match.
     */
    override fun invoke(o: Any?): Boolean = o is Activity
}
