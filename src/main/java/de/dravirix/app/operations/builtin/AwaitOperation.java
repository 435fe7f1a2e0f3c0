/*
 * Registers "wait", whose subscription goes to addSubscription by default.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.OperationName;

@OperationName("wait")
public class AwaitOperation extends AbstractAwaitOperation {

    @Override
    protected boolean addSubscriptionToContext() {
        return true;
    }

}
