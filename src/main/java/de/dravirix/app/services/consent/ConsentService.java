/*
 * Keeps the user's essential, functional and marketing consent as three in-memory flags, loads
 * them from the persisted "consent" map at construction, and mirrors them into the state service
 * and the Koin bridge. save and updateConsentFromState set the flags, post the selection to the
 * consent URL and then persist the map with the server outcome under SAVED. The saved and
 * tryToSave flags stop repeated or overlapping sends. The consent page and the Facebook dialog are
 * shown through bus events and answer through publish subjects registered by name in the state
 * service. The category sets decide which tracking SDK each flag unlocks.
 */
package de.dravirix.app.services.consent;

import android.content.Context;

import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService;
import com.dravirix.moa.core.api.analytics.TrackingConsentOption;
import com.dravirix.moa.core.api.permission.PermissionService;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.ConsentRefreshEvent;
import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

/**
 * All injected fields are filled in the constructor by the application component, so none of them
 * may be used before it has run.
 */
@Singleton
public class ConsentService
{
	/** Service tag */
    private static final String TAG = ConsentService.class.getSimpleName();


    /**
     * Keys for persist data.
     */
    private final String LASTCONSENTDATA = "lastConsentDate";
    /**
     * Keys of the persisted consent map; ESSENTIAL, FUNCTIONAL and MARKETING double as the
     * state-service consent keys and, upper-cased, as the entries of the selection sent to the
     * server.
     */
    private final String ESSENTIAL = "essential";
    private final String FUNCTIONAL = "functional";
    private final String MARKETING = "marketing";
    private final String SAVED = "SAVED";

    /**
     * Resolved only when the consent page is built, through get() in createConsentPageFlowable.
     */
    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    @Inject
    RxBus bus;

    @Inject
    ContextService contextService;
    @Inject
    StateService stateService;
    @Inject
    L10NService l10NService;
    @Inject
    SharedPreferencesService sharedPreferencesService;
    @Inject
    DataLoader dataLoader;
    /**
     * Resolved on each updateConsentStateInKMP call to hand the current flags to the Koin side.
     */
    @Inject
    Lazy<DaggerKoinBridgeImpl> daggerKoinBridge;


    public static final String CONSENT_PAGE = "consent tracking page";
    /**
     * Name under which the page's result subject is registered and which the page model carries as
     * publisherName, so a result published by the page reaches save().
     */
    public static final String CONSENT_PAGE_PUBLISH_SUBJECT = ConsentService.class.getSimpleName();
    /**
     * Publisher name of the Facebook dialog: the key of its result subject, its model's
     * publisherName and the id given to the HideDialogEvent.
     */
    public static final String CONSENT_DIALOG_RESULT = "facebookConsentResult";

    /**
     * Embedded by createPageParams into the saveConsent(...) scripts of the page buttons.
     */
    public static final String CONSENT_SELECTION = "consentSelection";
    public static final String CONSENT_ALL = "consentAll";


    /**
     * True once a map was written to preferences, or as read from SAVED; save() returns early
     * while it is set.
     */
    boolean saved = false;
    /**
     * Set when a send starts and cleared on completion, on error or by resetTryToSaved; a send
     * started while it is set does nothing.
     */
    boolean tryToSave = false;


    /**
     * The constant names reach the page as the rejectButtonState string through toString, so
     * renaming one changes what the page receives.
     */
    private enum ButtonState {
        primary,
        secondary,
        none
    }


    /**
     * Read from the LASTCONSENTDATA entry by updateFromMap; 0 when the entry is absent.
     */
    long  lastConsentDate = 0;

    /** Consent flags, preset from the pre-selection */
    boolean functional = (PreSelectionConsentEnum.getConsentSet(2)
            .contains(PreSelectionConsentEnum.FUNCTIONAL)
    );
    boolean marketing = (PreSelectionConsentEnum.getConsentSet(2)
            .contains(PreSelectionConsentEnum.MARKETING)
        );

    /**
     * EssentialEnum is always true.
     */
    boolean essential = true;


    /***
     * pos consent from checkboxes
     */

    EnumSet<ConsentEnum> posConsentSet = EnumSet.of(
            ConsentEnum.ESSENTIAL
    );

    /** Categories per consent level */
    EnumSet<ConsentCategorieEnum> essentialCategorieSet = ConsentCategorieEnum.getCategorieSet(2+4);
    /**
     * 16+32+8 = 56 selects Adjust, Facebook and FirebaseAnalytics; the essential set (2+4) holds
     * TagCommander and FirebaseCrashlytics.
     */
    EnumSet<ConsentCategorieEnum> functionalCategorieSet = ConsentCategorieEnum.getCategorieSet((16+32+8));
    /**
     * 1 << 6 = 64 selects only FirebaseMarketing; since each category sits in exactly one level
     * set, each is* method follows a single flag.
     */
    EnumSet<ConsentCategorieEnum> marketingCategorieSet = ConsentCategorieEnum.getCategorieSet(1 << 6);

    /**
     * True until a stored map with an essential entry is loaded or a map is written; queueTracking
     * returns it.
     */
    private boolean startedFristTime = true;

    /**
     * Single-segment key path under which the consent map is read and written.
     */
    private final List<Object> consentMapKeyPath = Arrays.asList("consent");
    /**
     * Pending server post, kept so the next send can dispose it.
     */
    private Disposable subscribe;
    /**
     * Consent page flow; on each showConsentPage the previous one is disposed and replaced.
     */
    private Disposable sectionLoadingDisposable;
    /**
     * Set in every branch of the constructor's read, the error branch included.
     */
    private boolean initIsDone=false;


    /**
     * Injection comes first because the read below uses sharedPreferencesService. The read is
     * asynchronous, so the flags keep their field defaults until it delivers; isInitDone reports
     * when it has.
     */
    public ConsentService(){
        Injector.INSTANCE.getApplicationComponent().inject(this);

        sharedPreferencesService.getPersistData(consentMapKeyPath)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(object -> {

                    if (object!=null && Environment.isNotNull(object)) {
                        Map<String, Object> map = (Map<String, Object>) object;

                        // Only a map with an essential entry counts as stored consent: it loads
                        // the flags, rebuilds posConsentSet and posts a refresh event. A map
                        // without that entry leaves startedFristTime at true.
                        if (map != null && map.containsKey(ESSENTIAL)) {
                            startedFristTime = false;
                            updateFromMap(map);
                            initIsDone = true;
                            this.updateConsentEnumSet();
                        } else {
                            initIsDone = true;
                        }
                    } else {
                        initIsDone = true;
                        // No stored object: treated as a first start.
                        startedFristTime = true;
                    }
                }, e -> {
                    // A failed read also ends init, leaving the flags and startedFristTime at
                    // their defaults.
                    Log.e(TAG, "Started first time  consent shared preferences", e);
                    initIsDone = true;
                } );
    }

    /**
     * Re-reads the stored map on each subscription. Emits true when nothing or an empty map is
     * stored, and otherwise whatever contextService.isConsentRequired() returns. As side effects
     * it forces essential on and loads the stored flags. When the map is not marked SAVED, it also
     * resends and persists the consent.
     */
    public Observable<Boolean> needConsent() {
        return sharedPreferencesService.getPersistData(consentMapKeyPath)
                .map(object -> {
                    // we must block essential
                    stateService.setConsent(ESSENTIAL,true);
                    essential = true;

                    // read map from shared pref
                    if(object instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        if (null!=map && !map.isEmpty()) {
                            // Snapshot taken so posConsentSet is rebuilt and a refresh event
                            // posted only when a flag changed; updateFromMap already pushes the
                            // flags to the state service and the Koin bridge either way.
                            boolean oldEssential = this.essential;
                            boolean oldFunctional = this.functional;
                            boolean oldMarketing = this.marketing;

                            /** this also sets saved or not */

                            updateFromMap(map);

                            // check if we needs to update
                            if(oldEssential != this.essential || oldFunctional != functional || oldMarketing != marketing) {
                                this.updateConsentEnumSet();
                            }

                            // SAVED is false in a map written after a failed or rejected upload,
                            // so each later call retries the upload; the tryToSave guard keeps
                            // retries from overlapping.
                            if(!saved) {
                                /** this also saves the data */
                                sendConsent2ServerAndSaveIt();
                            }
                            // stored consent found: the context decides whether consent is still required
                            return contextService.isConsentRequired();
                        } else {
                            // map zwar da, aber leer, consent required
                            return Boolean.valueOf(true);
                        }
                    } else {
                        /** empty obj means we have null or something else. must be true */

						/* shared pref has null, getting default object () */
                        updateFromMap(new HashMap<>());

                        /* true is default, thats what we want!
                         * default consent object is always true */
                        return Boolean.valueOf(true);
                    }
                });
    }

    /**
     * Loads the flags from a stored map, with defaults for missing entries: SAVED false, date 0,
     * essential true, and functional and marketing from the pre-selection. It writes the three
     * flags to the state service and the Koin bridge but leaves posConsentSet to the caller. An
     * empty map therefore gives saved false and essential true.
     */
    private void updateFromMap(Map<String,Object> map) {
        saved = Type.asBool(map.get(SAVED), false);
        lastConsentDate = Type.asLong(map.get(LASTCONSENTDATA), 0L);
        essential = Type.asBool(map.get(ESSENTIAL), true);
        // missing values fall back to the pre-selection
        functional = Type.asBool(map.get(FUNCTIONAL), (PreSelectionConsentEnum.getConsentSet(2)
                .contains(PreSelectionConsentEnum.FUNCTIONAL)));
        marketing = Type.asBool(map.get(MARKETING), (PreSelectionConsentEnum.getConsentSet(2)
                .contains(PreSelectionConsentEnum.MARKETING)));
        /**
         * we update the consent from shared pref
         */
        stateService.setConsent(ESSENTIAL,essential);
        stateService.setConsent(FUNCTIONAL,functional);
        stateService.setConsent(MARKETING,marketing);
        updateConsentStateInKMP();
    }

    /**
     * False until the constructor's asynchronous read has finished or failed.
     */
    public boolean isInitDone(){
        return this.initIsDone;
    }

    /**
     * hasConsentTracking returns true, so this follows startedFristTime alone.
     */
    public boolean queueTracking() {
        return hasConsentTracking() && startedFristTime;
    }


    /**
     * this paramter is not 100% safe. it also returns false when saving failed
     * @return
     */
    public boolean hasConsentBeenSaved(){
        return saved;
    }
    /**
     * Flag values of posConsentSet, e.g. {ESSENTIAL, FUNCTIONAL} gives "1,2".
     */
    public String getPositiveConsent(){
        return ConsentEnum.enumSetValuesAsString(posConsentSet);
    }
    /**
     * Flag values of the levels missing from posConsentSet, e.g. {ESSENTIAL, FUNCTIONAL} gives
     * "3".
     */
    public String getNegativeConsent(){
        return ConsentEnum.negativeEnumSetAsString(posConsentSet);
    }

    /**
     * A category is on when a level whose flag is set lists it; the levels are tried in the order
     * essential, functional, marketing. Adjust is only in the functional set, so this equals
     * functional.
     */
    public boolean isAdjust(){
        if(essential && essentialCategorieSet.contains(ConsentCategorieEnum.Adjust)){
            return true;
        } else if(functional && functionalCategorieSet.contains(ConsentCategorieEnum.Adjust)){
            return true;
        } else if(marketing && marketingCategorieSet.contains(ConsentCategorieEnum.Adjust)){
            return true;
        } else {
            return false;
        }

    }

    /**
     * FirebaseCrashlytics is only in the essential set, so this equals essential.
     */
    public boolean isFirebaseCrashlytics(){
        if(essential && essentialCategorieSet.contains(ConsentCategorieEnum.FirebaseCrashlytics)){
            return true;
        } else if(functional && functionalCategorieSet.contains(ConsentCategorieEnum.FirebaseCrashlytics)){
            return true;
        } else if(marketing && marketingCategorieSet.contains(ConsentCategorieEnum.FirebaseCrashlytics)){
            return true;
        } else {
            return false;
        }

    }

    /**
     * Here a hit in the essential set yields false; FirebaseAnalytics is only in the functional
     * set, so with the present sets the result equals functional.
     */
    public boolean isFirebaseAnalytics(){
        if(essential && essentialCategorieSet.contains(ConsentCategorieEnum.FirebaseAnalytics)){
            return false;
        } else if(functional && functionalCategorieSet.contains(ConsentCategorieEnum.FirebaseAnalytics)){
            return true;
        } else if(marketing && marketingCategorieSet.contains(ConsentCategorieEnum.FirebaseAnalytics)){
            return true;
        } else {
            return false;
        }

    }

    /**
     * FirebaseMarketing is only in the marketing set, so this equals marketing.
     */
    public boolean isFirebaseMarketing(){
        if(essential && essentialCategorieSet.contains(ConsentCategorieEnum.FirebaseMarketing)){
            return true;
        } else if(functional && functionalCategorieSet.contains(ConsentCategorieEnum.FirebaseMarketing)){
            return true;
        } else if(marketing && marketingCategorieSet.contains(ConsentCategorieEnum.FirebaseMarketing)){
            return true;
        } else {
            return false;
        }

    }

    /**
     * Facebook is only in the functional set, so this equals functional;
     * showConsentDialogFunctionalTracking uses it to skip the dialog.
     */
    public boolean isFacebook(){
        if(essential && essentialCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            return true;
        } else if(functional && functionalCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            return true;
        } else if(marketing && marketingCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            return true;
        } else {
            return false;
        }

    }
    /**
     * Sets the state-service consent of the first level that lists Facebook, which is FUNCTIONAL
     * with the present sets. The functional field itself stays unchanged until save(false) or
     * updateConsentFromState reads the state back.
     */
    public void enableFacebook(){
        if(essentialCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            stateService.setConsent(ESSENTIAL, true);
        } else if(functionalCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            stateService.setConsent(FUNCTIONAL, true);
        } else if(marketingCategorieSet.contains(ConsentCategorieEnum.Facebook)){
            stateService.setConsent(MARKETING, true);
        }
    }

    public boolean isNotFunctional(){
        return !functional;
    }

    /**
     * Rebuilds posConsentSet as a new set with ESSENTIAL always present, then posts a refresh
     * event on every call, whether or not anything changed. E.g. functional false and marketing
     * true give {ESSENTIAL, MARKETING}, so the positive string is "1,3" and the negative one "2".
     */
    private void updateConsentEnumSet(){
        posConsentSet = EnumSet.noneOf(ConsentEnum.class);
        posConsentSet.add(ConsentEnum.ESSENTIAL);
        if(functional)
        posConsentSet.add(ConsentEnum.FUNCTIONAL);
        if(marketing)
        posConsentSet.add(ConsentEnum.MARKETING);
        bus.post(new ConsentRefreshEvent());
    }


    /**
     * Posts the current selection to the consent URL and persists the map with the outcome. The
     * request body is {selected: [ESSENTIAL, plus FUNCTIONAL and MARKETING when set], splitTestB};
     * with only functional set, selected is ["ESSENTIAL", "FUNCTIONAL"].
     */
    private void sendConsent2ServerAndSaveIt() {

        // Taken before the guard; used for the duration logged on completion.
        final long startTime = System.currentTimeMillis();
        // While tryToSave is set, this call posts nothing and persists nothing.
        if(tryToSave) {
            return;
        } else {
            tryToSave = true;
        }

        Map<String, Object> visitor = new HashMap<>();

        List<String> selection = new ArrayList<>();
        // Locale.ENGLISH keeps the upper-casing independent of the device locale, where for
        // example a Turkish locale would map i to a dotted capital.
        selection.add(ESSENTIAL.toUpperCase(Locale.ENGLISH));

        if(functional) {
            selection.add(FUNCTIONAL.toUpperCase(Locale.ENGLISH));
        }
        if(marketing) {
            selection.add(MARKETING.toUpperCase(Locale.ENGLISH));
        }

        visitor.put("selected", selection.toArray());
        visitor.put("splitTestB", contextService.isConsentSplitTestB());

        // Disposing the previous post keeps its callbacks from persisting an older selection after
        // this one.
        if(null!= subscribe) {
            // reset old listener if we have
            this.subscribe.dispose();
            this.subscribe = null;
        }

        // This URL value skips the upload and persists the map as successfully saved.
        if ("WeAreTheBaseketAppDontSave".equals(contextService.getConsentUrl())) {
            saveSharedPreferences(true);
            return;
        }

        this.subscribe = dataLoader.postDataToServer(
                contextService.getConsentUrl(), visitor)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnComplete(() -> {
                    // Clears the guard once the post completes; the error path clears it itself.
                    Log.logTime(TAG, "send visitors end", startTime);
                    tryToSave = false;
                })
                .subscribe(
                        o2  -> {
                            // Only a DataResponse is acted on: isOk stores SAVED true, and
                            // otherwise SAVED is stored false; other emissions are ignored.
                            if(o2 instanceof DataResponse) {
                                if(((DataResponse)o2).isOk()){
                                    saveSharedPreferences(true);
                                } else {
                                    saveSharedPreferences(false);
                                };
                            }
                        },
                        e  -> {
                            // An upload error still persists the selection, with SAVED false, so
                            // needConsent retries later.
                            Log.e(TAG, "upload addresses", e);
                            tryToSave = false;
                            saveSharedPreferences(false);
                        });
    }

    /**
     * Builds the stored map on top of getSavedMap: SAVED carries the upload outcome and essential
     * is always stored as true. After a write the saved field becomes true even when SAVED was
     * stored false, so save() skips within the session while needConsent later retries.
     */
    private void saveSharedPreferences(boolean allIsOK) {
        Map<String, Object> smap = getSavedMap();
        smap.put(LASTCONSENTDATA, (new Date()).toString());
        smap.put(SAVED, allIsOK);
        smap.put(ESSENTIAL, true);
        smap.put(FUNCTIONAL, functional);
        smap.put(MARKETING, marketing);
        saveSharedPreferences(smap);
    }

    /**
     * Fresh map with the confirm time in milliseconds, the current saved field and the split-test
     * flag; save() reads SAVED from it as its early-exit test.
     */
    private Map<String, Object> getSavedMap() {
        Map<String, Object> smap = new HashMap<>();
        smap.put("confirmDate", System.currentTimeMillis());
        smap.put(SAVED, saved);
        smap.put("splitTestB", contextService.isConsentSplitTestB());
        return smap;
    }

    /**
     * Marks the app as no longer first started and rebuilds posConsentSet before the write, so
     * both follow the in-memory flags even if the write fails. Each success emission sets saved,
     * whatever the map held; a failure clears saved and tryToSave.
     */
    private void saveSharedPreferences(Map<String,Object> map){
        this.startedFristTime = false;
        this.updateConsentEnumSet();
        sharedPreferencesService.putPersistData(consentMapKeyPath, map)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(o  -> {
                            saved = true;
                        },
                        e  -> {
                            Log.e(TAG, "putPersistData error ", e);
                            saved = false;
                            tryToSave = false;
                        });
    }
    /**
     * Clears both guards so the next save() is not skipped and the next send is not blocked;
     * showConsentPage and the dialog's yes path call it.
     */
    public void resetTryToSaved() {
        tryToSave = false;
        saved = false;
    }
    public boolean isTryToSaved() {
        return tryToSave;
    }

    /**
     * Applies a page result and sends it. false takes functional and marketing from the state
     * service, with null counted as false. true accepts all levels and mirrors them into the state
     * service. null keeps only essential and leaves the state untouched. E.g. save(null) sends
     * ["ESSENTIAL"]. Nothing happens while saved is set.
     */
    public void save(Boolean valueYesNoOrNull) {


        Map<String, Object> sm = getSavedMap();

        // Unboxes the saved field copied by getSavedMap; it is never null because the field is
        // primitive.
        if((boolean)sm.get(SAVED)) {
            return;
        }

        if(null!=valueYesNoOrNull && valueYesNoOrNull.booleanValue() == false) {
            // take the selection from the state
            essential = true;
            Boolean f = stateService.getConsent(FUNCTIONAL);
            if(null!=f) functional = f.booleanValue();
            else functional = false;

            Boolean m = stateService.getConsent(MARKETING);
            if(null!=m) marketing = m.booleanValue();
            else marketing = false;


        } else if(null!=valueYesNoOrNull && valueYesNoOrNull.booleanValue() == true) {
            // wir wollen alles akzeptieren
            essential = true;
            stateService.setConsent(ESSENTIAL,true);


            functional = true;
            stateService.setConsent(FUNCTIONAL,true);

            marketing = true;
            stateService.setConsent(MARKETING,true);
        } else {
            essential = true;
            functional = false;
            marketing = false;
        }
        // The Koin bridge gets the new flags even when the tryToSave guard skips the send.
        sendConsent2ServerAndSaveIt();
        updateConsentStateInKMP();
    }

    /**
     * Writes an empty map, so needConsent then reports consent as required and the next start
     * finds no essential entry; a successful write still sets saved until resetTryToSaved.
     */
    public void clearConsent() {
        this.saveSharedPreferences(new HashMap<>());
    }

    /**
     * Clears the save guards so the page's result gets saved, then replaces any running page flow;
     * disposing that flow removes the previous result subject through its doFinally.
     */
    public void showConsentPage(boolean firstTime){
        this.resetTryToSaved();

        if(null!=sectionLoadingDisposable) {
            sectionLoadingDisposable.dispose();
        }
        sectionLoadingDisposable = this.createConsentPageFlowable(firstTime)
                .subscribe();
    }

    /**
     * Loads the consent section, merges the page params for firstTime into its model and its first
     * subsection, and posts it for display. It then registers a serialized subject under
     * CONSENT_PAGE_PUBLISH_SUBJECT. Each map the page publishes goes through save(), and its
     * result is emitted. The subject is removed when the flow ends or is disposed.
     */
    private Flowable<Boolean> createConsentPageFlowable(boolean firstTime) {
        return lazySectionLoader.get().loadSectionFromMacro(CONSENT_PAGE, createPageParams(true))
                .map(section -> {
                    // A load error is only logged; the section is still shown.
                    String errorText = (String) section.getModel().get("errorText");
                    if(StringUtil.isNotEmpty(errorText)) {
                        Log.w(TAG,
                                "ConsentPage '"+ CONSENT_PAGE +"' load error : "+ errorText);
                    }
                    // show startScreen if open first time
                    section.getModel().putAll(createPageParams(firstTime));

                    // The first subsection gets the same params, so startScreen, the buttons and
                    // publisherName reach it as well.
                    if(section.getSubsections().size()>0) {
                        section.getSubsections().get(0).getModel().putAll(createPageParams(firstTime));
                    }
                                    /* means, we have the section or error text */
                    bus.post(new ShowSectionEvent(section, true, true));
                    return true;
                })
                .flatMap( b -> {
                    // toSerialized makes concurrent publishes arrive one at a time.
                    Subject<Map<String, Object>> consetPageSubject = PublishSubject.<Map<String, Object>>create().toSerialized();
                    stateService.addPublishSubject(consetPageSubject,
                            CONSENT_PAGE_PUBLISH_SUBJECT);
                    return consetPageSubject
                            .toFlowable(BackpressureStrategy.LATEST)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(m -> {
                                // A missing result gives save(null), which keeps only essential
                                // consent.
                                Boolean bResult = (Boolean) m.get("result");
                                save(bResult);
                                return bResult;
                            })
                            .doFinally(() -> {
                                stateService.removePublishSubject(CONSENT_PAGE_PUBLISH_SUBJECT);
                            })
                            .doOnSubscribe((s) -> Log.d(TAG, "XXXC consetPageSubject subscribed " ));
                });
    }

    /**
     * Chooses the reject-button style by the app country string. With the first list empty, listed
     * country codes give secondary and all others none, e.g. FR gives secondary and DE gives none.
     */
    ButtonState featureConsentRejectButtonType() {
        String country = l10NService.getString(R.string.app_country);

        String[] grayCountries = {"GB", "PL", "AT", "IT", "FI", "DK", "NO", "SE", "FR", "CA", "US"};

        if(Arrays.asList(new String[] {}).contains(country)) {
            return ButtonState.primary;
        } else if(Arrays.asList(grayCountries).contains(country)) {
            return ButtonState.secondary;
        } else {
            return ButtonState.none;
        }
    }

    /**
     * Builds {params: model} for the consent page. Both buttons call saveConsent with
     * CONSENT_SELECTION or CONSENT_ALL, and testFlag is b or a by split test. startScreen is intro
     * on first open and settings otherwise, and publisherName points the page at the result
     * subject. E.g. firstTime false gives startScreen "settings".
     */
    public Map<String, Object> createPageParams(boolean firstTime) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> model = new HashMap<>();

        Map<String, Object> b1 = new HashMap<>();
        b1.put("value", "saveConsent('"+CONSENT_SELECTION+"')");
        Map<String, Object> b2 = new HashMap<>();
        b2.put("value", "saveConsent('"+CONSENT_ALL +"')");


        model.put("button1", b1);
        model.put("button2", b2);
        model.put("testFlag", contextService.isConsentSplitTestB() ? "b" : "a");
        model.put("startScreen", firstTime ? "intro":"settings");
        model.put("publisherName", CONSENT_PAGE_PUBLISH_SUBJECT);


        // enable rejectButton for defined markets
        String rejectButtonState = featureConsentRejectButtonType().toString();
        model.put("rejectButtonState",rejectButtonState);

        // contains(ConsentRejectAll) for defined markets
        boolean contains = contextService.hasFeature("ConsentRejectAll", l10NService.getString(R.string.app_country));
        // True when the ConsentRejectAll feature is set for the app country.
        model.put("showAdditionalText", contains);


        params.put("params", model);
        return  params;
    }

    /**
     * Copies the current choice into the flags and sends it. With the consent-manager experiment
     * on, the options come from the permission service through the Koin bridge module; otherwise
     * they come from the state service, with null read as false. Neither branch calls
     * updateConsentStateInKMP; posConsentSet is rebuilt when the map is persisted.
     */
    public void updateConsentFromState() {
        if (KoinJavaComponent.<TrackingExperimentService>get(TrackingExperimentService.class).isConsentManagerSDKExperimentEnabled()) {
            ConsentServiceKoinBridge.INSTANCE.loadPermissionConsentServiceKoinModule(KoinJavaComponent.get(PermissionService.class))
                .subscribeOn(Schedulers.io())
                .subscribe(consentOptions -> {
                    essential = true;
                    functional = consentOptions.contains(TrackingConsentOption.FUNCTIONAL);
                    marketing = consentOptions.contains(TrackingConsentOption.MARKETING);

                    sendConsent2ServerAndSaveIt();
                }, throwable -> Log.e(TAG, "loadPermissionConsentServiceKoinModule error", throwable));
        } else {
            if (stateService.getConsent(FUNCTIONAL) == null) {
                stateService.getConsent(MARKETING);
            }
            essential = true;
            // Each getConsent result is read twice and unboxed; null gives false.
            functional = stateService.getConsent(FUNCTIONAL) != null ? stateService.getConsent(FUNCTIONAL) : false;
            marketing = stateService.getConsent(MARKETING) != null ? stateService.getConsent(MARKETING) : false;

            sendConsent2ServerAndSaveIt();
        }
    }

    /**
     * Emits true at once when Facebook is already allowed. Otherwise it shows the dialog and waits
     * on a subject under CONSENT_DIALOG_RESULT, and each answer hides the dialog. Yes opens the
     * consent page in settings mode and emits true only if Facebook is allowed after the page
     * result; no or a missing result emits nothing. The subject is removed when the flow ends.
     */
    public Flowable showConsentDialogFunctionalTracking(Context ctx) {
        if(isFacebook()) {
            // already accepted, return
            return Flowable.just(true);
        } else {
            showConsentDialogFunctionalTracking();

            // now wait for a publish from this dialog
            Subject<Map<String, Object>> emitterSubject2 = PublishSubject.<Map<String, Object>>create();
            stateService.addPublishSubject(emitterSubject2,
                    CONSENT_DIALOG_RESULT);

            // wait for the result of the dialog!
            return emitterSubject2
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap(m -> {
                        bus.post(new HideDialogEvent(CONSENT_DIALOG_RESULT,true, true));
                        Boolean bResult = (Boolean) m.get("result");
                        if(null!=bResult && bResult) {
                            // Clearing saved first means the page result's save() is not skipped
                            // and isFacebook below sees the new flags.
                            resetTryToSaved();
                            return createConsentPageFlowable(false)
                                    .flatMap(doneSuccesfully -> {
                                        if(isFacebook()) {
                                            return Flowable.just(true);
                                        } else {
                                            return Flowable.empty();
                                        }
                                    });
                        } else {
                            return Flowable.empty();
                        }
                    })
                    .doFinally(() -> {
                        Log.d(TAG, "XXXC emitterSubject2 removed from state ");
                        stateService.removePublishSubject(CONSENT_DIALOG_RESULT);
                    })
                    .doOnSubscribe((s) -> Log.d(TAG, "XXXC emitterSubject2 subscribed " ));
        }
    }

    /**
     * Builds a generic publish dialog with localized texts, whose buttons publish false or true to
     * CONSENT_DIALOG_RESULT.
     */
    private void showConsentDialogFunctionalTracking() {
        Map<String, Object> params = new HashMap<>();
        params.put("sectionMacroName", "common publish dialog");
        Map<String, Object> model = new HashMap<>();
        model.put("publisherName", CONSENT_DIALOG_RESULT);
        model.put("title", l10NService.getString("ux_consent_missing_fb_title"));
        model.put("text", l10NService.getString("ux_consent_missing_fb_description"));
        model.put("androidVertical","androidVertical");
        model.put("dialogCenter","dialogCenter");

        Map<String, Object> b1 = new HashMap<>();
        b1.put("text", l10NService.getString("ux_consent_missing_fb_no"));
        b1.put("value", false);
        model.put("button1", b1);

        Map<String, Object> b2 = new HashMap<>();
        b2.put("text", l10NService.getString("ux_consent_missing_fb_yes"));
        b2.put("value", true);
        model.put("button2", b2);

        params.put("params", model);
        // Sets the Facebook level in the state service before showing the dialog, so a later
        // save(false) reads FUNCTIONAL as true unless the state is changed in between.
        enableFacebook();
        bus.post(new ShowDialogEvent("sectionDialog", params));
    }
    
    /**
     * Passes the set levels, in the order essential, functional, marketing, to the Koin side; e.g.
     * essential and marketing give [ESSENTIAL, MARKETING].
     */
    private void updateConsentStateInKMP() {
        List<TrackingConsentOption> consents = new ArrayList<>();

        if (essential) {
            consents.add(TrackingConsentOption.ESSENTIAL);
        }
        if (functional) {
            consents.add(TrackingConsentOption.FUNCTIONAL);
        }
        if (marketing) {
            consents.add(TrackingConsentOption.MARKETING);
        }
        
        daggerKoinBridge.get().storeTrackingConsents(consents);
    }

    /**
     *  Checks preconditions of the tracking.
     *
     * @return true if consent
     */
    public boolean hasConsentTracking() {
        return true;
    }


}
