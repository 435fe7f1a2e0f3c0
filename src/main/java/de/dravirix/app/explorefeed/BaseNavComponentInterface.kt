/*
 * Gives empty default bodies for the callbacks of BottomNavFragmentInterface and
 * ComponentContentInterface, so an implementing bottom navigation component overrides only the
 * ones it reacts to. Unit callbacks do nothing. Every method that must return an Intent returns a
 * new empty Intent rather than null. The nullable showConsentManagerScreen overload is the one
 * method with logic: it forwards to a plain non-null overload that this interface declares itself.
 */
package de.dravirix.app.explorefeed

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.dravirix.moa.android.core.connect.navigation.BasketType
import de.dravirix.app.activities.contexthandler.ComponentContentInterface
import de.dravirix.app.activities.resultlauncher.SpinnerInfo
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.components.AbstractComponent
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface
import de.dravirix.app.model.Section
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.services.result.MediaStatus
import de.dravirix.app.utils.CallbackFunctionalInterface
import io.reactivex.rxjava3.core.Emitter

/**
 * No-op defaults of the component content callbacks for bottom navigation components.
 */
interface BaseNavComponentInterface : BottomNavFragmentInterface, ComponentContentInterface {
    override fun prepareTransition() {}
    override fun addReturnTransition() {}
    override fun updateChildComponentView() {}
    override fun updateComponentContent(section: Section, aComponent: AbstractComponent?, currentLevel: Boolean) {}
    override fun refreshComponents() {}
    override fun onLoadSection() {}
    override fun onSectionLoaded(view: View) {}
    override fun onResumeChildComponent() {}
    override fun onPauseChildComponent() {}
    override fun onDestroyChildComponent() {}
    override fun showWebPage(event: ShowWebPageEvent) {}
    /**
     * The emitter is never signalled here, so a subscriber waiting on it gets no value unless an
     * implementer overrides this.
     */
    override fun showAlert(params: Map<String, Any>, emitter: Emitter<*>?, outsideClickCancels: Boolean, touchClickCancels: Boolean) {}
    override fun showBasketPage(url: String, title: String, type: BasketType, updateSequenceUrl: String) {}
    override fun showToast(msg: String) {}
    override fun showSnackBar(message: String) {}
    override fun showLoadingIndicator(message: String?, keepInHistory: Boolean) {}
    override fun showLoadingIndicator(keepInHistory: Boolean) {}
    override fun showDialog(type: String, params: Map<String, Any>) {}
    override fun dismissDialog() {}
    /**
     * The retryCallback is dropped, so with this default the retry is never started.
     */
    override fun handleError(throwable: Throwable, retryCallback: CallbackFunctionalInterface) {}
    override fun setActivityResult(resultCode: Int, data: Intent) {}
    override fun handleWaitOnResume(exp: Expression, env: Environment) {}
    override fun showLoadingView() {}
    override fun startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {}
    override fun startActivityWithAnimation(contentSection: Section, view: View, intent: Intent, requestCode: Int) {}
    override fun startActionChooser(intent: Intent) {}
    override fun restartApp() {}
    override fun requestLogin(callback: CallbackFunctionalInterface?) {}
    override fun showSystemPushSettings() {}
    override fun showLoadingIndicator(info: SpinnerInfo) {}
    /**
     * The returned Intent has no component or action, so starting it without filling it in does
     * not target any activity.
     */
    override fun buildActivityIntent(section: Section): Intent {return Intent()}
    override fun startExternalActivity(intent: Intent) {}
    override fun onBackPressedInvoked() {}
    /**
     * A no-op, so a caller asking a component that keeps this default to finish leaves the screen
     * open.
     */
    override fun finish() {}
    override fun resetPage() {}
    override fun oAuthLogin(isWebshopRequired: Boolean, provider: String?, idToken: String?, reloadPage: Boolean) {}
    override fun registerObserver(observer: StartForResultLifecycleObserver) {}
    override fun removeObserver(observer: StartForResultLifecycleObserver) {}
    /**
     * Neither overload registers the receiver; each returns an empty Intent, not the null a caller
     * might expect when there is no sticky broadcast.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent { return Intent() }
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent {return Intent() }
    override fun unregisterReceiver(receiver: BroadcastReceiver) {}
    /**
     * A plain non-null overload that implementers override to show the consent screen; the
     * nullable override below routes into it.
     */
    fun showConsentManagerScreen(forced: Boolean){}
    override fun showConsentManagerScreen(forced: Boolean?) {
        // The !! means a null forced throws NullPointerException. For example,
        // showConsentManagerScreen(true) reaches the non-null overload with true.
        showConsentManagerScreen(forced = forced!!)
    }

    override fun startPushOrDailyOverlay(overlay: String) {}

    override fun showArtistSyncView(mediaStatus: MediaStatus) {}
}
