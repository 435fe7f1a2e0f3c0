package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.data.getPlatform
import com.dravirix.moa.core.data.public_.AppVersionInfoProvider

class DravirixUserAgent(private val infoProvider: AppVersionInfoProvider) : UserAgentProvider {

    override fun provideUserAgent(): String {
        // Built fresh on each call, e.g. "Dravirix/1.2.0 (Android 14; Pixel 8)" for versionName
        // 1.2.0, OS version 14.
        val userAgent = "Dravirix/${infoProvider.appVersionName} " +
                "(${getPlatform().osType.osName} ${infoProvider.osVersion()}; ${infoProvider.deviceInfo()})"
        return userAgent
    }
}
