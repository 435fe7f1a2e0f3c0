/*
 * Holds the data of one overlay as a serializable bean. It stores an array of pages, an ok, a
 * secondary and a cancel button, and a map of click-tracking values. Each is set and read through
 * plain getters and setters with no checks, so any of them can be null.
 */
package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public class Overlay implements Serializable {

    /**
     * Java serialization rejects a stream whose stored value differs from this one.
     */
    private static final long serialVersionUID = 1L;
    private OverlayPage[] pages;
    private OverlayButton okButton;
    private OverlayButton secondaryButton;
    private OverlayButton cancelButton;

    /**
     * Values are typed Object, so serializing an Overlay fails at runtime if any value in this map
     * is not serializable.
     */
    private Map<String, Object> clickTracking;

    public Overlay() {
        super();
    }

    public OverlayPage[] getPages() {
        return pages;
    }

    public void setPages(OverlayPage[] pages) {
        this.pages = pages;
    }

    public OverlayButton getOkButton() {
        return okButton;
    }

    public void setOkButton(OverlayButton okButton) {
        this.okButton = okButton;
    }

    public OverlayButton getSecondaryButton() {
        return secondaryButton;
    }

    public void setSecondaryButton(OverlayButton secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public OverlayButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(OverlayButton cancelButton) {
        this.cancelButton = cancelButton;
    }

    public Map<String, Object> getClickTracking() {
        return clickTracking;
    }

    public void setClickTracking(Map<String, Object> clickTracking) {
        this.clickTracking = clickTracking;
    }

    @Override
    public String toString() {
        return "Overlay [pages=" + Arrays.toString(pages) + ", okButton=" + okButton + ", secondaryButton="
                + secondaryButton + ", cancelButton=" + cancelButton + ", clickTracking=" + clickTracking + "]";
    }
}
