/*
 * Script operation that rewrites the "salutation" entry of a map argument in place to one of two
 * localized gender labels, and returns true on every path. A missing or null entry is left alone;
 * an empty entry, or one found in the localized female list, becomes the female label; anything
 * else becomes the male label.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Map;

@OperationName("checkSalutation")
public class CheckSalutationOperation extends AbstractOperation {
    private static final String SALUTATION_KEY = "salutation";

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 1);

        Map data = toObject(args[0].evaluate(env));

        if (data.get(SALUTATION_KEY) == null) {
            return true; // do nothing
        }

        if (data.get(SALUTATION_KEY).equals("")) {
            data.put(SALUTATION_KEY, l10NService.getString("ux_account_gender_female"));
            return true;
        }

        // Split on a comma plus one space: a list text "A, B" gives the two entries A and B, while
        // "A,B" stays one entry that matches only the exact text "A,B".
        String[] femaleSalutations = l10NService.getString("ux_account_female_salutation_list").split(", ");

        for (int i = 0; i < femaleSalutations.length; i++) {
            if (femaleSalutations[i].equals(data.get(SALUTATION_KEY))) {
                data.put(SALUTATION_KEY, l10NService.getString("ux_account_gender_female"));
                return true;
            }
        }

        data.put(SALUTATION_KEY, l10NService.getString("ux_account_gender_male"));
        return true;
    }
}
