/*
 * View model for a component that loads a server section asynchronously and shows it as its single
 * child. `updateView` reads the content URL, the params and the no-content URL from the section's
 * bindings, and compares them with the last recorded URL, params and loaded URL to decide whether
 * to load. `loadSection` fetches a `Section` through `SectionLoader`, using POST with the params
 * as JSON when params exist. It puts the result in as the only subsection and passes it to the
 * context handler; failures are queued for `handleError`. `setContextHandler` and the binding
 * setup must run before `updateView`, `updateChildSection` or `loadSection`, since all of them
 * dereference the handler and the bindings. `cancelSubscriptions` and `onCleared` dispose the
 * running loads.
 */
package de.dravirix.app.components.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import de.dravirix.app.R;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.bus.SwitchToNonEmptyTabEvent;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.contextHandler.AsyncSectionComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerConnectionExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.CallbackFunctionalInterface;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unused")
public class AsyncSectionComponentViewModel extends AbstractViewModel {
	/**
	 * Binding names looked up on the section in `setupBindings`; each `PropertyType` value is
	 * passed only as a declaration.
	 */
	private static final PropertyDefinition BINDING_CONTENT_URL = PropertyDefinition.binding("contentUrl", PropertyType.URL, "content url for replace container");
	private static final PropertyDefinition BINDING_CONTENT_PARAMS = PropertyDefinition.binding("params", PropertyType.URL, "content params");
	private static final PropertyDefinition BINDING_NO_CONTENT_URL = PropertyDefinition.binding("noContentUrl", PropertyType.URL, "noContent url for replace container");

	/**
	 * Read as a style in `bindData`; if the style is absent, the loading indicator stays visible.
	 */
	private static final PropertyDefinition STYLE_SHOW_LOADING = PropertyDefinition.binding("showLoading", PropertyType.BOOLEAN, "if loading view should be added");
	public static final boolean DEBUG = false;

	/**
	 * Set in `setupBindings` and nulled in `onCleared`, so `updateView` must not run after the
	 * view model is cleared.
	 */
	private Binding contentUrlBinding;
	private Binding contentParamsBinding;
	private Binding noContentUrlBinding;
	/**
	 * Latest value read from `contentUrlBinding`; `updateChildSection` falls back to it when the
	 * section carries no URL.
	 */
	private String contentUrl;
	@Nullable
	private String lastContentUrl;
	@Nullable
	private String noContentUrl;
	@Nullable
	private String isLoadingUrl;
	@Nullable
	private Map<String, Object> lastContentParams;
	/**
	 * Written by `setLoadedUrl` and read by `reloadSection` on an io thread, hence volatile;
	 * `updateView` compares it with the normalised content URL.
	 */
	private volatile String loadedUrl;
	private Disposable contentDisposable;
	private Disposable noContentDisposable;
	private AsyncSectionComponentInterface contextHandler;
	/**
	 * Errors from failed loads; `handleError` acts on the first one only, and each new valid load
	 * clears the list.
	 */
	private List<Throwable> sectionLoadingExceptions = new ArrayList<>();
	public ObservableBoolean loadingIndicatorVisibility = new ObservableBoolean();
	public ObservableField<String> loadingIndicatorText = new ObservableField<>();
	/**
	 * Set by `updateChildSection` when no child exists; it makes `updateView` load even when
	 * `lastContentUrl` is still null.
	 */
	private boolean reloadContentUrl;
	/**
	 * Set only by the success callback in `updateView`; until then every `updateView` call
	 * re-evaluates the bindings.
	 */
	private boolean sectionHasBeenLoaded = false;
	/**
	 * Set by `setLoadedUrlAndIgnoreContentUrl` and reset by each `setSection` call; while set,
	 * `updateView` reloads `lastContentUrl` instead of the bound URL.
	 */
	private boolean ignoreContentUrlAndUseLastLoaded;
	private int tabIndex;
	@Inject
	L10NService l10NService;
	@Inject
	SectionLoader sectionLoader;
	@Inject
	QueueITService queueITService;
	@Inject
	StateService stateService;

	/**
	 * Injection must come first because `l10NService` is used on the next lines; the indicator
	 * starts visible with the localised loading text.
	 */
	public AsyncSectionComponentViewModel() {
		super();
		Injector.INSTANCE.getApplicationComponent().inject(this);
		contentUrl = null;
		loadingIndicatorText.set(l10NService.getString(R.string.ux_load_content));
		loadingIndicatorVisibility.set(true);
	}

	@Override
	public int getResourceId() {
		return R.layout.async_section_component;
	}

	public void setContextHandler(AsyncSectionComponentInterface contextHandler) {
		this.contextHandler = contextHandler;
	}

// -----------------------------------------------------------------------------------------------
//	Bindings
// -----------------------------------------------------------------------------------------------

	@Override
	public void setSection(Section newSection) {
		// The comparison with the old section only logs; the one effective step is resetting the
		// ignore flag before delegating.
		if (isDebugASC()) {
			Log.d(TAG, "@@ --> setSection " + (newSection != null ? newSection.toStringShort() + ", subSec.size " + newSection.getSubsections().size() + ", " + newSection.toStringShort() : "null"));
		}
		if (getSection() != null) {
			if (!isNewSection(newSection) || newSection == null) {
				if (isDebugASC()) {
					Log.d(TAG, "@@ section ist gleich");
				}
			} else {
				if (isDebugASC()) {
					Log.d(TAG, "@@ section ist NICHT gleich");
				}
			}
		}
		ignoreContentUrlAndUseLastLoaded = false;
		super.setSection(newSection);
	}



	@Override
	protected void setupBindings() {
		super.setupBindings();

		Section sec = getSection();
		contentUrlBinding = sec.binding(BINDING_CONTENT_URL.getName());
		contentParamsBinding = sec.binding(BINDING_CONTENT_PARAMS.getName());
		noContentUrlBinding = sec.binding(BINDING_NO_CONTENT_URL.getName());
	}

	@Override
	public void bindData(Environment environment) {
		loadingIndicatorVisibility.set(Type.asBool(getStyle().getStyle(STYLE_SHOW_LOADING.getName(), deviceInfo), true));
	}

	/**
	 * Shows the first existing subsection directly, or else loads one from a URL and clears old
	 * errors first.
	 */
	public void updateChildSection() {
		sectionLoadingExceptions.clear();
		if (getSection().hasSubsections() && !getSection().getSubsections().isEmpty()) {
			if (AsyncSectionComponentViewModel.isDebugASC()) {
				Log.d(TAG, "@@ updateChildSection hasSubSec :" + getSection().getSubsection(0).toStringShort());
			}

			reloadContentUrl = false;
			contextHandler.updateChildComponent(getSection().getSubsection(0));
		} else {
			if (AsyncSectionComponentViewModel.isDebugASC()) {
				Log.d(TAG, "@@ updateChildSection section.url " + getSection().getUrl() + ", sec reloadUrl " + getSection().getReloadUrl() + ", contentUrl :" + contentUrl);
			}

			reloadContentUrl = true;
			// The section URL wins when non-null, else the reload URL; `contentUrl` is used only
			// if both are empty. Example: URL null, reload URL "" and `contentUrl` "/a" gives
			// "/a". A URL of "" with reload URL "/r" gives "", because the first pick tests for
			// null rather than emptiness.
			String urlToLoadFetured = getSection().getUrl() != null ? getSection().getUrl() : getSection().getReloadUrl();
			String urlToLoad =
			    StringUtil.isEmpty(getSection().getUrl()) && StringUtil.isEmpty(getSection().getReloadUrl()) && StringUtil.isNotEmpty(contentUrl)
			        ? contentUrl
			        : urlToLoadFetured;

			// Loads as a reload, without the loading indicator and without a callback.
			loadSection(urlToLoad, true, false, null);
		}
	}

	@Override
	public void updateView(Environment environment) {
		super.updateView(environment);

// evaluate section url and load section
		boolean someParamsAreChanged;
		// False whenever either side is null, so the first binding value is not a change; the
		// `!sectionHasBeenLoaded` test covers that case.
		boolean urlHasReallyChanged = contentUrl != null && contentUrlBinding.getString(environment) != null
		    ? !contentUrl.equals(contentUrlBinding.getString(environment))
		    : false;

		// The handler must be an `AsyncSectionComponent`, or this cast throws.
		RefreshBehaviour refreshBehaviour = ((AsyncSectionComponent)contextHandler).getRefreshBehaviour();

		if (!sectionHasBeenLoaded || refreshBehaviour.isDirectRefreshBehaviour() || urlHasReallyChanged) {

			contentUrl = contentUrlBinding.getString(environment);
			noContentUrl = noContentUrlBinding.getString(environment);
			@Nullable
			Map<String, Object> currentContentParams = contentParamsBinding.getMap(environment);

			// Params count as changed on null to value, value to null, or unequal values, with
			// nullness judged by `Environment`.
			if (lastContentParams == null && Environment.isNotNull(currentContentParams)
			    || lastContentParams != null && Environment.isNull(currentContentParams)
			    || lastContentParams != null && Environment.isNotNull(currentContentParams) && !lastContentParams.equals(currentContentParams)) {
				someParamsAreChanged = true;
			} else {
				someParamsAreChanged = false;
			}

			// Normalises the bound URL the same way a load would record it, or yields null for an
			// invalid URL, so it can be compared with `loadedUrl`.
			String contentUrl1 =
			    SectionLoader.isValidUrl(this.contentUrl)
			        ? SectionLoader.absoluteUrl(stateService.modifySequenceLink(this.contentUrl, new ConcurrentHashMap<>()))
			        : null;

			// True once a load has recorded a URL that differs from the normalised one; it is also
			// true when that normalised URL is null.
			boolean isChangedSequenceNumber = loadedUrl != null && !loadedUrl.equals(contentUrl1);

			if (isDebugASC()) {
				Log.d(TAG, "seqIsChanged " + isChangedSequenceNumber +
				           ", isChangedParams " + someParamsAreChanged +
				           ", reloadContentUrl " + reloadContentUrl);
			}

			// After `setLoadedUrlAndIgnoreContentUrl`, the last loaded URL replaces the binding
			// and a load is forced.
			if (ignoreContentUrlAndUseLastLoaded && StringUtil.isNotEmpty(lastContentUrl)) {
				contentUrl = lastContentUrl;
				isChangedSequenceNumber = true;
			}
			// Loads when the URL differs from a recorded one, when a reload is pending and the URL
			// is new, when params changed, or when the sequence changed. A null content URL never
			// loads.
			if (contentUrl != null
			    && ((lastContentUrl != null && !contentUrl.equals(lastContentUrl))
			        || (reloadContentUrl && !contentUrl.equals(lastContentUrl)
			            || someParamsAreChanged)
			        || isChangedSequenceNumber)) {
				lastContentUrl = contentUrl;
				// The params are cloned so that later changes to the bound map still show up as
				// changes on the next comparison.
				lastContentParams = Environment.isNotNull(currentContentParams) ? Section.deepCloneMap(currentContentParams) : null;

				reloadContentUrl = false;

				// The indicator is shown only for a live, resumed handler; an exception here is
				// logged so the load still goes ahead.
				if (loadingIndicatorVisibility.get() && !contextHandler.isDestroyed() && contextHandler.isResumed()) {
					try {
						contextHandler.showLoadingIndicator();
					} catch (Exception e) {
						Log.e(TAG, "showLoadingIndicator", e);
					}
				}

				// if the current url isn't the same as the url that is loading currently, cancel loading
				if (contentDisposable != null && !contentDisposable.isDisposed() && !contentUrl.equals(isLoadingUrl)) {
					contentDisposable.dispose();
				}

				// A live subscription at this point is loading this same URL, so only the UI is
				// refreshed.
				if (contentDisposable != null && !contentDisposable.isDisposed()) {
					contextHandler.updateUI();
					return;
				}
				isLoadingUrl = contentUrl;
				// The callback runs only on success. After a failure `sectionHasBeenLoaded` stays
				// false, and the next `updateView` re-evaluates the bindings.
				loadSection(contentUrl, false, true, aBoolean -> {
					if (aBoolean) {
						contextHandler.updateUI();
						sectionHasBeenLoaded = true;
					}
				});
				// The UI is refreshed right away, before the section arrives.
				contextHandler.updateUI();
				return;
			}
			if (isDebugASC()) {
				Log.d(TAG, "updateUI");
			}
			// No load was needed, but the URL is still recorded for later comparisons and for
			// `getReloadUrl`.
			lastContentUrl = contentUrl;
		}
		contextHandler.updateUI();
	}

	/**
	 * Runs on the io scheduler and prefers the recorded loaded URL over the given one. It evicts
	 * that URL from the loader's cache before loading, and shows the indicator only if a content
	 * URL was recorded. The subscriber ignores the emitted string and only logs errors.
	 */
	public void reloadSection(String url, @Nullable CallbackFunctionalInterface callback) {
		Flowable<String> flowable = Flowable.create(emitter -> {
			String urlToLoad = url;
			if (emitter.isCancelled()) {
				return;
			}
			String loadedUrl = getLoadedUrl();
			if (!StringUtils.isEmpty(loadedUrl)) {
				urlToLoad = loadedUrl;
			}
			sectionLoader.removePageFromOkCacheCache(urlToLoad);
			// This whole block only logs how the section's reload URL relates to the URL being
			// loaded.
			Section sec = getSection();
			if (sec == null) {
				if (isDebugASC()) {
					Log.w(TAG, "@@ reloadSection NO Section");
				}
			} else {
				String secReloadUrl = sec.getReloadUrl();
				if (secReloadUrl == null) {
					if (isDebugASC()) {
						Log.w(TAG, "@@ reloadSection section with out reload url !!!");
					}
				} else if (secReloadUrl.equals(urlToLoad)) {
					if (isDebugASC()) {
						Log.i(TAG, "@@ reloadSection loaded URL is eq. " + urlToLoad);
					}
				} else {
					if (isDebugASC()) {
						Log.w(TAG, "@@ reloadSection loaded URL " + urlToLoad + ", !+ reloadUrl " + secReloadUrl);
					}
				}
			}

			// An empty URL is only logged; `loadSection` skips URLs that `isValidUrl` rejects.
			if (StringUtil.isEmpty(urlToLoad)) {
				Log.w(TAG, "--> reloadSection : getReloadUrl is null");
			}

			loadSection(urlToLoad, false, lastContentUrl != null, callback);

			emitter.onNext("done..");
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER);

		flowable.subscribeOn(Schedulers.io())
		    .observeOn(Schedulers.io())
		    .subscribe(s -> {
		    }, throwable -> {
			    Log.e(TAG, "reloadSection", throwable);
		    });
	}

	public void loadSection(String url, boolean fromReloadSection, boolean showLoadingContentIndicator) {
		loadSection(url, fromReloadSection, showLoadingContentIndicator, null);
	}

	/**
	 * Does nothing for an invalid URL. The request uses `url` as given, while the
	 * sequence-modified URL is what gets passed to the child component. Any previous content
	 * subscription is disposed first, so only the newest load delivers.
	 */
	public void loadSection(String url, boolean fromReloadSection, boolean showLoadingContentIndicator, @Nullable CallbackFunctionalInterface onNextCallBack) {
		final long then = System.currentTimeMillis();

		if (SectionLoader.isValidUrl(url)) {
			sectionLoadingExceptions.clear();
			final String modifiedUrl = stateService.modifySequenceLink(url);
			Flowable<Section> flowable = null;
			if (lastContentParams != null) {
				String json = new Gson().toJson(lastContentParams);
				flowable = sectionLoader.loadSectionFromPOST(url, json);
			} else {
				flowable = sectionLoader.loadSection(url, fromReloadSection);
			}

			if (contentDisposable != null && !contentDisposable.isDisposed()) {
				contentDisposable.dispose();
			}

			Disposable disposable = flowable.doFinally(() -> {
			                                })
			    .subscribe(section -> {
				    isLoadingUrl = null;
				    contextHandler.dismissDialogAndSnackbar();
				    // Inside a tab container, a "count" list in the model triggers a tab-switch
				    // event. If this tab is empty and a no-content URL is set that is not already
				    // recorded, that URL is loaded instead and keeps the first section's model.
				    if (contextHandler.isChildOfTabContainer() && section.getModel() != null && section.getModel().get("count") != null) {
					    List<String> countMap = (List<String>) section.getModel().get("count");
					    bus.post(new SwitchToNonEmptyTabEvent(countMap));
					    if (noContentUrl != null && lastContentUrl != noContentUrl && contextHandler.isEmptyTab(tabIndex)) {
						    lastContentUrl = noContentUrl;
						    noContentDisposable = sectionLoader.loadSection(noContentUrl, false)
// keep the model of the loaded section
						        .map(section1 -> {
							        section1.setModel(section.getModel());
							        contextHandler.dismissDialogAndSnackbar();
							        // For a destroyed handler, the subsections are still replaced
							        // so the section holds the result, but no child update
							        // happens.
							        if (contextHandler.isDestroyed()) {
								        replaceSubSections(section1);
								        return section1;
							        }

							        contextHandler.updateChildComponent(section1, modifiedUrl, showLoadingContentIndicator);
							        return section1;
						        })
						        .doOnCancel(() -> {
							        // If cancelled, the modified content URL is recorded as loaded
							        // without touching the section's reload URL.
							        setLoadedUrl(modifiedUrl, false);
						        })
						        .doOnError(e -> {
							        Log.e(TAG, "can't load '" + noContentUrl + "'", e);
						        })
						        .subscribe(section2 -> {
						        }, throwable -> {
						        });
						    // The subscription is kept only when the queue service reports a valid
						    // waiting room or none needed.
						    if (!queueITService.hasValidWaitingRoomOrDidNotNeedOne(noContentUrl)) {
							    noContentDisposable = null;
						    }
					    } else {
						    replaceSubSections(section);
						    contextHandler.updateChildComponent(section, modifiedUrl, showLoadingContentIndicator);
					    }
				    } else {
					    replaceSubSections(section);
					    contextHandler.updateChildComponent(section, modifiedUrl, showLoadingContentIndicator);
					    // The "selectTab" list is read from this component's own section model,
					    // not from the loaded one.
					    if (getSection() != null && getSection().getModel() != null && getSection().getModel().get("selectTab") != null) {
						    List<String> selectTab = (List<String>) getSection().getModel().get("selectTab");
						    bus.post(new SwitchToNonEmptyTabEvent(selectTab));
					    }
				    }
				    // Exceptions from the callback are logged here so they do not reach the error
				    // consumer.
				    if (onNextCallBack != null) {
					    try {
						    onNextCallBack.execute(true);
					    } catch (Exception e) {
						    Log.w(TAG, "run onNextCallBack " + onNextCallBack, e);
					    }
				    }
			    }, e -> {
				    // The error is queued before logging. Retryable connection errors are logged
				    // without a stack trace, and errors stay queued until `handleError` runs,
				    // which happens here only while the parent is resumed.
				    sectionLoadingExceptions.add(e);
				    contextHandler.dismissDialogAndSnackbar();
				    if (e instanceof ServerConnectionExceptionWarn) {
					    Log.w(TAG, e.getMessage(), e);
				    } else {
					    String msg = "load section " + e.getMessage();
					    if (e instanceof ServerConnectionException && ((ServerConnectionException) e).isErrorDoRetry()) {
						    Log.w(TAG, msg);
					    } else {
						    Log.w(TAG, msg, e);
					    }
				    }
				    if (contextHandler.isParentResumed()) {
					    handleError();
				    }
			    });
			// If the queue check fails, the field keeps the earlier subscription, which was
			// already disposed above.
			if (queueITService.hasValidWaitingRoomOrDidNotNeedOne(url)) {
				contentDisposable = disposable;
			}
		}
	}

	/**
	 * Clears the section's subsection list in place and puts the loaded section in as its only
	 * entry; without a section it does nothing.
	 */
	private void replaceSubSections(Section section) {
		Section sec = getSection();
		if (sec == null) {
			return;
		}

		if (sec.hasSubsections()) {
			if (isDebugASC()) {
				Log.d(TAG, "@@ replaceSubSections :" + sec.getSubsection(0).toStringShort());
			}
		}

		List<Section> lSec = sec.getSubsections();
		lSec.size();
		lSec.clear();
		lSec.add(section);
	}

	/**
	 * The ignore flag is set only for a non-empty URL, but the URL is always recorded and written
	 * to the section.
	 */
	public void setLoadedUrlAndIgnoreContentUrl(String loadedUrl) {
		if (StringUtil.isNotEmpty(loadedUrl)) {
			if (isDebugASC()) {
				Log.d(TAG, "@@ --> setLoadedUrlAndIgnoreContentUrl ignoreContentUrlAndUseLastLoaded true");
			}
			ignoreContentUrlAndUseLastLoaded = true;
		}
		setLoadedUrl(loadedUrl, true);
	}

	/**
	 * With overwrite, the section's reload URL is replaced, its URL is filled in only when null,
	 * and `lastContentUrl` is updated, so `getReloadUrl` returns this value.
	 */
	public void setLoadedUrl(String loadedUrl, boolean overWriteSectionReloadUrl) {
		if (isDebugASC()) {
			Log.d(TAG, "@@ --> setLoadedUrl overWriteSectionReloadUrl :" + overWriteSectionReloadUrl + ", " + loadedUrl);
		}
		this.loadedUrl = loadedUrl;
		if (overWriteSectionReloadUrl) {
			getSection().setReloadUrl(loadedUrl);
			if (getSection().getUrl() == null) {
				getSection().setUrl(loadedUrl);
			}
			lastContentUrl = loadedUrl;
		}
	}

	/**
	 * Handles only the first queued error. Connection and response errors get a callback that
	 * reloads their URL with the indicator when handling succeeds; the redirect check comes before
	 * the response check, so a type matching both gets the empty callback. Other errors post
	 * nothing, yet the method still returns true and clears the queue.
	 */
	public boolean handleError() {
		boolean handleError = false;
		if (!sectionLoadingExceptions.isEmpty()) {
			handleError = true;
			Object error = sectionLoadingExceptions.get(0);
			if (error instanceof ServerConnectionException) {
				bus.post(new HandleErrorEvent(sectionLoadingExceptions.get(0), (Boolean success) -> {
					if (success) {
						loadSection(((ServerConnectionException) error).getUrl(), false, true);
					}
				}));
			} else if (error instanceof ServerResponseRedirectException) {
				bus.post(new HandleErrorEvent(sectionLoadingExceptions.get(0), (Boolean success) -> {
				}));
			} else if (error instanceof ServerResponseException) {
				bus.post(new HandleErrorEvent(sectionLoadingExceptions.get(0), (Boolean success) -> {
					if (success) {
						loadSection(((ServerResponseException) error).getUrl(), false, true);
					}
				}));
			}
			sectionLoadingExceptions.clear();
		}
		return handleError;
	}

	/**
	 * Nulling after disposing means later checks see no load in flight.
	 */
	public void cancelSubscriptions() {
		if (contentDisposable != null) {
			contentDisposable.dispose();
			contentDisposable = null;
		}
		if (noContentDisposable != null) {
			noContentDisposable.dispose();
			noContentDisposable = null;
		}
	}

	/**
	 * Precedence: the last content URL, then the section's reload URL, then the section URL.
	 */
	public String getReloadUrl() {
		if (lastContentUrl != null) {
			if (isDebugASC()) {
				Log.d(TAG, "@@ getReloadUrl use lastContentUrl :" + lastContentUrl);
			}
			return lastContentUrl;
		}
		if (isDebugASC()) {
			Log.d(TAG, "@@ getReloadUrl from section :" + getSection().getReloadUrl());
		}
		if (getSection().getReloadUrl() != null) {
			return getSection().getReloadUrl();
		}
		return getSection().getUrl();
	}

	public String getLoadedUrl() {
		return loadedUrl;
	}

	public boolean hasLastContentUrl() {
		return lastContentUrl != null;
	}

	/**
	 * Disposes the loads and drops the bindings; `updateView` must not run after this.
	 */
	@Override
	protected void onCleared() {
		super.onCleared();
		cancelSubscriptions();
		lastContentParams = null;
		if (sectionLoadingExceptions != null) {
			sectionLoadingExceptions.clear();
		}
		contentUrlBinding = null;
		noContentUrlBinding = null;
		contentParamsBinding = null;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	/**
	 * Index passed to `isEmptyTab` when deciding whether to load the no-content URL.
	 */
	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	/**
	 * Always false, so every debug log in this class is skipped.
	 */
	public static boolean isDebugASC() {
		return false;
	}
}
