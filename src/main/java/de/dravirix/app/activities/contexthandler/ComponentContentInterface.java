/*
 * Lists what a host of a server-built page offers to the page's components and scripts: starting
 * activities with transitions, dialogs, alerts, toasts, snackbars and loading indicators, login
 * and logout, and receiver registration. Several methods share their signature with Activity or
 * Context (getIntent, finish, registerReceiver, unregisterReceiver), so an Activity subclass
 * satisfies them with the methods it already has.
 */
package de.dravirix.app.activities.contexthandler;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravirix.moa.android.core.connect.navigation.BasketType;

import de.dravirix.app.Component;
import de.dravirix.app.activities.resultlauncher.SpinnerInfo;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;

import io.reactivex.rxjava3.core.Emitter;

import java.util.Map;

/**
 * What a host of a server-built page (an activity or a bottom navigation tab) does for the page's view model:
 * navigation, dialogs, loading indicators, login and the other UI requests of the page's scripts.
 */
public interface ComponentContentInterface {

    Component getRootComponent();

    Intent getIntent();

    boolean isActive();

    boolean isDetailAActivity();

    boolean isDetailBActivity();

    boolean isSeatMapActivity();

    String getPackageNameLowerCase();

    ContextUIInterface getContextUIInterface();

    void dismissDialog();

    void openBrowserWithUrl(OpenBrowserEvent browserEvent);

    void showSnackBar(String msg);

    void showToast(String msg);

    /**
     * WebViewActivity passes null here, so implementations must accept a missing callback.
     */
    void requestLogin(CallbackFunctionalInterface callback);

    void oAuthLogin(boolean isWebshopRequired, String provider, String idToken, boolean reloadPage);

    void oAuthLogout();

    void toggleKeyboard(boolean show, View currentFocus);

    void toggleSleepMode(boolean sleep);

    void setActivityResult(int resultCode, Intent data);

    void resetPage();

    void restartApp();

    /**
     * Same signature as Activity.finish; WebViewActivity calls it to close itself when the page
     * asks.
     */
    void finish();

    void onBackPressedInvoked();

    void startPostponedEnterTransition();

    void startActionChooser(Intent shareIntent);

    Intent buildActivityIntent(Section section);

    void prepareTransition();

    void addReturnTransition();

    void startActivityWithAnimation(Section section, View sender, Intent activityIntent, int requestCode);

    void startActivityForResultWithAnimation(Intent activityIntent, int requestCode);

    void startExternalActivity(Intent externalIntent);

    void updateComponentContent(Section section, AbstractComponent sender, boolean currentLevel);

    void refreshComponents();

    void onLoadSection();

    /**
     * Mirror Context.registerReceiver; the int overload takes the flags argument of that call.
     */
    Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter);

    Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flag);

    /**
     * Each registered receiver needs this call before the host goes away, as Context requires.
     */
    void unregisterReceiver(BroadcastReceiver broadcastReceiver);

    void registerObserver(StartForResultLifecycleObserver observer);

    void removeObserver(StartForResultLifecycleObserver observer);

    void handleWaitOnResume(Expression expr, Environment env);

    /**
     * Three ways to show the spinner: from a ready SpinnerInfo, or from a flag with an optional
     * message. keepInHistory is passed through to the host unchanged.
     */
    void showLoadingIndicator(SpinnerInfo spinnerInfo);

    void showLoadingIndicator(boolean keepInHistory);

    void showLoadingIndicator(String message, boolean keepInHistory);

    void showArtistSyncView(MediaStatus status);

    void showSystemPushSettings();

    void showWebPage(ShowWebPageEvent event);

    void showBasketPage(String url, String title, BasketType basketType, String updateSequenceUrl);

    void showDialog(String type, Map<String, Object> params);

    void showAlert(Map<String, Object> alertParams, Emitter timeout, boolean outsideClickCancels, boolean touchClickCancels);

    void handleError(Throwable e, CallbackFunctionalInterface callback);

    void startPushOrDailyOverlay(String overlayKey);

    void showDebugMenu();

    /**
     * The argument is nullable, so null must be handled as a third state besides true and false.
     */
    void showConsentManagerScreen(@Nullable Boolean showConsentTCFV2);
}
