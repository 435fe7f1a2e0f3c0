/*
 * Mutable pair of a view type and a URL string, both null until set.
 */
package de.dravirix.app.seatmap.model;

/**
 * One view from a seat: a panorama or a picture, by URL.
 */
public class ViewInfo {

    /**
     * In the server's numbering (its ordinals).
     */
    public enum ViewInfoType {
        /**
         * The declaration order matters because the server's numbers map to the ordinals, so
         * PANORAMA is 0 and PICTURE is 1; reordering or inserting a constant shifts that mapping.
         */
        PANORAMA, PICTURE
    }

    private ViewInfoType type;
    private String url;

    public ViewInfoType getType() {
        return type;
    }

    public void setType(ViewInfoType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
