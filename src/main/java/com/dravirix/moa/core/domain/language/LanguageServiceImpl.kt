/*
 * Passes the server language straight through to the SDK config repository. Reads, writes and the
 * watched flow therefore all share that repository's single stored value.
 */
package com.dravirix.moa.core.domain.language

import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlinx.coroutines.flow.Flow

class LanguageServiceImpl(
    private val sdkConfigRepository: SDKConfigRepository
) : LanguageService {

    override fun setServerLanguage(code: String) {
        sdkConfigRepository.serverLanguage = code
    }

    override fun getServerLanguage(): String {
        return sdkConfigRepository.serverLanguage
    }

    override fun watchServerLanguage(): Flow<String> {
        // The repository's StateFlow is returned typed as a plain Flow, which hides current-value
        // access from callers.
        return sdkConfigRepository.watchServerLanguage()
    }
}
