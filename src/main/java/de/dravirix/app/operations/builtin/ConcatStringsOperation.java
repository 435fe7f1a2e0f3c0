/*
 * Registers "concat": evaluates every argument and joins their text forms, skipping values
 * Environment.isNotNull rejects. Whole numbers are printed without a fraction; no arguments give
 * "".
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("concat")
public final class ConcatStringsOperation
extends AbstractOperation
{
    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 0, Integer.MAX_VALUE);
        final StringBuilder b = new StringBuilder();
        for (final Expression e : args) {
            final Object r = e.evaluate(env);
            if (!Environment.isNotNull(r)) {
                continue;
            }

            if (r instanceof Number) {
                // whole numbers are appended without a fraction
                final Number number = (Number)r;
                final Double d = number.doubleValue();
                final Integer i = number.intValue();
                // 3.0 becomes "3" and 2.5 stays "2.5"; 1e10 exceeds int range, intValue clamps it
                // to Integer.MAX_VALUE, the values differ and "1.0E10" is appended.
                if (d.equals(i.doubleValue())) {
                    b.append(i);
                }
                else {
                    b.append(d);
                }
            }
            else {
                b.append(r);
            }
        }
        return b.toString();
    }
}
