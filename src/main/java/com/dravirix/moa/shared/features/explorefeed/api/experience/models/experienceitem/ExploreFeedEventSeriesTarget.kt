/*
 * A closed set of the navigation targets that an event series item can point to.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

sealed interface ExploreFeedEventSeriesTarget
