/*
 * Describes one overlay button as a serializable bean: its label, the in-app link it leads to, and
 * its own click-tracking map.
 */
package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;
import java.util.Map;

public class OverlayButton implements Serializable {

    private static final long serialVersionUID = 1L;
    private String text;
    private String inAppLink;

    private Map<String,Object> clickTracking;

    public OverlayButton() {
    }

    /**
     * Sets only the label and link; clickTracking stays null until setClickTracking is called.
     */
    public OverlayButton(String text, String inAppLink) {
        this.text = text;
        this.inAppLink = inAppLink;
    }

    public String getText() {
        return text;
    }

    public void setText(String buttonText) {
        this.text = buttonText;
    }

    public String getInAppLink() {
        return inAppLink;
    }

    public void setInAppLink(String inAppLink) {
        this.inAppLink = inAppLink;
    }

    public Map<String, Object> getClickTracking() {
        return clickTracking;
    }

    public void setClickTracking(Map<String, Object> clickTracking) {
        this.clickTracking = clickTracking;
    }

    @Override
    public String toString() {
        // Prints only the label and link; the click-tracking map is left out.
        return "OverlayButton [text=" + text + ", inAppLink=" + inAppLink + "]";
    }

}
