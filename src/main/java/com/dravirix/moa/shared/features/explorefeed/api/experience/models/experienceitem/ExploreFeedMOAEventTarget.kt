/*
 * Event target that carries the id of one event, nothing else.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedMOAEventTarget(val id: String) : ExploreFeedEventTarget
