/*
 * Forwards a tapped notification to PushStartAppService. The extras are copied onto a service
 * intent, the service is started, and the activity finishes at once without setting any content.
 */
package de.dravirix.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.dravirix.app.services.gcm.PushStartAppService;

/**
 * The target of a notification tap from Android 12 on (stacked over the launcher intent): hands the push or basket
 * reminder extras to PushStartAppService, which routes them to the running page or opens the app, and closes.
 */
public class NotificationTrampolineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent route = new Intent(this, PushStartAppService.class);
        // Extras are copied only when present; otherwise the service starts with an intent
        // carrying none.
        if (getIntent().getExtras() != null) {
            route.putExtras(getIntent().getExtras());
        }
        startService(route);
        finish();
    }
}
