package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneItemsFeedSecurity
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadataDatasource
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExperimentDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupDetailsDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupLayoutDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneContentsDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneContentsLayoutDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneContentsType
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneDetailsDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneItemsFeedSecurity
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimLaneMetadataDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimTargetTypeDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimlaneDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EVF1SwimLaneMetadataDatasourceTypeDTO
import com.dravirix.moa.shared.features.explorefeed.data.shared.EFV1ImageDTO

/**
 * Entry point for a whole feed response. The swim groups keep the order and count of the DTO list,
 * so an empty list yields a feed with no groups. The experiment becomes null when the DTO has
 * none, and id and nextOffset are copied unchanged.
 */
internal fun EFV1ExploreFeedDTO.toDomainModel(): ExploreFeedResponse =
    ExploreFeedResponse(
        id = id,
        swimGroups = swimGroups.map { it.toDomainModel() },
        experiment = experiment?.toDomainModel(),
        nextOffset = nextOffset,
    )

/**
 * Groups are not sorted by position here, since position is copied as a plain value, and the
 * swimlanes keep the DTO list order. Details and experiment may be absent, but layout is required
 * and is always mapped.
 */
internal fun EFV1SwimGroupDTO.toDomainModel(): ExploreFeedSwimGroup =
    ExploreFeedSwimGroup(
        id = id,
        details = details?.toDomainModel(),
        layout = layout.toDomainModel(),
        position = position,
        experiment = experiment?.toDomainModel(),
        swimlanes = swimlanes.map { it.toDomainModel() },
    )

/**
 * Image and target are optional and map to null when missing. Headline and summary pass through
 * unchanged.
 */
internal fun EFV1SwimGroupDetailsDTO.toDomainModel(): ExploreFeedSwimGroupDetails =
    ExploreFeedSwimGroupDetails(
        headline = headline,
        summary = summary,
        image = image?.toDomainModel(),
        target = target?.toDomainModel(),
    )

/**
 * Both resolution fields are copied as given, with no fallback from one to the other when either
 * is missing.
 */
internal fun EFV1ImageDTO.toDomainModel(): ExploreFeedImage =
    ExploreFeedImage(
    highResolution = highResolution,
    lowResolution = lowResolution,
)

/**
 * Group details and swimlane details both use this mapper, so a change here affects targets in
 * both places. The url is copied without any checks.
 */
internal fun EFV1SwimTargetDTO.toDomainModel(): ExploreFeedSwimTarget =
    ExploreFeedSwimTarget(
        type = type.toDomainModel(),
        url = url,
    )

/**
 * The when is an expression without an else branch, so a new DTO constant that has no matching
 * branch here fails to compile instead of being mapped silently.
 */
internal fun EFV1SwimTargetTypeDTO.toDomainModel() = when (this) {
    EFV1SwimTargetTypeDTO.INTERNAL -> ExploreFeedSwimTargetType.INTERNAL
    EFV1SwimTargetTypeDTO.EXTERNAL -> ExploreFeedSwimTargetType.EXTERNAL
}

/**
 * The layout type is required. The variation is optional and stays null when absent, rather than
 * being defaulted to NONE.
 */
internal fun EFV1SwimGroupLayoutDTO.toDomainModel(): ExploreFeedSwimGroupLayout =
    ExploreFeedSwimGroupLayout(
        layoutType = layoutType.toDomainModel(),
        variation = variation?.toDomainModel(),
    )

/**
 * Maps each layout type one to one by name, so that for example LIGHT becomes LIGHT, and it must
 * stay exhaustive like the other when mappers.
 */
internal fun EFV1SwimGroupLayoutType.toDomainModel() = when (this) {
    EFV1SwimGroupLayoutType.GRADIENT_DARKBLUE -> ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE
    EFV1SwimGroupLayoutType.LIGHT -> ExploreFeedSwimGroupLayoutType.LIGHT
    EFV1SwimGroupLayoutType.PETROLBLUE -> ExploreFeedSwimGroupLayoutType.PETROLBLUE
}

/**
 * Handles only a variation that is present, because the caller deals with the null case through a
 * safe call.
 */
internal fun EFV1SwimGroupLayoutVariation.toDomainModel() = when (this) {
    EFV1SwimGroupLayoutVariation.NONE -> ExploreFeedSwimGroupLayoutVariation.NONE
    EFV1SwimGroupLayoutVariation.STAR -> ExploreFeedSwimGroupLayoutVariation.STAR
    EFV1SwimGroupLayoutVariation.LOCATION -> ExploreFeedSwimGroupLayoutVariation.LOCATION
}

/**
 * Both ids are copied unchanged. The feed, group and swimlane mappers all call this one for their
 * optional experiment.
 */
internal fun EFV1ExperimentDTO.toDomainModel(): ExploreFeedExperiment =
    ExploreFeedExperiment(
        experimentId = experimentId,
        configurationId = configurationId,
    )

/**
 * Contents and metadata are required and always converted, while details and experiment may be
 * missing and then stay null.
 */
internal fun EFV1SwimlaneDTO.toDomainModel(): ExploreFeedSwimlane =
    ExploreFeedSwimlane(
        contents = contents.toDomainModel(),
        details = details?.toDomainModel(),
        id = id,
        position = position,
        experiment = experiment?.toDomainModel(),
        metadata = metadata.toDomainModel(),
    )

internal fun EFV1SwimLaneContentsDTO.toDomainModel(): ExploreFeedSwimLaneContents =
    ExploreFeedSwimLaneContents(
        layout = layout.toDomainModel(),
        security = security?.toDomainLayout(),
        source = source,
        type = type.toDomainModel()
    )

/**
 * Unlike the swim group layout, the variation here is passed through as the DTO value without any
 * conversion.
 */
internal fun EFV1SwimLaneContentsLayoutDTO.toDomainModel(): ExploreFeedSwimLaneContentsLayout =
    ExploreFeedSwimLaneContentsLayout(
        layoutType = layoutType.toDomainModel(),
        variation = variation
    )

/**
 * Each of the ten constants maps to the domain constant of the same name, for example
 * QUICK_ACCESS_TILES to QUICK_ACCESS_TILES. Because the when is exhaustive, a new layout on the
 * DTO side forces a new branch here.
 */
internal fun EFV1SwimLaneContentsLayoutType.toDomainModel(): ExploreFeedSwimLaneContentsLayoutType =
    when (this) {
        EFV1SwimLaneContentsLayoutType.POSTERWALL_2_BANNERS -> ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS
        EFV1SwimLaneContentsLayoutType.POSTERWALL_SWIPER -> ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER
        EFV1SwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S
        EFV1SwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S
        EFV1SwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M
        EFV1SwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER
        EFV1SwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS
        EFV1SwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS
        EFV1SwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS
        EFV1SwimLaneContentsLayoutType.QUICK_ACCESS_TILES -> ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES
    }

/**
 * Maps the security level by name. The contents mapper calls it only when security is non-null, so
 * a missing value never reaches this function.
 */
internal fun EFV1SwimLaneItemsFeedSecurity.toDomainLayout(): ExploreFeedSwimLaneItemsFeedSecurity =
    when (this) {
        EFV1SwimLaneItemsFeedSecurity.PUBLIC -> ExploreFeedSwimLaneItemsFeedSecurity.PUBLIC
        EFV1SwimLaneItemsFeedSecurity.IDENTIFIED -> ExploreFeedSwimLaneItemsFeedSecurity.IDENTIFIED
        EFV1SwimLaneItemsFeedSecurity.AUTHENTICATED -> ExploreFeedSwimLaneItemsFeedSecurity.AUTHENTICATED
    }

/**
 * FEED and COMPONENT map to their namesakes. The contents type is required, so this mapper is
 * always called for every swimlane.
 */
internal fun EFV1SwimLaneContentsType.toDomainModel(): ExploreFeedSwimLaneContentsType = when (this) {
    EFV1SwimLaneContentsType.FEED -> ExploreFeedSwimLaneContentsType.FEED
    EFV1SwimLaneContentsType.COMPONENT -> ExploreFeedSwimLaneContentsType.COMPONENT
}

/**
 * Works like the group details mapper but has no image. The target is optional and reuses the
 * shared target mapper.
 */
internal fun EFV1SwimLaneDetailsDTO.toDomainModel(): ExploreFeedSwimLaneDetails =
    ExploreFeedSwimLaneDetails(
        headline = headline,
        summary = summary,
        target = target?.toDomainModel(),
    )

/**
 * The DTO field datasource keeps its name here. It is required, and trackingId is copied
 * unchanged.
 */
internal fun EFV1SwimLaneMetadataDTO.toDomainModel(): ExploreFeedSwimLaneMetadata =
    ExploreFeedSwimLaneMetadata(
        datasource = datasource.toDomainModel(),
        trackingId = trackingId
    )

/**
 * The metadata mapper calls this for its required datasource, and PERSONALIZED and EDITORIAL map
 * to the domain constants of the same names.
 */
internal fun EVF1SwimLaneMetadataDatasourceTypeDTO.toDomainModel(): ExploreFeedSwimLaneMetadataDatasource =
    when (this) {
        EVF1SwimLaneMetadataDatasourceTypeDTO.PERSONALIZED -> ExploreFeedSwimLaneMetadataDatasource.PERSONALIZED
        EVF1SwimLaneMetadataDatasourceTypeDTO.EDITORIAL -> ExploreFeedSwimLaneMetadataDatasource.EDITORIAL
    }
