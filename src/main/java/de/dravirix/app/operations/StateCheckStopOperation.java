/*
 * Script operation that stops a running state-check job in TimerService by its name and returns
 * true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.TimerService;

import javax.inject.Inject;

@OperationName("stateCheckStop")
public class StateCheckStopOperation extends AbstractOperation {

    @Inject
    TimerService timerService;

    public StateCheckStopOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        // The three arguments are a job name, a sequence and a state.
        checkArgs(args, 3);

        //params from the script
        String jobName = toString(args[0].evaluate(environ));
        String fromSequence = toString(args[1].evaluate(environ));
        String fromState = toString(args[2].evaluate(environ));

        // All three values go into the params object, but only the job name is passed on to
        // stopCheckJobWithParams.
        StateCheckJob.StateCheckJobParams stateCheckJobParams = new StateCheckJob.StateCheckJobParams(jobName, fromSequence, fromState);

        timerService.stopCheckJobWithParams(stateCheckJobParams.getJobName());

        return true;
    }
}
