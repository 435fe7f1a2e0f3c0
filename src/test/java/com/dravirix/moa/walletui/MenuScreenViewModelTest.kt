/*
 * Checks that MenuScreenViewModel builds the account-administration link through
 * GetAccountAdminURLUseCase and a ConfigService fake, and exposes it as a one-shot state event.
 * Here the fake helper hands each call's method name and arguments to one lambda, which answers
 * null by default. The test first registers the application as splitties' app context. It then
 * starts a collector on uiState, waits for the logged-in state, triggers the action and finally
 * consumes the event, idling the main looper between steps.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.SecureTokenParam
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenState
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenViewModel
import de.palm.composestateevents.StateEventWithContentConsumed
import de.palm.composestateevents.StateEventWithContentTriggered
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuScreenViewModelTest {

    /**
     * Unlike the other fake helpers, this one has no Boolean default. A Proxy handler that returns
     * null for a primitive return type makes the call throw NullPointerException, so
     * isPhaseTwoActive is answered false explicitly.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Makes up to 200 rounds of idle, check and 10 ms sleep, about two seconds, and then returns
     * the last state whether or not the check held.
     */
    private fun MenuScreenViewModel.awaitState(check: (MenuScreenState) -> Boolean): MenuScreenState {
        repeat(200) {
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
        // Registers the Robolectric application as splitties' application context before the view
        // model and its use cases are built.
        ApplicationProvider.getApplicationContext<Application>().injectAsAppCtx()
        // Appends "&", the second argument and "=token" to the URL it receives: for a URL u and
        // parameter name p, it returns "u&p=token".
        val config = fake<ConfigService> { name, args ->
            if (name == "addSecureTokenToURL") ServiceResult.Success("${args!![0]}&${args[1]}=token") else null
        }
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
        // Keeps uiState collected on the main dispatcher for the rest of the test.
        GlobalScope.launch(Dispatchers.Main) { model.uiState.collect {} }
        // Waits for the login state so the action starts from the logged-in menu.
        model.awaitState { it.loginState.isLoggedIn }

        model.onOpenAccountAdministrationOverviewInvoked()
        // Also waits for the loading flag to clear, so the returned state is the one after the
        // link has been loaded.
        val opened = model.awaitState { it.onOpenAccountAdministration is StateEventWithContentTriggered && !it.isLoadingAccountAdministration }
        val url = (opened.onOpenAccountAdministration as StateEventWithContentTriggered<String>).content
        // The URL is the failure message, so a mismatch shows the whole link. The check requires
        // the dashboard path and the authorization parameter appended last by the config fake.
        assertTrue(url, url.contains("/dashboard/?") && url.endsWith("&${SecureTokenParam.AUTHORIZATION.paramName}=token"))

        // Consuming turns the triggered event into a consumed one, so the link opens only once.
        model.onOpenExternalAccountLinkConsumed()
        assertEquals(StateEventWithContentConsumed::class,
            model.awaitState { it.onOpenAccountAdministration is StateEventWithContentConsumed }.onOpenAccountAdministration::class)
    }
}
