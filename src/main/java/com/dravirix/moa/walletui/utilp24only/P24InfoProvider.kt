/*
 * Builds localized links and banners by assembling an OlympicLinkParam of language, UTM query
 * string and SDK environment, then handing it to OlympicAppFeatureProvider. The link and banner
 * methods each take isPreviewMode. When it is true, parameters are fixed to English and STAGING,
 * and the games and sponsor banners return hardcoded URLs without asking the provider. Otherwise
 * the language comes from getCurrentAppLanguage and the rest from the CoreSDK configuration, with
 * a placeholder UTM string and STAGING used when no configuration is returned. Provider banners
 * are copied into BannerData with descText left null, and two helpers map live-event flags and
 * P24FontSymbols to fixed font characters.
 */
package com.dravirix.moa.walletui.utilp24only

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.api.lifecycle.feature.OlympicAppFeatureProvider
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.GenderBadge
import com.dravirix.moa.walletui.common.getCurrentAppLanguage
import com.dravirix.moa.walletui.utilp24only.info.BannerData

/**
 * Provides access to various app information links and assets,
 * such as support center URLs, FAQ links, banners, and terms & conditions.
 */
class P24InfoProvider {
    /**
     * Holds no state, and each call rebuilds its parameters, so a configuration that becomes
     * available later takes effect on the next call.
     */
    companion object {

        /**
         * Parameter builder for the link and banner methods other than getVenueUrl, which builds
         * equivalent parameters itself; preview mode returns before touching CoreSDK, so preview
         * output does not depend on SDK state.
         */
        private fun getLinkParam(
            isPreviewMode:Boolean = false
        ): OlympicAppFeatureProvider.OlympicLinkParam {
            if (isPreviewMode) {
                // On preview mode we want the links to never change, so we don't use the
                // UTMParams and use hard coded staging paths
                return OlympicAppFeatureProvider.OlympicLinkParam(
                    language = "en",
                    utmParams = "TODO_UTMPARAM",
                    sdkEnv = SDKEnvironment.STAGING
                )
            }

            // When no configuration is returned, utmParams becomes "NoConfig_for_UTMPARAM" and
            // sdkEnv becomes STAGING, so a parameter object is still produced.
            val sdkConfiguration = CoreSDK.sdkLifecycleService().getSDKConfiguration()
            val isConfigAvailable = sdkConfiguration != null
            return OlympicAppFeatureProvider.OlympicLinkParam(
                language = getCurrentAppLanguage(),
                utmParams = (if (!isPreviewMode && sdkConfiguration != null)
                    sdkConfiguration.utmTrackingQueryParams else null)
                    ?: "NoConfig_for_UTMPARAM",
                sdkEnv = if (isConfigAvailable) {
                    CoreSDK.sdkLifecycleService().getSDKConfiguration()!!.environment
                } else {
                    SDKEnvironment.STAGING
                }
            )
        }

        /**
         * Returns the souvenir ticket URL for the current link parameters.
         */
        fun prepareSouvenirTicketUrl(
            isPreviewMode: Boolean
        ): String? {
            // Passes the provider's nullable result through unchanged, so callers must handle
            // null.
            return OlympicAppFeatureProvider.prepareSouvenirTicketUrl(getLinkParam(isPreviewMode))
        }

        /**
         * In preview mode neither the provider nor CoreSDK is consulted; otherwise the provider's
         * image and target URLs are copied and descText is set to null.
         */
        fun getGamesAppBanner(
            isPreviewMode: Boolean, isGamesAppBannerFeatureEnabled: Boolean
        ): BannerData {
            return if (isPreviewMode) {
                // For UI preview purposes we use this fix URL
                BannerData(
                    "https://tickets.event-portal.example/obj/media/app/app-cta-banner/APP_eng.png",
                    "https://play.google.com/store/apps/details?id=com.example.gamesapp ", null
                )
            } else {
                // TODO add feature flag support
                OlympicAppFeatureProvider.getGamesAppBanner(
                    params = getLinkParam(isPreviewMode), false
                ).let { banner ->
                    BannerData(banner.imgUrl, banner.targetUrl, null)
                }
            }
        }

        /**
         * Uses the same split as getGamesAppBanner: fixed preview URLs, or the provider's sponsor
         * banner with its image and target copied and no description.
         */
        fun getSponsorBanner(isPreviewMode: Boolean): BannerData {
            return if (isPreviewMode) {
                // For UI preview purposes we use this fix URL
                BannerData(
                    "https://tickets.event-portal.example/obj/media/app/recognitionApp_en.jpg",
                    "https://tickets.other-portal.example/target_URL",
                    null
                )
            } else {
                OlympicAppFeatureProvider.getSponsorBanner(getLinkParam(isPreviewMode))
                    .let { banner ->
                        BannerData(banner.imgUrl, banner.targetUrl, null)
                    }
            }
        }

        fun getAccountAdminLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getAccountAdminLink(getLinkParam(isPreviewMode))
        }

        fun getFanSalePlatformUrl(
            isPreviewMode: Boolean,
        ): String? {
            return OlympicAppFeatureProvider.getAccountAdminLink(getLinkParam(isPreviewMode))
        }

        fun getUtilisationGuideLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getUtilisationGuideLink(getLinkParam(isPreviewMode))
        }

        /**
         * Takes the link from the webshop banner, so it is null whenever the provider has no
         * webshop banner or that banner has no target URL.
         */
        fun getWebshopLink(isPreviewMode: Boolean): String? {
            val banner = OlympicAppFeatureProvider.getWebshopBanner(getLinkParam(isPreviewMode))
            return banner?.targetUrl
        }

        fun getHelpCenterLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getHelpCenterLink(getLinkParam(isPreviewMode))
        }

        /**
         * Returns the current data protection policy page.
         */
        fun getDataProtectionLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getDataProtectionLink(getLinkParam(isPreviewMode))
        }

        /**
         * Returns the terms and conditions page.
         */
        fun getTermsAndConditionLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getTermsAndConditionLink(getLinkParam(isPreviewMode))
        }

        /**
         * Returns the link to the legal notice / legal disclaimer section.
         */
        fun getLegalNoticeLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getLegalNoticeLink(getLinkParam(isPreviewMode))
        }

        /**
         * Unlike the single-link getters, this returns a non-null List taken directly from the
         * provider's claim legal links.
         */
        fun getLegalLinks(isPreviewMode: Boolean): List<String> {
            return OlympicAppFeatureProvider.getLegalLinksForClaim(
                getLinkParam(
                    isPreviewMode
                )
            )
        }

        /**
         * Returns a general FAQ (frequently asked questions) link.
         */
        fun getFAQLink(isPreviewMode: Boolean): String? {
            return OlympicAppFeatureProvider.getFAQLink(getLinkParam(isPreviewMode))
        }

        /**
         * Returns the gender symbol, the medal symbol, both joined by a space, or null. For
         * example, a medal session with FEMALE gives the FEMALE symbol, a space and the medal
         * symbol; a medal session with no badge gives only the medal symbol; a non-medal event
         * with no badge gives null.
         */
        fun getEventBatches(event: LiveEvent): String? {
            // Build the gender and medal badge font symbols
            if (event.isMedalSession || event.genderBadge != null) {
                // The else branch covers a null badge and any GenderBadge value not listed, and
                // both yield no gender symbol.
                val genderIcon: String? = when (event.genderBadge) {
                    GenderBadge.MALE -> "\uea1d"
                    GenderBadge.FEMALE -> "\uea1c"
                    GenderBadge.MIXED -> "\uea1f"
                    GenderBadge.MEN_WOMEN -> "\uea1e"
                    else -> null
                }

                // With no gender symbol the template starts with a space, and trim removes it so
                // only the medal symbol remains.
                return if (event.isMedalSession) {
                    "${genderIcon ?: ""} \uea2d".trim()
                } else {
                    genderIcon
                }
            }

            return null
        }

        /**
         * The when is exhaustive over P24FontSymbols, so adding an enum constant stops compilation
         * until a branch is added here.
         */
        fun getP24FontSymbol(sign: P24FontSymbols): String {
            return when (sign) {
                P24FontSymbols.LOUPE_PLUS -> {
                    "\uea2c"
                }

                P24FontSymbols.PLUS -> {
                    "\uea30"
                }

                P24FontSymbols.MINUS -> {
                    "\uea2e"
                }
            }
        }

        /**
         * Returns null when the provider has no tickets banner; otherwise it copies the image and
         * target URLs with no description.
         */
        fun getTicketsBanner(
            isPreviewMode: Boolean,
            showTicketsBanner: Boolean
        ): BannerData? {
            val bannerData =
                OlympicAppFeatureProvider.getTicketsBanner(getLinkParam(isPreviewMode))
            return bannerData?.let { BannerData(it.imgUrl, it.targetUrl, null) }
        }

        /**
         * Applies the same mapping as getTicketsBanner to the webshop banner that getWebshopLink
         * also reads.
         */
        fun getWebshopBanner(isPreviewMode: Boolean): BannerData? {
            val bannerData =
                OlympicAppFeatureProvider.getWebshopBanner(getLinkParam(isPreviewMode))
            return bannerData?.let { BannerData(it.imgUrl, it.targetUrl, null) }
        }

        /**
         * Builds the same parameters as getLinkParam inline, then asks the provider for the URL of
         * the given venueId.
         */
        fun getVenueUrl(isPreviewMode: Boolean, venueId: String): String? {
            val params = if (isPreviewMode) {
                OlympicAppFeatureProvider.OlympicLinkParam(
                    language = "en",
                    utmParams = "TODO_UTMPARAM",
                    sdkEnv = SDKEnvironment.STAGING
                )
            } else {
                val sdkConfiguration = CoreSDK.sdkLifecycleService().getSDKConfiguration()
                val isConfigAvailable = sdkConfiguration != null
                OlympicAppFeatureProvider.OlympicLinkParam(
                    language = getCurrentAppLanguage(),
                    utmParams = sdkConfiguration?.utmTrackingQueryParams ?: "NoConfig_for_UTMPARAM",
                    sdkEnv = if (isConfigAvailable) {
                        // Reads the configuration again. If this read gives no configuration or no
                        // environment, PRODUCTION is used, whereas STAGING applies when the first
                        // read found none.
                        CoreSDK.sdkLifecycleService().getSDKConfiguration()?.environment ?: SDKEnvironment.PRODUCTION
                    } else {
                        SDKEnvironment.STAGING
                    }
                )
            }

            return OlympicAppFeatureProvider.getVenueURL(
                params = params,
                venueId = venueId
            )
        }

    }
}
