/*
 * Runs a user logout from a script call and returns a Flowable of a result string, so nothing
 * happens until the caller subscribes. The OAuth discovery URL chooses the path. When the URL is
 * non-empty, the OAuthService logs out through the current Activity. Otherwise, the login service
 * posts the user data and its result is turned into text. Any error raised upstream of
 * onErrorResumeNext also falls back to that login-service path.
 */
package de.dravirix.app.operations.forms;

import android.app.Activity;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.core.oauth.OAuthHelper;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

@OperationName(value = "userLogout")
public class UserLogoutOperation extends AbstractUserOperation {

    public static final String TAG = "UserLogoutOperation";

    @Inject
    ContextService contextService;

    @Inject
    Lazy<OAuthService> lazyOAuthService;

    /**
     * Fields stay null until this injection returns, so execute must not run on an instance built
     * any other way.
     */
    public UserLogoutOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment n) throws ScriptingException {
        // Exactly one argument, the user data handed to whichever logout path runs.
        checkArgs(args, 1);

        String data = toString(args[0].evaluate(n));

        // OAuthHelper is fetched from Koin on each call, not from the Dagger graph that fills the
        // fields.
        OAuthHelper oAuthHelper = KoinJavaComponent.get(OAuthHelper.class);
        return oAuthHelper
                .getOAuthDiscoveryUrlRXJavaInterop()
                .toFlowable()
                .flatMap(oAuthDiscoveryUrl -> {
                    if (StringUtil.isNotEmpty(oAuthDiscoveryUrl)) {
                        Context context = getContext(n);
                        // doLogout needs an Activity; any other context emits the string "error"
                        // rather than failing the stream.
                        if (context instanceof Activity) {
                            return lazyOAuthService.get().doLogout((Activity) context, data);
                        }
                        Log.w(TAG, "Context is not an Activity");
                        return Flowable.just("error");
                    } else {
                        return performLegacyLogout(data);
                    }
                })
                .onErrorResumeNext(error -> performLegacyLogout(data));
    }

    private Flowable<String> performLegacyLogout(final String data) {
        return lazyLoginService.get()
                .doPostUserData(data, null)
                .map(this::logoutOk)
                .map(this::serviceResultText);
    }

    /**
     * On CODE_OK the stored password and offline tickets are cleared before the text is produced.
     * The result passes through unchanged whatever its code, so the text of a failed post still
     * reaches the script.
     */
    private ServiceResult logoutOk(final ServiceResult result) {
        if (result.getCode() == ServiceResult.CODE_OK) {
            lazyLoginService.get().resetPasswordFromDBandClearOfflineTickets();
        }
        return result;
    }
}
