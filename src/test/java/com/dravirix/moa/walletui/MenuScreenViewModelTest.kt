/*
 * Tests a menu view model and the tracking consent settings under Robolectric, with collaborators
 * built as reflective proxies that answer by the called method's name. The first test keeps a
 * collector on uiState, then idles the main looper until a state check holds. It fires the account
 * admin action, reads the triggered event's URL and consumes the event. The other two start Koin
 * with text and icon mappers that return keys, compose the consent content into an activity, and
 * find semantics nodes by polling every compose root. Koin is stopped after each test, so each
 * test that needs it starts it again.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.SecureTokenParam
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.composeRoots
import com.dravirix.moa.core.pauseFrames
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.icon.IconResourceMapper
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenState
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenViewModel
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenContent
import de.palm.composestateevents.StateEventWithContentConsumed
import de.palm.composestateevents.StateEventWithContentTriggered
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

/**
 * A plain Application replaces the manifest's application class, so only what each test sets up
 * runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuScreenViewModelTest {

    /**
     * Only interfaces can be faked, since the JDK proxy implements interfaces. Every call passes
     * its method name and arguments to answer. By default every call returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Polls up to 200 times, about 2 s of sleeps plus the idling. On timeout it returns the last
     * state without failing, so the caller's assertion reports it.
     */
    private fun MenuScreenViewModel.awaitState(check: (MenuScreenState) -> Boolean): MenuScreenState {
        repeat(200) {
            // Runs the tasks posted to the main looper, where the Dispatchers.Main coroutines of
            // this test run.
            shadowOf(Looper.getMainLooper()).idle()
            if (check(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        return uiState.value
    }

    // The account entry gets the account admin link with the secure token added by the config
    // service and hands it to the screen once; consuming the event clears it.
    @Test
    fun accountAdministrationOpensTheTokenisedAccountLinkOnce() {
        // Sets the test application as splitties' app context before the view model is built.
        ApplicationProvider.getApplicationContext<Application>().injectAsAppCtx()
        // Only addSecureTokenToURL is answered: the URL argument gets "&" plus the parameter name
        // and "=token" appended. For example, ("u?a=1", "p") gives "u?a=1&p=token".
        val config = fake<ConfigService> { name, args ->
            if (name == "addSecureTokenToURL") ServiceResult.Success("${args!![0]}&${args[1]}=token") else null
        }
        // The fifth and sixth collaborators return null for every call. The last one answers
        // isPhaseTwoActive with false.
        val model = MenuScreenViewModel(
            GetAccountAdminURLUseCase(config),
            EmitNoBrowserErrorUseCase(NavigationEventBus()),
            WatchLoginStateUseCase(fake { name, _ -> if (name == "getLoginState") MutableStateFlow(LoginState(isLoggedIn = true)) else null }),
            WatchCustomerInfoUseCase(fake { name, _ -> if (name == "watchCustomerInfo") flowOf(null) else null }),
            fake(),
            fake(),
            NavigationEventBus(),
            fake { name, _ -> if (name == "isPhaseTwoActive") false else null },
        )
        // The collector keeps uiState subscribed on the main dispatcher. The test never cancels
        // this job.
        GlobalScope.launch(Dispatchers.Main) { model.uiState.collect {} }
        // Waits for the logged-in state from the faked flow before the action is invoked.
        model.awaitState { it.loginState.isLoggedIn }

        model.onOpenAccountAdministrationOverviewInvoked()
        // Waits until the event is triggered and loading has ended, so the URL is read from the
        // final state.
        val opened = model.awaitState { it.onOpenAccountAdministration is StateEventWithContentTriggered && !it.isLoadingAccountAdministration }
        val url = (opened.onOpenAccountAdministration as StateEventWithContentTriggered<String>).content
        // The URL is the failure message. The suffix uses the AUTHORIZATION parameter name, which
        // the fake appended with "=token".
        assertTrue(url, url.contains("/dashboard/?") && url.endsWith("&${SecureTokenParam.AUTHORIZATION.paramName}=token"))

        model.onOpenExternalAccountLinkConsumed()
        assertEquals(StateEventWithContentConsumed::class,
            model.awaitState { it.onOpenAccountAdministration is StateEventWithContentConsumed }.onOpenAccountAdministration::class)
    }

    // The menu's tracking consent opens its settings: Accept all sets the functional consent after its
    // switch was first drawn off, and the switch shows it on.
    @Test
    fun acceptAllInTheTrackingSettingsTurnsTheFunctionalSwitchOn() {
        // The mapper returns each text's key, so the Accept all button's text node shows its key.
        // Its parent chain is walked to the first node with a click action, which is then invoked.
        showTrackingSettings()
        generateSequence(node { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "tracking_consent_button_all" }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // After the click, this looks for the functional switch in the On state. If none appears
        // within the polling window, node returns null.
        val functional = node { it.config.getOrNull(SemanticsProperties.StateDescription)?.startsWith("tracking_consent_functional") == true
            && it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        assertTrue("the functional switch stays off", functional != null)
    }

    // A screen reader hears the functional switch's state as it shows it: off, the functional cookies rejected.
    @Test
    fun theTrackingSettingsFunctionalSwitchOffReadsAsRejected() {
        showTrackingSettings()
        val switch = node { it.config.getOrNull(SemanticsProperties.StateDescription)?.startsWith("tracking_consent_functional") == true }
        // The mapper returns keys, so the state description is the switch's key and the
        // rejected-state key joined by a space.
        assertEquals("tracking_consent_functional a11y_tracking_cookie_state_rejected", switch!!.config[SemanticsProperties.StateDescription])
    }

    /** The tracking consent's settings, its functional consent first off, with the wallet's texts as their keys. */
    private fun showTrackingSettings() {
        // Every mapped text is its first argument's toString. The UI locale is Germany, and every
        // icon resolves to resource id 0.
        startKoin { modules(module {
            single<TextResourceMapper> { fake { name, args -> if (name == "mapToText") args!![0].toString() else null } }
            single<LocaleProvider> { fake { name, _ -> if (name == "getUiLocale") Locale.GERMANY else null } }
            single<LoggingService> { fake() }
            single<IconResourceMapper> { fake { name, _ -> if (name == "resourceIdFromEnum") 0 else null } }
        }) }
        pauseFrames()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Remembered state that starts false, so the switch is first drawn off.
            var functional by remember { mutableStateOf(false) }
            // The only lambda that acts stores its argument in functional, which recomposes the
            // content with the new value.
            TrackingConsentScreenContent(false, functional, { functional = it }, {}, {}, {}, isLoading = false)
        }
    }

    /** The first node the windows show that passes the check, within 5 s. */
    private fun node(check: (SemanticsNode) -> Boolean): SemanticsNode? {
        // 50 rounds of 100 ms on the looper clock gives the 5 s limit.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Flattens each root's unmerged tree and returns the first node in that order that
            // passes the check.
            composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull(check)?.let { return it }
        }
        return null
    }

    /**
     * Pre-order: the node first, then each child's subtree in turn.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * Koin's startKoin fails if a context is already started, so each test's context is stopped
     * here.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()
}
