/*
 * Immutable bus event asking to open a web URL, with flags for a Chrome tab and for adding a
 * return URL, an optional title, an update-sequence URL and an activity-result launcher. Every
 * field is final and set once by one of four constructors. Only the launcher constructor sets the
 * launcher. Only the five-argument constructor sets addReturnUrl and updateSequenceUrl; the others
 * leave them false and null.
 */
package de.dravirix.app.bus;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;

public class ShowWebPageEvent implements RxBus.Event {

    private final String webUrl;
    private final String title;
    private final String updateSequenceUrl;
    private final boolean openInChromeTab;
    private final boolean addReturnUrl;
    private final ManagedActivityResultLauncher<Intent, ActivityResult> launcher;

    public ShowWebPageEvent(String webUrl, String title) {
        this.webUrl = webUrl;
        this.title = title;
        this.openInChromeTab = false;
        this.addReturnUrl = false;
        this.updateSequenceUrl = null;
        this.launcher = null;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public ShowWebPageEvent(String webUrl, Boolean openInChromeTab) {
        this.webUrl = webUrl;
        this.title = null;
        this.openInChromeTab = openInChromeTab;
        this.addReturnUrl = false;
        this.updateSequenceUrl = null;
        this.launcher = null;
    }

    /**
     * Like the previous constructor, but it keeps the launcher so a receiver can get the opened
     * activity's result back.
     */
    public ShowWebPageEvent(String webUrl, Boolean openInChromeTab, ManagedActivityResultLauncher<Intent, ActivityResult> launcher) {
        this.webUrl = webUrl;
        this.title = null;
        this.openInChromeTab = openInChromeTab;
        this.addReturnUrl = false;
        this.updateSequenceUrl = null;
        this.launcher = launcher;
    }

    public ShowWebPageEvent(String webUrl, String title, boolean openInChromeTab, boolean addReturnUrl, String updateSequenceUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.openInChromeTab = openInChromeTab;
        this.addReturnUrl = addReturnUrl;
        this.updateSequenceUrl = updateSequenceUrl;
        this.launcher = null;
    }

    public String getUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public ManagedActivityResultLauncher<Intent, ActivityResult> getLauncher() { return launcher; }

    public String getUpdateSequenceUrl(){ return updateSequenceUrl; }

    public boolean isOpenInChromeTab() {
        return openInChromeTab;
    }

    public boolean isAddReturnUrl() {
        return addReturnUrl;
    }

    @Override
    public String getEventInfo() {
        // Log text holds only the class name and the Chrome-tab flag; toString gives the fuller
        // dump.
        return getClass().getSimpleName() + ": openChromeTab :" + openInChromeTab;
    }

    @Override
    public String toString() {
        // addReturnUrl and the launcher are left out of this text.
        return "ShowWebPageEvent{" +
                "webUrl='" + webUrl + '\'' +
                ", title='" + title + '\'' +
                ", openChromeTab=" + openInChromeTab + "" +
                ", updateSequenceUrl=" + updateSequenceUrl +
                '}';
    }
}
