/*
 * Builds the feature set, web links, banner data and icon-font glyph strings for the Olympic app
 * variant. getFeatureList reports the features, and the AppFeatureProvider defaults read that list
 * again on each call. All link helpers live in a stateless companion object and take an
 * OlympicLinkParam. Each helper picks a host from sdkEnv and a path segment from whether language
 * equals "it", then appends utmParams, the affiliate fragment from envAffiliate, or both. The
 * calls can run in any order, and each one returns a new String or List.
 */
package com.dravirix.moa.core.api.lifecycle.feature

import com.dravirix.moa.core.api.lifecycle.SDKEnvironment

/**
 * The provider holds no state, so any number of instances behave the same.
 */
class OlympicAppFeatureProvider : AppFeatureProvider {
    /**
     * A new list is built on each call. USE_SUNSET_FLAGS is in the list and IS_TICKET_APP_ONLY is
     * not, so useSunset() returns true and isTicketAppOnly() returns false. The order of the
     * entries does not matter to the contains checks.
     */
    override fun getFeatureList(): List<SDKFeature> = listOf(
        SDKFeature.LOAD_PASSES,
        SDKFeature.LOAD_MESSAGES,
        SDKFeature.ENTER_FANSALE_WITH_ACCESS_TOKEN,
        SDKFeature.USE_REGISTRATION,
        SDKFeature.TICKET_ACTION_REPERSONALIZATION,
        SDKFeature.HIDE_QR_CODE_ON_RESALE,
        SDKFeature.USE_SUNSET_FLAGS
    )

    /**
     * Link parameters; utmParams is a UTM query string such as:
     *
     * utm_source=ie_App&utm_medium=Footer&utm_campaign=app_store_link
     */
    data class OlympicLinkParam(val language: String, val utmParams: String, val sdkEnv: SDKEnvironment)

    /**
     * targetUrl may be null by its type, but every banner getter shown here sets it.
     */
    data class BannerData(val imgUrl: String, val targetUrl: String?)

    /**
     * Each constant maps to one glyph in getP24FontSymbol, so a new constant needs a new branch
     * there before the code compiles.
     */
    enum class P24FontSymbols {
        LOUPE_PLUS,
        PLUS,
        MINUS
    }

    /**
     * Every member here is a pure function of its arguments and the constants below. No caching or
     * shared mutable state is kept.
     */
    companion object {
        /**
         * A public flag that is fixed to false at compile time.
         */
        const val SHOULD_IGNORE_FUNCTIONALITY = false

        /**
         * This is the host for the PRODUCTION links. It is also used for several STAGING and
         * INTEGRATION links, such as the data protection, legal notice, utilisation guide, help
         * center and FAQ links.
         */
        private const val MILAN_CORTINA_OFFICIAL_DOMAIN = "https://tickets.games-host.example"
        /**
         * This is the target of the games-app banner for every language and environment.
         */
        private const val MICO_APP_LINK = "https://applink.games-host.example/APP_LINK_ID"
        /**
         * This is added to links by envAffiliate, with or without a leading "&".
         */
        private const val MICO_AFFILIATE = "affiliate=MAW"

        /**
         * The when has no else branch, so adding an SDKEnvironment value stops this from compiling
         * until it is handled. Only the host differs between branches; the path and the
         * platform=MI query stay the same.
         */
        fun getTranslatorURL(sdkEnv: SDKEnvironment): String = when (sdkEnv) {
            SDKEnvironment.PRODUCTION -> "https://text-service.example/biz-war/platform/text_links?platform=MI"
            SDKEnvironment.STAGING -> "https://text-service-stage.example/biz-war/platform/text_links?platform=MI"
            SDKEnvironment.INTEGRATION -> "https://text-service-int.example/biz-war/platform/text_links?platform=MI"
        }

        /**
         * All three environments currently give the same text. With withAnd true the result is
         * "&affiliate=MAW", and with false it is "affiliate=MAW". Callers pass false when the
         * fragment directly follows "?".
         */
        private fun envAffiliate(params: OlympicLinkParam, withAnd: Boolean = true): String =
            when (params.sdkEnv) {
                SDKEnvironment.PRODUCTION -> (if (withAnd) "&" else "") + MICO_AFFILIATE
                SDKEnvironment.STAGING -> (if (withAnd) "&" else "") + MICO_AFFILIATE
                SDKEnvironment.INTEGRATION -> (if (withAnd) "&" else "") + MICO_AFFILIATE
            }

        /**
         * Returns image URLs in a fixed order: games app, sponsor, tickets, webshop. listOfNotNull
         * drops a null image from either nullable getter, though the shown getters always return a
         * banner, so the list has four entries.
         */
        fun getBannerUrls(params: OlympicLinkParam, isIOS: Boolean = true): List<String> {
            val gamesAppBanner = getGamesAppBanner(params, isIOS).imgUrl
            val recognitionBanner = getSponsorBanner(params).imgUrl
            val ticketsBanner = getTicketsBanner(params)?.imgUrl
            val webshopBanner = getWebshopBanner(params)?.imgUrl
            return listOfNotNull(gamesAppBanner, recognitionBanner, ticketsBanner, webshopBanner)
        }

        /**
         * Only the exact lowercase "it" selects the Italian image. Any other value, including
         * "IT", gets the English image.
         */
        fun getGamesAppBanner(params: OlympicLinkParam, isIOS: Boolean = true): BannerData = BannerData(
            imgUrl = when {
                params.language == "it" -> "https://tickets.games-host.example/obj/media/IT-mico2026/app/app-cta-banner/MICO_APP_it.png"
                else -> "https://tickets.games-host.example/obj/media/IT-mico2026/app/app-cta-banner/MICO_APP_eng.png"
            },
            targetUrl = MICO_APP_LINK
        )

        /**
         * The image suffix becomes "it" or "en", but the partners path uses the raw language. So
         * "de" gives the English image and a "/de/partners?" target followed by utmParams.
         */
        fun getSponsorBanner(params: OlympicLinkParam): BannerData = BannerData(
            imgUrl = "https://tickets.games-host.example/obj/media/IT-mico2026/app/" +
                    "recognitionApp_${if (params.language == "it") "it" else "en"}.jpg",
            targetUrl = "https://www.games-host.example/${params.language}/partners?${params.utmParams}"
        )

        /**
         * The image suffix here is "eng", not the "en" used for the sponsor image. The target is a
         * shop link with a fixed tracking query, and only its "/it/" or "/en/" segment depends on
         * language.
         */
        fun getTicketsBanner(params: OlympicLinkParam): BannerData? = BannerData(
            imgUrl = "https://tickets.games-host.example/obj/media/IT-mico2026/app/" +
                    "app-cta-banner/e-comm_${if (params.language == "it") "it" else "eng"}.png",
            targetUrl = if (params.language == "it")
                "https://shop.games-host.example/it/milano-cortina-2026/t-35589049+z-9774796-1238555770?" +
                        "_s=bm-fi-olympic-shop-prtsite-MICO26-ticketingapp-100725-fv"
            else
                "https://shop.games-host.example/en/milano-cortina-2026/t-35589049+z-9774796-1238555770?" +
                        "_s=bm-fi-olympic-shop-prtsite-MICO26-ticketingapp-100725-fv"
        )

        /**
         * Italian users link to the domain root "/", and all others link to "/en/".
         */
        fun getWebshopBanner(params: OlympicLinkParam): BannerData? = BannerData(
            imgUrl = when {
                params.language == "it" -> "https://tickets.games-host.example/obj/media/IT-mico2026/app/" +
                        "ticket-banner/ACQUISTA_BIGLIETTI.png"
                else -> "https://tickets.games-host.example/obj/media/IT-mico2026/app/" +
                        "ticket-banner/BUY_TICKETS.png"
            },
            targetUrl = when {
                params.language == "it" -> MILAN_CORTINA_OFFICIAL_DOMAIN + "/"
                else -> MILAN_CORTINA_OFFICIAL_DOMAIN + "/en/"
            }
        )

        fun getVenueURL(params: OlympicLinkParam, venueId: String) = when {
            params.sdkEnv == SDKEnvironment.PRODUCTION && params.language == "it" ->
                MILAN_CORTINA_OFFICIAL_DOMAIN + "/venue" + "/$venueId/" + "#destination"

            params.sdkEnv == SDKEnvironment.PRODUCTION && params.language != "it" ->
                MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" + "/venue" + "/$venueId/" + "#destination"

            params.sdkEnv == SDKEnvironment.INTEGRATION && params.language == "it" ->
                "https://staging4.tickets.games-host.example" + "/venue" + "/$venueId/?" + envAffiliate(
                    params,
                    false
                ) + "/#destination"

            params.sdkEnv == SDKEnvironment.INTEGRATION && params.language != "it" ->
                "https://staging4.tickets.games-host.example" + "/en" + "/venue" + "/$venueId/?" +
                        envAffiliate(params, false) + "/#destination"

            params.sdkEnv != SDKEnvironment.PRODUCTION && params.language == "it" ->
                "https://staging.tickets.games-host.example" + "/venue" + "/$venueId/?" + envAffiliate(
                    params,
                    false
                ) + "/#destination"

            else ->
                "https://staging.tickets.games-host.example" + "/en" + "/venue" + "/$venueId/?" +
                        envAffiliate(params, false) + "/#destination"
        }

        /**
         * Only prepareSouvenirTicketUrl calls this. The affiliate value 62A is fixed here and does
         * not come from envAffiliate. PRODUCTION uses MILAN_CORTINA_OFFICIAL_DOMAIN, and every
         * other environment uses the staging host.
         */
        private fun getSouvenirTicketLink(params: OlympicLinkParam): String {
            return when {
                params.sdkEnv == SDKEnvironment.PRODUCTION ->
                    if (params.language == "it")
                        MILAN_CORTINA_OFFICIAL_DOMAIN + "/myaftersales/?affiliate=62A"
                    else
                        MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" + "/myaftersales/?affiliate=62A"

                else ->
                    if (params.language == "it")
                        "https://staging.tickets.games-host.example/myaftersales/?affiliate=62A"
                    else
                        "https://staging.tickets.games-host.example/en" + "/myaftersales/?affiliate=62A"
            }
        }

        /**
         * For PRODUCTION with "de" and utmParams "utm_source=x", the result is
         * MILAN_CORTINA_OFFICIAL_DOMAIN followed by "/en/dashboard/?utm_source=x&affiliate=MAW".
         * With empty utmParams, the query becomes "?&affiliate=MAW".
         */
        fun getAccountAdminLink(params: OlympicLinkParam): String {
            val languagePrefix = when (params.language) {
                "it" -> "it"
                else -> "en"
            }

            return when (params.sdkEnv) {
                SDKEnvironment.PRODUCTION -> MILAN_CORTINA_OFFICIAL_DOMAIN + "/${languagePrefix}/dashboard/?" +
                        "${params.utmParams}" + envAffiliate(params)

                else -> "https://staging.tickets.games-host.example" + "/${languagePrefix}/dashboard/?" +
                        "${params.utmParams}" + envAffiliate(params)
            }
        }

        /**
         * The domain is the same in every environment. The query holds only the affiliate fragment
         * and no utmParams.
         */
        fun getUtilisationGuideLink(params: OlympicLinkParam): String {
            val languageSeparator = when {
                params.language == "it" -> "it_it"
                else -> "en_en"
            }
            return MILAN_CORTINA_OFFICIAL_DOMAIN +
                    "/faq/$languageSeparator" +
                    "/category" +
                    "/app" +
                    "/how-to-use-the-app/?${envAffiliate(params, false)}"
        }

        /**
         * This builds the same string as getFAQLink: the FAQ root for "it_it" or "en_en", then
         * utmParams, then "&affiliate=MAW".
         */
        fun getHelpCenterLink(params: OlympicLinkParam): String {
            val languageSeparator = when {
                params.language == "it" -> "it_it"
                else -> "en_en"
            }
            return MILAN_CORTINA_OFFICIAL_DOMAIN + "/faq/$languageSeparator/?${params.utmParams}" + envAffiliate(params)
        }

        /**
         * Every environment, including STAGING and INTEGRATION, uses
         * MILAN_CORTINA_OFFICIAL_DOMAIN. Only the "/en" segment changes, and it is added for any
         * language other than "it".
         */
        fun getDataProtectionLink(params: OlympicLinkParam): String = when (params.sdkEnv) {
            SDKEnvironment.PRODUCTION ->
                if (params.language == "it")
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/help/data-protection" +
                            "/?${envAffiliate(params, false)}"
                else
                    MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" +
                            "/help/data-protection" +
                            "/?${envAffiliate(params, false)}"

            SDKEnvironment.STAGING ->
                if (params.language == "it")
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/help/data-protection" +
                            "/?${envAffiliate(params, false)}"
                else
                    MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" +
                            "/help/data-protection" +
                            "/?${envAffiliate(params, false)}"

            SDKEnvironment.INTEGRATION ->
                if (params.language == "it") MILAN_CORTINA_OFFICIAL_DOMAIN +
                        "/help/data-protection" +
                        "/?${envAffiliate(params, false)}"
                else MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" +
                        "/help/data-protection" +
                        "/?${envAffiliate(params, false)}"
        }

        /**
         * PRODUCTION uses MILAN_CORTINA_OFFICIAL_DOMAIN, STAGING uses the staging host, and
         * INTEGRATION uses its own separate host. The when is exhaustive, so a new environment
         * must be added before this compiles.
         */
        fun getTermsAndConditionLink(params: OlympicLinkParam): String = when (params.sdkEnv) {
            SDKEnvironment.PRODUCTION ->
                if (params.language == "it")
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/help/terms/" +
                            "?${envAffiliate(params, false)}"
                else
                    MILAN_CORTINA_OFFICIAL_DOMAIN + "/en" +
                            "/help/terms/" +
                            "?${envAffiliate(params, false)}"

            SDKEnvironment.STAGING ->
                if (params.language == "it")
                    "https://staging.tickets.games-host.example" +
                            "/help/terms/?${envAffiliate(params, false)}"
                else
                    "https://staging.tickets.games-host.example" +
                            "/en/help/terms" +
                            "/?${envAffiliate(params, false)}"

            SDKEnvironment.INTEGRATION ->
                if (params.language == "it")
                    "https://staging4.tickets.games-host.example" +
                            "/help/terms/?${envAffiliate(params, false)}"
                else
                    "https://staging4.tickets.games-host.example" +
                            "/en/help/terms/" +
                            "?${envAffiliate(params, false)}"
        }

        /**
         * Every environment tests for "it", so any other language (for example "de") gets the
         * "/en" path.
         */
        fun getLegalNoticeLink(params: OlympicLinkParam): String = when (params.sdkEnv) {
            SDKEnvironment.PRODUCTION ->
                if (params.language != "it") {
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/en" +
                            "/help/imprint/?" +
                            envAffiliate(params, false)
                } else {
                    "https://tickets.games-host.example" +
                            "/help/imprint/?${envAffiliate(params, false)}"
                }

            // STAGING and INTEGRATION both build on MILAN_CORTINA_OFFICIAL_DOMAIN, so they give
            // the same text as each other.
            SDKEnvironment.STAGING -> {
                if (params.language == "it")
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/help/imprint/" +
                            "?${envAffiliate(params, false)}"
                else
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/en" +
                            "/help/imprint/" +
                            "?${envAffiliate(params, false)}"
            }

            SDKEnvironment.INTEGRATION -> {
                if (params.language == "it")
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/help/imprint/" +
                            "?${envAffiliate(params, false)}"
                else
                    MILAN_CORTINA_OFFICIAL_DOMAIN +
                            "/en" +
                            "/help/imprint/" +
                            "?${envAffiliate(params, false)}"
            }
        }

        /**
         * For "it" and utmParams "a=b", the result is the domain followed by
         * "/faq/it_it/?a=b&affiliate=MAW".
         */
        fun getFAQLink(params: OlympicLinkParam): String {
            val languageSeparator = when {
                params.language == "it" -> "it_it"
                else -> "en_en"
            }

            return "${MILAN_CORTINA_OFFICIAL_DOMAIN}/faq/$languageSeparator/?${params.utmParams}" +
                    envAffiliate(params)
        }

        /**
         * Returns the icon font glyphs for the gender badge and the medal marker.
         */
        fun getEventBatches(isMedalSession: Boolean, genderBadge: String?): String? {
            // With no medal and no badge there is nothing to show, so the method returns null.
            if (!isMedalSession && genderBadge == null) return null
            val male = "\uEA1D"
            val female = "\uEA1C"
            val mixedGender = "\uEA1F"
            val both = "\uEA1E"
            val medal = "\uEA2D"

            // Only these four exact, case-sensitive strings map to a glyph. Any other string maps
            // to null.
            val genderCode = when (genderBadge) {
                "MenWomen" -> both
                "Male" -> male
                "Mixed" -> mixedGender
                "Female" -> female
                else -> null
            }

            // For a medal session with "Male", the result is the male glyph, a space, then the
            // medal glyph. For a medal session with an unknown badge, it is the medal glyph alone.
            // Without a medal session, an unknown badge returns null.
            val result = if (isMedalSession) {
                genderCode?.let { "$genderCode $medal" } ?: medal
            } else {
                genderCode
            }
            return result
        }

        /**
         * The when covers every P24FontSymbols constant, so it needs no else branch.
         */
        fun getP24FontSymbol(sign: P24FontSymbols) = when (sign) {
            P24FontSymbols.LOUPE_PLUS -> "\uEA2C"
            P24FontSymbols.PLUS -> "\uEA30"
            P24FontSymbols.MINUS -> "\uEA2E"
        }

        /**
         * The list always has two entries, terms first and data protection second, and both follow
         * the environment and language in params.
         */
        fun getLegalLinksForClaim(params: OlympicLinkParam) = listOf(
            getTermsAndConditionLink(params),
            getDataProtectionLink(params)
        )

        /**
         * Returns the account admin link.
         * Use [getAccountAdminLink] instead.
         */
        @Deprecated("Use getAccountAdminLink instead", ReplaceWith("getAccountAdminLink(params)"))
        fun getFanSalePlatformUrl(params: OlympicLinkParam): String {
            // This delegates directly, so it keeps exactly the same output as getAccountAdminLink.
            return getAccountAdminLink(params)
        }

        @Deprecated(
            message = "use prepareSouvenirTicketUrl without accessToken parameter",
            replaceWith = ReplaceWith("prepareSouvenirTicketUrl(params)")
        )
        /**
         * accessToken is never read, and the result matches the overload with one parameter.
         */
        fun prepareSouvenirTicketUrl(params: OlympicLinkParam, accessToken: String?): String {
            return prepareSouvenirTicketUrl(params)
        }

        /**
         * Prepares the souvenir ticket URL with UTM parameters.
         */
        fun prepareSouvenirTicketUrl(params: OlympicLinkParam): String {
            // The base link already ends in "?affiliate=62A", so the UTM query is joined with "&".
            // With empty utmParams, the link ends in a trailing "&".
            val baseLink = getSouvenirTicketLink(params)
            return "$baseLink&${params.utmParams}"
        }
    }
}
