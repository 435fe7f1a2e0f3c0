/*
 * Implements the script operation authorize: it reads a source name and an optional map of
 * requested values, starts an authentication request for that source and returns a
 * Flowable<Boolean>. Only spotify is handled: it hands the activity and the list of wanted value
 * names to SpotifyService and returns a Flowable backed by a new serialized subject. Any other
 * source is logged and answered with false.
 */
package de.dravirix.app.operations;

import android.app.Activity;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("authorize")
public class AuthorizeOperation extends AbstractOperation {
    //------------------field injection------------------
    @Inject
    protected Lazy<SpotifyService> lazySpotifyService;

//----------------------operations---------------------
    public AuthorizeOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 1, 2);
        int argCnt = 0;
//parameter
        String source = (args.length >= 1) ? toString(args[argCnt++].evaluate(env)) : "";
        source = source.toLowerCase();

        Object data;
        Map<String, Object> javascriptRequest = null;
        if(args.length >= 2){
            data = args[argCnt++].evaluate(env);
            if(data instanceof Map){
                javascriptRequest = toMap(data);
            }
        }
        List<String> listOfNativeValuesWanted = new ArrayList<>();

        Flowable<Boolean> result = Flowable.just(false);

        // Only keys whose values are Boolean true are requested, e.g. {email: true, profile:
        // false, x: "yes"} yields [email]; a second argument that is not a map leaves the list
        // empty.
        if(javascriptRequest != null){
            for( String propertyWanted : javascriptRequest.keySet()){
                Object o = javascriptRequest.get(propertyWanted);

                if(o instanceof Boolean){
                    boolean bWanted = (boolean) o;
                    if(bWanted){
                        listOfNativeValuesWanted.add(propertyWanted);
                    }
                }
            }
        }

        switch (source){
            case "spotify":
                Context context = getContext(env);
                // The script context must be an Activity; otherwise the cast throws and the
                // exception leaves execute uncaught.
                lazySpotifyService.get().doAuthentificationGetTokenRequest((Activity) context ,listOfNativeValuesWanted.toArray(new String[0]) );

                Subject<Boolean> submitter = PublishSubject.<Boolean>create().toSerialized();
                // The returned Flowable emits only what is pushed into submitter, keeping the
                // latest value under backpressure.
                result = submitter.toFlowable(BackpressureStrategy.LATEST);

                addFlowable2ViewModel(env, "SpotifySubmitter", submitter);
                break;
            default:
                Log.e(TAG, "Source :'" + source + "' need To bee implemented ");
        }
        return result;
    }

    private void addFlowable2ViewModel(Environment env, String key, Subject<Boolean> submitter){
        Context activity = getContext(env);
        if(activity instanceof ComponentContentInterface){
            ComponentContentInterface componentContentActivity = (ComponentContentInterface) activity;
        }
    }
}
