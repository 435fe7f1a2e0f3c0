/*
 * Script operation that takes no arguments, posts a RefreshPageEvent built with true to the bus,
 * and then returns true.
 */
package de.dravirix.app.operations

import de.dravirix.app.bus.RefreshPageEvent
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException

@OperationName("refreshParentPage")
class RefreshParentPageOperation: AbstractOperation() {

    @Throws(ScriptingException::class)
    override fun execute(expressions: Array<Expression>, environment: Environment): Any {
        checkArgs(expressions, 0)
        bus.post(RefreshPageEvent(true))
        return true
    }
}
