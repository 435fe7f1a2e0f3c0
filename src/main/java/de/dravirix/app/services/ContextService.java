/*
 * Holds the app's startup configuration, which arrives as one map, and serves it to the rest of
 * the app through typed getters. setInitialContext splits the entries: non-null string values go
 * into initialContext and other non-null values into initialObject, with maps copied. Each stored
 * entry is also mirrored into StateService under the path initialContext/key. After loading, it
 * passes the OAuth discovery URL, the client name and any stored profile id on to other
 * components, then sets initDone. Getters read only from the two maps, so they return null or
 * false until a load has run, and again after clearInitContextAndState.
 */
package de.dravirix.app.services;

import de.dravirix.app.core.oauth.OAuthHelper;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

import static de.dravirix.app.utils.StringUtil.isEmpty;
import static de.dravirix.app.utils.StringUtil.isNotEmpty;
import static de.dravirix.app.utils.Type.asMap;

@Singleton
@SuppressWarnings("java:S1192")
public class ContextService {

    /**
     * These keys are looked up in the configuration map. String values are read back with getUrl
     * or getString, while booleans, numbers, lists and maps are read with getObject or getBoolean.
     */
    public static final String MACROS = "macros";
    public static final String TEXT_RESOURCES = "textResources";
    public static final String QUEUEIT_PATHPREFIX = "queuePathPrefix";
    public static final String QUEUEIT_WAITINGROOMDOMAIN = "waitingRoomDomain";
    public static final String CRM = "crm";
    public static final String MEDIA_STATUS = "mediaStatus";
    public static final String DEVICE_STATUS_URL = "deviceStatus";
    public static final String INAPPLINK_URL = "inAppLink";
    public static final String PAGELOGIN = "pageLogin";
    public static final String USERLOGOUT = "userLogout";
    public static final String ATTACH_USER_TO_UPS_PROFILE = "userAttach";
    public static final String BASKET = "basket";
    public static final String BASKET_OK_URL = "basketOk";
    public static final String PUSH_REGISTER = "pushRegister";
    public static final String PUSH_REGISTER_BODY = "pushRegisterBody";
    public static final String PUSH_UNREGISTER = "pushUnregister";
    public static final String PUSH_UNREGISTER_BODY = "pushUnregisterBody";
    public static final String ONBOARDING_START_URL = "tutorialStartUrl";
    public static final String HOME = "home";
    public static final String BOTTOM_HOME = "homeBottomNavUrl";
    public static final String PUSH_ACTIVATION_HOURS = "pushActivationHours";
    public static final String CDN_SUB_CUSTOMER_ID = "cdnSubDomain";
    public static final String CDN_TOKEN_VALIDITY = "cdnTokenValidity";
    public static final String AKAMAI_PROTECTION = "detection";
    public static final String CDN_ENABLED = "cdnEnabled";
    public static final String INIT_CRM_CONTEXT = "initCrmContext";
    public static final String MACRO_HASH = "macroHash";
    /**
     * setNewMacroHash writes this key, and need2UpdateMacro compares it with MACRO_HASH.
     */
    public static final String NEW_MACRO_HASH = "NewMacroHash";
    public static final String SCAN_VISITOR_DATA = "visitorData";
    public static final String SCAN_VISITOR_SEAT = "visitorSeatInfo";
    public static final String CONSENT_REQUIRED = "consentRequired";
    public static final String CONSENT_SPLIT_TEST_B = "consentSplitTestB";
    public static final String CONSENT_URL = "consentUrl";
    public static final String EVENT_BASE_URL = "varDetailBMainUX";
    public static final String SEASON_CAMPAIGN_BASE_URL = "varSeasonCampaignUX";
    public static final String NEWS_ENTRY_BASE_URL = "varNewsDetailUX";
    public static final String NEWS_LIST_BASE_URL = "pageNews";
    public static final String EVENT_SERIES_BASE_URL = "varDetailASerieUX";
    public static final String EVENT_SERIES_PROMO_BASE_URL = "varDetailASeriePromoOnlyUX";
    public static final String ARTIST_HOME_URL = "varArtistHomeUX";
    public static final String VENUE_HOME_URL = "varVenueHomeUX";
    public static final String COMBO_TABS_HOME_URL = "comboTabsHome";
    public static final String EVENT_B_INFO_URL = "varEventBInfoUX";
    public static final String EVENT_INFO_URL = "varEventInfoUX";
    public static final String PROMO_PAGE_BASE_URL = "varCampaignPromoUX";
    public static final String AUTOCOMPLETE_URL = "autoComplete";
    public static final String AUTOCOMPLETE_DELAY = "autoCompleteDelay";
    public static final String LOG_THRESHOLD = "logThreshold";
    public static final String LOG_ENDPOINT = "logEndpoint";
    public static final String TAN_REQUEST_URL = "passCreateTanUrl";
    public static final String TAN_VALIDATE_URL = "passValidateTanUrl";
    public static final String PASS_SERVER_ALL_URL = "passServerAllUrl";
    public static final String BASE_TRACKING = "baseTracking";
    public static final String MENU = "menu";

    public static final String OFF_LINE_ORDERS = "offlineOrders";
    public static final String SEND_CURRENT_LOCATION = "send_current_location";
    public static final String OAUTH_PREFERED_PROVIDER = "keycloakPreferedSSOProvider";
    public static final String OAUTH_DISCOVERY_URL = "keycloakDiscoveryUrl";
    public static final String OAUTH_CLIENT_NAME = "keycloakClientName";
    public static final String UPS_PROFILE_ID = "upsProfileId";




    private static final String TAG = ContextService.class.getSimpleName();
    private static final String QUEUEIT_URL = "TODo";
    /**
     * This is the first element of every path passed to stateService.update, so all mirrored
     * entries sit under one node.
     */
    private static final String STATE_KEY = "initialContext";

    /**
     * ConcurrentHashMap rejects null keys and values, which is why setInitialContext skips entries
     * whose value is null.
     */
    private final Map<String, String> initialContext = new ConcurrentHashMap<>();
    private final Map<String, Object> initialObject = new ConcurrentHashMap<>();
    private boolean initDone = false;
    private boolean isOffLineState = false;
    @Inject
    StateService stateService;

    /**
     * stateService is filled in during construction, so the application component must already
     * exist when the first instance is created.
     */
    public ContextService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public void setInitialContext(Object initContext) {
        final Map<String, Object> initContextMap = asMap(initContext);
        if (initContextMap != null) {
            for (final Map.Entry<String, Object> entry : initContextMap.entrySet()) {
                // Null values are skipped entirely, so a key sent with null keeps any value it
                // received from an earlier load.
                if (entry.getValue() != null) {
                    // A key can be read through only one family of getters. For example,
                    // Boolean.TRUE under consentRequired is found by getBoolean, but getString
                    // returns null for it.
                    if (entry.getValue() instanceof String) {
                        initialContext.put(entry.getKey(), entry.getValue().toString());
                        stateService.update(Arrays.asList(STATE_KEY, entry.getKey()), entry.getValue().toString());
                    } else {
                        Object value = entry.getValue();
                        if (value instanceof Map) {
                            // Nested maps are copied into a new HashMap, so later puts on the
                            // caller's map do not change the stored one. The copy is shallow, and
                            // the same copy object is handed to the state service.
                            Map<String, Object> copy = new HashMap<>();
                            copy.putAll(asMap(value));
                            initialObject.put(entry.getKey(), copy);
                            stateService.update(Arrays.asList(STATE_KEY, entry.getKey()), copy);
                        } else {
                            initialObject.put(entry.getKey(), value);
                            stateService.update(Arrays.asList(STATE_KEY, entry.getKey()), value);
                        }
                    }
                }
            }
            // These calls run after the loop, so they see the freshly loaded strings. Passing null
            // makes storeUpsProfileId fall back to the upsProfileId value from the context.
            storeKeycloakValues();
            storeUpsProfileId(null);
            // Nothing is cleared before a load, so a second load overwrites matching keys and
            // keeps all the others.
            initDone = true;
        } else {
            // When asMap yields null, nothing is stored and initDone keeps its previous value.
            Log.w(TAG, "initContextMap is null");
        }
    }

    /**
     * Looks up OAuthHelper through Koin on each call and saves only the values present in
     * initialContext. A missing key causes no call at all.
     */
    private void storeKeycloakValues() {
        OAuthHelper oAuthHelper = KoinJavaComponent.get(OAuthHelper.class);
        String url = initialContext.get(OAUTH_DISCOVERY_URL);
        if (url != null) {
            oAuthHelper.savOAuthDiscoveryUrl(url);
        }
        String clientName = initialContext.get(OAUTH_CLIENT_NAME);
        if (clientName != null) {
            oAuthHelper.saveOAuthClientName(clientName);
        }
    }

    /**
     * deletes the whole ContextService Storage and State Storage.
     */
    public void clearInitContextAndState() {
        // Neither initDone nor isOffLineState is reset here, so isInitDone still returns true
        // after a clear.
        stateService.clear();
        stateService.clearAllPublishSubject();
        initialContext.clear();
        initialObject.clear();
    }

    public boolean isInitDone() {
        return initDone;
    }

    public String getUrl(String key) {
        return initialContext.get(key);
    }

    public String getOriginMacroHash() {
        return initialContext.get(MACRO_HASH);
    }

    public void setOriginMacroHash(String originMacroHash) {

        // A null or empty hash is ignored, so an existing hash is never replaced by an empty one.
        if (!isEmpty(originMacroHash)) {
            initialContext.put(MACRO_HASH, originMacroHash);
        }
    }

    public void setNewMacroHash(String newMacroHash) {

        if (!isEmpty(newMacroHash)) {
            initialContext.put(NEW_MACRO_HASH, newMacroHash);
        }
    }

    /**
     * With no original hash the answer is true. With an original hash but no new one it is false.
     * Otherwise it is true only when the two differ, so original "a1" with new "b2" gives true,
     * and "a1" with "a1" gives false.
     */
    public boolean need2UpdateMacro() {
        String originMacroHash = getOriginMacroHash();
        String newMacroHash = getNewMacroHash();

        if (isEmpty(originMacroHash)) {
            Log.w(TAG, "originMacroHash is empty");
            return true;
        }

        if (isEmpty(newMacroHash)) {
            return false;
        } else {
            return !originMacroHash.equals(newMacroHash);
        }
    }

    public String getNewMacroHash() {
        return initialContext.get(NEW_MACRO_HASH);
    }

    /**
     * Read the storage value from field pushActivationHours multiple it with 1 hour in ms
     *
     * @return time to register again in ms, 30 days in ms if the value is missing, or if reading failed 1 hour in ms.
     */
    public long getPushActivationHoursInMillis() {
        try {
            if (initialObject.get(PUSH_ACTIVATION_HOURS) == null) {
                // 3600000 ms per hour × 24 × 30 = 2,592,000,000 ms.
                return 3600000L * 24 * 30; // 30 days
            }

            // The cast accepts only a Double. An Integer or a String throws ClassCastException,
            // which lands in the catch and yields one hour.
            Double pushActivationHours = (Double) initialObject.get(PUSH_ACTIVATION_HOURS);

            if (pushActivationHours.doubleValue() == 0) {
                Log.w(TAG, "pushActivationHours is 0");
            }

            // longValue truncates before the multiplication, so 1.5 hours gives 1 × 3600000 =
            // 3,600,000 ms. A value of 0 gives 0 after the warning.
            return pushActivationHours.longValue() * 3600000;
        } catch (Exception e) {
            Log.e(TAG, "getPushActivationHours '" + initialObject.get(PUSH_ACTIVATION_HOURS) + "'", e);

            return 3600000; // 1 hour
        }
    }

    /**
     * Returns null both when the key is missing and when the value has a different type; only the
     * type mismatch is logged. With a raw class such as List.class, only the outer type is
     * checked.
     */
    public <T> T getObject(String key, Class<T> type) {
        try {
            Object o = initialObject.get(key);
            if (o == null) return null;
            return type.cast(o);
        } catch (Exception e) {
            Log.w(TAG, "getObject key=" + key, e);
            return null;
        }
    }

    public boolean getBoolean(String key) {
        try {
            Object o = initialObject.get(key);
            if (o == null) return false;
            // A value that arrived as the string "true" is stored in initialContext, not
            // initialObject, so this method returns false for it.
            return Boolean.class.cast(o);
        } catch (Exception e) {
            Log.w(TAG, "getBoolean key=" + key, e);
            return false;
        }
    }

    public String getString(String key) {
        return initialContext.get(key);
    }

    public boolean isOffLineState() {
        return isOffLineState;
    }

    public void setOffLineState(boolean offLineState) {
        // Only this setter writes the flag. Within this class it is read by isOffLineState and
        // toString.
        isOffLineState = offLineState;
    }

    public boolean isConsentRequired() {
        return getBoolean(CONSENT_REQUIRED);
    }

    public boolean isConsentSplitTestB() {
        return getBoolean(CONSENT_SPLIT_TEST_B);
    }

    public String getConsentUrl() {
        return getUrl(CONSENT_URL);
    }

    public String getCdnSubCustomerId() {
        return getUrl(CDN_SUB_CUSTOMER_ID);
    }

    public void setCdnSubCustomerId(String subCustomerId) {
        // This overwrites the loaded value in memory only. Unlike values loaded by
        // setInitialContext, it is not mirrored into stateService.
        initialContext.put(CDN_SUB_CUSTOMER_ID, subCustomerId);
    }

    public boolean isNotCdnEnabled() {
        return !isCdnEnabled();
    }

    public boolean isCdnEnabled() {
        return getBoolean(CDN_ENABLED);
    }

    public String getQueueItWaitingRoomDomain() {
        return getUrl(QUEUEIT_WAITINGROOMDOMAIN);
    }

    public String getQueueItPathPrefix() {
        return getUrl(QUEUEIT_PATHPREFIX);
    }

    /**
     * @return in sec
     */
    public Long getTokenValiditySec() {
        // The variable is declared outside the try so that the catch can log whatever was read.
        Double tokenValiditySec = null;
        try {
            // Through getObject, a value stored as a non-Double, for example an Integer, shows up
            // here as null rather than as an error.
            tokenValiditySec = getObject(CDN_TOKEN_VALIDITY, Double.class);

            if (tokenValiditySec == null) return null;

            return Type.asLong(tokenValiditySec);
        } catch (Exception e) {
            Log.e(TAG, "getTokenValiditySec '" + tokenValiditySec + "'", e);
            return null;
        }
    }

    public String getQueueIiURL() {
        return initialContext.get(QUEUEIT_URL);
    }

    public String getHomeUrl() {
        return getUrl(HOME);
    }

    public String getBottomHome() {
        return getUrl(BOTTOM_HOME);
    }

    /**
     * Bottom navigation counts as on exactly when homeBottomNavUrl holds a non-empty string.
     */
    public boolean isBottomNavigation() {
        return isNotEmpty(getBottomHome());
    }

    public String getUserAttachUrl() {
        return initialContext.get(ATTACH_USER_TO_UPS_PROFILE);
    }

    public String getTanRequestUrl() { return initialContext.get(TAN_REQUEST_URL);
    }
    public String getPassServerAllUrl() {
        return initialContext.get(PASS_SERVER_ALL_URL);
    }

    public String getTanValidateUrl() {
        return initialContext.get(TAN_VALIDATE_URL);
    }

    public String getBasketOkUrl() {
        return initialContext.get(BASKET_OK_URL);
    }

    public String getOnBoardingUrl() {
        return initialContext.get(ONBOARDING_START_URL);
    }

    public String getStatus() {
        // Only string entries are counted in the size; entries in initialObject are left out.
        return "ContextService Status : isInitDone :" + isInitDone() + ", initContext size :" + initialContext.size();
    }

    /**
     * Every ${lang} and ${venueGroupId} in the template is replaced, so
     * "/${lang}/v/${venueGroupId}" with "de" and "42" becomes "/de/v/42". A missing template gives
     * null, and a null argument makes String.replace throw NullPointerException.
     */
    public String getVenueHomeUrl(String locale, String venueGroupId) {
        final String raw = getUrl(VENUE_HOME_URL);
        return raw != null ? raw
                .replace("${lang}", locale)
                .replace("${venueGroupId}", venueGroupId) : null;
    }

    public String getArtistHomeUrl(String locale, String artistId) {
        final String raw = getUrl(ARTIST_HOME_URL);
        return raw != null ? raw
                .replace("${lang}", locale)
                .replace("${artistId}", artistId) : null;
    }

    /**
     * This method has package access and follows the same substitution scheme with
     * ${eventSeriesId}. The same applies to getEventInfoUrl below.
     */
    String getEventBInfoUrl(String locale, String eventSeriesId) {
        final String raw = getUrl(EVENT_B_INFO_URL);
        return raw != null ? raw
                .replace("${lang}", locale)
                .replace("${eventSeriesId}", eventSeriesId) : null;
    }

    String getEventInfoUrl(String locale, String eventSeriesId) {
        final String raw = getUrl(EVENT_INFO_URL);
        return raw != null ? raw
                .replace("${lang}", locale)
                .replace("${eventSeriesId}", eventSeriesId) : null;
    }

    public String getBaseBasketWebUrl() {
        try {
            // A missing or malformed basket URL ends in the catch and yields null. The port, path
            // and query are dropped, leaving only the scheme and host.
            URL url = new URL(getUrl(BASKET));
            return url.getProtocol() + "://" + url.getHost();
        } catch (Exception e) {
            Log.e(TAG, "Error while trying to parse basket web url", e);
            return null;
        }
    }

    public List<String> getAkamaiProtectionList() {
        // This is an unchecked conversion: only the list itself is type-checked, so its elements
        // are returned as stored, whatever their type.
        return getObject(AKAMAI_PROTECTION, List.class);
    }

    /**
     * Method to check the Feature availability based on the region
     *
     * @param feature name of the feature to check
     * @param region  country code the check is done for
     * @return true feature available
     *         false not available
     *         null feature not supported
     */
    public Boolean hasFeature(String feature, String region) {
        // There are three results: true means available, false means not available, and null means
        // the feature name is empty or unknown.
        if (isEmpty(feature)) return null;
        switch (feature) {
            case "GoogleWallet":
                try {
                    // The wallet service is resolved from the application component on every call.
                    // Any exception gives false rather than null.
                    return Injector.INSTANCE.getApplicationComponent().getGoogleWalletService().hasWalletApi();
                } catch (Exception e) {
                    Log.e(TAG, "get Google Wallet Service", e);
                    return false;
                }
            case "AppleWallet":
                return false;

            case "offlineCheckin":
                return false;

            case "ConsentRejectAll":
                // The match is exact and case-sensitive, so "gb" or a null region returns false.
                List<String>  features = Arrays.asList("GB", "PL", "AT", "IT", "FI", "DK", "CA", "US");
                return features.contains(region);

            default:
                return null;

        }

    }

    public void storeUpsProfileId(String upsProfileId) {
        Log.d(TAG, "storeUpsProfileId called with id: " + upsProfileId);
        // A null or empty argument falls back to the stored upsProfileId string, and only a
        // non-empty id is forwarded. For example, calling with null while the context holds "p7"
        // forwards "p7".
        if (!isNotEmpty(upsProfileId)) {
            upsProfileId = getString(UPS_PROFILE_ID);
        }
        if (isNotEmpty(upsProfileId)) {
           Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().storeUpsProfileId(upsProfileId);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ContextService{");
        sb.append("initDone=").append(initDone);
        sb.append(", initialContext=").append(initialContext);
        sb.append(", initialObject=").append(initialObject);
        sb.append(", isOffLineState=").append(isOffLineState);
        sb.append(", stateService=").append(stateService);
        sb.append('}');
        return sb.toString();
    }

}
