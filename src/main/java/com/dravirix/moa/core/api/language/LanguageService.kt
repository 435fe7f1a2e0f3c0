/*
 * Holds the server language code, with a setter, a getter and a Flow to observe it.
 */
package com.dravirix.moa.core.api.language

import kotlinx.coroutines.flow.Flow

interface LanguageService {
    fun setServerLanguage(code: String)
    fun getServerLanguage(): String
    fun watchServerLanguage(): Flow<String>
}
