/*
 * Script operation hasFeature: evaluates its one argument to a feature name and asks
 * contextService whether that feature is on for the country string read from the app resources. It
 * returns true when the service answers true. Otherwise it falls back to a fixed list holding only
 * "UnitTestFeature", so that name still gives true without any service data.
 */
package de.dravirix.app.operations;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@OperationName("hasFeature")
public class HasFeatureOperation extends AbstractOperation {
    @Inject
    ContextService contextService;

    @Inject
    L10NService l10NService;

    public HasFeatureOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] exps, Environment env) throws ScriptingException {
        checkArgs(exps, 1);

        String feature = toString(exps[0].evaluate(env));
        String country = l10NService.getString(R.string.app_country);

        //nur bei validen werten
        if (Environment.isNotNull(feature)) {
            // A null or false answer does not return here; it falls through to the list check
            // below.
            Boolean hasFeature = contextService.hasFeature(feature, country);
            if (hasFeature != null && hasFeature) {
                return hasFeature;
            }
        }

        //fuer unittests, wenn es noch keine featues gibt
        List<String> unitTestFeatures = new ArrayList<String>();
        unitTestFeatures.add("UnitTestFeature");
        return unitTestFeatures.contains(feature);

    }
}
