/*
 * Applies a regular expression to the first argument's string and replaces every match. The
 * replacement is either the third argument's text or the text a Lambda callback returns for each
 * match. An invalid pattern is reported as a TypeError naming this operation.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@OperationName("replace")
public class StringReplaceOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 3);
        String string = toString(expressions[0].evaluate(env));
        String pattern = toString(expressions[1].evaluate(env));

        Pattern compiledPattern;

        try {
            compiledPattern = Pattern.compile(pattern);
        } catch (PatternSyntaxException pse) {
            throw new TypeError(name() + " has invalid regular expression " + pattern);
        }

        Matcher matcher = compiledPattern.matcher(string);

        Object replacement = toValue(expressions[2].evaluate(env));

        if (replacement instanceof Lambda) {
            Lambda callback = (Lambda) replacement;
            StringBuffer sb = new StringBuffer();

            while (matcher.find()) {
                // The callback receives itself, the whole match, then each capture group. For
                // pattern "(a)(b)" on "ab", groupCount is 2, so args is [callback, "ab", "a",
                // "b"].
                Object[] args = new Object[matcher.groupCount() + 2];
                args[0] = callback;
                args[1] = matcher.group();
                for (int i = 2; i < args.length; i++) {
                    args[i] = matcher.group(i - 1);
                }
                Object result = callback.call(args);
                // A null callback result deletes the match.
                if (Environment.isNull(result)) {
                    result = "";
                }
                // Like replaceAll below, appendReplacement treats $ and backslash in the
                // replacement text as group references and escapes.
                matcher.appendReplacement(sb, toString(result));
            }
            matcher.appendTail(sb);
            return sb.toString();
        }

        return matcher.replaceAll(toString(replacement));
    }
}
