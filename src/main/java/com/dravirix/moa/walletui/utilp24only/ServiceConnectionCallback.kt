/*
 * Reports when a Custom Tabs service client connects or disconnects.
 */
package com.dravirix.moa.walletui.utilp24only

import androidx.browser.customtabs.CustomTabsClient

interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)
    fun onServiceDisconnected()
}
