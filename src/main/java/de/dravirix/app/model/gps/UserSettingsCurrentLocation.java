/*
 * Holds the user's current-location settings: whether it is allowed, whether combo search is
 * allowed, and an own radius. It is a mutable, serializable value object with plain getters and
 * setters.
 */
package de.dravirix.app.model.gps;

import java.io.Serializable;

public class UserSettingsCurrentLocation implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private boolean isAllowed;
    private boolean isComboSearchAllowed;
    private int ownRadius;

    /**
     * Starts with both permissions off and the radius at 0.
     */
    public UserSettingsCurrentLocation() {
        isAllowed = false;
        isComboSearchAllowed = false;
        ownRadius = 0;
    }

    public UserSettingsCurrentLocation(boolean isAllowed, boolean isComboSearchAllowed, int ownRadius) {
        this.isAllowed = isAllowed;
        this.ownRadius = ownRadius;
        this.isComboSearchAllowed = isComboSearchAllowed;
    }

    public int getOwnRadius() {
        return ownRadius;
    }

    public void setOwnRadius(int radius) {
        this.ownRadius = radius;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public boolean isComboSearchAllowed() {
        return isComboSearchAllowed;
    }

    public void setComboSearchAllowed(boolean isComboSearchAllowed) {
        this.isComboSearchAllowed = isComboSearchAllowed;
    }

    @Override
    public String toString() {
        return "MasterDataCurrentLocationInfo [isAllowed=" + isAllowed + ", isComboSearchAllowed=" + isComboSearchAllowed + ", ownRadius=" + ownRadius + "]";
    }
}
