/*
 * Holds the explore feed tab's screen state for the bottom-navigation host: whether the feed is
 * visible, a counter bumped on tab reselection, and connectivity from the network service. Most
 * interface callbacks are empty or return null or empty values, so only tab info, visibility and
 * reselection carry state. The host sets tab info before reselection checks depend on it, and
 * observers collect the StateFlows.
 */
package de.dravirix.app.explorefeed

import com.dravirix.moa.android.features.explorefeed.ExploreFeedAppViewModel
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import de.dravirix.app.components.bottomNavigation.TabInfo
import de.dravirix.app.services.InAppLinkContent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ExploreFeedNavFragmentViewModel(
    networkService: NetworkService
) : ExploreFeedAppViewModel(), ExploreFeedViewModelInterface {

    companion object {
        /**
         * Shared by all instances, so each view model gets a distinct tag suffix counting up from
         * 0.
         */
        private val instanceCounter = AtomicInteger(0)
    }

    override fun getModel(): Map<*, *>? = null

    private val _isExploreFeedVisible = MutableStateFlow(true)
    val isExploreFeedVisible: StateFlow<Boolean> = _isExploreFeedVisible
    private val _tabReselected = MutableStateFlow(0)
    val tabReselected: StateFlow<Int> = _tabReselected
    val hasInternetConnection: StateFlow<ConnectivityStatus> = networkService.watchConnectivityStatus()
    var tag = "ExploreFeedNavFragmentViewModel_" + instanceCounter.getAndIncrement()

    private var currentTabInfo: TabInfo = TabInfo(null, null, null, null, null, null, true, false)

    override fun getTabInfo(): TabInfo = currentTabInfo

    override fun onResume(hasPushPermission: Boolean) { /* Stub */ }

    override fun onPause() { /* Stub */ }

    fun setExploreFeedVisible(visible: Boolean) {
        _isExploreFeedVisible.value = visible
    }

    override fun onNavigationItemReselected(itemId: Int?) {
        itemId?.let {
            if (isExploreFeedTab(it)) {
                // A counter, not a flag: StateFlow drops equal values, so incrementing (0, 1, 2…)
                // makes every reselection reach collectors.
                _tabReselected.update { it + 1 }
            }
        }
    }

    override fun onCreate() { /* Stub */ }

    private fun isExploreFeedTab(itemId: Int): Boolean {
        // A match on the stored type alone is enough, whatever item id was passed.
        return this.tabInfo.itemId == itemId ||
                tabInfo.type == "explorefeedtab"
    }

    override fun setCalledFromErrorScreen(isFromErrorScreen: Boolean) { /* Stub */ }

    override fun setTabInfo(tabInfo: TabInfo) {
        this.currentTabInfo = tabInfo
    }

    override fun getSectionUrl(): String = ""
    override fun setModel(model: Map<*, *>?) { /* Stub */ }
    override fun getFurtherEvents(): ArrayList<InAppLinkContent>? = null
}
