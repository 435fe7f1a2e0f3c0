/*
 * Helpers for reading query parameters from URLs and adding them. addOrReplaceParam first tries to
 * fill a ${name} or {name} placeholder. Otherwise it appends the parameter only when
 * getQueryParamValueFromUrl finds it missing, and getAddSignForQueryParam picks ? or & as the
 * separator.
 */
package com.dravirix.moa.core.api.helper

object QueryUtils {
    fun getQueryParamValueFromUrl(url: String, paramName: String): String? {
        // Only the first match counts, so for "p?x=1&x=2" and "x" the result is "1".
        val regex = Regex("[?&]$paramName=([^&]*)")
        return regex.find(url)?.groups?.get(1)?.value
    }

    fun getAddSignForQueryParam(url: String): String {
        return if (url.contains("?")) "&"
        else "?"
    }

    fun addOrReplaceParam(baseUrl: String, paramName: String?, replaceName: String? = null, value: String): String {
        // if the replacementName is explicitly defined and can be used:
        if (replaceName != null &&
            (baseUrl.contains("\${$replaceName}") || baseUrl.contains("{$replaceName}"))) {
            // ${name} is replaced before {name} so that no stray $ is left in front of the value.
            return baseUrl.replace("\${$replaceName}", value).replace("{$replaceName}", value)

        } else {
            // if the param is not set yet, we add it
            if (paramName != null && getQueryParamValueFromUrl(baseUrl, paramName) == null)
                return baseUrl + getAddSignForQueryParam(baseUrl) + "$paramName=$value"
        }
        return baseUrl
    }

    fun languageParamReplace(url: String, lang: String): String {
        // Fills a lang placeholder, or else appends language=<lang> when that parameter is absent.
        return addOrReplaceParam(url, "language", "lang", lang)
    }
}
