/*
 * Models a plain text message item whose id is built from its three text fields.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

/**
 * ExperienceItem for a simple text message
 */
public data class ExploreFeedMessageItem(
    public val title: String?,
    public val summary: String?,
    public val description: String?,
) : ExploreFeedExperienceItem() {
    /**
     * Null fields become empty, so title "Hi", null summary and description "x" give id "Hi||x".
     */
    public override val id: String =
        listOf(
            title,
            summary,
            description,
        ).joinToString(separator = "|") {
            it.orEmpty()
        }
}
