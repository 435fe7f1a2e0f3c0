/*
 * Serializable carrier for the data a seat map starts from. It holds event image, base, refresh
 * and hands-on URLs with a token expiry, affiliate, popup text, area and venue names, event and
 * event series ids, an int selected and an MgSelection. It has no logic beyond getters, setters
 * and toString, so each field holds exactly what a caller or a deserializer put there.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;

public class MgSeatmapInitialData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All of these are null until set.
     */
    private String eventImage, seatmapBaseUrl, refreshUrl, affiliate, handsonUrl, popupText,
            areaId, venueName;
    /**
     * These default to 0, so an unset eventId cannot be told apart from an eventId of 0.
     */
    private int selected, eventId, eventSeriesId;
    /**
     * This is a boxed Long, so it can stay null, which matches the Long returned by
     * SeatMapContextHandler.getExpiryTime.
     */
    private Long expiryTime;
    private MgSelection selection;

    public String getEventImage() {
        return eventImage;
    }

    /**
     * The value is stored in eventImage, whatever the parameter name says.
     */
    public void setEventImage(String seatmapImage) {
        this.eventImage = seatmapImage;
    }

    public String getSeatmapBaseUrl() {
        return seatmapBaseUrl;
    }

    public void setSeatmapBaseUrl(String seatmapBaseUrl) {
        this.seatmapBaseUrl = seatmapBaseUrl;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public String getHandsonUrl() {
        return handsonUrl;
    }

    public void setHandsonUrl(String handsonUrl) {
        this.handsonUrl = handsonUrl;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setAffiliate(String affiliate) {
        this.affiliate = affiliate;
    }

    public String getAffiliate() {
        return affiliate;
    }

    public MgSelection getSelection() {
        return selection;
    }

    public void setSelection(MgSelection selection) {
        this.selection = selection;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getPopupText() {
        return popupText;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getEventSeriesId() {
        return eventSeriesId;
    }

    public void setEventSeriesId(int eventSeriesId) {
        this.eventSeriesId = eventSeriesId;
    }

    @Override
    public String toString() {
        // Most values are wrapped in single quotes, including the numeric expiryTime, eventId and
        // eventSeriesId. selected and selection are not quoted, and selection prints through its
        // own toString. An unset String prints as 'null'.
        return "MgSeatmapInitialData{"
                + "eventImage='"
                + eventImage
                + '\''
                + ", seatmapBaseUrl='"
                + seatmapBaseUrl
                + '\''
                + ", refreshUrl='"
                + refreshUrl
                + '\''
                + ", expiryTime='"
                + expiryTime
                + '\''
                + ", affiliate='"
                + affiliate
                + '\''
                + ", handsonUrl='"
                + handsonUrl
                + '\''
                + ", selected="
                + selected
                + ", selection="
                + selection
                + ", popupText='"
                + popupText
                + '\''
                + ", areaId='"
                + areaId
                + '\''
                + ", venueName='"
                + venueName
                + '\''
                + ", eventId='"
                + eventId
                + '\''
                + ", eventSeriesId='"
                + eventSeriesId
                + '\''
                + '}';
    }
}
