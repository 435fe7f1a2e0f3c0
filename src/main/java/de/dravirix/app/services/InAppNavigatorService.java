/*
 * Turns routing descriptions into ordered lists of InAppNavigatorEvent wrappers around RxBus
 * events, and builds such routing entries for common destinations. A routing description is a list
 * of key/object pairs (InAppLinkContent), either passed in directly, parsed from JSON, or fetched
 * from the server for a deep link. findPath drives the work: it reorders a leading tracking entry,
 * folds routes that start at home into one back-navigation event, and maps each entry through
 * buildEvent, which hands routingUrl entries to buildLink. It stops at events that take over the
 * rest of the list, and parks the events that follow a section event in the in-memory cache under
 * a key stored on that section event. The builder methods return entries in the same key/map
 * shape, so their output can be fed back into findPath.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravirix.moa.android.core.connect.navigation.BasketType;
import com.dravirix.moa.wallet.api.error.WalletErrorMessage;
import com.dravirix.moa.walletui.i18n.WalletTranslatable;
import com.dravirix.moa.walletui.i18n.WalletTranslatableKt;
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent;
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination;
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem;
import com.google.gson.Gson;

import dagger.Lazy;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.FindFragmentEvent;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.OAuthEvent;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.OpenTimeSlotEvent;
import de.dravirix.app.bus.PutFragmentOnBottomNavigationStackEvent;
import de.dravirix.app.bus.ReInitContextEvent;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.ReloadPageEvent;
import de.dravirix.app.bus.ReplaceFragmentEvent;
import de.dravirix.app.bus.ReplaceSectionEvent;
import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShareCalendarEvent;
import de.dravirix.app.bus.ShareNativeEvent;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.ShowConsentPageEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.bus.SwitchBottomNavTabEvent;
import de.dravirix.app.bus.SwitchToTabEvent;
import de.dravirix.app.bus.SynchronizeServiceEvent;
import de.dravirix.app.bus.SystemSettingEvent;
import de.dravirix.app.bus.TrackingEvent;
import de.dravirix.app.bus.WalletNavigationEvent;
import de.dravirix.app.bus.WalletToDravirixAppLinkEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.wallet.injection.DravirixKoinComponent;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.rx3.RxMaybeKt;

public class InAppNavigatorService {

	private static final String HTTP_SCHEME = "http://";
	private static final String SYSTEM_SCHEME = "system://";
	/**
	 * PAGE_SCHEME is seven characters long, which is why page links are stripped with substring(7)
	 * in findPath, buildLink and getHomeUrlOrPage.
	 */
	private static final String PAGE_SCHEME = "page://";
	/**
	 * Key inside a macro routing map: loadMacroPage writes it and buildLink passes it on to
	 * ShowSectionEvent.
	 */
	public static final String POST_ROUTING = "PostInsAppRouting";
	public static final String KEY_ROUTING_URL = "routingUrl";
	public static final String HOME_URL_KEY = "homeUrl";
	public static final String HOME_PAGE_KEY = "home";
	public static final String TAB_HOME_PAGE_HOME = "tabPageHome";
	public static final String EXPLOREFEED_PAGE_LINK_BASE = "exploreFeed";
	public static final String EXPLOREFEED_LINK = PAGE_SCHEME + EXPLOREFEED_PAGE_LINK_BASE;
	public static final String WALLET_SERVER_PAGE_LINK_BASE = "myevents";
	public static final String WALLET_CLAIM_LINK = "claim";
	public static final String WALLET_TAN_LINK = "tanValidation";
	public static final String WALLET_DEEP_LINK_KEY = "walletDeepLink";
	public static final String WALLET_DEEP_LINK_QUERY_PARAM_TDL_EVENT_ID = "tdlEventId";
	public static final String WALLET_BOTTOM_TAB_KEY = "myTicketsTab";
	private static final String MACRO_ARTIST_NEWS_MAG2 = "macro:detail news page mag2";
	private static final String MACRO_SIMPLE_DETAIL_PAGE = "macro:simple_detail_page";
	public static final String INTERNAL_WEBVIEW = "INTERNAL_WEBVIEW";
	public static final String INTERNAL_PAGE = "INTERNAL_PAGE";
	public static final String INTERNAL_EVENT = "INTERNAL_EVENT";
	public static final String INTERNAL_APP_BROWSER = "INTERNAL_APP_BROWSER";
	public static final String REINITIALIZE = "REINITIALIZE";
	public static final String BOTTOM_NAVIGATION = "bottomNavigation";
	public static final String TIME_SLOT_PARAM_EVENT = "event";
	public static final String TIME_SLOT_PARAM_EVENT_SERIES = "eventseries";
	/**
	 * buildLink matches page links containing this segment, and goToTimeSlot then reads the ids
	 * from the path segments.
	 */
	public static final String TIME_SLOT_LINK = "/timeslot/";
	public static final String TAB_PAGE_HIGHLIGHTS = "tabHomeHighlights";
	static final String TAG = InAppNavigatorService.class.getSimpleName();

	@Inject
	ContextService contextService;

	/**
	 * The Lazy wrappers resolve their service on the first get(); the language used in page URLs
	 * comes from L10NService.appLanguage.
	 */
	@Inject
	Lazy<L10NService> l10NService;

	@Inject
	Lazy<TrackingService> lazyTrackingService;

	/**
	 * Holds the further-event lists that findPath stores under generated keys until
	 * getAndRemoveFutherEventFromMap takes them out.
	 */
	@Inject
	Lazy<CrunchifyInMemoryCache> lazyMemoryCache;

	@Inject
	IntentBuilder intentBuilder;

	@Inject
	DataLoader dataLoader;

	@Inject
	Context appContext;

	private boolean replaceCurrentFragment = true;

	public InAppNavigatorService() {
		// All @Inject fields stay null until this call, so the application component must exist
		// before the service is constructed.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	public List<InAppNavigatorEvent> getEventFromJson(String json) {
		// Gson's untyped parse yields maps for JSON objects and Double values for JSON numbers,
		// which is why buildEvent checks number-valued entries as Number.
		ArrayList<Map<String, Object>> events = new Gson().fromJson(json, ArrayList.class);
		return convertAndfindPath(events);
	}

	public ArrayList<InAppNavigatorEvent> removeFirstAndFindPath(ArrayList<InAppLinkContent> inAppLinkList) {
		ArrayList<InAppLinkContent> list = new ArrayList<>();
		for (InAppLinkContent inAppLinkContent : inAppLinkList) {
			// list.size() != 0 is what lets a homeUrl through once an earlier entry has been kept.
			if (!HOME_URL_KEY.equals(inAppLinkContent.key) || list.size() != 0) {
				if (!isBackToHome(inAppLinkContent)) {
					list.add(inAppLinkContent);
				}
			}
		}
		return findPath(list);
	}

	public ArrayList<InAppNavigatorEvent> convertAndfindPath(List<Map<String, Object>> routings) {
		// Type.convertRouting2InApp turns the raw maps into InAppLinkContent entries, and then the
		// usual path resolution runs.
		return findPath(Type.convertRouting2InApp(routings));
	}

	/**
	 * Returns the events to dispatch now. A null or empty input returns an empty list without
	 * touching tracking. Events held back behind a section event are not in the returned list;
	 * they sit in the memory cache under the key set on that section event.
	 */
	public ArrayList<InAppNavigatorEvent> findPath(ArrayList<InAppLinkContent> routings) {

		ArrayList<InAppNavigatorEvent> result = new ArrayList<>();
		if (null != routings && !routings.isEmpty()) {
			/**
			 * pause tracking
			 */
			lazyTrackingService.get().pauseTracking();
			// a leading tracking entry is moved behind the first routing entry
			if (routings.size() > 1) {
				// Only done when a second entry exists. For example, [tracking T, routingUrl R,
				// tabName X] becomes [R, T, X], so T is built after R.
				InAppLinkContent contentItem = routings.get(0);
				if ("tracking".equals(contentItem.key)) {
					routings.remove(0);
					routings.add(1, contentItem);
				}
			}

			/**
			 *
			 * backToHome: once the list starts with a home link, all following links are collected too
			 *
			 */
			ArrayList<InAppLinkContent> home = null;
			for (InAppLinkContent routing : routings) {

				if ("homeUrl".equals(routing.key) || isBackToHome(routing) || null != home) {
					if (null == home) {
						home = new ArrayList<>();
					}
					home.add(routing);
					continue;
				}
				break;
			}
			/**
			 *
			 * backToHome -> navigate back with the collected links
			 */
			if (null != home) {
				// A route that starts at home produces exactly one NavigateBackEvent(1) carrying
				// all collected entries, and none of them is built here. The caller resolves them
				// after navigating back.
				InAppNavigatorEvent inAppNavigatorEvent = new InAppNavigatorEvent(false,
						new NavigateBackEvent(1));
				((NavigateBackEvent) inAppNavigatorEvent.contextEvent).setInAppLinkList(home);
				result.add(inAppNavigatorEvent);
				return result;
			}
			for (int index = 0; index < routings.size(); index++) {

				InAppLinkContent routing = routings.get(index);
				// buildEvent returns null for keys it has no event for, such as refreshSeatmap or
				// an unknown key, and those entries are skipped.
				InAppNavigatorEvent inAppNavigatorEvent = buildEvent(routing.key, routing.obj);
				if (null != inAppNavigatorEvent) {
					if (inAppNavigatorEvent.contextEvent instanceof NavigateBackEvent) {
						NavigateBackEvent navigateBackEvent = (NavigateBackEvent) inAppNavigatorEvent.contextEvent;
						String backHomeKey = null;
						if (routing.obj instanceof Map) {
							Map<String, Object> map = (Map<String, Object>) routing.obj;
							backHomeKey = (String) map.get("url");
							if (null != backHomeKey && backHomeKey.startsWith(PAGE_SCHEME)) {
								backHomeKey = backHomeKey.substring(7);
							}
						}
						ArrayList<InAppLinkContent> inAppLinkList = new ArrayList<>();
						if (null != backHomeKey) {
							inAppLinkList = createHomeUrlLink(backHomeKey);
						}
						if (index < routings.size() + 1) {
							for (int i = index + 1; i < routings.size(); i++) {
								inAppLinkList.add(routings.get(i));
							}
						}
						navigateBackEvent.setInAppLinkList(inAppLinkList);
						result.add(inAppNavigatorEvent);
						// The remaining entries travel inside the back event, so nothing after it
						// is built in this pass.
						break;
					} else if (inAppNavigatorEvent.contextEvent instanceof SwitchToTabEvent) {
						// If entries follow the tab switch, they are wrapped into a
						// NavigateBackEvent(0) post event attached to the tab event, and the loop
						// ends. With no followers the tab event is simply added and the loop goes
						// on.
						SwitchToTabEvent switchToTabEvent = (SwitchToTabEvent) inAppNavigatorEvent.contextEvent;
						/**
						 *  further events
						 */
						ArrayList<InAppLinkContent> tabEvents = new ArrayList<>();
						if (index < routings.size() + 1) {
							for (int i = index + 1; i < routings.size(); i++) {
								tabEvents.add(routings.get(i));
							}
						}
						if (tabEvents.size() > 0) {
							InAppNavigatorEvent postEvent = new InAppNavigatorEvent(false,
									new NavigateBackEvent(0));
							((NavigateBackEvent) postEvent.contextEvent).setInAppLinkList(tabEvents);
							switchToTabEvent.setPostEvent(postEvent);
							result.add(inAppNavigatorEvent);
							break;
						}
						result.add(inAppNavigatorEvent);
					} else if (inAppNavigatorEvent.contextEvent instanceof SwitchBottomNavTabEvent) {
						((SwitchBottomNavTabEvent) inAppNavigatorEvent.contextEvent).setNextEvents(routings);
						result.add(inAppNavigatorEvent);
						break;
					} else {
						result.add(inAppNavigatorEvent);
					}
				}
			}

			// Example: result [S0, A, S2, B, C] with S0 and S2 section events gives sectionIds [0,
			// 2]. S0 caches [A] (indexes 1 to 2) and S2 caches [B, C] (indexes 3 to 5). lastIndex
			// becomes 1, so only [S0] is returned. A section event in the last position caches
			// nothing.
			if (!result.isEmpty()) {
				/**
				 *  The events following each section event are cached under a key stored in that section event
				 */
				ArrayList<Integer> sectionIds = new ArrayList<>();
				for (int i = 0; i < result.size(); i++) {
					InAppNavigatorEvent inAppNavigatorEvent = result.get(i);
					if (inAppNavigatorEvent.contextEvent instanceof ShowSectionEvent) {
						sectionIds.add(i);
					}

				}

				int lastIndex = -1;
				int index = 0;
				for (Integer sectionId : sectionIds) {
					InAppNavigatorEvent inAppNavigatorEvent = result.get(sectionId);
					if (inAppNavigatorEvent.contextEvent instanceof ShowSectionEvent && sectionId != (result.size() - 1)) {
						if (lastIndex == -1) {
							lastIndex = sectionId + 1;
						}
						int fromIndex = sectionId + 1;
						int toIndex = result.size();
						if (index < (sectionIds.size() - 1)) {
							toIndex = sectionIds.get(index + 1);
						}
						// The key combines the current time with the section's position, so keys
						// from different calls differ unless both match.
						String furtherKey = "furtherEvents1_" + System.currentTimeMillis() + "_" + sectionId;
						((ShowSectionEvent) inAppNavigatorEvent.contextEvent).setCachedFurtherEventKey(furtherKey);
						// The sublist is copied because subList is only a view of result.
						addFurtherEvent2Map(furtherKey, new ArrayList<>(result.subList(fromIndex, toIndex)));
					}
					// index is the position within sectionIds, so sectionIds.get(index + 1) gives
					// the next section and ends the slice there.
					index = index + 1;
				}

				// lastIndex stays -1 when there is no section event, or when the only one is last,
				// and then the full result is returned.
				if (lastIndex == -1) {
					return result;
				} else {
					return new ArrayList<>(result.subList(0, lastIndex));
				}
			}
		}
		return result;
	}

	public void addFurtherEvent2Map(String key, List<InAppNavigatorEvent> list) {
		lazyMemoryCache.get().put(key, new InAppNavigationCacheEntry(list));
	}

	/**
	 * A one-shot read: the entry is removed when found, so a second call with the same key returns
	 * null. A missing key also returns null.
	 */
	public List<InAppNavigatorEvent> getAndRemoveFutherEventFromMap(String key) {
		InAppNavigationCacheEntry inAppNavigationCacheEntry = lazyMemoryCache.get().getInAppNavigationEventList(key);
		if (null != inAppNavigationCacheEntry) {
			lazyMemoryCache.get().remove(key);
			List<InAppNavigatorEvent> list = inAppNavigationCacheEntry.inAppNavigatorEventList;
			if (null != list) {
				lazyMemoryCache.get().remove(key);
			}
			return list;
		}
		return null;
	}

	/**
	 * Maps one routing entry to an event, or returns null when the key is known but the value has
	 * the wrong type, or the key is unknown. A null key throws NullPointerException, since Java's
	 * String switch cannot take null. The boolean first argument passed with each event is kept
	 * as-is in keepContext.
	 */
	public InAppNavigatorEvent buildEvent(String key, Object obj) {
		InAppNavigatorEvent inAppNavigatorEvent = null;
		switch (key) {
			case "RELOAD_PAGE": {
				String reloadUrl = null;
				Map<String, Object> reloadParams = null;
				if (obj instanceof Map) {
					Map<String, Object> reloadMap = (Map<String, Object>) obj;
					reloadUrl = (String) reloadMap.get("url");
					// params are used only when they are a Map; any other value is dropped as
					// null.
					reloadParams = reloadMap.get("params") instanceof Map ? (Map<String, Object>) reloadMap.get("params") : null;
				}
				inAppNavigatorEvent = new InAppNavigatorEvent(true, new ReloadPageEvent(reloadUrl, reloadParams));
				break;
			}
			case "shareCalendar":
				if (obj instanceof Map) {
					Map data = (Map) obj;
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShareCalendarEvent(data));
				} else if (obj instanceof String) {
					// a non-map value is handled like "tabName"
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new SwitchToTabEvent((String) obj));
				}
				break;
			case "shareNative":
				if (obj instanceof Map) {
					Map data = (Map) obj;
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShareNativeEvent(data));
				}
				break;
			case "popup":
				if (obj instanceof Map) {
					Map data = (Map) obj;
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShowAlertEvent(data, false));
				}
				break;
			case "openMenu":
				if (obj instanceof Boolean) {
					// Only Boolean.TRUE opens the menu; Boolean.FALSE closes it. A non-Boolean
					// value produces no event.
					MenuToggleEvent.MenuDisplayState menuDisplayState = Boolean.TRUE.equals(obj)? MenuToggleEvent.MenuDisplayState.Open :MenuToggleEvent.MenuDisplayState.Closed;
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new MenuToggleEvent(menuDisplayState));
				}
				break;

			case "tabName":
				if (obj instanceof String) {
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new SwitchToTabEvent((String) obj));
				}
				break;
			case "bottomTab":
				if (obj instanceof String) {
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new SwitchBottomNavTabEvent((String) obj));
				}
				break;
			case KEY_ROUTING_URL:
				inAppNavigatorEvent = buildLink(obj);
				break;
			case "internalEvent":
				inAppNavigatorEvent = createInternalEvent(obj);
				break;
			case "tracking":
				inAppNavigatorEvent = new InAppNavigatorEvent(true, new TrackingEvent(Type.asMap(obj)));
				break;
			case WALLET_DEEP_LINK_KEY:
			case WALLET_TAN_LINK:
				// The value must be a WalletDeepLinkEvent or null; any other type fails the cast
				// with ClassCastException. The wallet helpers below always store a
				// WalletDeepLinkEvent under WALLET_DEEP_LINK_KEY.
				inAppNavigatorEvent = new InAppNavigatorEvent(true, new WalletNavigationEvent((WalletDeepLinkEvent) obj));
				break;
			case "refreshSeatmap":
				break;
			case "downloadWallet":
				if (obj instanceof String) {
					inAppNavigatorEvent = new InAppNavigatorEvent(true, new OpenBrowserEvent((String) obj, null));
				}
				break;
			case "refreshParent":
				inAppNavigatorEvent = new InAppNavigatorEvent(false, new RefreshPageEvent(true));
				break;
			// A homeUrl here means it was not a leading entry, since findPath takes those out
			// first, so only a warning is logged and no event is made.
			case HOME_URL_KEY:
				Log.w(TAG, " buildEvent( " + key + "," + obj + " ) this is not the first entry !!!!");
				break;
			case "stepBack":
				if (obj instanceof Number) {
					// intValue truncates, so a Gson value of 2.0 gives NavigateBackEvent(2).
					int back = ((Number)obj).intValue();
					inAppNavigatorEvent = new InAppNavigatorEvent(false, new NavigateBackEvent(back));
				}
				break;
			default:
				Log.w(TAG, "** buildEvent : key :" + key + ", value :" + obj + ", with no event !");
				break;
		}
		return inAppNavigatorEvent;
	}

	/**
	 * Reads className and params from an internalEvent map such as the one
	 * createPostRoutingInternalEvent writes. Only SynchronizeServiceEvent is instantiated. Any
	 * other class name gives a wrapper with a null contextEvent, and a non-map value gives null.
	 */
	private InAppNavigatorEvent createInternalEvent(final Object data) {
		InAppNavigatorEvent inAppNavigatorEvent = null;
		if (data instanceof Map) {
			Map internalEventData = (Map) data;
			String eventName = (String) internalEventData.get("className");
			Map<String, Object> mapParam = (Map<String, Object>) internalEventData.get("params");
			RxBus.Event rxBusEvent = null;
			if (null != eventName) {
				switch (eventName) {
					case "SynchronizeServiceEvent":
						rxBusEvent = getClassInstance(eventName, SynchronizeServiceEvent.class);
						((SynchronizeServiceEvent) rxBusEvent).setParams(mapParam);
						break;
				}
			}
			// The wrapper is created even when rxBusEvent is null, and toString handles that case.
			inAppNavigatorEvent = new InAppNavigatorEvent(true, rxBusEvent);
		}
		return inAppNavigatorEvent;
	}

	/**
	 * Creates a class from package de.dravirix.app.bus by simple name through its public
	 * no-argument constructor. If the lookup or constructor fails, the error is logged and null is
	 * returned.
	 */
	private <T> T getClassInstance(String name, Class<T> clzz) {
		Object instance = null;
		try {
			if (StringUtil.isNotEmpty(name)) {
				instance = Class.forName("de.dravirix.app.bus." + name).getConstructor().newInstance();
			} else {
				// With an empty name the class is created from clzz itself instead of looked up by
				// simple name.
				instance = Class.forName(clzz.getName()).getConstructor().newInstance();
			}
			clzz.getFields();
		} catch (Exception ex) {
			Log.e(TAG, "getClassInstance name :'" + name + "', class :" + clzz.getSimpleName(), ex);
		}
		return (T) instance;
	}

	/**
	 * Handles routingUrl maps. urlType must be present, together with a url, or urlType must be
	 * INTERNAL_DIALOG or BASKET, which may come without one. Otherwise null is returned. An
	 * unrecognised urlType also returns null.
	 */
	public InAppNavigatorEvent buildLink(Object obj) {
		InAppNavigatorEvent inAppNavigatorEvent = null;
		if (null != obj && (obj instanceof Map)) {
			Map<String, Object> eventAsMap = (Map<String, Object>) obj;
			if (eventAsMap.containsKey("urlType") && (eventAsMap.get("urlType").equals("INTERNAL_DIALOG") || eventAsMap.containsKey("url") || eventAsMap.get("urlType").equals("BASKET"))) {
				String type = (String) eventAsMap.get("urlType");
				String eventUrl = (String) eventAsMap.get("url");
				String updateSequenceUrl = (String) eventAsMap.get("updateSequenceUrl");
				String referer = (String) eventAsMap.get("referer");
				String html = (String) eventAsMap.get("label");
				String waitingRoom = (String) eventAsMap.get("reinitWaitingroom");
				// All optional fields are read up front; the cases use only the ones they need.
				Map<String, Object> params = eventAsMap.get("params") instanceof Map ? (Map<String, Object>) eventAsMap.get("params") : null;
				switch (type) {

					// Without replaceId no event is produced.
					case "INTERNAL_SECTION":
						String replaceId = (String) eventAsMap.get("replaceId");
						if (null != replaceId) {
							inAppNavigatorEvent = new InAppNavigatorEvent(false, new ReplaceSectionEvent(replaceId, eventUrl));
						}
						break;
					case INTERNAL_PAGE:
						if (null != eventUrl && eventUrl.startsWith(PAGE_SCHEME)) {
							if (eventUrl.endsWith("ossVersion")) {
								Intent intent = intentBuilder.buildActivityIntent(appContext, (new Section(
										"ossVersion")).renumberSectionId());
								inAppNavigatorEvent = new InAppNavigatorEvent(true, new StartActivityEvent(intent));

							} else if (eventUrl.endsWith("trackingConsent")) { // page://trackingConsent
								inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShowConsentPageEvent());

							} else if (eventUrl.endsWith("login")) { // page://login
								final boolean androidReloadPage = Type.asBool(eventAsMap.get("androidReloadPage"), false);
								inAppNavigatorEvent = new InAppNavigatorEvent(true, new OAuthEvent(true, true, null, androidReloadPage, null));

							} else if (eventUrl.endsWith("logout")) { // page://logout
								inAppNavigatorEvent = new InAppNavigatorEvent(true, new OAuthEvent(false));

							}
							else if (eventUrl.contains("myevents") || eventUrl.contains("claim")) {
								ArrayList<InAppLinkContent> routingEvents = new ArrayList<>();
								if (eventUrl.contains("claim") && params != null && !params.isEmpty()) { // The ticket claim.
									String passId = getMapValueAsString(params, "passId");
									String tdlEventId = getMapValueAsString(params, "tdlEventId");
									String token = getMapValueAsString(params, "token");
									// passId, tdlEventId and token must all be String values. A
									// missing value, or a number that Gson parsed as Double, leads
									// to the wallet error screen for an invalid redeem link.
									if (passId == null || tdlEventId == null || token == null) {
										routingEvents.addAll(goToWalletAndOpenError(WalletTranslatableKt.asTranslatable(WalletErrorMessage.PASS_REDEEM_INVALID_LINK, null)));
									} else {
										routingEvents.addAll(goToWalletAndOpenTicketClaim(passId, tdlEventId, token));
									}
								} else {
									final String tdlEventId = getQueryParameterOrNull(Uri.parse(eventUrl), WALLET_DEEP_LINK_QUERY_PARAM_TDL_EVENT_ID);
									if (tdlEventId != null) {
										routingEvents.addAll(goToWalletAndOpenEventDetail(tdlEventId));
									} else {
										routingEvents.addAll(goToWalletAndOpenOverview());
									}
								}
								// RoutingEvent carries link entries rather than built events, so
								// they go through path resolution again when it is handled.
								inAppNavigatorEvent = new InAppNavigatorEvent(false, new RoutingEvent(routingEvents));

							} else if (eventUrl.endsWith(WALLET_TAN_LINK)) {  // page://tanValidation
								ArrayList<InAppLinkContent> routingEvents = new ArrayList<>();
								routingEvents.addAll(goToWalletAndOpenTanValidation());
								inAppNavigatorEvent = new InAppNavigatorEvent(false, new RoutingEvent(routingEvents));

							} else if (eventUrl.contains(TIME_SLOT_LINK)) {
								inAppNavigatorEvent = new InAppNavigatorEvent(false, goToTimeSlot(eventUrl));
							} else {
								// Any other page link becomes a back navigation to that page.
								// findPath later replaces this list with the same home link plus
								// whatever entries follow.
								NavigateBackEvent navigateBackEvent = new NavigateBackEvent(1);
								inAppNavigatorEvent = new InAppNavigatorEvent(false, navigateBackEvent);
								navigateBackEvent.setInAppLinkList(createHomeUrlLink(eventUrl.substring(7)));
							}
						} else if (null != eventUrl && eventUrl.startsWith("macro:")) {
							String postRouting = null;
							// The post routing is passed on only when it is a String.
							if (eventAsMap.get(POST_ROUTING) instanceof String) {
								postRouting = (String) eventAsMap.get(POST_ROUTING);
							}
							inAppNavigatorEvent = new InAppNavigatorEvent(false,
									new ShowSectionEvent(eventUrl, params, postRouting));
						} else {
							inAppNavigatorEvent = new InAppNavigatorEvent(false,
									new ShowSectionEvent(eventUrl, params));
						}

						break;
					case "RELOAD_PAGE":
						inAppNavigatorEvent = new InAppNavigatorEvent(true, new ReloadPageEvent(eventUrl, params));
						break;
					case "HTML":
						inAppNavigatorEvent = new InAppNavigatorEvent(false, new ShowWebPageEvent(eventUrl, html));
						break;
					case "INTERNAL_DIALOG":
						String dialogType = (String) eventAsMap.get("dialogType");
						inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShowDialogEvent(dialogType, eventUrl, params));
						break;
					case INTERNAL_WEBVIEW:
						String title = (String) eventAsMap.get("title"); // Can be null.
						inAppNavigatorEvent = new InAppNavigatorEvent(true, new ShowWebPageEvent(eventUrl, title));
						break;
					case INTERNAL_APP_BROWSER:
						// This is the map's type field, not urlType. Only the single value
						// compared below turns on the fourth ShowWebPageEvent flag.
						String service = (String) eventAsMap.get("type");
						inAppNavigatorEvent = new InAppNavigatorEvent(
								true,
								new ShowWebPageEvent(
										eventUrl,
										null,
										true,
										"fansale".equals(service),
										updateSequenceUrl));
						break;
					case "INTERNAL_BOTTOMPAGE":
						if (eventUrl.startsWith(PAGE_SCHEME)) {
							this.replaceCurrentFragment = false;
							eventUrl = eventUrl.substring(7);
							inAppNavigatorEvent = new InAppNavigatorEvent(
									   false,
									   new FindFragmentEvent(eventUrl));
						} else if (this.replaceCurrentFragment) {
							this.replaceCurrentFragment = true;
							inAppNavigatorEvent = new InAppNavigatorEvent(
									false,
									new ReplaceFragmentEvent(eventUrl));
						} else {
							this.replaceCurrentFragment = true;
							inAppNavigatorEvent = new InAppNavigatorEvent(
									false,
									new PutFragmentOnBottomNavigationStackEvent(eventUrl));
						}
						break;
					case "BASKET":
						// A missing or empty url means there is no item id, so null is passed and
						// the basket opens without one.
						String itemId = eventUrl;
						title = (String) eventAsMap.get("title");
						String typeRaw = (String) eventAsMap.get("type");
						BasketType basketType = BasketType.Companion.fromRaw(typeRaw);
						updateSequenceUrl = (String) eventAsMap.get("updateSequenceUrl");
						inAppNavigatorEvent = new InAppNavigatorEvent(false, new ShowBasketEvent(
								StringUtil.isEmpty(itemId) ? null : itemId,
								title,
								basketType,
								updateSequenceUrl));
						break;
					case REINITIALIZE:
						// Carries the reinitWaitingroom value next to the new context URL;
						// getInitContextUrlFromRouting looks for the same urlType.
						inAppNavigatorEvent = new InAppNavigatorEvent(false, new ReInitContextEvent(eventUrl, waitingRoom));
						break;

					case INTERNAL_EVENT:
						// Produces no event here. Internal events reach createInternalEvent
						// through the internalEvent key that createPostRoutingInternalEvent
						// writes.
						Log.d(TAG, INTERNAL_EVENT);
						break;

					case "EXTERNAL":
						// Open external link in a browser
						// Check if it's an internal (system://) link
						if (eventUrl.startsWith(SYSTEM_SCHEME)) {
							if (eventUrl.endsWith("app_setting")) {
								inAppNavigatorEvent = new InAppNavigatorEvent(false,
										new SystemSettingEvent(null));
							} else {
								Log.w(TAG, "EXTERNAL " + eventUrl + ", not supported");
							}
						} else {
							inAppNavigatorEvent = new InAppNavigatorEvent(false,
									new OpenBrowserEvent(eventUrl, referer));
						}
						break;

					default:
						break;
				}

			}
		}
		return inAppNavigatorEvent;
	}

	private String getMapValueAsString(final Map<String, Object> map, final String key) {
		// Values that are not Strings come back as null, so callers treat them as missing.
		final Object thisObject = map.get(key);
		return thisObject instanceof String ? (String) thisObject : null;
	}

	private static String getQueryParameterOrNull(final Uri url, final String key) {
		try {
			// On Android, getQueryParameter throws UnsupportedOperationException for opaque URIs;
			// that case and any other failure are turned into null.
			return url.getQueryParameter(key);
		} catch (final Exception ex) {
			return null;
		}
	}

	public InAppNavigatorEvent createRoutingEventFromRxEvent(boolean keepInGallery, RxBus.Event rxBusEvent) {
		return new InAppNavigatorEvent(keepInGallery, rxBusEvent);
	}

	/**
	 * Returns the url of the first routingUrl entry whose urlType is REINITIALIZE and whose url is
	 * not empty, or null when there is none or the list is null.
	 */
	public static String getInitContextUrlFromRouting(ArrayList<InAppLinkContent> inAppLinksList) {
		if (null != inAppLinksList) {
			for (InAppLinkContent inAppLinkContent : inAppLinksList) {
				if (KEY_ROUTING_URL.equals(inAppLinkContent.key)) {
					if (inAppLinkContent.obj instanceof Map) {
						Map<String, Object> eventAsMap = (Map<String, Object>) inAppLinkContent.obj;
						String type = (String) eventAsMap.get("urlType");
						String eventUrl = (String) eventAsMap.get("url");
						if (REINITIALIZE.equals(type) && StringUtil.isNotEmpty(eventUrl)) {
							return eventUrl;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Checks only routingUrl maps, so a top-level RELOAD_PAGE entry such as the one
	 * createReloadPageLink builds does not count.
	 */
	public boolean isReloadEvent(ArrayList<InAppLinkContent> inAppLinksList) {
		if (null != inAppLinksList) {
			for (InAppLinkContent inAppLinkContent : inAppLinksList) {
				if (KEY_ROUTING_URL.equals(inAppLinkContent.key)) {
					if (null != inAppLinkContent.obj &&
							(inAppLinkContent.obj instanceof Map)) {
						Map<String, Object> eventAsMap = (Map<String, Object>) inAppLinkContent.obj;
						String type = (String) eventAsMap.get("urlType");
						if ("RELOAD_PAGE".equals(type)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Three outcomes: a null url gives an empty list at once, a missing inAppLink endpoint gives
	 * an error, and otherwise the deep link is posted as the deeplink parameter. The routing list
	 * is then read from the response's data map. A response that is not a DataResponse, or that
	 * has no data, becomes an empty list.
	 */
	public Flowable<List<Map<String, Object>>> loadRoutingForDeepLink(String url) {
		if (url == null) {
			return Flowable.just(Collections.emptyList());
		} else if (StringUtil.isEmpty(contextService.getUrl("inAppLink"))) {
			return Flowable.error(new Exception("No inAppLink in initContext isCdnEnabled=" + contextService.isCdnEnabled()));
		} else {
			Map<String, Object> requestParams = new HashMap<>();
			requestParams.put("deeplink", url);
			return dataLoader.postDataToServerAsync(contextService.getUrl("inAppLink"), requestParams).flatMap(
					dataResponseObject -> {
						if (dataResponseObject instanceof DataResponse) {
							DataResponse dataResponse = (DataResponse) dataResponseObject;
							if (dataResponse.getData() != null) {
								Map<String, Object> data = (Map<String, Object>) dataResponse.getData();
								return Flowable.just((List<Map<String, Object>>) data.get("routing"));
							}
						}
						return Flowable.just(Collections.emptyList());
					}
			);
		}
	}

	public ArrayList<InAppLinkContent> goToVenueDetails(String venueId) {
		// With no destination given, the transport tab is selected.
		return goToVenueDetails(venueId, VenueDestination.TRANSPORT);
	}

	public ArrayList<InAppLinkContent> goToVenueDetails(String venueId, VenueDestination venueDestination) {
		final ArrayList<InAppLinkContent> routingEvents = new ArrayList<>();
		final String lang = l10NService.get().appLanguage;
		// home url for venue
		routingEvents.add(gotoInternalPage(contextService.getVenueHomeUrl(lang, venueId)));

		// select appropriate tab for venue tab
		String targetTabId;
		//noinspection EnhancedSwitchMigration
		switch (venueDestination) {
			case TRANSPORT:
				targetTabId = "tabVenueDirections";
				break;
			case PARKING:
				targetTabId = "tabVenueParking";
				break;
			case BARRIER_FREE:
				targetTabId = "tabVenueAccessibility";
				break;
			default:
				// Any destination not listed above throws.
				throw new RuntimeException();
		}
		routingEvents.add(gotoTab(targetTabId));

		return routingEvents;
	}

	public InAppLinkContent goToEventInfoPage(String eventGroupId) {
		final String lang = l10NService.get().appLanguage;
		String infoPageUrl = contextService.getEventInfoUrl(lang, eventGroupId);
		// With no info URL configured for the event group the caller gets null instead of an
		// entry.
		if (null != infoPageUrl) {
			return gotoInternalPage(infoPageUrl);
		} else {
			return null;
		}
	}

	public ArrayList<InAppLinkContent> goToEventBInfoPage(String eventGroupId, String navigationTitle) {
		final String lang = l10NService.get().appLanguage;
		String infoPageUrl = contextService.getEventBInfoUrl(lang, eventGroupId);
		if (null != infoPageUrl) {
			final Map<String, Object> params = new HashMap<>();
			params.put("title", navigationTitle);
			params.put("contentUrl", infoPageUrl);
			// Opens the simple detail macro page with the navigation title and the info URL as
			// contentUrl; it returns null when no URL exists.
			return loadMacroPage(MACRO_SIMPLE_DETAIL_PAGE, params, null);
		} else {
			return null;
		}
	}

	public ArrayList<InAppLinkContent> goToInternalScreen(String pageId, String fromInUrl2replace, String toInUrl2replace, String additionalParams) {
		final String lang = l10NService.get().appLanguage;
		ArrayList<InAppLinkContent> list = new ArrayList<>();
		// Returns null when the page id has no URL, and otherwise a list of one entry.
		String url = contextService.getUrl(pageId);
		if (url != null && !url.isEmpty()) {
			url = url.replace("${lang}", lang);
			if (StringUtil.isNotEmpty(fromInUrl2replace) && StringUtil.isNotEmpty(toInUrl2replace)) {
				url = url.replace(fromInUrl2replace, toInUrl2replace);
			}
			if (StringUtil.isNotEmpty(additionalParams) && !additionalParams.isEmpty()) {
				url += "&" + additionalParams;
			}
			if (StringUtil.isNotEmpty(url)) {
				list.add(gotoInternalPage(url));
			}
		} else {
			return null;
		}
		return list;
	}

	/**
	 * Maps each wallet link subtype to routing entries; an unhandled subtype returns null. Venue
	 * links return the venue list directly, and the remaining subtypes return a list of entries.
	 */
	public ArrayList<InAppLinkContent> walletInAppRouting(WalletToDravirixAppLinkEvent walletToDravirixAppLinkEvent) {
		ArrayList<InAppLinkContent> list = new ArrayList<>();
		final String appLang = l10NService.get().appLanguage;
		// In-App Venue routing from Wallet
		if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.VenueToDravirixAppLink) {
			WalletToDravirixAppLinkEvent.VenueToDravirixAppLink venueToDravirixAppLink = (WalletToDravirixAppLinkEvent.VenueToDravirixAppLink) walletToDravirixAppLinkEvent;
			VenueDestination venueDestination = venueToDravirixAppLink.getVenueDestination();
			return goToVenueDetails(venueToDravirixAppLink.getVenueGroupId(), venueDestination);
		} else if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.ArtistToDravirixAppLink) {
			WalletToDravirixAppLinkEvent.ArtistToDravirixAppLink artistToDravirixAppLink = (WalletToDravirixAppLinkEvent.ArtistToDravirixAppLink) walletToDravirixAppLinkEvent;
			list.add(gotoInternalPage(contextService.getArtistHomeUrl(appLang, artistToDravirixAppLink.getArtistId())));
			return list;
		} else if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.ArtistNewsToDravirixAppLink) {
			WalletToDravirixAppLinkEvent.ArtistNewsToDravirixAppLink artistNewsToDravirixAppLink = (WalletToDravirixAppLinkEvent.ArtistNewsToDravirixAppLink) walletToDravirixAppLinkEvent;
			final Map<String, Object> params = new HashMap<>();
			// The news page is a macro page whose title and button label come from localized
			// strings and whose target is the artist home page.
			params.put("title", l10NService.get().getString("ux_myeventim_detail_news_title"));
			params.put("targetUrl", contextService.getArtistHomeUrl(appLang, artistNewsToDravirixAppLink.getArtistId()));
			params.put("htmlText", ((WalletToDravirixAppLinkEvent.ArtistNewsToDravirixAppLink) walletToDravirixAppLinkEvent).getMag2NewsUrl());
			params.put("buttonLabel", l10NService.get().getString("ux_myevents_magnews_detail_toartist"));
			list.addAll(loadMacroPage(MACRO_ARTIST_NEWS_MAG2, params, null));
			return list;
		} else if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.ETicketToDravirixAppLink) {
			list.add(goToWebView(((WalletToDravirixAppLinkEvent.ETicketToDravirixAppLink) walletToDravirixAppLinkEvent).getETicketUrl(), null));
			return list;
		} else if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.ShowTicketDirect) {
			list.add(goToWebView(((WalletToDravirixAppLinkEvent.ShowTicketDirect) walletToDravirixAppLinkEvent).getTicketDirectUrl(), null));
			return list;
		} else if (walletToDravirixAppLinkEvent instanceof WalletToDravirixAppLinkEvent.ServiceNewsToDravirixAppLink) {
			list.add(goToWebView(((WalletToDravirixAppLinkEvent.ServiceNewsToDravirixAppLink) walletToDravirixAppLinkEvent).getServiceNewsUrl(), null));
			return list;
		} else {
			return null;
		}
	}

	public ArrayList<InAppLinkContent> createHomeUrlLink(String eventUrl) {

		ArrayList<InAppLinkContent> list = new ArrayList<>();
		if (eventUrl.startsWith(HTTP_SCHEME)) {
			list.add(new InAppLinkContent(HOME_URL_KEY, eventUrl));
		} else if (eventUrl.endsWith("ossVersion")) {
			list.add(new InAppLinkContent("InternalActivity", eventUrl));
		} else {
			eventUrl = PAGE_SCHEME + eventUrl;
			list.add(new InAppLinkContent(HOME_URL_KEY, eventUrl));
		}
		return list;
	}

	public InAppNavigatorEvent createSectionEvent(String sectionId) {
		return new InAppNavigatorEvent(false, new ShowSectionEvent(sectionId));
	}

	public String getHomeUrlOrPage(NavigateBackEvent contextEvent) {
		String backHomeKey = null;
		for (InAppLinkContent inAppLinkList : contextEvent.getInAppLinkList()) {
			if (inAppLinkList.key.equals(HOME_URL_KEY)) {
				backHomeKey = Type.asString(inAppLinkList.obj);
				if (backHomeKey.startsWith(PAGE_SCHEME)) {
					return backHomeKey.substring(7);
				}
			}
		}

		return backHomeKey;
	}

	public List<InAppNavigatorEvent> goToCheckout(String itemId, String title, BasketType basketType) {
		return addToCart(itemId, title, basketType);
	}

	public List<InAppNavigatorEvent> addToCart() {
		return addToCart(null, null, null);
	}

	/**
	 * The basket event comes before the login event, so the basket is shown first and the OAuth
	 * login follows.
	 */
	private List<InAppNavigatorEvent> addToCart(String basketItemId, String basketTitle, BasketType basketType) {
		final List<InAppNavigatorEvent> events = new ArrayList<>();
		events.add(new InAppNavigatorEvent(
				false,
				new ShowBasketEvent(basketItemId, basketTitle, basketType, null)));

		events.add(new InAppNavigatorEvent(
				true,
				new OAuthEvent(true, true, null, false, null)));

		return events;
	}

	public InAppLinkContent goToWebView(final String url, final String title) {
		// The title key is left out when null, so buildLink then reads a null title.
		return new InAppLinkContent(KEY_ROUTING_URL, new HashMap<String, Object>() {{
			put("urlType", INTERNAL_WEBVIEW);
			put("url", url);
			if (title != null) {
				put("title", title);
			}
		}});
	}

	public InAppLinkContent gotoChromeTab(final String urlString) {
		// buildLink turns this into a ShowWebPageEvent with the in-app browser flag set and no
		// title.
		return new InAppLinkContent(KEY_ROUTING_URL, new HashMap<String, Object>() {{
			put("urlType", INTERNAL_APP_BROWSER);
			put("url", urlString);
		}});
	}


	public InAppLinkContent gotoTab(String tabId) {
		return new InAppLinkContent("tabName", tabId);
	}

	public InAppLinkContent gotoComboSearch() {
		return gotoInternalPage(contextService.getUrl("comboTabsHome"));
	}

	public InAppLinkContent gotoBottomComboSearch() {
		this.replaceCurrentFragment = true;
		return gotoInternalBottomPage(contextService.getUrl("comboTabsHome"));
	}

	public InAppLinkContent gotoBottomNavTab(String bottomTabId) {
		return new InAppLinkContent("bottomTab", bottomTabId);
	}

	public Maybe<WalletDeepLinkEvent> evaluateLinkForWalletAppNavigationLink(final String link) {
		// Wraps the suspending wallet lookup in a Maybe; with kotlinx rxMaybe, a null result from
		// the coroutine completes the Maybe empty.
		return RxMaybeKt.rxMaybe(EmptyCoroutineContext.INSTANCE, (coroutineScope, continuation) -> {
			return DravirixKoinComponent.INSTANCE.walletDeepLinkProcessor()
					.getWalletOnlyDeepLink(link, continuation);
		});
	}

	public ArrayList<InAppLinkContent> goToWalletAndOpenTanValidation() {
		final ArrayList<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		// Each wallet helper puts the bottomTab entry first. findPath hands the whole list to the
		// SwitchBottomNavTabEvent built from it, and the deep link is resolved from there.
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(WalletDeepLinkEvent.TanValidation.INSTANCE));
		return inAppLinkContents;
	}

	public List<InAppLinkContent> goToWalletAndOpenOverview() {
		final List<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(WalletDeepLinkEvent.EventOverview.INSTANCE));
		return inAppLinkContents;
	}

	public OpenTimeSlotEvent goToTimeSlot(String deepLink) {
		String[] deepLinkParts = deepLink.split("/");
		String eventId = null;
		String eventSeriesId = null;
		String value = null;
		for (int i = 0; i < deepLinkParts.length; i++) {
			if (i < deepLinkParts.length) {
				value = deepLinkParts[i];
				switch (value) {
					case TIME_SLOT_PARAM_EVENT:
						eventId = deepLinkParts[i + 1];
						break;
					case TIME_SLOT_PARAM_EVENT_SERIES:
						eventSeriesId = deepLinkParts[i + 1];
						break;
				}
			}
		}
		return new OpenTimeSlotEvent(eventSeriesId, eventId);
	}

	public List<InAppLinkContent> goToWalletAndOpenEventDetail(final String tdlEventId) {
		final List<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(new WalletDeepLinkEvent.EventDetailsWallet(tdlEventId)));
		return inAppLinkContents;
	}

	public List<InAppLinkContent> goToWalletAndOpenError(final WalletTranslatable walletTranslatableErrorMessage) {
		final List<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(new WalletDeepLinkEvent.Error(walletTranslatableErrorMessage)));
		return inAppLinkContents;
	}

	public List<InAppLinkContent> goToWalletAndOpenTicketClaim(final String passId, final String tdlEventId, final String token) {
		// Only the three values from the claim link are set; the other RedeemItem fields are null.
		final RedeemItem redeemItem = new RedeemItem(
				null,
				passId,
				token,
				tdlEventId,
				null,
				null,
				null
		);
		final List<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(new WalletDeepLinkEvent.TicketClaim(redeemItem)));
		return inAppLinkContents;
	}

	public InAppLinkContent gotoBottomMyEvents() {
		// Returns only the overview deep link, without the bottom-tab entry the goToWalletAnd...
		// helpers add.
		return getWalletDeepLink(WalletDeepLinkEvent.EventOverview.INSTANCE);
	}

	public InAppLinkContent goToBottomWalletTab() {
		return gotoBottomNavTab(WALLET_BOTTOM_TAB_KEY);
	}

	public List<InAppLinkContent> getWalletDeepLinkByNavigationEvent(WalletDeepLinkEvent navigationEvent) {
		final List<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		inAppLinkContents.add(goToBottomWalletTab());
		inAppLinkContents.add(getWalletDeepLink(navigationEvent));
		return inAppLinkContents;
	}

	private InAppLinkContent getWalletDeepLink(WalletDeepLinkEvent navigationEvent) {
		return new InAppLinkContent(WALLET_DEEP_LINK_KEY, navigationEvent);
	}

	/**
	 * Produces the {urlType: INTERNAL_PAGE, url} shape that buildLink reads under the routingUrl
	 * key.
	 */
	public InAppLinkContent gotoInternalPage(String url) {
		Map<String, Object> routingMap = new HashMap<>();
		routingMap.put("urlType", INTERNAL_PAGE);
		routingMap.put("url", url);
		return new InAppLinkContent(KEY_ROUTING_URL, routingMap);
	}

	public InAppLinkContent gotoInternalBottomPage(String url) {
		Map<String, Object> routingMap = new HashMap<>();
		routingMap.put("urlType", "INTERNAL_BOTTOMPAGE");
		routingMap.put("url", url);
		return new InAppLinkContent(KEY_ROUTING_URL, routingMap);
	}

	public ArrayList<InAppLinkContent> createReloadPageLink(String url) {
		ArrayList<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		// Uses the top-level RELOAD_PAGE key that buildEvent handles, not a routingUrl map.
		inAppLinkContents.add(new InAppLinkContent("RELOAD_PAGE", url));
		return inAppLinkContents;
	}

	public ArrayList<InAppLinkContent> createRefreshParent() {
		ArrayList<InAppLinkContent> inAppLinkContents = new ArrayList<>();
		// buildEvent turns this entry into RefreshPageEvent(true) without reading the null value.
		inAppLinkContents.add(new InAppLinkContent("refreshParent", null));
		return inAppLinkContents;
	}

	/**
	 * Builds a routing entry that opens a macro page.
	 */
	public ArrayList<InAppLinkContent> loadMacroPage(String macroKey, Map<String, Object> params, String insAppRouting) {

		// buildLink turns this macro: url into a ShowSectionEvent. Empty params are left out, and
		// the post routing is added only when it is non-empty.
		Map<String, Object> routingMap = new HashMap<>();
		routingMap.put("urlType", INTERNAL_PAGE);
		routingMap.put("url", macroKey);
		if (null != params) {
			if (!params.isEmpty()) {
				routingMap.put("params", params);
			}
		}
		if (StringUtil.isNotEmpty(insAppRouting)) {
			routingMap.put(POST_ROUTING, insAppRouting);
		}

		ArrayList<InAppLinkContent> list = new ArrayList<>();
		list.add(new InAppLinkContent(KEY_ROUTING_URL, routingMap));

		return list;
	}

	public String createPostRoutingInternalEvent(String className, Map<String, Object> params) {
		List<Object> list = new ArrayList<>();

		// Example output for SynchronizeServiceEvent without params is
		// [{"internalEvent":{"urlType":"INTERNAL_EVENT","className":"SynchronizeServiceEvent"}}].
		// getEventFromJson can parse this back, and buildEvent routes it to createInternalEvent.
		Map<String, Object> routingMap = new HashMap<>();
		routingMap.put("urlType", INTERNAL_EVENT);
		routingMap.put("className", className);
		if (null != params && !params.isEmpty()) {
			routingMap.put("params", params);
		}
		Map<String, Object> postRoutingMap = new HashMap<>();
		postRoutingMap.put("internalEvent", routingMap);
		list.add(postRoutingMap);
		return new Gson().toJson(list);
	}

	private boolean isBackToHome(InAppLinkContent inAppLinkContent) {
		if ((inAppLinkContent.obj instanceof Map)) {
			Map<String, Object> map = (Map<String, Object>) inAppLinkContent.obj;
			String backToHomeKey = (String) map.get("url");
			if (null != backToHomeKey && backToHomeKey.equals("page://" + HOME_PAGE_KEY)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Inner, not static, so each instance is created through a service instance and holds a
	 * reference to it.
	 */
	public class InAppNavigatorEvent implements Serializable {

		public final RxBus.Event contextEvent;
		public final boolean keepContext;

		public InAppNavigatorEvent(boolean keepContext, RxBus.Event contextEvent) {
			this.keepContext = keepContext;
			this.contextEvent = contextEvent;
		}

		@Override
		public String toString() {
			// contextEvent can be null, for example from createInternalEvent with an unknown class
			// name, so it is printed as "null" instead of calling getEventInfo.
			return "InAppNavigatorEvent{" +
					"keepContext=" + keepContext +
					", contextEvent=" + (contextEvent == null ? "null" : contextEvent.getEventInfo()) +
					'}';
		}
	}
}
