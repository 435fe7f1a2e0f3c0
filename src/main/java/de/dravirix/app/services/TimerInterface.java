/*
 * Contract for a service whose periodic work TimerService starts, stops and keys by getTimerName.
 */
package de.dravirix.app.services;

import io.reactivex.rxjava3.disposables.Disposable;

public interface TimerInterface {

     String getTimerName();

     Disposable startTimer(boolean forceRefresh);

     void stopTimer();

}
