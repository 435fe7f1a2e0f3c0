/*
 * Builds tags for explore feed swim groups by joining a prefix chosen by layout type with a
 * caller's suffix. The tag is applied both as the Compose test tag and as the merged content
 * description.
 */
package com.dravirix.moa.android.features.explorefeed.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

private fun getSemanticPreTag(swimGroupType: ExploreFeedSwimGroupLayoutType) : String{
    // This `when` has no else branch, so it compiles only while these cases cover every layout
    // type.
    return when(swimGroupType) {
        ExploreFeedSwimGroupLayoutType.LIGHT -> "EXPLORE_FEED_SWIMGROUP_LIGHT_"
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> "EXPLORE_FEED_SWIMGROUP_GRADIENT_DARK_BLUE_"
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> "EXPLORE_FEED_SWIMGROUP_PETROL_BLUE_"
    }
}

fun Modifier.addExploreFeedSemantics(
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    suffix: String
): Modifier {
    // For example, PETROLBLUE with the suffix "TITLE" gives
    // EXPLORE_FEED_SWIMGROUP_PETROL_BLUE_TITLE.
    val tag = "${getSemanticPreTag(swimGroupType)}$suffix"
    return this
        .testTag(tag)
        .semantics(mergeDescendants = true) {
            this.contentDescription = tag
        }
}
