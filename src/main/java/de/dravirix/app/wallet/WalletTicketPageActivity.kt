/*
 * Hosts the wallet's Compose UI in an activity and adds activity-level behaviour around it. The
 * content wraps WalletHost in Koin and the app theme, and WalletHost's navigationHandling callback
 * passes back the primary and detail controllers and the pane navigator. The back handler reads
 * those stored fields, so it assumes composition has already supplied them. A dismiss flow on the
 * shared view model finishes the activity, and the back handler decides between popping a
 * controller, collapsing the detail pane and the default back behaviour.
 */
package de.dravirix.app.wallet

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.ui.navigation.isDetailPaneVisible
import com.dravirix.moa.walletui.ui.navigation.isListPaneVisible
import com.dravirix.moa.walletui.ui.navigation.WalletNavControllers
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import de.dravirix.app.wallet.fragment.WalletNavFragmentViewModel
import com.dravirix.moa.walletui.ui.theme.dravirix.DravirixWalletAppTheme
import com.dravirix.moa.walletui.wallet.WalletHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletTicketPageActivity : ComponentActivity(), KoinComponent {

    private val tag: String = "WalletTicketPageActivity"

    val walletAppViewModel: WalletAppViewModel by viewModel()
    /**
     * The cast only succeeds if the object Koin supplies for WalletAppViewModel is also a
     * WalletNavFragmentViewModel; both properties then refer to the same instance.
     */
    internal val navViewModel: WalletNavFragmentViewModel by lazy { walletAppViewModel as WalletNavFragmentViewModel }

    private val appCallbackService: AppCallbackService by inject()

    /**
     * These three fields are assigned inside the navigationHandling lambda during composition, not
     * in onCreate itself, so they only hold values once WalletHost has composed.
     */
    private lateinit var primaryNavController: NavHostController
    private lateinit var nestedNavController: NavHostController

    internal lateinit var threePaneScaffoldNavigator: ThreePaneScaffoldNavigator<Any?>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content draws behind the system bars, which is why the
        // host modifier adds navigation and status bar padding.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        navViewModel.setCalledFromErrorScreen(true);

        setContent {
            KoinContext {
                DravirixWalletAppTheme {

                    // Collected with lifecycle awareness, so connectivity updates recompose
                    // WalletHost only while the activity is at least STARTED.
                    val hasInternetConnection = navViewModel.hasInternetConnection.collectAsStateWithLifecycle()

                    WalletHost(
                        onScreenVisit = walletAppViewModel::trackScreenView,
                        modifier = Modifier.fillMaxSize()
                            .navigationBarsPadding().statusBarsPadding(),
                        hasInternetConnection = hasInternetConnection.value,
                    navigationHandling = { walletNavControllers ->

                        // Keep the host's controllers for the back press handling
                        primaryNavController = walletNavControllers.primaryNavController

                        nestedNavController = walletNavControllers.detailNavController

                        threePaneScaffoldNavigator = walletNavControllers.paneNavigator
                    })
                }
            }
        }

        registerDismissObserver()
        registerBackPressedHandler()
    }

    private fun registerDismissObserver() {
        lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each return to that state, so a
            // dismiss emitted while stopped is not acted on until then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navViewModel.doDismiss.collectLatest {
                    // Any emission finishes the activity; the emitted value itself is ignored.
                    finish()
                }
            }

        }
    }

    private fun registerBackPressedHandler() {
        onBackPressedDispatcher.addCallback {
            // Order matters: the detail graph is popped first, then the primary graph, and only
            // when both are at their root does pane handling apply.
            if (nestedNavController.previousBackStackEntry != null) {
                nestedNavController.popBackStack()
            } else if (primaryNavController.previousBackStackEntry != null) {
                primaryNavController.popBackStack()
            } else {
                if (threePaneScaffoldNavigator.isDetailPaneVisible()) {
                    // Detail shown without the list means a single-pane layout: the detail graph
                    // is reset to a fresh event detail screen, popping the old one inclusively,
                    // and the scaffold moves back to the list.
                    if (!threePaneScaffoldNavigator.isListPaneVisible()) {
                        nestedNavController.toDestinationsNavigator()
                            .navigate(DetailPaneEventDetailScreenDestination()) {
                                popUpTo(DetailPaneEventDetailScreenDestination) {
                                    inclusive = true
                                }
                            }
                        // navigateBack is a suspend function, so it runs in the lifecycle scope
                        // rather than inside the callback.
                        lifecycleScope.launch {
                            threePaneScaffoldNavigator.navigateBack()
                        }
                    } else {
                        // Let the default back handling run by disabling this callback for one dispatch
                        this.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        this.isEnabled = true
                    }
                } else {
                    // Same one-dispatch bypass as above: disabling lets the dispatcher reach the
                    // next callback or the default behaviour, and re-enabling keeps later presses
                    // routed here.
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    this.isEnabled = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
