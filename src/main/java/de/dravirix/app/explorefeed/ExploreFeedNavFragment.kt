/*
 * Hosts the explore feed as a Compose screen inside a bottom-navigation tab and connects the tab
 * framework's callbacks to a view model shared at activity scope. Tab info and pending in-app link
 * events come in through setters. onCreate passes them to the view model. onResume passes on any
 * events that arrived later and then asks the view model to run them, unless the stack manager
 * reports a different fragment as visible. The composed UI reads connectivity, visibility and
 * tab-reselection state from the view model, and onHiddenChanged writes visibility back.
 * Activity-level requests such as opening a browser, logout, keyboard and sleep mode are forwarded
 * to the hosting ComponentContentActivity.
 */
package de.dravirix.app.explorefeed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.features.explorefeed.ExploreFeedNavHost
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import de.dravirix.app.Component
import de.dravirix.app.activities.ComponentContentActivity
import de.dravirix.app.activities.contexthandler.ContextUIInterface
import de.dravirix.app.bus.OpenBrowserEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.components.bottomNavigation.TabInfo
import de.dravirix.app.components.bottomNavigation.stack.FragmentStackManager
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface
import de.dravirix.app.services.InAppLinkContent
import de.dravirix.app.utils.Log
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class ExploreFeedNavFragment : Fragment(), BaseNavComponentInterface, KoinComponent {

    private var bottomComponent: Component? = null

    /**
     * Pending events are held here until onCreate or onResume hands them to the view model, then
     * cleared so the same list is not passed twice.
     */
    private var furtherEvents: ArrayList<InAppLinkContent>? = null

    @Inject
    lateinit var bus: RxBus
    /**
     * This default applies only when neither setTabInfo nor the saved arguments supply a value.
     */
    private var tabInfo: TabInfo = TabInfo(null, null, null, null, null, null, true, false)

    private val activityViewModel: ExploreFeedNavFragmentViewModel by activityViewModel()
    /**
     * Koin resolves this from the activity's scope, so every instance of this fragment in the same
     * activity gets the same view model and therefore shares its state.
     */
    private val fragmentViewModel: ExploreFeedNavFragmentViewModel by lazy { activityViewModel }
    private var rootComponent: Component? = null

    /**
     * The counter lives in the companion, so each instance gets a distinct suffix: the first
     * created is ExploreFeedNavFragment_0, the next ExploreFeedNavFragment_1.
     */
    private val tag = "ExploreFeedNavFragment_${counter.getAndIncrement()}"

    companion object {
        protected val counter = AtomicInteger(0)
        private const val TAB_INFO = "tabInfo"
        fun newInstance(tabInfo: TabInfo): ExploreFeedNavFragment =
            ExploreFeedNavFragment().apply {
                setTabInfo(tabInfo)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(TAB_INFO) as TabInfo?)?.let { tabInfo = it }
        fragmentViewModel.setTabInfo(tabInfo)
        // Events set before onCreate are delivered here. Events set afterwards wait for onResume.
        furtherEvents?.let { fragmentViewModel.setFurtherEvents(it) }
        furtherEvents = null
        fragmentViewModel.setContextHandler(this@ExploreFeedNavFragment)
        fragmentViewModel.onCreate()
        fragmentViewModel.setCalledFromErrorScreen(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed as soon as the view leaves the window, so the state
            // collectors below stop with it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                EDSAppTheme {
                    val hasInternetConnection by fragmentViewModel.hasInternetConnection.collectAsState()
                    val isExploreFeedVisible by fragmentViewModel.isExploreFeedVisible.collectAsState()
                    val isBottomTabReselected by fragmentViewModel.tabReselected.collectAsState()
                    // Connected is passed as true and Disconnected as false. The final argument is
                    // always null here.
                    ExploreFeedNavHost(
                        isBottomTabReselected,
                        isExploreFeedVisible,
                        when (hasInternetConnection) {
                            is ConnectivityStatus.Connected -> true
                            is ConnectivityStatus.Disconnected -> false
                        },
                        null
                    )
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(tag, "onHiddenChanged hidden=$hidden")
        // The value is inverted, so hidden=true marks the feed as not visible.
        fragmentViewModel.setExploreFeedVisible(!hidden)
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "--> onResume")

        furtherEvents?.let {
            fragmentViewModel.setFurtherEvents(it)
            furtherEvents = null
        }

        val context = this@ExploreFeedNavFragment

        fragmentViewModel.onResume(true)

        try {
            // runCatching turns a failure into a null result. In that case the check below is
            // skipped and the events still run.
            val visibleFragmentResult = runCatching { FragmentStackManager.getInstance().visibleFragment }
            visibleFragmentResult.exceptionOrNull()?.let {
                Log.e(tag, "Error on VisibleFragment Evaluation", it)
            }
            val bnfi = visibleFragmentResult.getOrNull()
            // further events only run when this fragment is the visible one
            if (bnfi != null) {
                // Fragment's hashCode is identity-based, so this returns early, without running
                // events, whenever another fragment is on top of the stack.
                if (context.hashCode() != bnfi.hashCode()) {
                    return
                }
            }
            fragmentViewModel.sendRunFurtherEventsIfExist()
        } catch (e: Exception) {
            Log.e(tag, "Get BottomNavFragment", e)
        }
    }

    override fun getCCActivity(): ComponentContentActivity {
        Log.d(tag, "==> getCCActivity ")
        // The cast throws if the fragment is detached or hosted by another activity type. Every
        // method below that calls getCCActivity shares that requirement.
        return activity as ComponentContentActivity
    }

    override fun getRootComponent(): Component? {
        Log.d(tag, "==> getRootComponent ")
        return rootComponent
    }

    override fun setRootComponent(rootComponent: Component?) {
        Log.d(tag, "--> setRootComponent rootComponent $rootComponent")
        // The argument is stored, so getRootComponent returns it after this call.
        this.rootComponent = rootComponent
    }

    override fun executeStartActionChildComponent() {
        Log.d(tag, "--> executeStartActionChildComponent")
        // Nothing happens until setRootComponent has supplied a non-null component.
        rootComponent?.executeStartAction()
    }

    override fun setTabInfo(tabInfo: TabInfo) {
        Log.d(tag, "--> setTabInfo : $tabInfo")
        this.tabInfo = tabInfo
        // Kept in the arguments too, so a fragment the system recreates gets it back in onCreate.
        arguments = Bundle().apply { putSerializable(TAB_INFO, tabInfo) }
    }

    override fun setBottomComponent(component: Component) {
        Log.d(tag, "--> setBottomComponent $component")
        this.bottomComponent = component
        // When rootComponent is null, the new parent is only stored in bottomComponent.
        rootComponent?.setParent(component)
    }

    override fun setFurtherEvents(furtherEvents: ArrayList<InAppLinkContent>?) {
        Log.d(tag, "--> setFurtherEvents")
        // The list is only stored here. It reaches the view model at the next onCreate or
        // onResume.
        this.furtherEvents = furtherEvents
    }

    override fun getViewModel(): BottomNavFragmentViewModelInterface {
        Log.d(tag, "--> getViewModel ${fragmentViewModel.tag}")
        return fragmentViewModel
    }

    override fun getSectionUrl(): String {
        Log.d(tag, "--> getSectionUrl")
        return ""
    }

    override fun getTAG(): String {
        return tag
    }

    override fun getIntent(): Intent {
        Log.d(tag, "--> getIntent")
        // The intent comes from the hosting activity, not from this fragment, so it reflects
        // however the activity was started.
        return getCCActivity().intent
    }

    override fun isSeatMapActivity(): Boolean {
        Log.d(tag, "--> isSeatMapActivity false")
        return false
    }

    override fun showDebugMenu() = Unit

    override fun openBrowserWithUrl(event: OpenBrowserEvent) {
        Log.d(tag, "--> openBrowserWithUrl")
        getCCActivity().openBrowserWithUrl(event)
    }

    override fun oAuthLogout() {
        getCCActivity().oAuthLogout()
    }

    override fun getContextUIInterface(): ContextUIInterface? = null

    override fun toggleKeyboard(show: Boolean, view: View) {
        getCCActivity().toggleKeyboard(show, view)
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun toggleSleepMode(activated: Boolean) {
        getCCActivity().toggleSleepMode(activated)
    }

    override fun getPackageNameLowerCase(): String {
        return getCCActivity().packageNameLowerCase
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "==> onPause ")
        // The pause is forwarded so the view model can react, matching the onResume(true) call
        // made when the fragment comes back.
        fragmentViewModel.onPause()
    }

    override fun isDetailAActivity(): Boolean = false

    override fun isDetailBActivity(): Boolean = false
}
