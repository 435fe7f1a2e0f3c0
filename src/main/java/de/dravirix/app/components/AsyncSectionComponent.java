/*
 * Hosts exactly one child component, built from a section that the view model loads
 * asynchronously, and swaps or updates that child as new content arrives. The view model calls
 * back into updateChildComponent. There the component factory builds the child, whose view goes
 * into the FrameLayout inflated by createView. Lifecycle calls (pause, resume, start actions,
 * tooltips, save/restore, back, low memory, destroy) are forwarded to the child. Refresh questions
 * are answered by the child when it implements the refresh interface. doRefresh either reloads at
 * once behind a loading dialog or offers a reload snackbar. The injected services are filled in by
 * update before it delegates to the base update.
 */
package de.dravirix.app.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.components.contextHandler.AsyncSectionComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.databinding.AsyncSectionComponentBinding;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.CallbackFunctionalInterface;
import de.dravirix.app.utils.Log;

import java.util.List;

import javax.inject.Inject;

@TemplateName(value = "tab page")
public class AsyncSectionComponent extends AbstractComponent implements MVVMComponentI, AsyncSectionComponentInterface, AbstractRefreshComponentInterface {

	/**
	 * Binding property named "load". After each three-argument updateChildComponent, the child's
	 * action under this name, if any, is posted on the bus together with the child.
	 */
	private static final PropertyDefinition ACTION_CHILD_LOADED = PropertyDefinition.binding("load", PropertyType.URL, "action for clicking an item");
	@Inject
	NativeViewBuildService nativeViewBuildService;
	@Inject
	ComponentFactory componentFactory;
	/**
	 * The current child, or null before the first section arrives and briefly while it is being
	 * replaced. It is volatile, so a write on one thread is visible to reads on other threads.
	 */
	private volatile Component childComponent;
	private AsyncSectionComponentViewModel viewModel;
	private FrameLayout viewGroup;
	/**
	 * Holds a restore bundle that arrived before any child existed. The three-argument
	 * updateChildComponent hands it to the next child and then clears it, so it is applied at most
	 * once.
	 */
	private Bundle savedInstanceState;
	/**
	 * Set only by onDestroy and reported by isDestroyed.
	 */
	private boolean destroyed = false;
	private Snackbar refreshSnackBar;
	private Dialog dialog;

	public AsyncSectionComponent(Context appContext, AsyncSectionComponentViewModel viewModel, Section section, Component parent) {
		super(appContext, viewModel, section, parent);
	}

	@Override
	public void initViewModel(AbstractViewModel viewModel, Section section) {
		// The cast requires an AsyncSectionComponentViewModel. Registering this component as
		// context handler is what lets the view model call the updateChildComponent methods back.
		this.viewModel = (AsyncSectionComponentViewModel) viewModel;
		this.viewModel.setContextHandler(this);
	}

	@Override
	public boolean update(Section section) {
		// Injection runs before super.update, so componentFactory and nativeViewBuildService are
		// already set for the base update and for every later call that builds a child or shows a
		// dialog.
		Injector.INSTANCE.getApplicationComponent().inject(this);
		return super.update(section);
	}

	@Override
	public void updateChildComponent(Section section) {
		// Lighter path: it builds the child on the first non-null section and otherwise updates
		// the existing child in place. A null section changes nothing. The view, the lifecycle and
		// the loaded URL are not touched here.
		if (AsyncSectionComponentViewModel.isDebugASC()) {
			Log.d(TAG, "--> updateChildComponent " + (section != null ? section.toStringShort() : "null"));
		}
		if (this.childComponent == null) {
			if (section != null) {
				this.childComponent = componentFactory.build(getContext(), section, this);
			}
		} else {
			if (section != null) {
				this.childComponent.update(section);
			}
		}
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public void updateChildComponent(Section section, String loadedUrl, boolean forceUpdate) {
		Component component = null;
		boolean checkUrls = true;


		long t = System.currentTimeMillis();
		if (viewModel.hasLastContentUrl()) {
			// A candidate child is built up front only when the view model has a last content URL.
			// It is compared with the current child and reused below, so the factory is not called
			// twice.
			component = componentFactory.build(getContext(), section, this);
			// loadedUrl is dereferenced here, so it must not be null whenever a last content URL
			// exists.
			if (!loadedUrl.equals(viewModel.getLoadedUrl())) {
				checkUrls = false;
			} else {
				checkUrls = true;
			}

			// a different url or a different child key/template replaces the current child
			if (!checkUrls || (childComponent != null && (!component.getKey().equals(childComponent.getKey()) || !component.getTemplate().equals(childComponent.getTemplate())))) {
				// The old child is paused only when this component has a view, then destroyed.
				// Setting it to null forces the rebuild branch below.
				if (childComponent != null) {
					if (viewGroup != null) {
						childComponent.onPause();
					}
					childComponent.onDestroy();
				}
				childComponent = null;
			}
		}

		// Example: the same URL as loaded, not forced, and a child exists, so the child is simply
		// updated. A new URL or a changed key/template nulls the child above, so it is rebuilt.
		// Forced with the child kept goes to forceUpdate when the child is replaceable.
		if (!forceUpdate && childComponent != null && viewModel.getLoadedUrl() != null && viewModel.getLoadedUrl().equals(loadedUrl)) {
			childComponent.update(section);
		} else {
			if (childComponent == null) {
				if (component != null) {
					childComponent = component;
				} else {
					childComponent = componentFactory.build(getContext(), section, this);
				}
				// The view is swapped only if createView has already run. Otherwise createView
				// attaches the child later through addChildView.
				if (viewGroup != null) {
					viewGroup.removeAllViews();
					addChildView();
					// Resume cascade: runs only if the parent is resumed and, inside a tab
					// container, this tab is the active one. This component is resumed first when
					// it is not yet resumed, then the new child if it has a view.
					if (getParent().isResumed()) {
						if (!(getParent() instanceof TabContainerComponent) || ((TabContainerComponent) getParent()).isActiveTab(viewModel.getTabIndex())) {
							if (!isResumed()) {
								super.checkForTooltip();
								super.onResume();
								super.executeStartAction();
							}
							if (childComponent.hasView()) {
								childComponent.checkForTooltip();
								childComponent.onResume();
								childComponent.executeStartAction();
							}
						}
					}
				}
			} else {
				if (childComponent instanceof AbstractReplaceableComponent) {
					((AbstractReplaceableComponent) childComponent).forceUpdate(section);
				} else {
					childComponent.update(section);
				}
			}
		}

		// Runs after the child is settled, so the sequence goes to the child that now shows the
		// section.
		updateSequence(section);
		if (viewGroup != null && childComponent != null) {
			childComponent.updateView();
		}

		// The URL is recorded only after the child reflects it. The next call compares against it
		// to choose between update and rebuild.
		viewModel.setLoadedUrl(loadedUrl, false);

		if (savedInstanceState != null && childComponent != null) {
			childComponent.onRestoreInstanceState(savedInstanceState);
			savedInstanceState = null;
		}

		// The child is cast to AbstractComponent to read its "load" action, so every child built
		// here must be one.
		Action action = ((AbstractComponent) childComponent).getAction(ACTION_CHILD_LOADED.getName());
		if (action != null) {
			bus.post(new ActionEvent(action, childComponent));
		}
		// When this component is not resumed, the view model's subscriptions are cancelled so
		// loading does not continue in the background.
		if (!isResumed()) {
			viewModel.cancelSubscriptions();
		}
	}

	@Override
	public boolean isParentResumed() {
		// Same condition that gates the resume cascade in updateChildComponent.
		return getParent().isResumed() && (!(getParent() instanceof TabContainerComponent) || ((TabContainerComponent) getParent()).isActiveTab(viewModel.getTabIndex()));
	}

	private void addChildView() {
		if (childComponent != null && viewGroup != null) {
			final View view = childComponent.getView();
			// Android's addView throws if the view already has a parent, so an already attached
			// view is left where it is.
			if (view.getParent() == null) {
				viewGroup.removeAllViews();
				viewGroup.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}
		}
	}

	@Override
	public View createView() {
		if (AsyncSectionComponentViewModel.isDebugASC()) {
			Log.d(TAG, "--> createView : viewModelTAG :" + viewModel.getViewModelTag() + ", " + viewModel.getSection().toStringShort());
		}
		final Environment environment = createEnvironment();
		// Data is bound before inflating so that the binding sees the current values. The layout's
		// root must be a FrameLayout for the cast below.
		viewModel.bindData(environment);
		final AsyncSectionComponentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
		binding.setViewModel(viewModel);
		viewGroup = (FrameLayout) binding.getRoot();
		// Attaches a child that was built before the view existed.
		addChildView();
		viewModel.handleError();
		viewModel.getStyles().applyViewStyles(this, viewGroup);

		if (AsyncSectionComponentViewModel.isDebugASC()) {
			Log.d(TAG, "<-- createView");
		}
		return viewGroup;
	}

	@Override
	public void updateView() {
		super.updateView();
		Environment environment = createEnvironment();
		// Failures while updating the view model's view are logged and not rethrown.
		try {
			viewModel.updateView(environment);
		} catch (Exception e) {
			Log.e(TAG, "updateView", e);
		}
	}

	@Override
	public AbstractViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public void updateUI() {
		if (viewGroup != null) {
			updateViewDisplay(viewGroup);
		}
		// The child view is refreshed only when the child has already created one.
		if (childComponent != null && childComponent.hasView()) {
			childComponent.updateView();
		}
	}

	public void setLoadedUrl(String loadedUrl) {
		viewModel.setLoadedUrlAndIgnoreContentUrl(loadedUrl);
	}

	public void reloadSection(String url, CallbackFunctionalInterface callback) {
		viewModel.reloadSection(url, callback);
	}

	@Override
	public Component findComponentById(String id) {
		Component component = super.findComponentById(id);
		if (component != null) {
			return component;
		} else {
			if (childComponent != null) {
				component = childComponent.findComponentById(id);
				if (component != null) {
					return component;
				}
			}
		}
		return null;
	}

	@Override
	public Component findFirstComponentByName(String componentName) {
		Component component = super.findFirstComponentByName(componentName);
		if (component != null) {
			return component;
		} else {
			// This returns the match found inside the child component.
			if (childComponent != null && (component = childComponent.findFirstComponentByName(componentName)) != null) {
				return component;
			}
		}
		return null;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		if (childComponent != null) {
			childComponent.onSaveInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Without a child the bundle is kept in savedInstanceState until updateChildComponent
		// builds one.
		if (childComponent != null) {
			childComponent.onRestoreInstanceState(savedInstanceState);
		} else {
			this.savedInstanceState = savedInstanceState;
		}
	}

	@Override
	public void onPause() {
		// Order: subscriptions are cancelled only while resumed, then the child is paused before
		// this component, then the dialog and snackbar are dismissed.
		if (isResumed()) {
			viewModel.cancelSubscriptions();
		}
		if (childComponent != null) {
			childComponent.onPause();
		}
		super.onPause();
		dismissDialogAndSnackbar();
	}

	@Override
	public boolean onResume() {
		// Returns false without resuming when any of these holds: there is no view, the view model
		// reports an error, there is no child, the child is already resumed, or the child has no
		// view.
		if (!this.hasView()) {
			if (AsyncSectionComponentViewModel.isDebugASC()) {
				Log.w(TAG, "no VIEW " + ((viewModel.getSection() != null) ? viewModel.getSection().toStringShort() : "null"));
			}
			return false;
		}

		if (viewModel.handleError() || childComponent == null || childComponent.isResumed()) {
			return false;
		}

		if (!childComponent.hasView()) {
			return false;
		}

		boolean resumed = super.onResume();

		// The child is resumed only if the base resume succeeded. doRefresh runs in either case.
		if (resumed && childComponent.hasView()) {
			childComponent.checkForTooltip();
			childComponent.onResume();
			childComponent.executeStartAction();
		}
		doRefresh(appContext);
		return resumed;
	}

	@Override
	public void executeStartAction() {
		super.executeStartAction();
		if (childComponent != null) {
			childComponent.executeStartAction();
		}
	}

	@Override
	public void checkForTooltip() {
		super.checkForTooltip();
		if (childComponent != null) {
			childComponent.checkForTooltip();
		}
	}

	@Override
	public RefreshBehaviour getRefreshBehaviour() {
		// Without a refreshable child the behaviour falls back to direct, and shouldRefresh and
		// isRefreshable are false.
		return childComponent instanceof AbstractRefreshComponentInterface ? ((AbstractRefreshComponentInterface) childComponent).getRefreshBehaviour() : RefreshBehaviour.direct;
	}

	@Override
	public boolean shouldRefresh() {
		return childComponent instanceof AbstractRefreshComponentInterface && ((AbstractRefreshComponentInterface) childComponent).shouldRefresh();
	}

	@Override
	public boolean isRefreshable() {
		return childComponent instanceof AbstractRefreshComponentInterface && ((AbstractRefreshComponentInterface) childComponent).isRefreshable();
	}

	@Override
	public void doRefresh(Context context) {
		// Acts only when the child is refreshable and wants a refresh. Direct and on-resume
		// behaviours show a loading dialog and reload the reload URL at once. Triggered behaviour
		// instead offers a snackbar, and errors while building it are logged.
		if (childComponent instanceof AbstractRefreshComponentInterface && shouldRefresh()) {
			final AbstractRefreshComponentInterface abstractRefreshableComponent = ((AbstractRefreshComponentInterface) childComponent);
			String refreshDeeplink = viewModel.getReloadUrl();
			if (AsyncSectionComponentViewModel.isDebugASC()) {
				Log.d(TAG, "--> doRefresh " + refreshDeeplink);
			}
			RefreshBehaviour refreshBehaviour = getRefreshBehaviour();
			if (refreshBehaviour.isDirectRefreshBehaviour() || refreshBehaviour.isOnResumeRefreshBehaviour()) {
				dialog = this.nativeViewBuildService.showLoadingIndicator(context);
				viewModel.loadSection(refreshDeeplink, false, true);
			} else if (refreshBehaviour.isTriggeredRefreshBehaviour()) {
				try {
					// The snackbar's action marks the child to ignore its sequence and dismisses
					// the snackbar without reloading.
					refreshSnackBar = this.nativeViewBuildService.getReloadView(context, viewGroup, view -> {
						abstractRefreshableComponent.getModelSequence();
						abstractRefreshableComponent.setIgnoreSequence(true);
						if (refreshSnackBar != null) {
							try {
								refreshSnackBar.dismiss();
							} catch (Exception ignored) {
							}
						}
					});

					// a click on the snackbar reloads the section
					refreshSnackBar.getView().setOnClickListener(v -> {
						dialog = nativeViewBuildService.showLoadingIndicator(context);
						if (viewModel != null) {
							viewModel.loadSection(refreshDeeplink, false, true);
						}
						refreshSnackBar = this.nativeViewBuildService.dismissRefreshSnackbar(refreshSnackBar);
					});
				} catch (Exception e) {
					Log.w(TAG, "show refreshSnackBar", e);
				}

			}
		}
	}

	public void setTabIndex(int tabIndex) {
		viewModel.setTabIndex(tabIndex);
	}

	@Override
	public void updateSequence(Section section) {
		if (childComponent instanceof AbstractRefreshComponentInterface) {
			((AbstractRefreshComponentInterface) childComponent).updateSequence(section);
		}
	}

	@Override
	public List getModelSequence() {
		// This container keeps no sequence of its own; sequences live in the child.
		return null;
	}

	@Override
	public void setIgnoreSequence(boolean ignore) {
	}

	@Override
	public void onBackPressedInvoked() {
		if (childComponent != null) {
			childComponent.onBackPressedInvoked();
		}
		super.onBackPressedInvoked();
	}

	@Override
	public void onLowMemory() {
		if (childComponent != null) {
			childComponent.onLowMemory();
		}
		super.onLowMemory();
	}

	@Override
	public void dismissDialogAndSnackbar() {
		// Other listeners are told to dismiss their dialogs too. The service's return value
		// replaces each field.
		bus.post(new DismissDialogEvent());
		dialog = nativeViewBuildService.dismissDialog(dialog);
		refreshSnackBar = nativeViewBuildService.dismissRefreshSnackbar(refreshSnackBar);
	}

	@Override
	public boolean isChildOfTabContainer() {
		return getParent() instanceof TabContainerComponent;
	}

	@Override
	public boolean isEmptyTab(int tabIndex) {
		if (getParent() instanceof TabContainerComponent) {
			//noinspection ConstantConditions
			return ((TabContainerComponent) getParent()).isEmptyTab(tabIndex);
		}
		return false;
	}

	@Override
	public void showLoadingIndicator() {

		// Only templates starting with "replace container" that already have a child show an
		// indicator. Any previous dialog is dismissed first, so only one is shown.
		if (childComponent != null && this.getTemplate().startsWith("replace container")) {
			if (dialog != null) {
				dismissDialogAndSnackbar();
			}
			dialog = this.nativeViewBuildService.showLoadingIndicator(this.getContext());
		}
	}

	@Override
	public void updateViewModel(Section section) {
		// Does nothing once onDestroy has cleared the view model.
		if (this.viewModel != null) {
			this.viewModel.setSection(section);
			this.viewModel.updateChildSection();
		}
	}

	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void onDestroy() {
		// The flag is set first, then the view model's subscriptions are cancelled and the view
		// model dropped, the child destroyed and view references cleared. The base class is torn
		// down last.
		destroyed = true;
		if (viewModel != null) {
			viewModel.cancelSubscriptions();
		}
		viewModel = null;
		if (childComponent != null) {
			childComponent.onDestroy();
		}
		viewGroup = null;
		refreshSnackBar = null;
		dialog = null;
		super.onDestroy();
	}
}
