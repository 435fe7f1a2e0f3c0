/*
 * Hosts the Compose wallet UI inside the bottom-navigation fragment stack and connects it to the
 * host activity's component, event and back-press handling. newInstance stores a TabInfo in the
 * arguments, and onCreate reads it back and passes it to the view model together with any pending
 * further events and this fragment as context handler. onCreateView builds a ComposeView whose
 * WalletHost callback hands over the primary and detail NavHostControllers and the pane navigator.
 * onResume flushes pending events and registers a back callback that walks those controllers, and
 * onPause removes that callback again. The back handler depends on the lateinit controllers, which
 * exist only after the composition has run the navigationHandling callback.
 */
package de.dravirix.app.wallet.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.navigation.isDetailPaneVisible
import com.dravirix.moa.walletui.ui.navigation.isListPaneVisible
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import de.dravirix.app.Component
import de.dravirix.app.activities.ComponentContentActivity
import de.dravirix.app.bus.OpenBrowserEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface
import de.dravirix.app.components.bottomNavigation.TabInfo
import de.dravirix.app.components.bottomNavigation.stack.FragmentStackManager
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface
import de.dravirix.app.explorefeed.BaseNavComponentInterface
import de.dravirix.app.services.InAppLinkContent
import de.dravirix.app.utils.Log
import com.dravirix.moa.walletui.ui.theme.dravirix.DravirixWalletAppTheme
import com.dravirix.moa.walletui.wallet.WalletHost
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.koin.compose.KoinContext
import org.koin.core.component.KoinComponent

class WalletNavFragment :
    Fragment(),
    KoinComponent,
    BaseNavComponentInterface {

    /**
     * The value comes from invoking
     * WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure2 with this fragment and a
     * WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure, then casting the result;
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread.
     */
    private val walletAppViewModel: WalletAppViewModel by lazy(LazyThreadSafetyMode.NONE) {
        WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this,
            null,
            WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure(this),
            null,
            null
        )() as WalletAppViewModel
    }
    /**
     * Same instance as walletAppViewModel, seen as WalletNavFragmentViewModel, so both properties
     * share one state.
     */
    private val walletNavViewModel by lazy { walletAppViewModel as WalletNavFragmentViewModel }

    /**
     * All three are assigned only inside WalletHost's navigationHandling callback; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var primaryNavController: NavHostController
    private lateinit var nestedNavController: NavHostController
    lateinit var threePaneScaffoldNavigator: ThreePaneScaffoldNavigator<Any?>
    /**
     * The shared counter gives each instance a distinct log tag: the first is
     * "WalletNavFragment_0", the next "WalletNavFragment_1".
     */
    private val tag = "WalletNavFragment_${counter.getAndIncrement()}"

    @Inject
    lateinit var bus: RxBus

    private var bottomComponent: Component? = null
    /**
     * Events buffered until onCreate or onResume hand them to the view model, after which the
     * field is cleared so they are delivered once.
     */
    private var furtherEvents: ArrayList<InAppLinkContent>? = null
    private var rootComponent: Component? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Default used only when neither the arguments nor setTabInfo supply one.
     */
    private var tabInfo: TabInfo = TabInfo(null, null, null, null, null, null, true, false)

    companion object {
        protected val counter = AtomicInteger(0)
        private const val TAB_INFO = "tabInfo"
        fun newInstance(tabInfo: TabInfo, model: Map<*, *>?) =
            WalletNavFragment().apply {
                setTabInfo(tabInfo)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(TAB_INFO) as TabInfo?)?.let { tabInfo = it }
        walletNavViewModel.setTabInfo(tabInfo)
        furtherEvents?.let {
            walletNavViewModel.setFurtherEvents(it)
            furtherEvents = null
        }
        furtherEvents = null
        // Tab info, pending events and the context handler are all set before
        // walletNavViewModel.onCreate() is called.
        walletNavViewModel.setContextHandler(this@WalletNavFragment)
        walletNavViewModel.onCreate()
        walletNavViewModel.setCalledFromErrorScreen(false)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView =
            ComposeView(requireContext()).apply {
                // The composition is disposed when the view leaves the window, not when the
                // fragment's view lifecycle ends.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindow
                )
                setContent {
                    KoinContext {
                        DravirixWalletAppTheme {
                            // The flow is collected only while the lifecycle is at least STARTED,
                            // and each new value recomposes WalletHost with the current
                            // connectivity.
                            val connected = walletNavViewModel.hasInternetConnection.collectAsStateWithLifecycle()
                            WalletHost(
                                onScreenVisit = walletNavViewModel::trackScreenView,
                                modifier =
                                    Modifier.fillMaxSize(),
                                hasInternetConnection = connected.value,
                            navigationHandling = { walletNavControllers ->
                                primaryNavController = walletNavControllers.primaryNavController
                                nestedNavController = walletNavControllers.detailNavController
                                threePaneScaffoldNavigator = walletNavControllers.paneNavigator
                            })
                        }
                    }
                }
            }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "--> onResume")
        // Picks up events set through setFurtherEvents after onCreate, for example while this
        // fragment waited in the stack.
        furtherEvents?.let {
            walletNavViewModel.setFurtherEvents(it)
            furtherEvents = null
        }
        walletNavViewModel.onResume(true)
        try {
            val fragment =
                runCatching {
                    FragmentStackManager.getInstance().visibleFragment
                }.onFailure {
                    Log.e(tag, "Error on VisibleFragment Evaluation", it)
                }.getOrNull()
            // Events run when no fragment is visible or when the visible one is this fragment,
            // compared by hashCode; a visible fragment that is not a BottomNavFragmentInterface
            // makes the cast throw, and the outer catch logs it without sending.
            if (fragment == null || this.hashCode() == (fragment as BottomNavFragmentInterface).hashCode()) {
                walletNavViewModel.sendRunFurtherEventsIfExist()
            }
        } catch (e: Exception) {
            Log.e(tag, "Get BottomNavFragment", e)
        }
        registerBackPressedHandler()
    }

    private fun registerBackPressedHandler() {
        // A callback is added on every resume and removed again on pause, so only one
        // registration stays in the dispatcher; the most recently added enabled one runs first.
        backPressedCallback?.remove()
        // addCallback is called without a lifecycle owner, so the callback stays registered until
        // removed explicitly, which is why onPause removes it.
        backPressedCallback = getCCActivity().onBackPressedDispatcher.addCallback {
            Log.d(tag, "--> onBackPressedHandler invoked")
            try {
                // Order matters: the detail controller's back stack is popped first, then the
                // primary one, and only then are panes considered.
                when {
                    nestedNavController.previousBackStackEntry != null -> {
                        nestedNavController.popBackStack()
                    }

                    primaryNavController.previousBackStackEntry != null -> {
                        primaryNavController.popBackStack()
                    }

                    threePaneScaffoldNavigator.isDetailPaneVisible() -> {
                        // With only the detail pane showing, the detail controller navigates to
                        // DetailPaneEventDetailScreenDestination, and the inclusive popUpTo drops
                        // any existing instance so a single copy remains;
                        // WalletNavFragmentRegisterBackPressedHandlerClosure1x2 then runs in
                        // lifecycleScope.
                        if (!threePaneScaffoldNavigator.isListPaneVisible()) {
                            nestedNavController
                                .toDestinationsNavigator()
                                .navigate(
                                    DetailPaneEventDetailScreenDestination()
                                ) {
                                    popUpTo(DetailPaneEventDetailScreenDestination) {
                                        inclusive = true
                                    }
                                }
                            lifecycleScope.launch(
                                block = WalletNavFragmentRegisterBackPressedHandlerClosure1x2(this@WalletNavFragment)
                            )
                        }else {
                            isEnabled = false // Disable your own to avoid an infinite loop
                            // While this callback is disabled, the dispatcher passes the press to
                            // the next enabled callback or to the activity's default handling.
                            getCCActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true // Re-enable it for the next back press
                        }
                    }

                    else -> {
                        isEnabled = false // Disable your own to avoid an infinite loop
                        // Reached when both controllers are at their start destinations and no
                        // detail pane is visible, so back leaves the wallet's own navigation.
                        getCCActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true // Re-enable it for the next back press
                    }
                }
            } catch (e: Exception) {
                Log.e(tag, "onBackPressedHandler", e)
            }
        }
    }

    /**
     * Throws when the fragment is detached, because a null activity cannot be cast to
     * ComponentContentActivity.
     */
    override fun getCCActivity() =
        activity.apply {
            Log.d(tag, "==> getCCActivity ")
        } as ComponentContentActivity

    /**
     * May return null until setRootComponent has been called.
     */
    override fun getRootComponent() = rootComponent.apply {
        Log.d(tag, "==> getRootComponent ")
    }

    override fun setRootComponent(component: Component) {
        Log.d(tag, "--> setRootComponent rootComponent $component")
        this.rootComponent = component
    }

    override fun executeStartActionChildComponent() {
        Log.d(tag, "--> executeStartActionChildComponent")
        this.rootComponent?.executeStartAction()
    }

    /**
     * The view model reads tab info only in onCreate, so a call made after onCreate updates the
     * field and the arguments but not the view model.
     */
    override fun setTabInfo(tabInfo: TabInfo) {
        Log.d(tag, "--> setTabInfo : $tabInfo")
        this.tabInfo = tabInfo
        // Kept in the arguments too, so a fragment the system recreates gets it back in onCreate.
        arguments = Bundle().apply { putSerializable(TAB_INFO, tabInfo) }
    }

    override fun setBottomComponent(component: Component) {
        Log.d(tag, "--> setBottomComponent $component")
        this.bottomComponent = component
        // The parent link is made only here; a root component set after the bottom component is
        // not linked by setRootComponent.
        rootComponent?.setParent(component)
    }

    override fun setFurtherEvents(furtherEvents: ArrayList<InAppLinkContent>?) {
        Log.d(tag, "--> setFurtherEvents")
        // Replaces any pending list, and null drops the pending events.
        this.furtherEvents = furtherEvents
    }

    override fun getViewModel(): BottomNavFragmentViewModelInterface {
        Log.d(tag, "--> getViewModel ${walletNavViewModel.tag}")
        return walletNavViewModel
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
        return getCCActivity().intent
    }

    /**
     * These flags are fixed, so callers always see this fragment as inactive and as none of the
     * listed activity kinds.
     */
    override fun isActive(): Boolean {
        return false
    }

    override fun isDetailAActivity(): Boolean {
        return false
    }

    override fun isDetailBActivity(): Boolean {
        return false
    }

    override fun isSeatMapActivity(): Boolean {
        Log.d(tag, "--> isSeatMapActivity false")
        return false
    }

    /**
     * Browser, logout, keyboard, sleep-mode and package-name calls are forwarded unchanged to the
     * host activity and fail in the same way when it is detached.
     */
    override fun openBrowserWithUrl(event: OpenBrowserEvent) {
        Log.d(tag, "--> openBrowserWithUrl")
        getCCActivity().openBrowserWithUrl(event)
    }

    override fun oAuthLogout() {
        getCCActivity().oAuthLogout()
    }

    override fun toggleKeyboard(show: Boolean, view: View) {
        getCCActivity().toggleKeyboard(show, view)
    }

    override fun toggleSleepMode(activated: Boolean) {
        getCCActivity().toggleSleepMode(activated)
    }

    override fun getPackageNameLowerCase(): String {
        return getCCActivity().getPackageNameLowerCase()
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "==> onPause ")
        // Removing the callback keeps a paused fragment that is still in the stack from
        // intercepting back presses for the visible one.
        backPressedCallback?.remove()
        backPressedCallback = null
        walletNavViewModel.onPause()
    }

    /**
     * No UI context interface is provided, so callers get null.
     */
    override fun getContextUIInterface() = null

    override fun showDebugMenu() {
        // ignore
    }
}
