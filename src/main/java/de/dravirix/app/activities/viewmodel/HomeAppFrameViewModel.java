/*
 * Extends the app-frame view model so that a new intent can swap in a cached section. It also
 * copies push and basket extras onto the activity's original intent, then lets the base class
 * handle the new intent.
 */
package de.dravirix.app.activities.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Log;

import java.util.Objects;

public class HomeAppFrameViewModel extends AppFrameViewModel {

    @Override
    public void onCreate(ComponentContentInterface context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent.hasExtra("isOnStartAction")) {
            Long sectionId = intent.getLongExtra("sectionLoaded", 0);
            // A sectionLoaded extra of 0, or a missing one, counts as no section. A nonzero id,
            // say 7, replaces the page only if it differs from lastLoaded, is found in the cache,
            // and has the same template as the section shown now.
            if (!Objects.equals(sectionId, lastLoaded) && sectionId != 0) {
                Section pageFromCache = sectionLoader.loadPageFromCache(sectionId);
                Section section = getSection();
                if (pageFromCache != null) {
                    String currentTemplate = section != null ? section.getTemplate() : "";
                    if (pageFromCache.getTemplate().equals(currentTemplate)) {
                        pageReset = true;
                        resetPage();
                        setSection(pageFromCache);
                        loadSectionFromCache(sectionId, false);
                    }
                }
            }
        }

        // The extras are written into the intent the activity was started with, not the new one,
        // so later getIntent() reads see them. This happens before super.onNewIntent runs.
        Intent originIntent = getContextHandler().getIntent();
        if (IntentBuilder.isIntentFromPush(intent)) {
            IntentBuilder.copyPushIntentExtras(intent, originIntent);
        }

        if (IntentBuilder.isOpenBasket(intent)) {
            IntentBuilder.addOpenBasket(originIntent);
            IntentBuilder.addBasketReminder(originIntent, IntentBuilder.getBasketReminderDuration(intent));
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "--> onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "--> onPause");
    }
}
