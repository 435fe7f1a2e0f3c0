/*
 * Declares the settings the host app supplies to the wallet UI. Every property has a default
 * getter, so an implementation overrides only what it needs.
 */
package com.dravirix.moa.walletui.domain

import com.dravirix.moa.walletui.ui.common.environment.Environment

interface WalletUIConfigProvider {

    val appScheme: String
        get() = ""

    val versionName: String
        get() = ""

    /**
     * The default of -1 stands for a version code that was not supplied.
     */
    val versionCode: Int
        get() = -1

    /**
     * Unless overridden, the environment is INT.
     */
    val environment: Environment
        get() = Environment.INT

    val pathReceiveHost: String
        get() = ""

    val flavor: String
        get() = ""

    val isMOA: Boolean
        get() = false

    val legalLinkList: List<String>
        get() = listOf()

    val intPackageName: String
        get() = ""

    val stagingPackageName: String
        get() = ""

    val productionPackageName: String
        get() = ""

    val appPackageName: String
        get() = ""

    /**
     * These nullable settings stay null unless the host app provides them.
     */
    val defaultTicketShareImage: String?
        get() = null

    val envAffiliate: String?
        get() = null

    val utmTrackingParams: String?
        get() = null
}
