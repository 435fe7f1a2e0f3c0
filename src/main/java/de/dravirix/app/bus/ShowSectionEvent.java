/*
 * Carries a request over the RxBus to show a section or a URL. It can also hold a view, model
 * data, POST parameters, a callback for after login and follow-up navigator events. Each
 * constructor fills a different subset of fields, and anything not passed stays null or false. The
 * two section-and-view shortcuts also switch the loading indicator on. The view, follow-up events,
 * routing JSON and cached key have setters and can change after construction.
 */
package de.dravirix.app.bus;

import android.view.View;

import de.dravirix.app.model.Section;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.utils.CallbackFunctionalInterface;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShowSectionEvent implements RxBus.Event
{
    private View view;
    private Section section;
    private String url;
    private Map<String, Object> model;
    private Map<String, Object> postParams;
    private CallbackFunctionalInterface callbackAfterLogin;
    /**
     * Set only by the three-argument URL constructor or its setter; every other constructor leaves
     * it null.
     */
    private String postInAppRouingJSON = null;
    private List<InAppNavigatorService.InAppNavigatorEvent> furtherEvents;
    private boolean hasLoadingIndicator;
    /**
     * These two flags are set only by the section/noOverlayCheck/consentPage constructor; all
     * others leave them false.
     */
    private boolean noOverlayCheck = false;
    private boolean consentPage = false;
    /**
     * No constructor sets this; it changes only through its setter and is shown in getEventInfo.
     */
    private String cachedFurtherEventKey = null;

    /**
     * Shortcut with no URL, no model, no login callback and the loading indicator on.
     */
    public ShowSectionEvent(final Section section, final View view) {this(section, view, null, null, true);}
    public ShowSectionEvent(final Section section, final View view, final CallbackFunctionalInterface callbackAfterLogin) {this(section, view, null, null, true, callbackAfterLogin);}
    /**
     * URL-only events leave section, view and model null and hasLoadingIndicator false.
     */
    public ShowSectionEvent(String url) { this.url = url; }
    public ShowSectionEvent(String url, Map<String, Object> postParams) {this.url = url; this.postParams = postParams;}
    public ShowSectionEvent(String url, Map<String, Object> postParams, String postInAppRouingJSON) {this.url = url; this.postParams = postParams; this.postInAppRouingJSON = postInAppRouingJSON;}

    /**
     * Leaves view, url, model and postParams null, and hasLoadingIndicator false.
     */
    public ShowSectionEvent(Section section, boolean noOverlayCheck, boolean consentPage) {
        this.section = section;
        this.noOverlayCheck = noOverlayCheck;
        this.consentPage = consentPage;
    }

    public ShowSectionEvent(Section section, View view, String url, Map<String, Object> model, boolean hasLoadingIndicator){
        this(section, view, url, model, hasLoadingIndicator, null);
    }

    /**
     * Both section-with-view constructors end up here; postParams and the two check flags are not
     * touched, so they stay null and false.
     */
    public ShowSectionEvent(Section section, View view, String url, Map<String, Object> model, boolean hasLoadingIndicator, CallbackFunctionalInterface callbackAfterLogin){
        this.section = section;
        this.view = view;
        this.url = url;
        this.model = model;
        this.hasLoadingIndicator = hasLoadingIndicator;
        this.callbackAfterLogin = callbackAfterLogin;
    }

    public Section getSection() { return this.section;};
    public View getView() {return this.view;}
    public void setView(View view) {this.view = view;}
    public void setFurtherEvents(List<InAppNavigatorService.InAppNavigatorEvent> furtherEvents) { this.furtherEvents = furtherEvents;}
    public List<InAppNavigatorService.InAppNavigatorEvent> getFurtherEvents() { return this.furtherEvents;}
    public String getPostInAppRouingJSON() { return postInAppRouingJSON;}
    public void setPostInAppRouingJSON(String postInAppRouingJSON){this.postInAppRouingJSON = postInAppRouingJSON;}
    public String getUrl() {return url;}
    public Map<String, Object> getModel(){return this.model;}
    public Map<String, Object> getPostParams(){return this.postParams;}
    public boolean hasLoadingIndicator() {return this.hasLoadingIndicator;}
    public CallbackFunctionalInterface getCallbackAfterLogin() { return callbackAfterLogin; }
    public String getCachedFurtherEventKey() { return cachedFurtherEventKey; }
    public void setCachedFurtherEventKey(String cachedFurtherEventKey) { this.cachedFurtherEventKey = cachedFurtherEventKey; }
    public boolean isNoOverlayCheck() { return noOverlayCheck; }
    public boolean isConsentPage() { return consentPage; }

    @Override
    public String getEventInfo() {
        // Builds one log line. A null section or view prints "null", a null model or null params
        // prints nothing after the label, and url is appended as is. Map entries print through
        // Arrays.toString, so a model holding a=1 gives "model:[a=1]".
        return getClass().getSimpleName() + "(section=" +
                (section != null ? section.toStringShort() : "null") +
                ", view.class.simpleName :" + (view == null ? "null" : view.getClass().getSimpleName()) +
                ", " + url +
                ", model:" + (model != null ? Arrays.toString(model.entrySet().toArray()) : "") +
                ", params  :" + (postParams != null ? Arrays.toString(postParams.entrySet().toArray()) : "") +
                ", cachedFurtherEventKey :" + cachedFurtherEventKey;
    }
}
