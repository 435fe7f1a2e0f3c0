/*
 * Adds an opt-in back-press guard to AppFrameViewModel for a screen with no side menu: while the
 * flag is on, a back press posts a confirmation dialog event instead of reaching the parent's
 * handling.
 */
package de.dravirix.app.activities.viewmodel;

import de.dravirix.app.bus.ShowDialogEvent;

import java.util.HashMap;
import java.util.Map;

public class BasketAppFrameViewModel extends AppFrameViewModel {

    /**
     * Starts off. Only the two toggle methods change it, and handleBackPress never clears it.
     */
    private boolean requestExitConfirmationForBasket = false;

    public BasketAppFrameViewModel() {
        super();
        setShouldUseSideMenu(false);
    }

    public void enableExitConfirmation() {
        this.requestExitConfirmationForBasket = true;
    }

    public void disableExitConfirmation() {
        this.requestExitConfirmationForBasket = false;
    }

    @Override
    public boolean handleBackPress() {
        if (requestExitConfirmationForBasket) {
            Map<String, Object> dialogArguments = new HashMap<>();
            dialogArguments.put("title", l10NService.getString("ux_alert_headline_confirm"));
            dialogArguments.put("text", l10NService.getString("ux_alert_rename_message"));

            dialogArguments.put("showCancelButton", true);

            // Returns true so the press counts as handled and the parent's back handling is
            // skipped.
            bus.post(new ShowDialogEvent("htmlDialog", dialogArguments));
            return true;
        } else {
            return super.handleBackPress();
        }
    }

}
