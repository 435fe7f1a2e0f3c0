/*
 * Fetches attraction and city search results from a remote search API and returns each outcome as
 * a Result. Each public call switches to the injected dispatcher and, where a search term is
 * given, validates it before any I/O. Each call then reads the base URL from the local config
 * database, adds the OAuth access token and sends a GET through cachingClient. A 200 response is
 * decoded into a DTO, while any failure is logged and returned as a failure built by mapException.
 * Cancellation is rethrown instead of being wrapped.
 */
package com.dravirix.moa.network.search

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.network.search.model.generated.dto.SearchAttractionSearchResultDTO
import com.dravirix.moa.network.search.model.generated.dto.SearchCitySearchResultDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val coreDBRepository: CoreDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SearchRemoteApi, KtorApi by ktorApi {
    /**
     * Tags log lines with the simple class name.
     */
    override val logger: Logger = Logger.withTag(SearchRemoteApiImpl::class.simpleName.toString())

    override suspend fun getAttractions(
        searchTerm: String,
        pageNo: Int,
        pageSize: Int,
    ): Result<SearchAttractionSearchResultDTO> = withContext(dispatcher) {
        // Invalid input returns a failure before the config lookup or any request is made.
        validateSearchParams(searchTerm, pageSize)?.let { return@withContext Result.failure(it) }

        return@withContext runCatching {
            val url = getSearchApiUrl() + ATTRACTIONS_PATH
            // A missing token is thrown inside runCatching, so it reaches onFailure and is mapped
            // like any other error.
            val accessToken = getOAuthInfo().accessToken ?: throw GeneralError.NoAccessToken()
            val response = cachingClient.get {
                secureApiUrl(
                    baseUrl = url,
                    path = null,
                    accessToken = accessToken,
                    telemetryData = null,
                    upperCasedBearer = true
                )
                parameter(QUERY_SEARCH_TERM, searchTerm)
                parameter(QUERY_PAGE, pageNo)
                parameter(QUERY_PAGE_SIZE, pageSize)
            }

            // Only exactly 200 counts as success; any other status, 2xx included, goes to the
            // error branch.
            if (response.status == HttpStatusCode.OK) {
                response.body<SearchAttractionSearchResultDTO>()
            } else {
                val errorBody = response.bodyAsText()
                logger.e { "Failed to update. Status: ${response.status}, Body: $errorBody" }
                // The error mapped here from the status is thrown, then caught by onFailure below
                // and passed through mapException a second time with a null status.
                throw mapException(response.status, null)
            }
        }.onFailure {
            // Rethrowing keeps coroutine cancellation working, since runCatching would otherwise
            // turn it into an ordinary failure.
            if (it is CancellationException) throw it
            logger.e("Failed to fetch attractions", it)
            // This non-local return replaces the runCatching result only on failure; on success
            // that result is returned unchanged.
            return@withContext Result.failure(mapException(null, it))
        }
    }

    /**
     * Sends only the language parameter, because every other argument to requestCities keeps its
     * null default.
     */
    override suspend fun getTopCities(language: String): Result<SearchCitySearchResultDTO> =
        withContext(dispatcher) {
            requestCities(language)
        }

    override suspend fun getCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
        priority: Int?,
    ): Result<SearchCitySearchResultDTO> = withContext(dispatcher) {
        // With priority null, only language, latitude and longitude are sent.
        requestCities(
            language = language,
            latitude = latitude,
            longitude = longitude,
            priority = priority,
        )
    }

    override suspend fun getCitiesBySearchTerm(
        searchTerm: String,
        language: String,
        pageNo: Int,
        pageSize: Int,
        topCity: Boolean?,
        priority: Int?,
    ): Result<SearchCitySearchResultDTO> = withContext(dispatcher) {
        // Applies the same checks as getAttractions, so a one-character term or a pageSize of 0
        // fails without any network call.
        validateSearchParams(searchTerm, pageSize)?.let { return@withContext Result.failure(it) }
        requestCities(
            language = language,
            searchTerm = searchTerm,
            pageNo = pageNo,
            pageSize = pageSize,
            topCity = topCity,
            priority = priority,
        )
    }


    /**
     * Has no withContext of its own and relies on its callers to switch to the dispatcher. Ktor's
     * parameter skips null values, so each argument left null is left out of the query.
     */
    private suspend fun requestCities(
        language: String,
        searchTerm: String? = null,
        pageNo: Int? = null,
        pageSize: Int? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        topCity: Boolean? = null,
        priority: Int? = null,
    ): Result<SearchCitySearchResultDTO> = runCatching {
        val url = getSearchApiUrl() + CITIES_PATH
        val accessToken = getOAuthInfo().accessToken ?: throw GeneralError.NoAccessToken()
        val response = cachingClient.get {
            secureApiUrl(
                baseUrl = url,
                path = null,
                accessToken = accessToken,
                telemetryData = null,
                upperCasedBearer = true
            )
            parameter(QUERY_LANGUAGE, language)
            // Sort, paging and topCity are sent only when there is a search term; the sort is
            // always NameAsc.
            if (searchTerm != null) {
                parameter(QUERY_SEARCH_TERM, searchTerm)
                parameter(QUERY_SORT, SORT_NAME_ASC)
                parameter(QUERY_PAGE, pageNo)
                parameter(QUERY_PAGE_SIZE, pageSize)
                topCity?.let { parameter(QUERY_TOP_CITY, it) }
            }
            latitude?.let { parameter(QUERY_LATITUDE, it) }
            longitude?.let { parameter(QUERY_LONGITUDE, it) }
            priority?.let { parameter(QUERY_PRIORITY, it) }
        }

        if (response.status == HttpStatusCode.OK) {
            response.body<SearchCitySearchResultDTO>()
        } else {
            val errorBody = response.bodyAsText()
            logger.e { "Failed to update. Status: ${response.status}, Body: $errorBody" }
            throw mapException(response.status, null)
        }
    }.onFailure {
        if (it is CancellationException) throw it
        logger.e("Failed to fetch cities", it)
        // Returns from requestCities with the mapped failure; a successful result passes through
        // untouched.
        return Result.failure(mapException(null, it))
    }

    private fun validateSearchParams(
        searchTerm: String,
        pageSize: Int,
    ): GeneralError.InvalidParameter? {
        // Length counts UTF-16 chars: "a" fails, "ab" passes, and a two-space blank term also
        // passes.
        if (searchTerm.length < 2) {
            return GeneralError.InvalidParameter(debugMessage = "searchTerm must be at least 2 characters long")
        }
        // The range is inclusive, so 1 and 100 pass while 0 and 101 fail.
        if (pageSize !in 1..100) {
            return GeneralError.InvalidParameter(debugMessage = "pageSize must be in range 1..100")
        }
        return null
    }

    @Throws(GeneralError.MissingConfiguration::class)
    private suspend fun getSearchApiUrl(): String {
        // A missing config row, or a null or blank URL, throws MissingConfiguration; callers run
        // this inside runCatching, so it ends up as a mapped failure. The path is appended with no
        // separator added.
        val localConfig = coreDBRepository.loadLocalConfigSQL() ?: throw GeneralError.MissingConfiguration
        return localConfig.searchApiBaseUrl
            .takeUnless { it.isNullOrBlank() }
            ?: throw GeneralError.MissingConfiguration
    }

    private companion object {
        const val ATTRACTIONS_PATH = "v1/attractions"
        const val CITIES_PATH = "v1/cities"

        const val QUERY_SEARCH_TERM = "search_term"
        const val QUERY_PAGE = "page"
        const val QUERY_PAGE_SIZE = "page_size"
        const val QUERY_LANGUAGE = "language"
        const val QUERY_SORT = "sort"
        const val QUERY_LATITUDE = "latitude"
        const val QUERY_LONGITUDE = "longitude"
        const val QUERY_TOP_CITY = "topCity"
        const val QUERY_PRIORITY = "priority"
        const val SORT_NAME_ASC = "NameAsc"
    }
}
