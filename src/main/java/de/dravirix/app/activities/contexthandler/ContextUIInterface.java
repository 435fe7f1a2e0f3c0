/*
 * Holds the page's UI state, which services set and the host observes: spinner text, whether the
 * spinner is visible and whether the user may interact, the snackbar text, and one result observer
 * at a time. Updates arrive as LiveData of UIContextEvent wrappers.
 */
package de.dravirix.app.activities.contexthandler;

import androidx.lifecycle.LiveData;

import de.dravirix.app.activities.resultlauncher.SpinnerInfo;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.activities.resultlauncher.UIContextEvent;

/**
 * The page's UI state that services reach through the host: the loading spinner, the snackbar message and the
 * observer of activity results.
 */
public interface ContextUIInterface {

    LiveData<UIContextEvent<SpinnerInfo>> onSpinnerInfoChangedEvent();

    void updateSpinnerInfo(String text, boolean visible, boolean enableUserInteraction);

    void hideSpinnerInfo();

    LiveData<UIContextEvent<String>> onSnackbarTextChanged();

    void updateSnackbarMessage(String message);

    void registerStartForResultObserver(StartForResultLifecycleObserver resultResolver);

    void removeStartForResultObserver();
}
