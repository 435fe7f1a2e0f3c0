/*
 * Hosts the content of one bottom-navigation tab as a fragment. The factory methods pack a section
 * URL, an optional model copy and tab info into the arguments Bundle, and onCreate hands them to a
 * fragment-scoped view model. onResume then asks the view model either to replay pending in-app
 * link events or to load and display the section. Loaded content arrives through onSectionLoaded,
 * which swaps it into the inflated container, and the root component's resume, pause and destroy
 * are driven through the ChildComponent methods. Activity-level requests go to the hosting
 * ComponentContentActivity, while most other ComponentContentInterface methods are empty or return
 * null or false.
 */
package de.dravirix.app.components.bottomNavigation;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravirix.moa.android.core.connect.navigation.BasketType;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.activities.contexthandler.ContextUIInterface;
import de.dravirix.app.activities.resultlauncher.SpinnerInfo;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.bottomNavigation.stack.FragmentStackManager;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BottomNavFragment extends Fragment implements ComponentContentInterface, BottomNavFragmentInterface {

    private BottomNavFragmentViewModelInterface viewModel;

    private Component rootComponent;
    private Component bottomComponent;

    private ViewGroup view;

    /**
     * Unique per instance through the static counter, so log lines of different tabs can be told
     * apart: the first fragment gets "BottomNavFragment_0" and the next "BottomNavFragment_1";
     * getClass also gives a subclass its own name.
     */
    private String TAG = null;

    private static final String SECTION_URL = "section"; // URL key for a bundle
    private static final String SECTION_MODEL = "model"; // model key for a bundle
    private static final String TAB_INFO = "tabInfo"; // tab info key for a bundle
    /**
     * Always null here; it is passed as is to loadContentAndDisplay in onResume and printed by
     * toString.
     */
    private final String bottomTabAddress = null;

    /**
     * Shared by all instances; getAndIncrement is atomic, so no two fragments receive the same
     * suffix even if built on different threads.
     */
    protected static final AtomicInteger aaInt = new AtomicInteger(0);
    private TabInfo tabInfo;

    /**
     * Buffers events handed over by setFurtherEvents before the view model exists; each lifecycle
     * point that forwards them clears the field so they are handed on once.
     */
    private ArrayList<InAppLinkContent> furtherEvents;          // import event until starting bottomUI

    public BottomNavFragment() {
        TAG = BottomNavFragment.this.getClass().getSimpleName() + "_" + aaInt.getAndIncrement();
    }

    public static BottomNavFragment newInstance(TabInfo tabInfo, Map<String, Object> model) {
        BottomNavFragment fragment = new BottomNavFragment();
        // tabInfo is also kept in the Bundle, so a fragment recreated by the system from its
        // arguments gets it back.
        fragment.setTabInfo(tabInfo);
        Bundle args = new Bundle();
        args.putSerializable(TAB_INFO, tabInfo);
        // The tab's root URL becomes the section URL that onCreate passes to the view model.
        args.putSerializable(SECTION_URL, tabInfo.getRootUrl());
        if(model != null) {
            // Copied into a HashMap so the Bundle holds a Serializable snapshot that later changes
            // to the caller's map do not reach; a null model leaves the key absent, and onCreate
            // then sets a null model.
            args.putSerializable(SECTION_MODEL, new HashMap<String, Object>(model));
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no tab info, so createViewModel leaves the view model's tab info unset unless
     * setTabInfo is called before onCreate.
     */
    public static BottomNavFragment newInstance(String sectionUrl, Map<String, Object> model) {
        BottomNavFragment fragment = new BottomNavFragment();

        Bundle args = new Bundle();
        args.putSerializable(SECTION_URL, sectionUrl);
        if(model != null) {
            args.putSerializable(SECTION_MODEL, new HashMap<String, Object>(model));
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the uses below, because viewModel is null until created here.
        createViewModel();

        if(furtherEvents != null) {
            viewModel.setFurtherEvents(furtherEvents);
            furtherEvents = null;
        }
        furtherEvents = null;

        if (getArguments() != null) {
            // A String stored with putSerializable is read back here with getString.
            viewModel.setSectionUrl(getArguments().getString(SECTION_URL));
            viewModel.setModel((Map<String, Object>) getArguments().getSerializable(SECTION_MODEL));
        }
        viewModel.setContextHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = (ViewGroup) inflater.inflate(R.layout.fragment_bottom_nav_fragement, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(furtherEvents != null) {
            viewModel.setFurtherEvents(furtherEvents);
            furtherEvents = null;
        }

        try {
            FragmentStackManager fsm = FragmentStackManager.getInstance();
            if (fsm != null) {
                BottomNavFragmentInterface topElement = fsm.getVisibleFragment();
                // Only the fragment the stack manager reports as visible loads, or any fragment
                // when none is reported; for example, with tab A and tab B both resuming while B
                // is on top, A does nothing here.
                if (topElement == null || hashCode() == topElement.hashCode()) {
                    // Pending events take priority: when any exist, the section is not loaded in
                    // this resume.
                    if (viewModel.getFurtherEvents() != null && viewModel.getFurtherEvents().size() > 0) {
                        viewModel.sendRunFurtherEventsIfExist();        // import event until starting bottomUI
                    } else {
                        viewModel.loadContentAndDisplay(viewModel.getSectionUrl(), bottomTabAddress, bottomComponent);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Get BottomNavFragment", ex);
        }
    }

    @Override
    public void onResumeChildComponent() {
        // The isResumed check keeps the root component from receiving onResume twice.
        if (rootComponent != null) {
            if (!rootComponent.isResumed()) {
                rootComponent.onResume();
            } else {
                Log.w(TAG, "rootComponent all ready resumed");
            }
        }

        // Only hands the buffered events to the view model; sending them is left to the check in
        // onResume.
        if(furtherEvents != null) {
            viewModel.setFurtherEvents(furtherEvents);
            furtherEvents = null;
        }
    }

    @Override
    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    @Override
    public void setBottomComponent(Component component) {
        // setRootComponent does not link the parent, so the link exists only when the root
        // component was set before this call.
        bottomComponent = component;
        if (rootComponent != null) {
            rootComponent.setParent(component);
        }
    }

    public void updateChildComponentView() {
        if (rootComponent != null) {
            rootComponent.updateView();
        }
    }

    public void executeStartActionChildComponent() {
        if (rootComponent != null) {
            rootComponent.executeStartAction();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPauseChildComponent() {
        // Mirrors the resume guard so the root component is never paused twice.
        if (rootComponent != null) {
            if (rootComponent.isResumed()) {
                rootComponent.onPause();
            } else {
                Log.w(TAG, "rootComponent not resumed !!");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyChildComponent();
    }

    @Override
    public void onDestroyChildComponent() {
        if (rootComponent != null) {
            // A still-resumed root component is destroyed anyway; the warning is the only trace of
            // the skipped pause.
            if (rootComponent.isResumed()) {
                Log.w(TAG, "rootComponent not paused !!");
            }
            rootComponent.onDestroy();
        }
    }

    @Override
    public Component getRootComponent() {
        return rootComponent;
    }

    @Override
    public void setRootComponent(Component component) {
        rootComponent = component;
    }

    @Override
    public BottomNavFragmentViewModelInterface getViewModel() {
        return viewModel;
    }

    @Override
    public void onSectionLoaded(View rootView) {
        // Requires onCreateView to have run, since view is null before that; it replaces whatever
        // was shown, including the empty state left by showLoadingView.
        view.removeAllViews();
        view.addView(rootView);
    }

    @Override
    public String getSectionUrl() {
        return viewModel.getSectionUrl();
    }

    @Override
    public void showLoadingView() {
        // Only empties the container; no spinner is added here.
        view.removeAllViews();
    }

    public ComponentContentActivity getCCActivity() {
        // The cast requires the host activity to be a ComponentContentActivity, otherwise it
        // throws ClassCastException; when detached, getActivity returns null and the delegating
        // methods below throw NullPointerException.
        return (ComponentContentActivity) getActivity();
    }

    @Override
    public void dismissDialog() {
        getCCActivity().dismissDialog();
    }

    @Override
    public Intent getIntent() {
        return getCCActivity().getIntent();
    }

    @Override
    public void openBrowserWithUrl(OpenBrowserEvent browserEvent) {
        getCCActivity().openBrowserWithUrl(browserEvent);
    }

    @Override
    public void showSnackBar(String msg) {
        getCCActivity().showSnackBar(msg);
    }

    @Override
    public void requestLogin(CallbackFunctionalInterface callback) {
        getCCActivity().requestLogin(callback);
    }

    @Override
    public void oAuthLogout() {
        getCCActivity().oAuthLogout();
    }

    @Override
    public void toggleKeyboard(boolean show, View currentFocus) {
        getCCActivity().toggleKeyboard(show, currentFocus);
    }

    @Override
    public void toggleSleepMode(boolean sleep) {
        getCCActivity().toggleSleepMode(sleep);
    }

    @Override
    public String getPackageNameLowerCase() {
        return getCCActivity().getPackageNameLowerCase();
    }

    @Override
    public void setFurtherEvents(ArrayList<InAppLinkContent> furtherEvents) {
        this.furtherEvents = furtherEvents;
    }

    private void createViewModel(){
        // Creates the view model once. The provider scopes it to this fragment, and tabInfo is
        // forwarded only when newInstance(TabInfo, ...) set it, also on a recreated fragment.
        if(viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BottomNavFragmentViewModel.class);
            // A tabInfo set before onCreate through setTabInfo takes precedence; the Bundle copy
            // is read only when the field is still empty.
            if(tabInfo == null && getArguments() != null) {
                tabInfo = (TabInfo) getArguments().getSerializable(TAB_INFO);
            }
            if(tabInfo != null) {
                viewModel.setTabInfo(tabInfo);
            }
        }
    }

    /**
     * When called before onCreate, createViewModel keeps this instance instead of asking the
     * provider.
     */
    public void setViewModel(BottomNavFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public String getTAG() {
        return TAG;
    }

    @Override
    public String toString() {
        return TAG
                + ", rootComponent: " + rootComponent
                + ", bottomTabAddress='" + bottomTabAddress + '\'';
    }

    /**
     * From here on, the context requests this fragment does not handle itself: each does nothing
     * or returns null or false.
     */
    @Override
    public void setActivityResult(int resultCode, Intent data) {}

    @Override
    public ContextUIInterface getContextUIInterface() { return null; }

    @Override
    public void resetPage() {}

    /**
     * Always reports itself as inactive, and none of the following checks identify it as a detail
     * or seat map screen.
     */
    @Override
    public boolean isActive() { return false; }

    @Override
    public boolean isDetailAActivity() { return false; }

    @Override
    public boolean isDetailBActivity() { return false; }

    @Override
    public boolean isSeatMapActivity() { return false; }

    @Override
    public void startActionChooser(Intent shareIntent) {}
    @Override
    public Intent buildActivityIntent(Section section) { return null; }

    @Override
    public void prepareTransition() { }

    @Override
    public void addReturnTransition() {}

    @Override
    public void startActivityWithAnimation(Section section, View sender, Intent activityIntent, int requestCode) {}

    @Override
    public void finish() {}
    @Override
    public void startActivityForResultWithAnimation(Intent activityIntent, int requestCode) {}
    @Override
    public void onBackPressedInvoked() {}

    @Override
    public void updateComponentContent(Section section, AbstractComponent sender, boolean currentLevel) {}

    @Override
    public void refreshComponents() {}

    @Override
    public void startExternalActivity(Intent externalIntent) {}

    /**
     * Both overloads register nothing and return null instead of a sticky intent.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) { return null; }

    @Override
    public Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flag) { return null; }

    @Override
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {}

    @Override
    public void registerObserver(StartForResultLifecycleObserver observer) {}

    @Override
    public void removeObserver(StartForResultLifecycleObserver observer) {}

    @Override
    public void handleWaitOnResume(Expression expr, Environment env) {}

    @Override
    public void showLoadingIndicator(SpinnerInfo spinnerInfo) {}

    @Override
    public void showLoadingIndicator(boolean keepInHistory) {}

    @Override
    public void showLoadingIndicator(String message, boolean keepInHistory) {}

    @Override
    public void showToast(String msg) {}

    @Override
    public void restartApp() {}

    @Override
    public void onLoadSection() {}

    @Override
    public void showArtistSyncView(MediaStatus status) {}

    @Override
    public void showSystemPushSettings() {}

    @Override
    public void showWebPage(ShowWebPageEvent event) {}

    @Override
    public void showBasketPage(String url, String title, BasketType basketType, String updateSequenceUrl) {}

    @Override
    public void oAuthLogin(boolean isWebshopRequired, String provider, String idToken, boolean reloadPage) {}

    @Override
    public void showDialog(String type, Map<String, Object> params) {}

    /**
     * The timeout emitter is never touched, so nothing is emitted on it here.
     */
    @Override
    public void showAlert(Map<String, Object> alertParams, Emitter timeout, boolean outsideClickCancels, boolean touchClickCancels) {}

    @Override
    public void handleError(Throwable e, CallbackFunctionalInterface callback) {}

    @Override
    public void startPushOrDailyOverlay(String overlayKey) {}

    @Override
    public void showDebugMenu() {}

    /**
     * The consent screen is not shown from this fragment; the request is dropped.
     */
    @Override
    public void showConsentManagerScreen(Boolean showConsentTCFV2) {}
}
