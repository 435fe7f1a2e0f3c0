/*
 * Mutable bean for one overlay page, built with the no-argument constructor and filled through
 * setters. OverlayPagerAdapter reads it to choose between web content and the native headline,
 * text and image. Every field may be null.
 */
package de.dravirix.app.activities.overlay.pojo;

import java.io.Serializable;
import java.util.Map;

/**
 * One page of a CRM overlay, as the server's JSON gives it: {headline, text (HTML), imageURL, contentURL, padding,
 * pageTracking}.
 */
public class OverlayPage implements Serializable {

    private static final long serialVersionUID = 1L;
    private String headline;
    private String text;
    private String imageURL;
    private String contentURL;
    /**
     * Boxed, so null means unset; the adapter treats null like false.
     */
    private Boolean padding;
    /**
     * Serializing a page also serializes this map, so its values must be serializable too.
     */
    private Map<String, Object> pageTracking;

    public OverlayPage() {
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getContentURL() {
        return contentURL;
    }

    public void setContentURL(String contentURL) {
        this.contentURL = contentURL;
    }

    public Boolean getPadding() {
        return padding;
    }

    public void setPadding(Boolean padding) {
        this.padding = padding;
    }

    public Map<String, Object> getPageTracking() {
        return pageTracking;
    }

    public void setPageTracking(Map<String, Object> pageTracking) {
        this.pageTracking = pageTracking;
    }

    @Override
    public String toString() {
        // Leaves out text, padding and pageTracking.
        return "OverlayPage{headline='" + headline + "', imageURL='" + imageURL + "', contentURL='" + contentURL + "'}";
    }
}
