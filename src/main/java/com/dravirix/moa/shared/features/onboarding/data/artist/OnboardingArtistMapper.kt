package com.dravirix.moa.shared.features.onboarding.data.artist

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ArtistItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ExperienceItemDTO
import com.dravirix.moa.network.search.model.generated.dto.SearchAttractionDTO
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist

/**
 * Maps experience items to onboarding artists, discarding non-artist items.
 * Order is preserved; duplicate artists (same id) collapse to the first
 * occurrence; items without an id or a usable name are dropped.
 */
internal fun List<ESV1ExperienceItemDTO>.toRecommendedArtists(): List<OnboardingArtist> =
    filterIsInstance<ESV1ArtistItemDTO>()
        .distinctBy { it.id }
        .mapNotNull { item -> item.toArtistOrNull() }

/** Returns null when the trimmed id or name is blank. */
internal fun ESV1ArtistItemDTO.toArtistOrNull(): OnboardingArtist? {
    // The caller deduplicates on the untrimmed id, so ids differing only by surrounding whitespace
    // both reach here and are not collapsed.
    val id = id.trim()
    val name = name.trim()
    // A blank URL becomes null rather than an empty image reference.
    val imageUrl = artwork.bestImageUrl()?.trim()?.takeIf { it.isNotBlank() }
    return if (id.isBlank() || name.isBlank()) {
        null
    } else {
        // New artists always start unselected.
        OnboardingArtist(
            id,
            name,
            imageUrl,
            false,
        )
    }
}

/** High resolution before low, square before portrait within each. */
private fun ESV1ArtworkDTO?.bestImageUrl(): String? {
    val candidates: List<String?> = listOf(
        this?.square?.highResolution,
        this?.portrait?.highResolution,
        this?.square?.lowResolution,
        this?.portrait?.lowResolution,
    )
    // Blank entries are skipped too, so a blank high-resolution URL falls through to the next
    // candidate.
    return candidates.firstOrNull { !it.isNullOrBlank() }
}

/**
 * Maps search-attraction refs to onboarding artists, dropping items that lack
 * an id or a usable name; duplicate ids collapse to the first occurrence.
 */
internal fun List<SearchAttractionDTO>.toOnboardingArtists(): List<OnboardingArtist> =
    mapNotNull { dto -> dto.toOnboardingArtistOrNull() }.distinctBy { it.id }

/** Returns null when the id or name is missing or blank after trimming. */
internal fun SearchAttractionDTO.toOnboardingArtistOrNull(): OnboardingArtist? {
    // Unlike the recommended mapping, deduplication here runs after trimming and dropping, so only
    // valid artists compete for an id.
    val id = attractionId?.trim() ?: return null
    val name = name?.trim() ?: return null
    val imageUrl = imageUrl?.trim()?.takeIf { it.isNotBlank() }
    // Whitespace-only values survive the null checks above and are rejected here.
    return if (id.isBlank() || name.isBlank()) null
    else OnboardingArtist(
        id,
        name,
        imageUrl,
        false,
    )
}
