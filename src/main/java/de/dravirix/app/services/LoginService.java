/*
 * Clears stored login credentials, reads the signed-in e-mail address, and posts user data to a
 * server endpoint, turning the reply into a ServiceResult. The constructor has the application
 * component fill the fields, and the data loader is held as a Lazy so it is first created on the
 * first post. doPostUserData chains the post through onPostError and onPostOk, which decide the
 * error type and result code the subscriber sees.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.dao.SSOLoginDataDAO;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginService {
  private static final String TAG = LoginService.class.getSimpleName();
  @Inject
  Context appContext;
  @Inject
  Lazy<DataLoader> lazyDataLoader;
  @Inject
  ContextService contextService;
  @Inject
  StateService stateService;
  @Inject
  DatabaseService databaseService;
  @Inject
  OAuthService oAuthService;


  @Inject
  public LoginService() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Deprecated
  public void resetPasswordFromDBandClearOfflineTickets() {
    try {
      SSOLoginDataDAO ssologinDataDAO = this.databaseService.getSSOLoginDataDAO();
      // SSO credentials take precedence: when present, only they are cleared and the application
      // info credentials stay. Any exception is logged as a warning and swallowed.
      if (ssologinDataDAO.isSSOLoginInformationAvailable()) {
        ssologinDataDAO.clearLoginCredentials();
      } else {
        ApplicationInfoDAO applicationInfoDAO = this.databaseService.getApplicationInfoDAO();
        if (applicationInfoDAO.isLoginInformationAvailable()) {
          applicationInfoDAO.clearLoginCredentials(false);
        }
      }
    } catch (Exception e) {
      Log.w(TAG, "reset pw", e);
    }
  }

  public String getEmail() {
    try {
      String email = this.oAuthService.getEmail();
      // Both an empty e-mail and any exception yield an empty string, so callers see no exception
      // from this method.
      if (StringUtil.isEmpty(email)) return "";
      else return email;
    } catch (Exception e) {
      return "";
    }
  }

  public Flowable<ServiceResult> doPostUserData(String  endpointPart, Map<String, Object> jsonObject) {
    try {
      Map<String, Object> postObject = jsonObject;
      if (jsonObject == null) {
        postObject = new HashMap<>();
      }
      // The post runs on a new thread and items arrive on Log.androidMainScheduler().
      // onErrorResumeNext sits before map, so errors are only retyped by onPostError, while
      // successful items go through onPostOk.
      return this.lazyDataLoader.get()
          .postDataToServerAsync(endpointPart, postObject)
          .subscribeOn(Schedulers.newThread())
          .observeOn(Log.androidMainScheduler())
          .onErrorResumeNext(throwable -> Flowable.error(onPostError(throwable)))
          .map(this::onPostOk);
    } catch (Exception e) {
      // Only failures while building the chain, such as creating the data loader, land here. They
      // become a single CODE_FATAL result item rather than an error signal.
      Log.e(TAG, "DB error", e);
      return Flowable.just(new ServiceResult(ServiceResult.CODE_FATAL, e.getMessage()));
    }
  }

  public ServiceResult onPostOk(Object response) {
    // A non-DataResponse keeps code 1 and the default text. A DataResponse without status gets
    // CODE_ERROR and the default text. With a status, code 0 and isSuccessful give result 0 with
    // the error message if present, else the status text. Code 5, or code 0 without success, gives
    // CODE_ERROR.
    ResponseStatus status = null;
    int responseCode = 1;
    String responseText = "Es ist ein Fehler aufgetreten";
    if (response instanceof DataResponse) {
      status = ((DataResponse) response).getStatus();
      responseCode = ServiceResult.CODE_ERROR;
      if (status != null) {
        Log.i(TAG, "Status :" + status.getCode() + ", Msg    :" + status.getText());
        if (status.hasErrorMsg()) {
          responseText = status.getErrorMsg();
        } else {
          responseText = status.getText();
        }
        if (status.getCode() != 0) {
          responseCode = ServiceResult.CODE_ERROR;
        } else {
          responseCode = status.getCode();
          if (!status.isSuccessful()) {
            responseCode = ServiceResult.CODE_ERROR;
          }
        }
      }
    }
    return new ServiceResult(responseCode, responseText);
  }

  private Throwable onPostError(Throwable throwable) {
    // The two server exception types pass through unchanged. Any other throwable becomes a
    // ServerResponseException with a generic code-0 status, and the original is not attached.
    if (!(throwable instanceof ServerResponseException) && !(throwable instanceof ServerConnectionException)) {
      throwable = new ServerResponseException(new ResponseStatus(0, "TXT allgemeiner Fehler", null), "", null);
    }
    return throwable;
  }
}
