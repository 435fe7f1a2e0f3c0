/*
 * Records macro reload states in a LimitedQueue created with limit 15, skipping any state equal to
 * the one reported just before it.
 */
package de.dravirix.app.services;

import de.dravirix.app.services.utils.LimitedQueue;
import de.dravirix.app.services.utils.MacroReloadState;

public class MacroStateService {

  private LimitedQueue<MacroReloadState> macroStateQueue;
  MacroReloadState lastElement;

  public MacroStateService() {
    macroStateQueue = new LimitedQueue<>(15);
    lastElement = MacroReloadState.UNKNOWN;
  }

  public void addState(MacroReloadState newState) {
    // For example, A, A, B, A queues A, B, A, and a first UNKNOWN is not queued.
    if (!lastElement.equals(newState)){
      macroStateQueue.add(newState);
    }
    lastElement = newState;
  }

  public String getSateList(){
    return macroStateQueue.toString();
  }

  public int getLimitRemove(){
    return macroStateQueue.getLimitRemove();
  }
}
