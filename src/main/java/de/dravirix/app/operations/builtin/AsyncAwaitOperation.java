/*
 * Registers "asyncAwait", whose subscription goes to addClearedSubscription by default.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.OperationName;

@OperationName("asyncAwait")
public class AsyncAwaitOperation extends AbstractAwaitOperation {

    @Override
    protected boolean addSubscriptionToContext() {
        return false;
    }

}
