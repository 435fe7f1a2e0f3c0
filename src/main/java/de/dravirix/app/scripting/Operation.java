package de.dravirix.app.scripting;

import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * An Operation represents an invocable operation in the scripting language.
 * Operations come with the environment depending on the environment or the evallet.
 * The standard scripting operations are encapsulated in separate operation classes.
 *
 * An Operation essentially represents a trampoline into the Java world.
 *
 */
public interface Operation {

    /**
     * @return the name of the operation (used for diagnostics).
     */
    String name();

    /**
     * Executes the call-like expression.
     *
     * @param args the argument expressions.
     * @param env the environment executing the expression.
     * @return an arbitrary computed object or null undefined.
     * @throws ScriptingException if the operation failed for some arbitrary reason
     */
    Object execute(Expression[] args, Environment env) throws ScriptingException;

}
