/*
 * Finishes the screen when a FinishEvent arrives on the bus. The error key from the launching
 * intent is returned to the caller in a result intent under RESULT_CODE_CALLBACK_AFTER_ERROR.
 */
package de.dravirix.app.activities.viewmodel;

import android.content.Intent;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.FinishEvent;

public class ErrorscreenViewModel extends ComponentContentViewModel {

    private void onFinishEvent(FinishEvent ev) {
        Intent ret = new Intent();
        intentBuilder.addErrorKey(ret, intentBuilder.getErrorKey(getContextHandler().getIntent()));
        getContextHandler().setActivityResult(IntentBuilder.RESULT_CODE_CALLBACK_AFTER_ERROR, ret);
        getContextHandler().finish();
    }

    @Override
    protected void addBusEvents() {
        super.addBusEvents();
        // super runs first, so the base subscriptions are added before this one.
        busSubscriptions.add(bus.subscribeFor(FinishEvent.class, ev -> this.onFinishEvent(ev)));
    }
}
