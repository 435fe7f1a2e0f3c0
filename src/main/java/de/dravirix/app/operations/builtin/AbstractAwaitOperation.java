/*
 * Subscribes to a Flowable given as the first script argument and runs further script expressions
 * on its events. The second argument runs for each value; for Boolean values with three or more
 * arguments, true goes to the second and false to the third. On error, the third argument runs if
 * it evaluates to non-null; otherwise the lazily injected ErrorHandler is called and can trigger a
 * retry. The fourth argument runs on completion and the fifth can force async or wait. Subclasses
 * choose through addSubscriptionToContext whether the subscription is registered with
 * addSubscription or addClearedSubscription. execute returns an empty Flowable at once while the
 * subscription keeps running.
 */
package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.ModelEnvironment;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public abstract class AbstractAwaitOperation extends AbstractOperation {

    /**
     * Static, so one counter is shared by every subclass; the first instance created gets suffix
     * _0, the next _1, and so on.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);

    protected final String TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();

    /**
     * Kept false, so logFlowable writes nothing.
     */
    private final boolean DEBUG_FLOWABLE = false;

    // needed to handle error while handling an error...
    @Inject           // used only in this abstract class, so injection is done here
    Lazy<ErrorHandler> lazyErrorHandler;

    /**
     * The injection fills lazyErrorHandler, which the onError path needs.
     */
    public AbstractAwaitOperation() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        // Argument slots: observable, onNext, false/onError, onComplete, async flag.
        checkArgs(args, 1, 5);
        final Object flowFlow = args[0].evaluate(env);
        if (!(flowFlow instanceof Flowable)) {
            throw new TypeError(name() + " expected observable, but found " + flowFlow);
        }
        final Flowable observable = (Flowable) flowFlow;
        final Context context = this.getContext(env);
        // ctx stays null when the context does not implement ComponentContentInterface;
        // handleFlowableOnNext then treats it as active.
        final ComponentContentInterface ctx =
                context instanceof ComponentContentInterface ? (ComponentContentInterface) context : null;
        // Holds the onError handler below, which also takes the error of a nested flow.
        final Consumer<Throwable>[] onError = new Consumer[1];
        // Java evaluates the arguments before subscribe runs, so onError[0] is assigned at its
        // parameter position before any event can arrive and reach the nested error callback.
        final Disposable subscription = observable.subscribe(it -> {
            logFlowable("--> onNext " + it + ", expr.length:" + args.length);
            // With only the observable argument, emitted values are ignored.
            if (args.length > 1) {
                try {
                    // the result of this Op may be a flow, which then is awaited here
                    if (it instanceof Flowable) {
                        // wait for resulting flowFlow
                        ((Flowable) it).subscribe(flow -> {
                                // Every value of the nested flowable is handed to the onNext
                                // expression.
                                handleFlowableOnNext(flow, args[1], env, ctx, "onNext FlowFlow");
                            },
                            error -> {
                                Log.e(TAG, "Result flowable errror " + error);
                                // Errors of the nested flowable go through the same onError logic
                                // as the outer one.
                                onError[0].accept((Throwable) error);
                            },
                            () -> {
                                logFlowable("observable 2 completed");
                            });
                    }
                    else if (it instanceof Boolean && args.length > 2) {
                        // if expressions define an ok and fail part
                        // "ok" if the result is boolean true
                        // fail else
                        if ((Boolean) it) {
                            logFlowable("it == true ");
                            // Only reached for a Boolean with at least three arguments; a Boolean
                            // with two arguments takes the plain else branch.
                            handleFlowableOnNext(it, args[1], env, ctx, "onNext");
                        }
                        else {
                            logFlowable("it == false ");
                            handleFlowableOnNext(it, args[2], env, ctx, "observable false (error)");
                        }
                    }
                    else {
                        // normal result in onNext
                        handleFlowableOnNext(it, args[1], env, ctx, "onNext");
                    }
                } catch (AssertionError | RuntimeException e) {
                    Log.e(TAG, "error while evaluating <" + args[1] + ">", e);
                }
            }
        }, onError[0] = (final Throwable error) -> { // onError
            // call failure function or catch at default error handler
            try {
                // args[2] is first evaluated in the plain environment just to test for non-null,
                // and runs again later with "it" bound to the error.
                logFlowable("@@ onError exp.length :" + args.length);
                Object exp2 = null;
                if (args.length > 2) {
                    exp2 = args[2].evaluate(env);
                    logFlowable("@@ exp2 : " + exp2);
                }
                String errorMsg = error.getMessage();
                if (args.length > 2 && exp2 != null) {
                    // just run expression in onError
                    handleFlowableOnNext(error, args[2], env, ctx, "onNext error");
                }
                else {
                    // Errors whose message names a location access permission are dropped here.
                    if (StringUtil.isNotEmpty(errorMsg) && errorMsg.contains("android.permission.ACCESS") && errorMsg.contains("_LOCATION")) {
                        // location permission errors are not passed to the error handler
                    }
                    else {

                        logException(args, error);

                        //Display handled and unhandled errors
                        lazyErrorHandler.get().handleError(this.getContext(env), error, (shouldRetry) -> {

                            // On retry, a ServerResponseExceptionWarn with status code 2 and a
                            // retry action runs that action with true. Every other error re-runs
                            // execute, which evaluates args[0] again and makes a new subscription.
                            if (shouldRetry) {
                                try {
                                    // retry original op
                                    if (error instanceof ServerResponseExceptionWarn) {
                                        // use retryCallback in server response for repeatable errors
                                        if (((ServerResponseExceptionWarn) error).getStatus().getCode() == 2
                                                && ((ServerResponseExceptionWarn) error).getRetryAction() != null) {
                                            try {
                                                ((ServerResponseExceptionWarn) error).getRetryAction().execute(true);
                                            } catch (Exception e) {
                                                Log.e(TAG, "problem running retryCallback", e);
                                            }
                                        }
                                        else {
                                            execute(args, env);
                                        }
                                    }
                                    else {
                                        execute(args, env);
                                    }
                                } catch (ScriptingException | AssertionError e) {
                                    // handle retry error:
                                    lazyErrorHandler.get().handleError(this.getContext(env), e, (shouldRetry1) -> { // ignore any retry here
                                        Log.w(TAG, "error handle error without retry.." + error.getMessage());
                                    });
                                }
                            }
                        });
                    }
                }
            } catch (Exception | AssertionError e) {
                Log.e(TAG, "onError handle exception, expressions :" + Arrays.toString(args) + ", " + error.getMessage(),
                        e);
            }
        }, () -> { // onComplete
            // The completion expression gets null, so no "it" is bound for it.
            logFlowable("observable completed");
            if (args.length > 3) {
                handleFlowableOnNext(null, args[3], env, ctx, "onComplete");
            }
        });

        // wait (add to subscriptions) or async wait (add to cleared subscriptions)
        boolean isWaitOperation = addSubscriptionToContext();
        // Two mutable inputs decide registration: the subclass default from
        // addSubscriptionToContext and the optional fifth argument.
        logFlowable("@@ arg.length :" + args.length + ", isWaitOperation " + isWaitOperation);
        // an optional fifth argument forces async or wait
        if (args.length > 4) {
            try {
                final Object asyncExp = args[4].evaluate(env);
                // A true flag makes the operation async and false makes it wait, e.g. asyncAwait
                // with false as fifth argument is registered like wait.
                isWaitOperation = !Type.asBool(asyncExp, true);
            } catch (Exception e) {
                // If the flag cannot be evaluated, the subclass default stays.
                Log.e(TAG, "get param 5", e);
            }
        }
        try {
            // add subscription to context
            if (isWaitOperation) {
                // The subscription is only registered when the context is a
                // ComponentContentActivity; otherwise nothing holds it.
                final Context context2 = this.getContext(env);
                if (context2 instanceof ComponentContentActivity) {
                    ((ComponentContentActivity) context2)
                            .addSubscription(subscription);
                }
            }
            else {
                logFlowable("@@ asyncAwait ");
                // async wait, add to cleared subscription to context
                final Context context2 = this.getContext(env);
                if (context2 instanceof ComponentContentActivity) {
                    ((ComponentContentActivity) context2)
                            .addClearedSubscription(subscription);
                }
            }
        } catch (AssertionError e) {
            // An AssertionError while getting the context is logged as a missing context and the
            // subscription stays unregistered.
            Log.e(TAG, "operation has no context yet!");
        }
        // Returns before any event is handled; results flow only into the expressions.
        return Flowable.empty();

    }

    /**
     * True registers the subscription with addSubscription, false with addClearedSubscription,
     * unless the fifth argument overrides it.
     */
    abstract protected boolean addSubscriptionToContext();

    /**
     * Runs one script expression for one event value, binding the value as "it". If ctx is
     * inactive, it hands the expression to ctx.handleWaitOnResume instead.
     */
    private void handleFlowableOnNext(Object flowFlow, final Expression it, Environment env, final ComponentContentInterface ctx, final String payload) {
        logFlowable("onNext '" + payload + "', flowFlow '" + flowFlow + "'");
        try {
            if (flowFlow instanceof Flowable) {
                // wait for the last emitted value
                flowFlow = ((Flowable) flowFlow).blockingLast();
            }
            if (flowFlow != null) {
                final Map<String, Object> map = Collections.singletonMap("it", flowFlow);
                // The value is bound as "it" in a ModelEnvironment wrapping env; a null value
                // leaves env unchanged, so "it" resolves from outer scopes.
                env = new ModelEnvironment(map, env);
            }
            // A null ctx counts as active.
            if (ctx != null ? ctx.isActive() : true) {
                final Object result = it.evaluate(env);
                // A Flowable result is subscribed without handlers so that its work actually
                // starts.
                if (result instanceof Flowable) {
                    logFlowable("result '" + payload + "',is a Flowable Flow ");
                    ((Flowable) result).subscribe();
                }
                else {
                    logFlowable("flowable '" + payload + "', Flow is is not a flowable :" + result);
                }
            }
            else {
                if (ctx != null) {
                    // While inactive, the expression and its environment are passed to
                    // handleWaitOnResume instead of being evaluated now.
                    ctx.handleWaitOnResume(it, env);
                }
            }
        } catch (ScriptingException | AssertionError | RuntimeException e) {
            Log.e(TAG, "error '" + payload + "',while evaluating <" + it + ">", e);
        }
    }

    private void logServerResponseExceptionWarn(ServerResponseExceptionWarn e) {
        final String msg = e.getStatus().getErrorMsg();
        switch (e.getStatus().getCode()) {
        case 1:
            Log.w(TAG, "Server error, Status :  " + e.getStatus());
            break;
        case 2:
            Log.i(TAG, "Repeatable error msg:  " + msg);
            break;
        case 3:
            Log.i(TAG, "Redirect with customer error msg:" + msg);
            break;
        case 4:
            Log.i(TAG, "Login required msg:" + msg);
            break;

        default:
            Log.i(TAG, "Status code " + e.getStatus().getCode() + ", msg:'" + msg + "'");
        }
    }

    private void logFlowable(String string) {
        if (DEBUG_FLOWABLE) {
            Log.w(TAG, "DEBUGFLW " + string);
        }

    }

    private void logException(Expression[] args, Throwable error) {
        // TODO log it!
    }
}
