/*
 * Carries the state of a loading spinner: its message, whether it shows, and whether the user may
 * cancel it.
 */
package de.dravirix.app.activities.resultlauncher;

public class SpinnerInfo {
    public String info;
    public boolean show;
    public boolean allowCancel;

    public SpinnerInfo(String info, boolean show, Boolean hasCancel) {
        this.allowCancel = true;
        this.info = info;
        this.show = show;
        // A null hasCancel counts as cancelable.
        this.allowCancel = hasCancel == null || hasCancel;
    }

    public void hide() {
        info = null;
        show = false;
        allowCancel = true;
    }
}
