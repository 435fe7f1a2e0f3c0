/*
 * Implements "showSection": with an optional model, it expands a section from the script
 * environment using the macro and style registries. It attaches the model when one is given and
 * posts the section for display. It answers with a stream of true, or with an empty stream when an
 * exception or AssertionError is caught.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Scripting operation: "showSection"
 */
@OperationName("showSection")
public class ShowSectionOperation extends AbstractOperation {

    /**
     * Lazy, so the registry is obtained only when a section is opened.
     */
    @Inject
    Lazy<MacroRegistry> lazyMacroRegistry;

    @Inject
    Lazy<StyleRegistry> lazyStyleRegistry;

    public ShowSectionOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * scripting operation: "showSection" ( <object:model> )?
     * return Flowable<Object>
     */
    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // Accepts zero or one argument; checkArgs runs before the try, so what it throws is not
        // caught here.
        checkArgs(args, 0, 1);

        try {
            if (args.length == 0)
                return openActionSection(null, env);

            return openActionSection(toObject(args[0].evaluate(env)), env);

        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "ShowSectionEvent", e);
            return Flowable.empty();
        }
    }

    /**
     * When getExpandedSection yields null nothing is posted, yet the result is still true.
     */
    private Flowable<Object> openActionSection(Map<String, Object> model, Environment env) {

        final MacroRegistry macroRegistry = lazyMacroRegistry.get();
        final StyleRegistry styleRegistry = lazyStyleRegistry.get();
        Section section = getExpandedSection(env, macroRegistry, styleRegistry);
        if (section != null) {
            if (null != model)
                section = section.withModel(model);
            // getView is called without its own guard; if it throws, the catch in execute turns
            // the call into an empty stream.
            bus.post(new ShowSectionEvent(section, getView(env)));
        }
        return Flowable.just(true);
    }
}
