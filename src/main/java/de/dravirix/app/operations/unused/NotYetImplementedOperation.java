/*
 * Registers a MessageOperation under "notYetImplemented" whose only change is that
 * isNotYetImplementedOp answers true.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.MessageOperation;
import de.dravirix.app.operations.OperationName;

@OperationName("notYetImplemented")
public class NotYetImplementedOperation extends MessageOperation {
    protected boolean isNotYetImplementedOp() {
        return true;
    }
}
