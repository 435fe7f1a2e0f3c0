/*
 * Keeps a local copy of the signed-in customer's tickets (passes) in step with the pass server and
 * turns the saved copy into a displayable page. A sync runs at most once per 24 hours: it fetches
 * all passes with the OAuth access token, sorts them, records which events still fall within a
 * week of now, saves them as JSON, and writes the customer data and timestamps to shared
 * preferences. It also rebuilds a map of event ids to phone numbers that still need TAN
 * validation, and shows dialogs that prompt the user to validate them. Reading the saved JSON
 * drives the offline ticket overview and the question of whether to offer that page. The isRunning
 * and isShowing flags keep a second sync or a second page build from starting while one is in
 * progress, and sign-out clears the saved passes.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.internal.LinkedTreeMap;

import dagger.Lazy;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.activities.tanvalidate.PassConstHelper;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.bus.SignOutCompleteEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.PassLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.mobile.generated.passticket.model.AuxiliaryTicketData;
import de.dravirix.mobile.generated.passticket.model.Event;
import de.dravirix.mobile.generated.passticket.model.Pass;
import de.dravirix.mobile.generated.passticket.model.PersonalizationData;
import de.dravirix.mobile.generated.passticket.model.State;
import de.dravirix.mobile.generated.passticket.model.TicketPrintData;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance holds the sync flags, the cached customer fields and the TAN map that all
 * methods below read and change.
 */
@Singleton
public class PassTicketService {

	/**
	 * Both verbose flags are ANDed with this one and with false, so all three are constant false.
	 */
	public static final boolean DEBUG_PASS = false;

	public static final boolean DEBUG_TAN_VERBOSE = DEBUG_PASS && false;
	public static final boolean DEBUG_VERBOSE = DEBUG_PASS && false;

	/**
	 * Day count shared by the offline display window in todayOrLater, which runs 7 * 24 = 168
	 * hours either side of now.
	 */
	public static final int MAX_DAYS = 7;
	// 2 Stunden nach der Veranstaltung
	public static final int SHORT_PERIODE_AFTER_IN_HOURS = 2;
	// 2:30 Stunden vor der Veranstaltung
	public static final int SHORT_PERIODE_BEFORE_IN_MIN = -30 - SHORT_PERIODE_AFTER_IN_HOURS * 60;
	// 1 Woche vor der Veranstaltung
	public static final int LONG_PERIODE_BEFORE_IN_HOURS = -MAX_DAYS * 24;
	// 1 Woche nach der Veranstaltung
	public static final int LONG_PERIODE_AFTER_IN_HOURS = MAX_DAYS * 24;
	/**
	 * Minutes until the next sync attempt after a failure, as applied by tryAgainLater.
	 */
	public static final int TRY_AGAIN_IN_MIN = 10;

	/**
	 * Format version written to preferences after a save; a stored version below 2 makes
	 * getCustomerInformationFromSharedPrefs discard the cached state.
	 */
	private final static int PASS_VERSION = 2;

	/**
	 * Minimum gap between two server syncs, 1440 minutes; getAndCheck4Passes compares the stored
	 * last update date against it.
	 */
	private static final int TIME_BETWEEN_SYNC_IN_MIN  = 24 * 60;
	/**
	 * Throttle for showTanValidateDialog: no new TAN dialog within 60 minutes of the last button
	 * press.
	 */
	private static final int TIME_BETWEEN_TAN_DIALOG_MIN = 60;

	/**
	 * Minimum age of lastHasTicketCheck before checkSavedPasses4Tickets reads the JSON file again.
	 */
	private static final int    TIME_RELOAD_PASS_FILE_IN_MIN = 5;
	/**
	 * Preference keys; LAST_UPDATE_DATE gates the sync, and writing 0 to it forces the next sync
	 * to run.
	 */
	private static final String SAVED_PASS_VERSION           = "SavedPassVersion";
	private static final String LAST_UPDATE_DATE             = "PassLastUpdate";

	/**
	 * Time of the last successful save, shown as the import date on the offline page.
	 */
	private static final String LAST_SAVED_DATE = "LastSavedDate";

	@Inject
	IntentBuilder intentBuilder;
	/**
	 * Lazy so that the loader is only created the first time it is used.
	 */
	@Inject
	Lazy<PassLoader>         lazyPassLoader;
	@Inject
	SharedPreferencesService sharedPreferencesService;
	@Inject
	ContextService           contextService;
	@Inject
	Lazy<OAuthService>       lazyOAuthService;
	@Inject
	RxBus                    bus;
	@Inject
	Lazy<L10NService>        lazyL10NService;
	@Inject
	Lazy<NativeViewBuildService> lazyNativeViewBuildService;
	@Inject
	Lazy<SectionLoader> lazySectionLoader;

	@Inject
	Lazy<TrackingService> lazyTrackingService;

	@Inject
	TanValidateSharedPreferencesService tanValidateSharedPreferencesService;

	/**
	 * Also used by the static comparator and by todayOrLater, so it has to be static.
	 */
	private static final String TAG = "PassTicketService";

	/**
	 * Message of the DontSyncException raised when no access token is available; that exception
	 * type is neither logged as an error nor retried.
	 */
	private static final String NO_ACCESS_TOKEN = "No access token";

	/**
	 * Pass states that are shown
	 */
	private static       Set<State>       displayPassWithState = EnumSet.of(State.ASSIGNED, State.RESALE, State.CANCELLATION);

	/**
	 * Customer fields come from ID-token claims during a sync and from preferences at start-up; an
	 * empty customerId stops checkSavedPasses4Tickets from reading the file.
	 */
	private String  customerId                               = "";
	private String  customerName                             = "";
	private String  customerEmail                            = "";
	/**
	 * Cached answer to whether any pass is within the offline window; persisted as PassHasTickets.
	 */
	private boolean hasTickets                               = false;
	/**
	 * -1 means never checked; checkSavedPasses4Tickets then only records the time and emits the
	 * cached flag.
	 */
	private long    lastHasTicketCheck                       = -1;
	/**
	 * Epoch millis of the last sync, or a back-dated value from tryAgainLater that makes the next
	 * sync due in TRY_AGAIN_IN_MIN minutes.
	 */
	private long    lastUpdateDate                           = 0;
	private long    lastSavedDate                            = 0;
	/**
	 * Epoch millis of the last TAN dialog button press; 0 lets the dialog show at once.
	 */
	private long    tanValidateDialogShown                   = 0;
	/**
	 * True from the moment a server fetch starts until the sync chain ends or fails; while set,
	 * sync, file check and page loading are skipped or rejected.
	 */
	private boolean isRunning                                = false;
	/**
	 * Guards showOfflinePage against being entered a second time before the current page load
	 * finishes.
	 */
	private boolean isShowing                                = false;
	private long    passVersion = 0;

	/**
	 * Event ids of passes within the offline window, refilled on each sync or file read; used by
	 * hasOfflineOrder(String).
	 */
	private List<String> eventIds = new ArrayList<>();

	/**
	 * Injection has to complete before the preference reads below, because those reads use
	 * injected services.
	 */
	@Inject
	public PassTicketService() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
		getCustomerInformationFromSharedPrefs();
		readTanValidateMapFromSharedPrefs();
		// A sign-out clears the saved passes and flags through onSignOutComplete.
		bus.subscribeFor(SignOutCompleteEvent.class, this::onSignOutComplete);
	}

	/**
	 * Subscription of the running sync started by checkPassTicketSync; disposing it cancels that
	 * sync.
	 */
	private Disposable                        disGetPass;
	/**
	 * Fire-and-forget sync entry point: it does nothing while a sync runs or when no pass server
	 * URL is configured, and otherwise cancels any earlier subscription and starts
	 * loadPassesAndSave.
	 */
	public  void checkPassTicketSync() {
		if (isRunning) {
			return;
		}
		if (StringUtil.isEmpty(contextService.getPassServerAllUrl())) {
			return;
		}
		disposeGetPass();
		// Results are ignored; only failures are handled, because the chain itself stores
		// everything it needs.
		disGetPass = loadPassesAndSave()
				.observeOn(Schedulers.io())
				.subscribeOn(Schedulers.io())
				.subscribe(l -> {

				}, throwable -> {
					setIsRunning(false);
					// A DontSyncException means the sync was not due or there was no token, which
					// is neither an error nor a reason to retry.
					if (!(throwable instanceof DontSyncException)) {
						Log.e(TAG, Log.Type.Offline_Pass, "checkPassTicketSync :" + throwable.getMessage(), throwable);
						tryAgainLater();
						// After a failed sync, the ticket flag is refreshed from the previously
						// saved JSON, if that file is due to be read again.
						checkSavedPasses4Tickets(null);
					}
				});
	}

	/**
	 * Returns negative codes instead of running: -2 while a sync runs, -3 without a server URL, -1
	 * on a failed JSON write that map turns into -4. The download is skipped with a
	 * DontSyncException error while the last sync is under 24 hours old.
	 */
	private Flowable<Long> loadPassesAndSave() {
		if (isRunning) {
			return Flowable.just(-2L);
		}
		if (StringUtil.isEmpty(contextService.getPassServerAllUrl())) {
			return Flowable.just(-3L);
		}
		// Cancels a checkPassTicketSync subscription that may be active, so two syncs never write
		// the file at once.
		disposeGetPass();
		return getAndCheck4Passes().flatMap(passList -> {
			// Sorting by event date, then by name, keeps the passes of one event next to each
			// other in the saved file, which the grouping in loadAllPassTickets relies on.
			Collections.sort(passList, new PassComparatorEventDateAndName());
			eventIds.clear();
			hasTickets = false;
			for (Pass pass : passList) {
				// This uses the offline window, so hasTickets means that some event starts within
				// 7 days of now, in either direction.
				if (todayOrLater(false, pass)) {
					hasTickets = true;
					eventIds.add(pass.getEvent().getEventId());
				}
			}
			// The TAN map is rebuilt from the full list before saving, so validation requests
			// follow the current passes.
			check4TanValidation(passList);
			lastHasTicketCheck = System.currentTimeMillis();
			return lazyPassLoader.get().savePass2Json(passList);
		}).flatMap(writeOK -> {
			if (writeOK) {
				lastUpdateDate = System.currentTimeMillis();
				// Preference writes run one after another; lastSavedDate and the pass version are
				// only updated in memory once the earlier writes have emitted.
				return sharedPreferencesService.putStringFlowable("PassCustomerId", customerId)
						.flatMap(s -> sharedPreferencesService.putStringFlowable("PassCustomerName", customerName))
						.flatMap(s -> sharedPreferencesService.putStringFlowable("PassCustomerEmail", customerEmail))
						.flatMap(s -> sharedPreferencesService.putBooleanFlowable("PassHasTickets", hasTickets))
						.flatMap(b -> {
							lastSavedDate = lastUpdateDate;
							return sharedPreferencesService.putLongFlowable(LAST_SAVED_DATE, lastSavedDate);
						})
						.flatMap(l -> {
							passVersion = PASS_VERSION;
							return sharedPreferencesService.putLongFlowable(SAVED_PASS_VERSION, passVersion);
						})
						.flatMap(s -> sharedPreferencesService.putLongFlowable(LAST_UPDATE_DATE, lastUpdateDate));
			} else {
				// Marks a failed JSON write; the map step below turns it into a retry.
				return Flowable.just(-1L);
			}
		}).map(s -> {
			setIsRunning(false);
			// A positive value from the write chain is taken as the new lastUpdateDate; anything
			// else schedules a retry and yields -4.
			if (s > 0) {
				lastUpdateDate = s;
				return s;
			} else {
				tryAgainLater();
				return -4L;
			}
		}).doOnError(throwable -> {
			// Clears the running flag so that a later sync or page load is not blocked after a
			// failure.
			setIsRunning(false);
			if (!(throwable instanceof DontSyncException)) {
				Log.e(TAG, Log.Type.Offline_Pass, "loadPassesAndSave :" + throwable.getMessage(), throwable);
				tryAgainLater();
			}
			checkSavedPasses4Tickets(null);
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * Builds a fresh map from tdlEventId to mobile number to record, for passes in a displayed
	 * state that require a TAN and carry a mobile number. Records whose pair was already validated
	 * in the old map keep validated=true, and pairs that no longer appear are dropped. Example:
	 * old {E1:{N1:validated}} with passes for E1/N1 and E1/N2 gives {E1:{N1:validated, N2:open}}.
	 */
	private void check4TanValidation(List<Pass> passList) {
		Map<String, Map<String, Map<String, Object>>> tmpTanValidateMap = new HashMap<>();

		for (Pass p : passList) {
			//Pass should be "Online valid"
			if (displayPassWithState.contains(p.getState())) {
				if (p.getTanRequired() && StringUtil.isNotEmpty(p.getMobileNumber())) {
					String tdlEventId = p.getTdlEventId();
					String mobileNumber = p.getMobileNumber();
					// The first pass of an event creates the inner map; later passes of the same
					// event only add phone numbers not seen yet, so duplicates keep their first
					// record.
					if (tmpTanValidateMap.get(tdlEventId) == null) {
						Map<String, Object> validateNumberMap1 = newValidateNumber(tdlEventId, mobileNumber, p.getEvent().getName());
						Map<String, Map<String, Object>> validateNumberMap = new HashMap<>();
						validateNumberMap.put(mobileNumber, validateNumberMap1);
						tmpTanValidateMap.put(tdlEventId, validateNumberMap);
					} else {
						Map<String, Map<String, Object>> validateNumberMap = tmpTanValidateMap.get(tdlEventId);
						if (!validateNumberMap.containsKey(mobileNumber)) {
							validateNumberMap.put(mobileNumber, newValidateNumber(tdlEventId, mobileNumber, p.getEvent().getName()));
						}
					}
				}
			}
		}

		// Copies only the validated flag from the old map; every other value comes from the new
		// record.
		for (String tdlEventId : tanValMap.keySet()) {
			if (tmpTanValidateMap.containsKey(tdlEventId)) {
				Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(tdlEventId);
				Map<String, Map<String, Object>> tmpTanValidateNumberMap = tmpTanValidateMap.get(tdlEventId);
				for (String phoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> orgValidateMap = tanValidateNumberMap.get(phoneNumber);
					Map<String, Object> tmpValidateMap = tmpTanValidateNumberMap.get(phoneNumber);
					if (tmpValidateMap != null && !tmpValidateMap.isEmpty()) {
						boolean orgValidated = (boolean) orgValidateMap.get("validated");
						if (orgValidated) {
							tmpValidateMap.put("validated", true);
						}
					}
				}
			}
		}
		// Replaces the old map as a whole, which also drops events that no longer have a
		// TAN-required pass.
		tanValMap = tmpTanValidateMap;
		saveTanValidateMapToSharedPrefs();
		if (hasTANValidationRequest(null)) {
			// Asks the UI to show the TAN dialog whenever any pair is still unvalidated.
			bus.post(new ShowDialogEvent("tanDialog", "https://dummy.org"));
		}
	}

	/**
	 * Record layout shared by every TAN lookup: tdlEventId, phoneNumber, eventName and a Boolean
	 * validated that starts as false.
	 */
	private Map<String, Object> newValidateNumber(String tdlEventId, String phoneNumber, String eventName) {
		Map<String, Object> validateNumberMap = new HashMap<>();
		validateNumberMap.put("tdlEventId", tdlEventId);
		validateNumberMap.put("phoneNumber", phoneNumber);
		validateNumberMap.put("eventName", eventName);
		validateNumberMap.put("validated", false);
		return validateNumberMap;
	}

	/**
	 * Marks one event/phone pair as validated and persists the map. Empty arguments and unknown
	 * events are logged, and an unknown phone number is ignored.
	 */
	public void setTanValidated(String tdlEventId, String phoneNumber) {
		final String s = "setTanValidated( '" + tdlEventId + "', '" + phoneNumber + "' )";
		if (StringUtil.isEmpty(tdlEventId) || StringUtil.isEmpty(phoneNumber)) {
			Log.e(TAG, Log.Type.PassTan, s + ", tdlEventId or phoneNumber is null");
			return;
		}
		Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(tdlEventId);
		if (tanValidateNumberMap == null) {
			Log.e(TAG, Log.Type.PassTan, "No entry for tdlEventId '" + tdlEventId + "', to validate phoneNumber :" + phoneNumber);
		} else {
			Map<String, Object> validateNumber = tanValidateNumberMap.get(phoneNumber);
			if (validateNumber != null) {
				String myMobileNumber = (String) validateNumber.get("phoneNumber");
				validateNumber.put("validated", true);
				saveTanValidateMapToSharedPrefs();
			}
		}
	}

	/**
	 * Resets the dialog timer if the event still has numbers to validate.
	 *
	 * @param tdlEventId from event
	 */
	public void check4MoreTan2Validate(String tdlEventId) {
		if (hasTANValidationRequest(tdlEventId)) {
			tanValidateDialogShown = 0;
		}
	}

	/**
	 * Returns false whenever no TAN validation URL is configured. With an event id only that event
	 * is checked; with a null or empty id, every event is checked for a number that is not yet
	 * validated.
	 */
	public boolean hasTANValidationRequest(String tdlEventId) {
		if (StringUtil.isEmpty(contextService.getTanValidateUrl())) {
			return false;
		}
		if (StringUtil.isNotEmpty(tdlEventId)) {
			Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(tdlEventId);
			if (tanValidateNumberMap != null) {
				for (String phoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> validateNumberMap = tanValidateNumberMap.get(phoneNumber);
					if (validateNumberMap != null && !isTanValidated(validateNumberMap)) {
						return true;
					}
				}
			}
		} else {
			for (String myTdlEventId : tanValMap.keySet()) {
				Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(myTdlEventId);
				for (String phoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> validateNumberMap = tanValidateNumberMap.get(phoneNumber);
					if (validateNumberMap != null && !isTanValidated(validateNumberMap)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Shows the TAN dialog when a pair is still open, or when the intent came from TAN validation
	 * and a validation URL exists; the marker is removed from the intent first, so the same intent
	 * does not trigger the dialog again.
	 */
	public void checkAndShowTanValidateDialog(Activity activity, Intent intent) {
		if (hasTANValidationRequest(null) || (StringUtil.isNotEmpty(contextService.getTanValidateUrl()) && IntentBuilder.isIntentFromTanValidate(intent))) {
			IntentBuilder.removeTanValidate(intent);
			showTanValidateDialog(activity);
		}
	}

	/**
	 * Unboxes the stored Boolean, so each record must contain the validated key.
	 */
	private boolean isTanValidated(Map<String, Object> validateNumberMap) {
		return (boolean) validateNumberMap.get("validated");
	}

	/**
	 * Returns the first open record in HashMap iteration order, which is not a stable order, or an
	 * empty map when none is open.
	 */
	private Map<String, Object> getTanValidateMap4Validate() {

		for (String tdlEventId : tanValMap.keySet()) {
			Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(tdlEventId);
			if (tanValidateNumberMap != null) {
				for (String phoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> validateNumberMap = tanValidateNumberMap.get(phoneNumber);
					if (validateNumberMap != null && !isTanValidated(validateNumberMap)) {
						return validateNumberMap;
					}
				}
			}
		}
		return new HashMap<>();
	}

	/**
	 * Phone number of the first open record, either across all events or within the given event;
	 * an empty string means there is nothing to validate.
	 */
	public String getTanValidatePhoneNumber(String tdlEventId) {
		if (StringUtil.isEmpty(tdlEventId)) {
			for (String eventId : tanValMap.keySet()) {
				Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(eventId);
				if (tanValidateNumberMap != null) {
					for (String phoneNumber : tanValidateNumberMap.keySet()) {
						Map<String, Object> validateNumberMap = tanValidateNumberMap.get(phoneNumber);
						if (validateNumberMap != null && !isTanValidated(validateNumberMap)) {
							return (String) validateNumberMap.get("phoneNumber");
						}
					}
				}
			}
		} else {
			Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(tdlEventId);
			if (tanValidateNumberMap != null) {
				for (String phoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> validateNumberMap = tanValidateNumberMap.get(phoneNumber);
					if (validateNumberMap != null && !isTanValidated(validateNumberMap)) {
						return (String) validateNumberMap.get("phoneNumber");
					}
				}
			}
		}
		return "";
	}

	/**
	 * Finds the event in which this phone number is still open; an empty string for an empty
	 * number or when there is no match.
	 */
	public String getTanValidateEventIdFromPhone(String phoneNumber) {
		if (StringUtil.isEmpty(phoneNumber)) {
			return "";
		}
		for (String eventId : tanValMap.keySet()) {
			Map<String, Map<String, Object>> tanValidateNumberMap = tanValMap.get(eventId);
			if (tanValidateNumberMap != null) {
				for (String myphoneNumber : tanValidateNumberMap.keySet()) {
					Map<String, Object> validateNumberMap = tanValidateNumberMap.get(myphoneNumber);
					if (phoneNumber.equals(myphoneNumber) && validateNumberMap != null && !isTanValidated(validateNumberMap)) {
						return eventId;
					}
				}
			}
		}
		return "";
	}

	public boolean isRunning() {
		return isRunning;
	}

	/**
	 * Back-dates the last update so the 24-hour gate opens in TRY_AGAIN_IN_MIN minutes: stored =
	 * now - 1440 min + 10 min, and getAndCheck4Passes then sees stored + 1440 min = now + 10 min.
	 */
	private void tryAgainLater() {
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		final Date date = new Date(System.currentTimeMillis());
		gregorianCalendar.setTime(date);
		// Wir verlängern die Synczeit um ein paar Minuten, um die nächste Überprüfung nicht gleich zu starten
		gregorianCalendar.add(Calendar.MINUTE, -TIME_BETWEEN_SYNC_IN_MIN);
		gregorianCalendar.add(Calendar.MINUTE, TRY_AGAIN_IN_MIN);
		// Clears the running flag as well, since every path that calls this ends the current sync.
		setIsRunning(false);
		lastUpdateDate = gregorianCalendar.getTime().getTime();

		// The preference write runs on its own; a failure is only logged, and the in-memory value
		// set above still applies.
		sharedPreferencesService.putLongFlowable(LAST_UPDATE_DATE, gregorianCalendar.getTime().getTime())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.onBackpressureLatest()
				.subscribe(l -> {

				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "Update last update date", throwable));
	}

	public void setIsRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	/**
	 * Reads the stored last update date and starts a download only when that date plus 1440
	 * minutes lies in the past, or when nothing was stored (value 0 or less). Otherwise the chain
	 * fails with a DontSyncException.
	 */
	private Flowable<ArrayList<Pass>> getAndCheck4Passes() {
		return sharedPreferencesService.getLongFlowable(LAST_UPDATE_DATE)
				.map(l -> {
					if (l > 0) {
						final Date date = new Date(l);
						GregorianCalendar gregorianCalendar = new GregorianCalendar();
						gregorianCalendar.setTime(date);
						gregorianCalendar.add(Calendar.MINUTE, TIME_BETWEEN_SYNC_IN_MIN);
						return gregorianCalendar.getTime().getTime() < System.currentTimeMillis();
					} else {
						return true;
					}
				})
				.flatMap(aBoolean -> {
					if (aBoolean) {
						// Set before the fetch starts, so concurrent callers see a sync as running
						// from this point on.
						setIsRunning(true);
						return getAllPasses();
					} else {
						throw new DontSyncException("syncIt " + aBoolean);
					}
				});
	}

	/**
	 * Takes the customer id, name and email from the ID token, caches them in the fields, and
	 * sends the customer id as a request parameter. An empty token fails the chain with a
	 * DontSyncException instead.
	 */
	private Flowable<ArrayList<Pass>> getAllPasses() {
		return lazyOAuthService.get().getAccessToken().flatMap(accessToken -> {
			if (StringUtil.isNotEmpty(accessToken)) {
				Map<String, String> params = new HashMap<>();
				customerId = lazyOAuthService.get().getValueFromIdToken("customer_number");
				customerName = lazyOAuthService.get().getValueFromIdToken("name");
				customerEmail = lazyOAuthService.get().getValueFromIdToken("email");
				params.put("customerId", customerId);
				final String passServerAllUrl = contextService.getPassServerAllUrl();
				return lazyPassLoader.get().getAllPasses(passServerAllUrl, accessToken, params)
						.subscribeOn(Schedulers.io());
			}
			throw new DontSyncException(NO_ACCESS_TOKEN);
		});
	}

	/**
	 * True once a customer id has come from a sync or from preferences.
	 */
	public boolean hasCustomerId() {
		return StringUtil.isNotEmpty(customerId);
	}


	/**
	 * Erzwingt ein neues Einlesen des JSONs, damit die Tickets live angezeigt werden
	 */
	public void forceReadJson() {
		final Date date = new Date();
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		// Moving the check time 25 hours back makes it older than the 5-minute reload interval, so
		// the next checkSavedPasses4Tickets reads the file.
		gregorianCalendar.add(Calendar.HOUR, -25);
		lastHasTicketCheck = gregorianCalendar.getTime().getTime();
	}

	/**
	 * The emitter selects the mode: null refreshes hasTickets and eventIds from the file (offline
	 * window), and a non-null emitter receives true when a pass is inside the short window around
	 * its start. Nothing is emitted while a sync runs, when the file was read less than 5 minutes
	 * ago, or without a customer id.
	 */
	public void checkSavedPasses4Tickets(Emitter emitter) {
		if (isRunning) {
			return;
		}

		if (lastHasTicketCheck > 0) {
			final Date date = new Date(lastHasTicketCheck);
			GregorianCalendar gregorianCalendar = new GregorianCalendar();
			gregorianCalendar.setTime(date);
			gregorianCalendar.add(Calendar.MINUTE, TIME_RELOAD_PASS_FILE_IN_MIN);
			final Date date1 = gregorianCalendar.getTime();
			if (System.currentTimeMillis() > date1.getTime()) {
				if (StringUtil.isNotEmpty(customerId)) {
					final boolean isOnline = (emitter != null);
					lazyPassLoader.get().readPassFromJson().map(passList -> {
						eventIds.clear();
						boolean has = false;
						for (Pass pass : passList) {
							// eventIds always follows the 7-day offline window, even in online
							// mode, so that hasOfflineOrder keeps the same meaning.
							if (todayOrLater(false, pass)) {
								eventIds.add(pass.getEvent().getEventId());
							}
							// In online mode this needs a displayed state and a time from 150
							// minutes before to 2 hours after the event start.
							if (todayOrLater(isOnline, pass)) {
								has = true;
							}
						}
						return has;
					}).flatMap(has -> {
						// An online check only reports its result; the cached flag and check time
						// stay unchanged.
						if (isOnline) {
							return Flowable.just(has);
						} else {
							lastHasTicketCheck = System.currentTimeMillis();
							hasTickets = has;
							return sharedPreferencesService.putBooleanFlowable("PassHasTickets", hasTickets);
						}
					}).subscribeOn(Schedulers.io())
							.observeOn(Log.androidMainScheduler())
							.subscribe(has -> {
								if (emitter != null) {
									emitter.onNext(has);
									emitter.onComplete();
								}
							}, throwable -> {
								// Errors still complete the emitter with false, so a waiting
								// dialog check always gets an answer.
								if (!(throwable instanceof DontSyncException)) {
									Log.e(TAG, Log.Type.Offline_Pass, "checkSavedPasses4Tickets :" + throwable.getMessage(), throwable);
								}
								if (emitter != null) {
									emitter.onNext(false);
									emitter.onComplete();
								}
							});
				}
			}
		} else {
			// First call after start-up: it only records the time and reports the cached flag from
			// preferences, without onComplete.
			lastHasTicketCheck = System.currentTimeMillis();
			if (emitter != null) {
				emitter.onNext(hasTickets);
			}
		}
	}

	/**
	 * @param forOnline online mode
	 * @return Section for passes
	 */
	public Flowable<Section> loadAllPassTickets(boolean forOnline) {
		// While a sync rewrites the file, subscribers get a DontSyncException error, which
		// Flowable.create passes on as an error signal.
		if(isRunning) {
			return Flowable.create(emitter -> {
				if(!emitter.isCancelled()) {
					throw new DontSyncException("is running : loadAllPassTickets");
				}
			}, BackpressureStrategy.BUFFER);
		}
		// Builds one overview section from the saved passes: an event separator before each new
		// event id, a list element for each ticket, and a tabModel that maps each event id to
		// titled tickets. The title counter starts at 1 while passIdx in the list element starts
		// at 0, so the second ticket of an event has passIdx 1 and the title suffix " 2".
		return lazyPassLoader.get()
				.readPassFromJson()
				.map(passList -> {
					String tabNameTextStr = lazyL10NService.get().getString("ux_myticket_tab_ticket");
					Map<String, List<Map<String, Object>>> tabModel = new HashMap<>();

					List<Map<String, Object>> passTicketListElement = new ArrayList<>();

					Map<String, Object> myPassEventTabModel = new HashMap<>();

					List<Section> subSections = new ArrayList<>();
					String lastEventId = "";
					int passIdx = 0;

					for (Pass pass : passList) {
						// A pass with no state is shown as well; only passes with a state outside
						// the displayed set are skipped.
						if (todayOrLater(forOnline, pass)) {

							// only passes in a displayable state, grouped by event id
							if (pass.getState() == null || displayPassWithState.contains(pass.getState())) {
								Map<String, Object> passMap = createPassMap(pass);

								// A change of event id closes the previous group; if the same
								// event id appears again later, its tabModel entry is replaced.
								if (!lastEventId.equals(pass.getEvent().getEventId())) {
									if (passTicketListElement.size() > 0) {
										tabModel.put(lastEventId, passTicketListElement);
									}
									passTicketListElement = new ArrayList<>();
									Map<String, Object> map = new HashMap<>();
									map.put("ticketEvent", passMap);
									subSections.add(new Section("offline event separator").withModel(map));
									passIdx = 0;
								}

								lastEventId = pass.getEvent().getEventId();

								Map<String, Object> ticketListElement = new HashMap<>();
								ticketListElement.put("ticket", passMap);
								ticketListElement.put("passIdx", passIdx);
								subSections.add(new Section("my events ticket offline list element")
										.withModel(ticketListElement)
										.renumberSectionId());

								Map<String, Object> passTicketListElementMap = new HashMap<>();
								passIdx++;
								passTicketListElementMap.put("title", tabNameTextStr + " " + passIdx);
								passTicketListElementMap.put("ticket", passMap);
								passTicketListElement.add(passTicketListElementMap);
							}
						}
					}

					if (passTicketListElement.size() > 0) {
						tabModel.put(lastEventId, passTicketListElement);
					}

					// Local flag for the page model only; the field of the same name is not
					// changed here.
					boolean hasTickets = false;

					if (subSections.isEmpty()) {
						myPassEventTabModel.put("hasTickets", Boolean.FALSE);
					} else {
						myPassEventTabModel.put("hasTickets", Boolean.TRUE);
					}

					if (subSections.size() > 0) {
						hasTickets = true;
					}

					// The page shows the last import time and the customer id through this map.
					myPassEventTabModel.put("passDeviceInfo", createPassDeviceInfoMap());
					myPassEventTabModel.put("hasTickets", hasTickets);
					myPassEventTabModel.put("tabModel", tabModel);
					// Android Specific
					myPassEventTabModel.put("androidIgnorePassDialog", true);

					Section mySection = new Section("my events offline overview page", myPassEventTabModel);
					mySection.setSubsections(subSections);
					// Renumbers after all subsections have been attached, so their ids are
					// assigned as well.
					mySection.renumberSectionId();

					return mySection;
				})
				.flatMap(section -> lazySectionLoader.get().expandSections(section))
				.subscribeOn(Schedulers.io());
	}

	/**
	 * Adds only non-empty values, so absent dates or zones leave the key out instead of storing
	 * null or "".
	 */
	private void putValue2Map(Map<String, Object> macroMap, String key, String value) {
		if (macroMap != null && !StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
			macroMap.put(key, value);
		}
	}

	public void showOfflinePage(ComponentContentInterface componentContent, View view, boolean tracking) {
		showOfflinePage(componentContent, view, tracking, null);
	}

	/**
	 * The customEmitter receives the section, or the error, instead of the bus events. isShowing
	 * is reset on every outcome so that the page can be opened again.
	 */
	public void showOfflinePage(ComponentContentInterface componentContent, View view, boolean tracking, Emitter customEmitter) {

		// A second call while the page is loading returns at once, without a callback.
		if (isShowing) {
			return;
		}
		isShowing = true;
		loadAllPassTickets(false)
				.doOnError(throwable -> {
					bus.post(new DismissDialogEvent());
					isShowing = false;
					if (componentContent != null) {
						componentContent.showToast(lazyL10NService.get().getString("ux_servererror_unknown_error"));
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler())
				.subscribe(section -> {
					if (tracking) {
						lazyTrackingService.get().trackOfflineScreenHitTracking();
					}
					if(customEmitter == null) {
						bus.post(new ShowSectionEvent(section, view));
					}
					else {
						customEmitter.onNext(section);
					}
					isShowing = false;
				}, throwable -> {
					// DontSyncException here means that a sync was running, so it is only a
					// warning.
					if (throwable instanceof DontSyncException) {
						Log.w(TAG, "show section", throwable);
					} else {
						Log.e(TAG, Log.Type.Offline_Pass, "show section", throwable);
					}
					if(customEmitter == null) {
						bus.post(new DismissDialogEvent());
						if (componentContent != null) {
							componentContent.showToast(lazyL10NService.get().getString("ux_servererror_unknown_error"));
						}
					}
					else {
						customEmitter.onError(throwable);
					}
					isShowing = false;
				});
	}

	/**
	 * Formats lastSavedDate in the device zone with the short localized style; a lastSavedDate of
	 * 0 shows the epoch start.
	 */
	private Map<String, Object> createPassDeviceInfoMap() {
		Map<String, Object> map = new HashMap<>();
		try {
			final LocalDateTime localDateTime = new Date(lastSavedDate).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
			final String lastImportDate = localDateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT));
			map.put("formattedLastImportDate", lastImportDate);
			if (StringUtil.isNotEmpty(customerId)) {
				map.put("keycloakUser", customerId);
			}
		} catch (Exception e) {
			Log.e(TAG, Log.Type.Offline_Pass, "createPassDeviceInfoMap", e);
		}
		return map;
	}

	/**
	 * Returns an empty map for passes outside the offline window; otherwise it copies the pass
	 * properties via class2Map and adds the event, personalization, print data, barcode time and
	 * formatted date. Any exception is logged, and the entries set up to that point are kept.
	 */
	private Map<String, Object> createPassMap(Pass pass) {
		Map<String, Object> passMap = new HashMap<>();
		if (todayOrLater(false, pass)) {
			try {
				if (pass.getEvent() != null) {
					passMap.putAll(class2Map(pass, Pass.class));

					// The event map overrides the Event object copied by class2Map, and it carries
					// the date formatted in the event's own zone.
					Map<String, Object> eventMap = pass.getEvent() != null ? class2Map(pass.getEvent(), Event.class) : new HashMap<>();
					putValue2Map(eventMap, "formattedDate", getFormattedLocalDate(pass));
					passMap.put("event", eventMap);

					if (pass.getPersonalizationData() != null) {
						// Joins first and last name with a space and trims, so a single present
						// name still gives a user string and two missing names give none.
						String user = (StringUtil.notNull(pass.getPersonalizationData().getFirstName()) + " " + StringUtil.notNull(pass.getPersonalizationData().getLastName())).trim();
						if (StringUtil.isNotEmpty(user)) {
							passMap.put("personalizedUser", user);
						}
					}


					Map<String, Object>   personalizationDataMap = (pass.getPersonalizationData() != null) ? class2Map(pass.getPersonalizationData(), PersonalizationData.class) : new HashMap<>();
					if (personalizationDataMap.size() > 0) {
						passMap.put("personalizationData", personalizationDataMap);
					}

					Map<String, Object> printDataMap = (pass.getPrintData() != null) ? class2Map(pass.getPrintData(), TicketPrintData.class) : new HashMap<>();
					if (pass.getPrintData() != null && pass.getPrintData().getAuxiliary() != null) {
						List<Map<String, Object>> auxiliaryTicketDataList = new ArrayList<>();
						for (AuxiliaryTicketData auxiliaryTicketData : pass.getPrintData().getAuxiliary()) {
							Map<String, Object> auxiliaryMap = (pass.getPrintData() != null) ? class2Map(auxiliaryTicketData, AuxiliaryTicketData.class) : new HashMap<>();
							if (auxiliaryMap != null) {
								auxiliaryTicketDataList.add(auxiliaryMap);
							}
						}
						if (auxiliaryTicketDataList.size() > 0) {
							printDataMap.put("auxiliary", auxiliaryTicketDataList);
						}
					}
					if (printDataMap.size() > 0) {
						passMap.put("printData", printDataMap);
					}

					// Fixed flags that mark every entry built here as an active pass.
					passMap.put("ticketStatus", "PASS");
					passMap.put("isActiveTicket", Boolean.TRUE);

					// The UTC time from which the barcode may be shown, set only when it could be
					// computed.
					String barcodeTimeSwitch4Flutter = getShowBarcodeTimeUTC4ShowBarcode(pass);
					if (StringUtil.isNotEmpty(barcodeTimeSwitch4Flutter)) {
						passMap.put("epassEventShowBarcodeTime", barcodeTimeSwitch4Flutter);
					}

					passMap.put("barCodeVisible", pass.getBarCodeVisible());

					putValue2Map(passMap, "EventTimeZone", pass.getEvent().getTimeZone());
					putValue2Map(passMap, "EventTime", pass.getEvent().getDate());
					putValue2Map(passMap, "formattedDate", getFormattedLocalDate(pass));

				} else {
					Log.e(TAG, Log.Type.Offline_Pass, "Event ist null : " + pass);
				}
			} catch (Exception e) {
				Log.e(TAG, Log.Type.Offline_Pass, "mapPass2MacroMap " + pass, e);
			}
		}
		return passMap;
	}

	/**
	 * Treats each public field of clazz, including inherited ones, whose value is a String as a
	 * property name, and calls the matching "get" + capitalized name getter when clazz itself
	 * declares it. Non-null results are stored under that name; a failing getter is logged and
	 * skipped.
	 */
	public Map<String, Object> class2Map(Object o, Class clazz) {
		Map<String, Object> map = new HashMap<>();
		try {
			Method methods[] = clazz.getDeclaredMethods();
			Field[] fields = clazz.getFields();
			for (Field field : fields) {
				// For a static field the argument to Field.get is ignored; any exception while
				// reading a field leaves the loop, and the entries gathered so far are returned.
				Object o1 = field.get(field.getType());
				if (o1 instanceof String) {
					String myGetter = (String) o1;
					// Example: the value "eventId" becomes the getter name "getEventId"; a
					// one-letter value such as "x" becomes "getX".
					myGetter = "get" + myGetter.substring(0, 1).toUpperCase(Locale.ENGLISH) + ((myGetter.length() > 1) ? myGetter.substring(1) : "");
					if (hasMethode(methods, myGetter)) {
						Object res = null;
						try {
							res = clazz.getDeclaredMethod(myGetter).invoke(o);
						} catch (Exception e) {
							Log.e("Type", " call methode " + myGetter, e);
						}
						if (res != null) {
							map.put((String) o1, res);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("map2Class", "map2Class " + clazz, e);
		}
		return map;
	}

	/**
	 * Matches by name only, so any overload with that name counts; the call above then looks up
	 * the no-argument getter.
	 */
	private boolean hasMethode(Method methods[], String methodName) {
		for (Method method : methods) {
			if (methodName.equals(method.getName())) {
				return true;
			}
		}
		return false;
	}

	public boolean hasOfflineOrder() {
		return hasTickets;
	}

	/**
	 * An empty id falls back to the global flag; otherwise the answer comes from the event ids of
	 * the last sync or file read.
	 */
	public boolean hasOfflineOrder(String eventId) {
		if (StringUtil.isEmpty(eventId)) {
			return hasOfflineOrder();
		}
		return eventIds.contains(eventId);
	}

	/**
	 * Forces a fresh start: zeroes the stored sync date, then clears the saved passes like a
	 * sign-out and reloads the customer fields.
	 */
	public void resetLastUpdateDate() {
		sharedPreferencesService.putLong(LAST_UPDATE_DATE, 0)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(l -> {
					lastUpdateDate = 0;
					lastSavedDate = 0;
					onSignOutComplete(null);
					getCustomerInformationFromSharedPrefs();
				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "resetLastUpdateDate", throwable));
	}


	/**
	 * reset last update and reload all passes
	 */
	public void reloadAllPasses() {
		// Zeroing the stored date opens the 24-hour gate, so the sync that follows really
		// downloads.
		sharedPreferencesService.putLong(LAST_UPDATE_DATE, 0)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(o -> checkPassTicketSync(), throwable -> Log.e(TAG, Log.Type.Offline_Pass, "reloadAllPasses", throwable));
	}

	/**
	 * Reset last update and reload all passes
	 */
	public void reloadAllPassesLittleBitLater() {
		// Clears TAN state first, then starts the reload after 500 ms; a failed reload only resets
		// the running flag.
		resetTanValidate();
		Flowable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.single()).observeOn(Log.androidMainScheduler())
				.subscribe(aLong -> reloadAllPassesObservable().observeOn(Schedulers.io()).map(o -> true).subscribe(b -> {

				}, throwable -> setIsRunning(false)), throwable -> Log.e(TAG, "reloadAllPassesLittleBitLater", throwable));
	}

	/**
	 * reset last update and reload all passes
	 *
	 * @return Flowable with the result of the reload
	 */
	public Flowable<Object> reloadAllPassesObservable() {
		// Same reset as reloadAllPasses, but the caller subscribes and gets the result codes of
		// loadPassesAndSave.
		return sharedPreferencesService.putLongFlowable(LAST_UPDATE_DATE, 0)
				.subscribeOn(Schedulers.io())
				.flatMap(l -> loadPassesAndSave());
	}

	/**
	 * Loads the cached customer fields, dates, version and ticket flag one after another. Without
	 * a saved date the last update date stands in for it. A stored version below 2 clears the
	 * ticket flag and resets through resetLastUpdateDate.
	 */
	private void getCustomerInformationFromSharedPrefs() {
		sharedPreferencesService.getStringFlowable("PassCustomerId", "")
				.flatMap(s -> {
					customerId = s;
					return sharedPreferencesService.getStringFlowable("PassCustomerName", "");
				})
				.flatMap(s -> {
					customerName = s;
					return sharedPreferencesService.getStringFlowable("PassCustomerEmail", "");
				})
				.flatMap(s -> {
					customerEmail = s;
					return sharedPreferencesService.getLongFlowable(LAST_UPDATE_DATE);
				})
				.flatMap(aLong -> {
					lastUpdateDate = aLong;
					return sharedPreferencesService.getLongFlowable(SAVED_PASS_VERSION);
				})
				.flatMap(version -> {
					passVersion = version;
					return sharedPreferencesService.getLongFlowable(LAST_SAVED_DATE);
				})
				.flatMap(date -> {
					if (date > 0) {
						lastSavedDate = date;
					} else {
						lastSavedDate = lastUpdateDate;
					}
					return sharedPreferencesService.getBooleanFlowable("PassHasTickets", false);
				})
				.flatMap(hasTicket -> {
					hasTickets = hasTicket;
					// Data written by an older format is discarded; resetLastUpdateDate deletes
					// the JSON and writes the current version, which stops this branch from
					// repeating.
					if (passVersion < 2L) {
						hasTickets = false;
						resetLastUpdateDate();
						return Flowable.just(false);
					} else {
						return Flowable.just(true);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(aBoolean -> {

				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "getCustomerIDandName", throwable));
	}

	/**
	 * Event start in its own zone minus the barCodeVisible ISO-8601 duration, as an ISO offset
	 * string in UTC. Example: 20:00 in a zone at UTC+1 with PT2H gives 17:00 in UTC. Returns " "
	 * for an empty date and null on any parse error.
	 */
	private String getShowBarcodeTimeUTCasString(Pass pass) {
		try {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
			if (StringUtil.isEmpty(pass.getEvent().getDate())) {
				return " ";
			}
			return ZonedDateTime.of(LocalDateTime.parse(pass.getEvent().getDate(), formatter), ZoneId.of(pass.getEvent().getTimeZone()))
					.minus(Duration.parse(pass.getBarCodeVisible()))
					.withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
		} catch (Exception e) {
			Log.e(TAG, Log.Type.Offline_Pass, "parse time :", e);
		}
		return null;
	}

	/**
	 * @param pass Pass
	 * @return String
	 */
	private String getShowBarcodeTimeUTC4ShowBarcode(Pass pass) {
		// Same instant as getShowBarcodeTimeUTCasString but with a literal Z suffix and no offset
		// part; null for an empty date or on any parse error.
		try {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

			if (StringUtil.isEmpty(pass.getEvent().getDate())) {
				return null;
			}

			ZonedDateTime zonedDateTime = ZonedDateTime.of(LocalDateTime.parse(pass.getEvent().getDate(), formatter), ZoneId.of(pass.getEvent().getTimeZone()))
					.minus(Duration.parse(pass.getBarCodeVisible()));
			formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

			return zonedDateTime.withZoneSameInstant(ZoneId.of("UTC")).format(formatter);
		} catch (Exception e) {
			Log.e(TAG, Log.Type.Offline_Pass, "parse time", e);
		}
		return null;
	}

	/**
	 * Event date shown in the event's own zone in the short localized style; parse or zone errors
	 * are thrown to the caller, and createPassMap catches them.
	 */
	private String getFormattedLocalDate(Pass pass) {
		if (StringUtil.isEmpty(pass.getEvent().getDate())) {
			return null;
		}

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
		LocalDateTime localDateTime = LocalDateTime.parse(pass.getEvent().getDate(), formatter);
		return ZonedDateTime.of(localDateTime, ZoneId.of(pass.getEvent().getTimeZone()))
				.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT));
	}

	/**
	 * Two windows: online is true when now lies from 150 minutes before to 2 hours after the event
	 * start and the state is displayed. Offline is true when the event start lies within 168 hours
	 * before or after now. Example: an event starting 20:00 is online-valid from 17:30 to 22:00. A
	 * missing event, date or zone, or any parse error, gives false.
	 */
	public static boolean todayOrLater(boolean isOnline, Pass pass) {

		// EnumSet.contains(null) is false, so online checks reject passes without a state.
		if (isOnline && !displayPassWithState.contains(pass.getState())) {
			return false;
		}

		try {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
			// date without offset, e.g. "2021-11-23T11:00:00"; the zone comes from the event
			if (pass.getEvent() == null || StringUtil.isEmpty(pass.getEvent().getDate())) {
				return false;
			}

			final LocalDateTime parse = LocalDateTime.parse(pass.getEvent().getDate(), formatter);
			ZonedDateTime zonedDateTime = ZonedDateTime.of(parse, ZoneId.of(pass.getEvent().getTimeZone()));
			// Conversion to a Date keeps the instant; the UTC step does not change it.
			Date eventStartUTCDate = Date.from(zonedDateTime.withZoneSameInstant(ZoneId.of("UTC")).toInstant());

			boolean res = false;
			Date beforeEvent, afterEvent;
			GregorianCalendar gregorianCalendarBefore = new GregorianCalendar(),
					gregorianCalendarAfter = new GregorianCalendar();
			// Online mode measures the window around the event start; offline mode measures it
			// around the current time.
			if (isOnline) {
				gregorianCalendarBefore.setTime(eventStartUTCDate);
				gregorianCalendarAfter.setTime(eventStartUTCDate);
				gregorianCalendarBefore.add(Calendar.MINUTE, SHORT_PERIODE_BEFORE_IN_MIN);
				gregorianCalendarAfter.add(Calendar.HOUR, SHORT_PERIODE_AFTER_IN_HOURS);
			} else {
				gregorianCalendarBefore.setTime(new Date());
				gregorianCalendarAfter.setTime(new Date());
				gregorianCalendarBefore.add(Calendar.HOUR, LONG_PERIODE_BEFORE_IN_HOURS);
				gregorianCalendarAfter.add(Calendar.HOUR, LONG_PERIODE_AFTER_IN_HOURS);
			}

			beforeEvent = gregorianCalendarBefore.getTime();
			afterEvent = gregorianCalendarAfter.getTime();

			final Date now = new Date();
			boolean isBefore;
			if (isOnline) {
				// Both comparisons are strict, so the exact window edges count as outside.
				isBefore = now.after(beforeEvent);
				if (isBefore) {
					isBefore = now.before(afterEvent);
				}
				res = isBefore;
			} else {
				// The offline test checks the event start, not now, against the window around now.
				isBefore = eventStartUTCDate.after(beforeEvent);
				if (isBefore) {
					res = eventStartUTCDate.before(afterEvent);
				}
			}
			return res;
		} catch (Exception e) {
			Log.e(TAG, Log.Type.Offline_Pass, "parse time", e);
			return false;
		}
	}

	/**
	 * Forces a file read and, if a pass is within its short online window, shows the dialog that
	 * offers the offline ticket page; the dialog is kept in passDialog.
	 */
	public void check4OfflinePassDialog(Activity activity) {

		Emitter<Boolean> booleanEmitter = new Emitter<Boolean>() {
			@Override
			public void onNext(Boolean aBoolean) {
				if (aBoolean) {
					passDialog = showOfflinePassDialog(activity);
				}
			}

			@Override
			public void onError(Throwable t) {
				Log.e(TAG, Log.Type.Offline_Pass, "check for offline tickets", t);
			}

			@Override
			public void onComplete() {

			}
		};

		forceReadJson();
		checkSavedPasses4Tickets(booleanEmitter);
	}

	/**
	 * Records the opening, then shows a modal yes/no dialog. Button presses are matched by their
	 * localized label text: Yes opens the offline page and No dismisses the dialog.
	 */
	private AlertDialog showOfflinePassDialog(Activity activity) {
		lazyTrackingService.get().trackPassTicketDialogOpen();
		LinkedTreeMap<String, Object> alertParams = createDialogParams();
		Emitter<Object> emitter = new Emitter<Object>() {
			@Override
			public void onNext(Object t) {
				if (lazyL10NService.get().getString(R.string.ux_local_alert_button_yes).equals(t)) {
					lazyTrackingService.get().trackPassTicketDialogYes();
					bus.post(new ShowLoadingIndicatorEvent());
					// No view or toast target is passed, so the page arrives through a
					// ShowSectionEvent and errors only dismiss the dialog.
					showOfflinePage(null, null, false, null);
				} else if (lazyL10NService.get().getString(R.string.ux_local_alert_button_no).equals(t)) {
					lazyTrackingService.get().trackPassTicketDialogNo();
					bus.post(new DismissDialogEvent());
				}
			}

			@Override
			public void onError(Throwable t) {
				Log.e(TAG, Log.Type.Offline_Pass, "error with subscriber for buttons!", t);
				bus.post(new DismissDialogEvent());
			}

			@Override
			public void onComplete() {

			}
		};

		return lazyNativeViewBuildService.get().showAlert(activity, alertParams,  emitter, false, false);
	}

	/**
	 * Shared by the offline-ticket dialog and the TAN dialog; showing one dismisses the other.
	 */
	AlertDialog passDialog;

	public AlertDialog getAlertDialog() {
		return passDialog;
	}

	/**
	 * Dismisses a showing dialog and resets the TAN throttle, so the TAN dialog may appear again
	 * at once; the reference is dropped in every case.
	 */
	public void clearAlertDialog() {
		if (passDialog != null && passDialog.isShowing()) {
			tanValidateDialogShown = 0;
			lazyNativeViewBuildService.get().dismissDialog(passDialog);
		}
		passDialog = null;
	}

	/**
	 * Buttons are listed No first, then Yes; backActionIndex 0 points at the No entry.
	 */
	public LinkedTreeMap<String, Object> createDialogParams() {
		LinkedTreeMap<String, Object> alertParams = new LinkedTreeMap<>();
		alertParams.put("title",    lazyL10NService.get().getString(R.string.ux_local_alert_headline));
		alertParams.put("text",     lazyL10NService.get().getString(R.string.ux_local_alert_text_general));
		List<String> buttons =      new ArrayList<>();
		buttons.add(lazyL10NService.get().getString(R.string.ux_local_alert_button_no));
		buttons.add(lazyL10NService.get().getString(R.string.ux_local_alert_button_yes));
		alertParams.put("buttonList",      buttons);
		alertParams.put("backActionIndex", 0);
		alertParams.put("isModal", true);
		return alertParams;
	}

	/**
	 * tdlEventId to phone number to record as built by newValidateNumber; it is replaced on each
	 * sync, loaded from preferences at start-up, and persisted after every change.
	 */
	private Map<String, Map<String, Map<String, Object>>> tanValMap = new HashMap<>();

	/**
	 * remembers when the TAN dialog was last shown
	 */
	public void updateTanValidateDialogShown() {
		tanValidateDialogShown = System.currentTimeMillis();
	}

	/**
	 * Shows a dialog for the first open TAN record, unless a dialog button was pressed in the last
	 * 60 minutes. OK posts the TAN validation page for that phone number and event; every button
	 * press restarts the throttle and dismisses the dialog.
	 */
	public void showTanValidateDialog(Activity activity) {
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		final Date date = new Date(System.currentTimeMillis());
		gregorianCalendar.setTime(date);
		gregorianCalendar.add(Calendar.MINUTE, -TIME_BETWEEN_TAN_DIALOG_MIN);
		// Example: a press at 10:00 blocks the dialog until 11:00, because the cutoff now - 60 min
		// stays below the stored time until then.
		if (gregorianCalendar.getTime().getTime() < tanValidateDialogShown) {
			return;
		}

		// Any open offline-ticket dialog is closed before the TAN dialog takes the shared field.
		if (passDialog != null && passDialog.isShowing()) {
			lazyNativeViewBuildService.get().dismissDialog(passDialog);
		}
		passDialog = null;

		Map<String, Object> tanValidateMap = getTanValidateMap4Validate();

		// Nothing is shown once every record is validated.
		if (tanValidateMap == null || tanValidateMap.isEmpty()) {
			return;
		}


		final String phoneNumber = (String) tanValidateMap.get("phoneNumber");
		final String tdlEventId  = (String) tanValidateMap.get("tdlEventId");
		final String eventName   = (String) tanValidateMap.get("eventName");

		LinkedTreeMap<String, Object> alertParams = new LinkedTreeMap<>();
		alertParams.put("title", lazyL10NService.get().getString(R.string.ux_tanvalidation_hint_headline));
		alertParams.put("text", lazyL10NService.get().getString(R.string.ux_tanvalidation_hint_text, eventName));

		List<String> buttons = new ArrayList<>();
		buttons.add(lazyL10NService.get().getString(R.string.ux_button_cancel));
		buttons.add(lazyL10NService.get().getString(R.string.ux_button_ok));
		alertParams.put("buttonList", buttons);
		alertParams.put("backActionIndex", 0);
		alertParams.put("isModal", true);

		Emitter<Object> emitter = new Emitter<Object>() {
			@Override
			public void onNext(Object t) {
				updateTanValidateDialogShown();
				if (lazyL10NService.get().getString(R.string.ux_button_ok).equals(t)) {
					bus.post(new ShowLoadingIndicatorEvent());
					Map<String, Object> map = new HashMap<>();
					map.put(PassConstHelper.PassPhoneNo, phoneNumber);
					map.put(PassConstHelper.TdlEventID, tdlEventId);

					Section sec = new Section("tan validate page")
							.withModel(map)
							.renumberSectionId();

					bus.post(new ShowSectionEvent(sec, null));
				} else if (lazyL10NService.get().getString(R.string.ux_local_alert_button_no).equals(t)) {
					// nothing to do
				}
				bus.post(new DismissDialogEvent());
			}

			@Override
			public void onError(Throwable t) {
				Log.e(TAG, Log.Type.Offline_Pass, "showTanValidateDialog : error with subscriber for buttons !", t);
				bus.post(new DismissDialogEvent());
			}

			@Override
			public void onComplete() {

			}
		};
		// The alert is created on the UI thread, since this method can be reached from background
		// callbacks.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				passDialog = lazyNativeViewBuildService.get().showAlert(activity, alertParams, emitter, false, false);
			}
		});
	}

	/**
	 * Resets flags and cancels a running sync, deletes the saved JSON and the stored sync date,
	 * and writes the current pass version. The customer fields are read back from preferences when
	 * the value emitted by that write equals PASS_VERSION.
	 */
	private void onSignOutComplete(SignOutCompleteEvent signOutCompleteEvent) {
		isShowing = false;
		setIsRunning(false);
		hasTickets = false;
		disposeGetPass();
		lazyPassLoader.get().deletePassJsonFlowable()
				.flatMap(aBoolean -> {
					lastUpdateDate = 0;
					return sharedPreferencesService.removeSharedPrefFlowable(LAST_UPDATE_DATE);
				})
				.flatMap(aBoolean -> sharedPreferencesService.putLongFlowable(SAVED_PASS_VERSION, PASS_VERSION))
				.map(l -> {
					if (l == PASS_VERSION) {
						getCustomerInformationFromSharedPrefs();
					}
					return l;
				}).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(aBoolean -> {

				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "onSignOutComplete", throwable));
	}

	/**
	 * Only cancels a subscription that is still live; the field keeps the disposed reference.
	 */
	private void disposeGetPass() {
		if (disGetPass != null && !disGetPass.isDisposed()) {
			disGetPass.dispose();
		}
	}

	/**
	 * Replaces the in-memory TAN map only when something other than null or the scripting null
	 * object was stored; the value is cast without checking.
	 */
	private void readTanValidateMapFromSharedPrefs() {
		tanValidateSharedPreferencesService.getTanValidationMap()
				.subscribeOn(Schedulers.io())
				.subscribe(o -> {
					if(o != null && !Environment.NULL_OBJ.equals(o)) {
						tanValMap = (Map<String, Map<String, Map<String, Object>>>) o;
					}
				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "load tan validation map"));
	}

	/**
	 * Drops all TAN records and the throttle, and persists the empty map.
	 */
	public void resetTanValidate() {
		tanValidateDialogShown = 0;
		tanValMap.clear();
		saveTanValidateMapToSharedPrefs();
	}

	private void saveTanValidateMapToSharedPrefs() {
		tanValidateSharedPreferencesService.putTanValidationMap(tanValMap)
				.subscribeOn(Schedulers.io())
				.subscribe(o -> {

				}, throwable -> Log.e(TAG, Log.Type.Offline_Pass, "save tan validation map"));

	}

	/**
	 * Marks a sync that was skipped on purpose (not due, no token, already running); error
	 * handlers use it to avoid logging and retrying.
	 */
	static class DontSyncException extends Exception {
		public DontSyncException(String message) {
			super(message);
		}
	}

	/**
	 * Sort by event date and name
	 */
	private static class PassComparatorEventDateAndName implements Comparator<Pass> {
		/**
		 * Dates compare as strings; the fixed yyyy-MM-ddTHH:mm:ss form makes that chronological,
		 * ignoring zones. Equal or missing dates fall back to the event name, and a pair where
		 * either pass lacks an event counts as equal.
		 */
		@Override
		public int compare(Pass pass, Pass t1) {
			if (pass.getEvent() != null && t1.getEvent() != null) {
				if (StringUtil.isNotEmpty(pass.getEvent().getDate()) && StringUtil.isNotEmpty(t1.getEvent().getDate())) {
					final int i = pass.getEvent().getDate().compareTo(t1.getEvent().getDate());
					if (i != 0) {
						return i;
					}
				}
				return pass.getEvent().getName().compareTo(t1.getEvent().getName());
			} else {
				Log.e(TAG, Log.Type.Offline_Pass, "one pass without event:" + pass + ", " + t1);
			}
			// Wir behandeln die Passes als gleich
			return 0;
		}
	}
}
