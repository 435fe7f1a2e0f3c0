/*
 * Fragment that shows one bottom navigation tab. newInstance packs a section URL and an optional
 * model into its arguments, and onCreate copies them into a BottomNavFragmentViewModel,
 * registering the fragment as its context handler. In onResume, if FragmentStackManager reports no
 * visible fragment or this fragment as visible, it either runs queued further events or loads the
 * section, and onSectionLoaded swaps the resulting view into the inflated container. The
 * *ChildComponent methods pass lifecycle calls to rootComponent, guarded by isResumed. Of the
 * ComponentContentInterface methods, some delegate to the hosting ComponentContentActivity and
 * others have empty bodies or return null or false.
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

public class BottomNavFragement extends Fragment implements ComponentContentInterface, BottomNavFragmentInterface {

	/**
	 * This is per instance and numbered from the shared static counter, so the first fragment
	 * built is "BottomNavFragement_0", the next "BottomNavFragement_1", and so on. getAndIncrement
	 * is atomic, so constructions on different threads still get distinct numbers.
	 */
	public final String TAG;
	/**
	 * Argument bundle keys written by newInstance and read back in onCreate, so both places must
	 * use the same constants.
	 */
	private static final String SECTION_URL = "section";
	private static final String SECTION_MODEL = "model";

	protected static final AtomicInteger aaInt = new AtomicInteger(0);

	private ViewGroup view;
	private Component rootComponent;
	private TabInfo tabInfo;
	private BottomNavFragmentViewModel viewModel;

	/**
	 * Holds events handed in before the view model exists or before resume. onCreate, onResume and
	 * onResumeChildComponent each pass a non-null list to the view model and then clear this
	 * field.
	 */
	private ArrayList<InAppLinkContent> furtherEvents;
	private String bottomTabAddress = null;

	public BottomNavFragement() {
		TAG = "BottomNavFragement_" + aaInt.getAndIncrement();
	}

	/**
	 * A null model leaves the SECTION_MODEL key out, so onCreate later sets the view model's model
	 * to null.
	 */
	public static BottomNavFragement newInstance(String sectionUrl, Map model) {
		BottomNavFragement fragement = new BottomNavFragement();
		Bundle bundle = new Bundle();
		bundle.putSerializable(SECTION_URL, sectionUrl);
		if (model != null) {
			// Copies into a HashMap, a Serializable type, so it can go into the Bundle. The copy
			// is shallow, so the values themselves are shared.
			bundle.putSerializable(SECTION_MODEL, new HashMap(model));
		}
		fragement.setArguments(bundle);
		return fragement;
	}


	/**
	 * Passed to loadContentAndDisplay on resume and set as rootComponent's parent by
	 * setBottomComponent.
	 */
	private Component bottomComponent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lines below, because each of them dereferences viewModel.
		createViewModel();

		if (furtherEvents != null) {
			viewModel.setFurtherEvents(furtherEvents);
			furtherEvents = null;
		}

		furtherEvents = null;

		if (getArguments() != null) {
			viewModel.setSectionUrl(getArguments().getString(SECTION_URL));
			viewModel.setModel((Map) getArguments().getSerializable(SECTION_MODEL));
		}
		viewModel.setContextHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = (ViewGroup) inflater.inflate(R.layout.fragment_bottom_nav_fragement, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (furtherEvents != null) {
			viewModel.setFurtherEvents(furtherEvents);
			furtherEvents = null;
		}

		try {
			BottomNavFragement topFr = FragmentStackManager.getInstance().getVisibleFragment();
			// Compares hash codes to decide whether this fragment is the visible one. With an
			// empty stack, topFr is null and the fragment loads anyway.
			if (topFr == null || this.hashCode() == topFr.hashCode()) {
				// Queued events take priority. When any are pending, this resume runs only them
				// and does not load the section.
				if (viewModel.getFurtherEvents() != null && viewModel.getFurtherEvents().size() > 0) {
					viewModel.sendRunFurhterEventsIfExist();
				} else {
					viewModel.loadContentAndDisplay(viewModel.getSectionUrl(), this.bottomTabAddress, this.bottomComponent);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Get BottomNavFragment", e);
		}

	}

	/**
	 * The isResumed guard prevents resuming rootComponent twice. A second call only logs a
	 * warning.
	 */
	@Override
	public void onResumeChildComponent() {
		if (rootComponent != null) {
			if (!rootComponent.isResumed()) {
				rootComponent.onResume();
			} else {
				Log.w(TAG, "rootComponent all ready resumed");
			}
		}

		if (furtherEvents != null) {
			viewModel.setFurtherEvents(furtherEvents);
			furtherEvents = null;
		}
	}

	public void setTabInfo(TabInfo tabInfo) {
		this.tabInfo = tabInfo;
	}

	public void setBottomComponent(Component bottom) {
		this.bottomComponent = bottom;
		// Re-parents an existing root component at once. If none exists yet, the bottom component
		// is only stored for the next load.
		if (rootComponent != null) {
			rootComponent.setParent(bottom);
		}
	}

	public void updateChildComponentView() {
		if (rootComponent != null) {
			rootComponent.updateView();
		}
	}

	@Override
	public void executeStartActionChildComponent() {
		if (rootComponent != null) {
			rootComponent.executeStartAction();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	/**
	 * Mirrors onResumeChildComponent: it pauses only a resumed root component and otherwise logs a
	 * warning.
	 */
	@Override
	public void onPauseChildComponent() {
		if (rootComponent != null) {
			if (rootComponent.isResumed()) {
				rootComponent.onPause();
			} else {
				Log.w(TAG, "rootComponent not resumed !!");
			}
		}
	}

	/**
	 * The root component is destroyed after the fragment's own onDestroy.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		onDestroyChildComponent();
	}

	@Override
	public void onDestroyChildComponent() {
		if (rootComponent != null) {
			// Logs a warning if the root component was never paused, but destroys it anyway.
			if (rootComponent.isResumed()) {
				Log.w(TAG, "rootComponent not paused !!");
			}
			rootComponent.onDestroy();
		}
	}


	public BottomNavFragmentViewModel getViewModel() {
		return viewModel;
	}

	public String getSectionUrl() {
		return this.viewModel.getSectionUrl();
	}

	@Override
	public void finish() {

	}

	@Override
	public void showAlert(Map<String, Object> alert, Emitter emitter, boolean canceable, boolean resumeIfWaiting) {

	}

	/**
	 * Replaces everything in the container inflated by onCreateView, so this needs that view to
	 * exist already.
	 */
	@Override
	public void onSectionLoaded(View view) {
		this.view.removeAllViews();
		this.view.addView(view);
	}

	@Override
	public void addReturnTransition() {

	}

	/**
	 * Clears the container without adding any placeholder view.
	 */
	@Override
	public void showLoadingView() {
		view.removeAllViews();
	}


	@Override
	public void showLoadingIndicator(String message, boolean cancelable) {

	}

	@Override
	public void showLoadingIndicator(SpinnerInfo info) {

	}

	/**
	 * Delegates to the host activity through getCCActivity.
	 */
	@Override
	public void dismissDialog() {
		getCCActivity().dismissDialog();
	}

	@Override
	public void showLoadingIndicator(boolean show) {

	}

	@Override
	public Component getRootComponent() {
		return this.rootComponent;
	}

	@Override
	public void setRootComponent(Component rootComponent) {
		this.rootComponent = rootComponent;
	}

	@Override
	public Intent getIntent() {
		return getCCActivity().getIntent();
	}

	@Override
	public void oAuthLogin(boolean b, String s, String redirectURL, boolean b1) {

	}

	@Override
	public void setActivityResult(int resultCode, Intent intent) {

	}

	@Override
	public void registerObserver(StartForResultLifecycleObserver startForResultLifecycleObserver) {

	}

	@Override
	public void removeObserver(StartForResultLifecycleObserver startForResultLifecycleObserver) {

	}


	@Override
	public void showToast(String message) {

	}

	@Override
	public void showWebPage(ShowWebPageEvent showWebPageEvent) {

	}

	@Override
	public void onLoadSection() {

	}

	/**
	 * Registers nothing and returns null, as does the overload below.
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return null;
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
		return null;
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {

	}

	@Override
	public void resetPage() {

	}

	@Override
	public void restartApp() {

	}

	@Override
	public void startExternalActivity(Intent intent) {

	}

	@Override
	public void startActivityWithAnimation(Section section, View view, Intent intent, int reqCode) {

	}


	@Override
	public void refreshComponents() {

	}

	@Override
	public Intent buildActivityIntent(Section section) {
		return null;
	}

	@Override
	public ContextUIInterface getContextUIInterface() {
		return null;
	}

	@Override
	public void startActionChooser(Intent startIntent) {

	}

	@Override
	public void prepareTransition() {

	}


	@Override
	public void handleError(Throwable t, CallbackFunctionalInterface callbackFunctionalInterface) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void startActivityForResultWithAnimation(Intent startIntent, int requestCode) {

	}

	public void setFurtherEvents(ArrayList<InAppLinkContent> furtherEvents) {
		this.furtherEvents = furtherEvents;
	}

	@Override
	public void showOfflinePassDialog() {

	}

	@Override
	public void showDialog(final String msg, final Map<String, Object> confirm) {

	}

	@Override
	public void showSnackBar(String message) {
		getCCActivity().showSnackBar(message);
	}

	@Override
	public void toggleKeyboard(boolean show, View view) {
		getCCActivity().toggleKeyboard(show, view);
	}

	@Override
	public void oAuthLogout() {
		getCCActivity().oAuthLogout();
	}

	@Override
	public void openBrowserWithUrl(OpenBrowserEvent openBrowserEvent) {
		getCCActivity().openBrowserWithUrl(openBrowserEvent);
	}

	@Override
	public void handleWaitOnResume(Expression expression, Environment environment) {

	}

	@Override
	public void showBasketPage(String orderId, String bookingId, String secret, String access) {

	}

	@Override
	public void showSystemPushSettings() {

	}

	@Override
	public boolean isSeatMapActivity() {
		return false;
	}

	@Override
	public void showArtistSyncView(MediaStatus mediaStatus) {

	}

	/**
	 * Casts getActivity(), so this returns null while detached and throws ClassCastException if
	 * the host is not a ComponentContentActivity.
	 */
	@Override
	public ComponentContentActivity getCCActivity() {
		return (ComponentContentActivity) this.getActivity();
	}

	@Override
	public void updateComponentContent(Section section, AbstractComponent newContent, boolean forceClear) {

	}

	@Override
	public void startPushOrDailyOverlay(String type) {

	}

	@Override
	public boolean isActive() {
		return false;
	}

	/**
	 * ViewModelProvider(this) ties the view model to this fragment's ViewModelStore, so it lives
	 * on across configuration changes. tabInfo is applied only if setTabInfo ran before onCreate,
	 * and only when this method fetches the view model.
	 */
	private void createViewModel() {
		if (viewModel == null) {
			viewModel = new ViewModelProvider(this).get(BottomNavFragmentViewModel.class);
			if (tabInfo != null) {
				viewModel.setTabInfo(tabInfo);
			}
		}
	}

	@Override
	public void toggleSleepMode(boolean enable) {
		getCCActivity().toggleSleepMode(enable);
	}

	/**
	 * A view model set here before onCreate makes createViewModel skip the provider, and tabInfo
	 * is then not applied to it.
	 */
	public void setViewModel(BottomNavFragmentViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public String getPackageNameLowerCase() {
		return getCCActivity().getPackageNameLowerCase();
	}

	public void setBottomTabAddress(String tabAddress) {
		this.bottomTabAddress = tabAddress;
	}

	/**
	 * Produces, for example, "BottomNavFragement_0, rootComponent: null, bottomTabAddress='null'"
	 * before any component or address has been set.
	 */
	@Override
	public String toString() {
		return TAG + ", rootComponent: " + rootComponent + ", bottomTabAddress='" + bottomTabAddress + "'";
	}
}
