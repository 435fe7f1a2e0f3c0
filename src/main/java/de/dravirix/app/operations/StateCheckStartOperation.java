/*
 * Script operation that starts a state-check job in TimerService. It reads the from and to
 * sequence names and states, two optional intermediate sequences, an interval and an initial
 * delay. It also looks up the current values of the from and to sequences in StateService, then
 * passes everything to startCheckJobWithParams and returns true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.utils.Type;

import java.util.Arrays;

import javax.inject.Inject;

@OperationName("stateCheckStart")
public class StateCheckStartOperation extends AbstractOperation {

    @Inject
    TimerService timerService;

    /**
     * Injection runs in the constructor, so timerService and the base fields are set before
     * execute.
     */
    public StateCheckStartOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        checkArgs(args, 4, 8);

        String fromSequence = toString(args[0].evaluate(environ));
        String toSequence = toString(args[1].evaluate(environ));
        String fromState = toString(args[2].evaluate(environ));
        String toState = toString(args[3].evaluate(environ));
        //intermediate 1/2
        String intermediateSequense1 = args.length > 4 ? toString(args[4].evaluate(environ)) : null;
        String intermediateSequense2 = args.length > 5 ? toString(args[5].evaluate(environ)) : null;
        // Defaults are an interval of 3000 and an initial delay of 0; the unit is whatever
        // TimerService uses.
        int interval = args.length > 6 ? toInt(args[6].evaluate(environ)) : 3000;
        int delayInitial = args.length > 7 ? toInt(args[7].evaluate(environ)) : 0;

        StateCheckJob.StateCheckJobParams stateCheckJobParams = new
                StateCheckJob.StateCheckJobParams(
                Type.asInteger(stateService.get(Arrays.asList(new Object[]{"sequence", fromSequence}))).intValue(),
                Type.asInteger(stateService.get(Arrays.asList(new Object[]{"sequence", toSequence}))).intValue(),
                fromSequence,
                toSequence,
                fromState,
                toState,
                intermediateSequense1,
                intermediateSequense2,
                interval,
                delayInitial);
        timerService.startCheckJobWithParams(stateCheckJobParams);

        return true;
    }
}
