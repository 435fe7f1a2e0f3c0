/*
 * Fetches JSON from the app's backend through OkHttp and exposes each request as an RxJava
 * Flowable. It also has helpers for PDF downloads through the system DownloadManager and two plain
 * GET calls. Public entry points first get an access token from lazyOAuthService; a
 * Flowable.create block then resolves the URL, short-circuits "internal:" and "assets:" sources,
 * adds headers, runs the call and maps the parsed DataResponse status onto emitted data or one of
 * several server exception types. Redirects, user-attach retries and a single network-error retry
 * re-enter the same chain with an incremented redirectCount, which caps all of them. Most public
 * methods subscribe on a shared eight-thread pool and deliver on the main scheduler returned by
 * Log.
 */
package de.dravirix.app.loader;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions3.RxPermissions;

import de.dravirix.app.R;
import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.exceptions.ETicketServerException;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerConnectionExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseCapacityControlExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.utils.MacroReloadState;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DataLoader extends AbstractLoader {

	private static final String TAG = DataLoader.class.getSimpleName();
	/**
	 * Upper bound on redirectCount for followed redirects and user-attach retries; once a call
	 * reaches it, the next redirect or attach error becomes a ServerResponseException instead of
	 * another request.
	 */
	private static final int MAX_RETRY_COUNT = 5;
	private static final String MIME_TYPE_PDF = "application/pdf";
	private static final String MIME_TYPE_HTML = "text/html";

	@Inject
	RxBus bus;
	@Inject
	ContextService contextService;
	@Inject
	Context appContext;
	@Inject
	NetworkUtils networkUtils;
	@Inject
	MacroStateService macroStateService;

	/**
	 * Fixed pool of eight threads used as the subscribeOn scheduler by loadData, loadDataWithPost,
	 * loadDataResponse, postDataToServerAsync and downloadPDF; the token flatMap then subscribes
	 * the request block itself on Schedulers.io().
	 */
	private final Executor executor = Executors.newFixedThreadPool(8);

	public DataLoader() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	/**
	 * GET with readData true: a successful response emits responseObj.getData() when it is
	 * non-null, otherwise the whole DataResponse, delivered on the main scheduler.
	 */
	public Flowable<Object> loadData(String url) {
		return sendRequestToServer(url, true, null, 0)
				.subscribeOn(Schedulers.from(executor))
				.observeOn(Log.androidMainScheduler())
				;
	}

	/**
	 * Same request path with readData false, so subscribers get the full DataResponse; no
	 * schedulers are applied here, and postDataToServerAsync adds the shared pool and main-thread
	 * delivery.
	 */
	public Flowable<Object> postDataToServer(String url, Map<String, Object> postParams) {
		return sendRequestToServer(url, false, postParams, 0);
	}

	/**
	 * POST counterpart to loadData: postParams are serialized by Gson into a JSON body, and the
	 * payload rather than the DataResponse is emitted.
	 */
	public Flowable<Object> loadDataWithPost(String url, Map<String, Object> postParams) {
		return sendRequestToServer(url, true, postParams, 0)
				.subscribeOn(Schedulers.from(executor))
				.observeOn(Log.androidMainScheduler())
				;
	}

	/**
	 * GET that emits the whole DataResponse (readData false), so status fields reach the caller
	 * together with the data.
	 */
	public Flowable<Object> loadDataResponse(String url) {
		return sendRequestToServer(url, false, null, 0)
				.subscribeOn(Schedulers.from(executor))
				.observeOn(Log.androidMainScheduler())
				;
	}

	/**
	 * Token stage: every attempt, including redirects and retries that call this overload again,
	 * looks up an access token first and then subscribes the request block on Schedulers.io().
	 */
	private Flowable<Object> sendRequestToServer(String url, boolean readData, Map<String, Object> postParams, int redirectCount) {
		return lazyOAuthService.get().getAccessToken()
				.flatMap(accessToken -> sendRequestToServer(url, readData, postParams, redirectCount, accessToken).subscribeOn(Schedulers.io()))
				;
	}

	/**
	 * Request block; on its normal paths it ends with onNext plus onComplete, with onError, or
	 * with nothing when the call was cancelled, and nested attempts forward their events into this
	 * emitter through subscribe.
	 */
	private Flowable<Object> sendRequestToServer(String url, boolean readData, Map<String, Object> postParams, int redirectCount, String accessToken) {
		return Flowable.create(subscriber -> {
			if (subscriber.isCancelled())
				return;

			// stateService.modifySequenceLink adjusts the link, then absoluteUrl prefixes a server
			// base to paths starting with "/"; the original url is kept for retries, so each
			// attempt recomputes this.
			String urlTmp = absoluteUrl(stateService.modifySequenceLink(url));

			Response response = null;

			try {
				long startTimeInMillis = System.currentTimeMillis();

				// "internal:" URLs are read from app-private gzip files by loadInternalFile, which
				// signals the emitter itself; no token, header or network call is involved.
				if (urlTmp != null && urlTmp.startsWith("internal:")) {
					loadInternalFile(urlTmp, subscriber);
					return;
				}

				// Bundled asset JSON is parsed by Gson into a generic Object (maps, lists,
				// strings, doubles), not into DataResponse, and emitted as it is.
				if (urlTmp.startsWith("assets:")) {
					Reader rdReader;
					try {
						// Seven characters is the length of the prefix, e.g. "assets:menu.json"
						// opens "menu.json".
						String assetName = urlTmp.substring(7); // no longer "assets:"
						InputStream inputStream = assetManager.open(assetName);
						rdReader = new InputStreamReader(inputStream, "utf-8");
					} catch (IOException e) {
						subscriber.onError(e);
						return;
					}

					try {
						subscriber.onNext(new Gson().fromJson(rdReader, Object.class));
						subscriber.onComplete();
					} finally {
						try {
							rdReader.close();
						} catch (IOException e) {
							subscriber.onError(e);
						}
					}
					return;
				}

				// The returned tag is attached to the request only when it is non-empty.
				String tag = createTagAndCancel(urlTmp);

				Request.Builder requestBuilder;
				if (postParams != null) {
					String jsonData = new Gson().toJson(postParams);
					requestBuilder = new Request.Builder()
							.url(urlTmp)
							.post(RequestBody.Companion.create(jsonData, JSON));
				} else {
					requestBuilder = new Request.Builder()
							.url(urlTmp)
							.get()
					;
				}
				// When the token is empty the Authorization header is left out, and the request
				// goes out without it instead of failing.
				if (StringUtil.isNotEmpty(accessToken))
					requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
				requestBuilder.addHeader("User-Agent", userAgent);
				// Adds the URL-dependent protection header and the A/B testing header from the
				// base class; postDataToServerAndReadJson adds only the first.
				checkAndAddAkamaiProtectionHeader(requestBuilder, urlTmp);
				addABTestingHeader(requestBuilder);

				if (StringUtil.isNotEmpty(tag))
					requestBuilder.tag(tag);

				Request request = requestBuilder.build();

				// Each call builds a client from getOkHttpClient().newBuilder(); OkHttp clients
				// built this way share the base client's connection pool and dispatcher.
				OkHttpClient.Builder okHttpClientBuilder = getOkHttpClient().newBuilder();
				OkHttpClient client = okHttpClientBuilder.build();
				Call call = client.newCall(request);

				// Disposing the Flowable cancels the OkHttp call, which makes execute throw an
				// IOException that the catch below recognises as a cancellation and swallows.
				subscriber.setCancellable(new Cancellable() {
					@Override
					public void cancel() throws Exception {
						call.cancel();
					}
				});

				// Blocking execution wrapped by Firebase Performance for network tracing; it runs
				// on the io thread this block was subscribed on.
				response = FirebasePerfOkHttpClient.execute(call);

				// Cancellation can arrive while the call is finishing; the response is then closed
				// and nothing is emitted.
				if (subscriber.isCancelled()) {
					if (response != null)
						response.close();
					return;
				}

				if (response.isSuccessful()) {
					ResponseBody body = response.body();
					try {
						// Gson returns null for an empty body, which is handled below by emitting
						// an empty DataResponse so subscribers still receive one value;
						// checkBasketCountFromCookie runs after every parsed successful response.
						DataResponse responseObj = readDataResponse(body.charStream());
						getCookieService().checkBasketCountFromCookie();
						if (responseObj == null) {
							subscriber.onNext(new DataResponse());
							subscriber.onComplete();
						} else {
							// The update sequence is stored before any status branch, so it is
							// recorded even for error statuses.
							stateService.defineUpdateSequence(responseObj.getUpdateSequence());
							if (responseObj.isOk()) { // status code:OK
								// The macro hash check skips the context setup URLs; for example,
								// with origin hash "a1" and response hash "b2" from any other URL,
								// a dataLoaderNewHash state is queued and "b2" is stored as the
								// new hash.
								if (!StringUtil.isEmpty(responseObj.getStatus().getMacroHash())
										&& !urlTmp.contains("/initContext") && !urlTmp.contains("/createContext")) {
									String newJsonHash = responseObj.getStatus().getMacroHash();
									if (!newJsonHash.equals(contextService.getOriginMacroHash())) {
										macroStateService.addState(MacroReloadState.dataLoaderNewHash);
										contextService.setNewMacroHash(newJsonHash);
									}
								}
								// An OK status whose inner status is not successful becomes a
								// warning carrying the server message; it reports the caller's
								// url, not the resolved urlTmp.
								if (!responseObj.getStatus().isSuccessful()) {
									// handle error, server-led message
									subscriber.onError(new ServerResponseExceptionWarn(
											responseObj.getStatus()
											, url
											, Type.asMap(responseObj.getData())
									));
								} else {
									// if data has been read, send response data to handle
									if (readData && responseObj.getData() != null) {
										subscriber.onNext(responseObj.getData());
									} else
										subscriber.onNext(responseObj);
									subscriber.onComplete();
								}
							} else { // status code: not OK
								// Attach-user errors set the flag through
								// updateShouldAttachUserToUPS(true) and replay the whole request,
								// including a new token lookup, with redirectCount + 1; at
								// MAX_RETRY_COUNT the error is reported instead.
								if (responseObj.isAttachUserToUPSError()) {
									if (redirectCount < MAX_RETRY_COUNT) {
										lazyOAuthService.get().updateShouldAttachUserToUPS(true)
												.switchMap(s -> sendRequestToServer(url, readData, postParams, redirectCount + 1))
												.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
										;
									} else
										subscriber.onError(new ServerResponseException(
												responseObj.getStatus()
												, urlTmp
												, Type.asMap(responseObj.getData())
										));
								} else if (!responseObj.isRepeatableError())
									if (responseObj.isRedirect()) {
										// Routing redirects are not followed here; the exception
										// carries the target URL and the routing list for the
										// caller.
										if (responseObj.isRedirectRouting()) {
											subscriber.onError(new ServerResponseRedirectException(responseObj.getStatus()
													, responseObj.getHttpUrl()
													, responseObj.getRoutingList()
													, Type.asMap(responseObj.getData())
											));
										} else {
											String redirectUrl = responseObj.getHttpUrl();
											// The account-not-connected status text is reported as
											// a warning with the redirect URL instead of being
											// followed.
											if ("STATE_ACCOUNT_NOT_CONNECTED".equals(responseObj.getStatusText())) { // UPS account not connected
												subscriber.onError(new ServerResponseExceptionWarn(responseObj.getStatus()
														, redirectUrl
														, Type.asMap(responseObj.getData())));
											} else if (redirectUrl != null && redirectCount < MAX_RETRY_COUNT) {
												// Redirects are followed as a new request without
												// post params, so a POST becomes a GET at
												// redirectUrl; starting at 0, chained redirects run
												// with counts 1 to 5, and a redirect reached at
												// count 5 ends in ServerResponseException.
												sendRequestToServer(redirectUrl, readData, null, redirectCount + 1)
														.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
												;
											} else {
												subscriber.onError(new ServerResponseException(responseObj.getStatus()
														, redirectUrl
														, Type.asMap(responseObj.getData())));
											}
										}
									} else if (responseObj.isLoginRequired()) {
										// Login-required, capacity-control, token-renewal and
										// reinitialize statuses each map to their own exception;
										// any other non-repeatable status falls through to a plain
										// ServerResponseException.
										subscriber.onError(new ServerResponseExceptionWarn(responseObj.getStatus()
												, urlTmp
												, Type.asMap(responseObj.getData())));
									} else if (responseObj.isCapacityControl()) {
										subscriber.onError(new ServerResponseCapacityControlExceptionWarn(responseObj.getStatus()
												, responseObj.getHttpUrl()
												, responseObj.getTemplate()
												, responseObj.getModel()
												, Type.asMap(responseObj.getData())));

									} else if (responseObj.isReNewToken()) {
										// Token-renewal warnings carry no data map and are marked
										// with setFromDataRequest(true).
										ServerResponseExceptionWarn throwable = new ServerResponseExceptionWarn(responseObj.getStatus()
												, urlTmp
												, null);
										throwable.setFromDataRequest(true);
										subscriber.onError(throwable);

									} else if (responseObj.isReinitialize()) {
										// Reinitialize errors carry only the status and routing
										// list, with null URL and data.
										subscriber.onError(new ServerResponseRedirectException(responseObj.getStatus()
												, null
												, responseObj.getRoutingList()
												, null
										));

									} else {
										subscriber.onError(new ServerResponseException(responseObj.getStatus()
												, urlTmp
												, Type.asMap(responseObj.getData())
										));
									}
								else // status code:repeatable
								// server-led message
								{
									// Repeatable errors surface as warnings; when a routing list
									// is present, the callback posts a RoutingEvent on the bus
									// only if isConfirm is true.
									if (responseObj.getRoutingList() != null) {
										subscriber.onError(new ServerResponseExceptionWarn(responseObj.getStatus()
												, urlTmp
												, (isConfirm -> {
													if (isConfirm)
														bus.post(new RoutingEvent(responseObj.getRoutingList()));
												})
												, Type.asMap(responseObj.getData())));
									} else
										subscriber.onError(new ServerResponseExceptionWarn(responseObj.getStatus()
												, urlTmp
												, Type.asMap(responseObj.getData())));
								}
							}
						}
					} catch (Exception e) {
						// Parsing or handling failures land here; tryOnError is used because
						// onNext or onComplete may already have run, and it skips delivery when
						// the emitter is finished or cancelled. A reference header, if present, is
						// logged through the logging helper.
						Log.e(TAG, Log.Type.HttpError, "handel data response " + urlTmp, e);
						String akamaiReference = getAkamaiReferenceFromHeader(response);
						if (StringUtil.isNotEmpty(akamaiReference)) {
							logAkamaiBlockException(response.code(), urlTmp, "Akamai reference while Status OK", akamaiReference);
						}
						subscriber.tryOnError(e);
					} finally {
						// The body is closed here on every path, and the response again in the
						// outer finally.
						body.close();
					}
				} else {
					// The header is read before the body is closed so it is still available for
					// logging below.
					String akamaiReference = getAkamaiReferenceFromHeader(response);
					response.body().close();
					// ServerConnectionException.isErrorDoRetry decides which status codes carry a
					// retry delay; all others get a null delay.
					if (ServerConnectionException.isErrorDoRetry(response.code())) {
						int retryAfter = getRandomWaitTime();
						String retryAfterHeader = response.header("Retry-After");
						if (StringUtil.isNotEmpty(retryAfterHeader)) {
							try {
								// All non-digits are stripped before parsing, so "120" stays 120
								// and "30s" becomes 30; text without digits leaves an empty
								// string, parseInt throws, and the value from getRandomWaitTime()
								// is kept.
								retryAfterHeader = retryAfterHeader.replaceAll("\\D+", "");
								retryAfter = Integer.parseInt(retryAfterHeader);
							} catch (Exception e) { // in case of server return text
								Log.w(TAG, response.code() + " Retry-After, parseInt :'" + retryAfterHeader + "'", e);
							}
						}
						subscriber.onError(new ServerConnectionException(urlTmp, response.code(), retryAfter));
					} else {
						if (StringUtil.isNotEmpty(akamaiReference)) {
							logAkamaiBlockException(response.code(), urlTmp, "", akamaiReference);
						}
						subscriber.onError(new ServerConnectionException(urlTmp, response.code(), null));
					}
				}
			} catch (SocketTimeoutException e) { // socket timeout
				// Caught before IOException because SocketTimeoutException is a subclass; timeouts
				// are reported as HTTP 503 with a random wait, so callers handle them like an
				// unavailable server.
				Log.w(TAG, "Timeout retry url :" + urlTmp, e);
				int retryAfter = getRandomWaitTime();
				subscriber.onError(new ServerConnectionExceptionWarn(urlTmp, HttpURLConnection.HTTP_UNAVAILABLE, retryAfter));
			} catch (IOException e) { // general IO exception
				String exceptionMessage = e.getMessage();
				// OkHttp reports a cancelled call as an IOException with the message "Canceled";
				// such calls emit nothing.
				boolean isCanceled = "Canceled".equals(exceptionMessage);
				if (isCanceled) {
					return;
				}
				String s = "IOException redirectCount " + redirectCount + ", url " + urlTmp + ", error: " + e.getMessage();
				// Only the first attempt (redirectCount 0) on a connected network gets one
				// automatic retry after wait500ms(); since redirects and attach retries raise the
				// count, a network error after either one is not retried. Otherwise a
				// ServerConnectionException is emitted, logged as an error only while the network
				// is up.
				if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
					Log.w(TAG, s);
					wait500ms();
					sendRequestToServer(url, readData, postParams, redirectCount + 1)
							.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
							;
				} else {
					if (networkUtils.isNetworkConnected()) {
						Log.e(TAG, Log.Type.HttpError, s, e);
					} else {
						Log.w(TAG, s + "; NO Network");
					}
					subscriber.onError(new ServerConnectionException(urlTmp, e, null));
				}
			} catch (Exception e) { // general exception
				// Any other exception, such as an invalid URL rejected by Request.Builder.url,
				// follows the same single-retry rule as I/O errors.
				String s = "redirectCount " + redirectCount + ", url :'" + urlTmp + "', error: " + e.getMessage();
				if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
					Log.w(TAG, s);
					wait500ms();
					sendRequestToServer(url, readData, postParams, redirectCount + 1)
							.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
							;
				} else {
					if (networkUtils.isNetworkConnected()) {
						Log.e(TAG, Log.Type.HttpError, s, e);
					} else {
						Log.w(TAG, s + "; NO Network");
					}
					subscriber.onError(new ServerConnectionException(urlTmp, e, null));
				}
			} finally {
				// Covers every path, including the early returns for cancellation and for internal
				// or asset sources, where response is still null.
				if (response != null) {
					try {
						response.close();
					} catch (Exception e) {
						Log.e(TAG, "close response", e);
					}
				}
			}

		}, BackpressureStrategy.BUFFER);
	}

	/**
	 * Public variant that parses the body into the given class with Gson and skips all
	 * DataResponse status handling; the caller's redirectCount controls the single network retry,
	 * which happens only at 0.
	 */
	public Flowable<Object> postDataToServerAndReadJson(String url, Map<String, Object> postParams, final Class anInterface, int redirectCount) {
		return lazyOAuthService.get().getAccessToken()
				.flatMap(accessToken -> postDataToServerAndReadJson(url, postParams, anInterface, redirectCount, accessToken).subscribeOn(Schedulers.io()))
				;
	}

	private Flowable<Object> postDataToServerAndReadJson(String url, Map<String, Object> postParams, final Class anInterface, int redirectCount, String accessToken) {
		return Flowable.create(subscriber -> {
			if (subscriber.isCancelled())
				return;

			String urlTmp = absoluteUrl(stateService.modifySequenceLink(url));

			Response response = null;
			try {
				long startTimeInMillis = System.currentTimeMillis();
				// Unlike sendRequestToServer, the tag is created before the "internal:" check, and
				// there is no "assets:" branch and no A/B testing header.
				String tag = createTagAndCancel(urlTmp);

				if (urlTmp != null && urlTmp.startsWith("internal:")) {
					loadInternalFile(urlTmp, subscriber);
					return;
				}
				Request.Builder requestBuilder;
				if (postParams != null) {
					String jsonData = new Gson().toJson(postParams);
					RequestBody requestBody = RequestBody.Companion.create(jsonData, JSON);
					requestBuilder = new Request.Builder()
							.url(urlTmp)
							.post(RequestBody.Companion.create(jsonData, JSON));
				} else {
					requestBuilder = new Request.Builder()
							.url(urlTmp)
							.get()
					;
				}
				OkHttpClient.Builder okHttpClientBuilder = getOkHttpClient().newBuilder();

				if (StringUtil.isNotEmpty(accessToken))
					requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
				requestBuilder.addHeader("User-Agent", userAgent);
				checkAndAddAkamaiProtectionHeader(requestBuilder, urlTmp);

				if (StringUtil.isNotEmpty(tag))
					requestBuilder.tag(tag);

				Request request = requestBuilder.build();
				OkHttpClient client = okHttpClientBuilder.build();
				Call call = client.newCall(request);
				subscriber.setCancellable(call::cancel);

				response = FirebasePerfOkHttpClient.execute(call);

				if (subscriber.isCancelled()) {
					if (response != null)
						response.close();
					return;
				}

				// Any 2xx body is parsed straight into anInterface; a parse exception reaches the
				// generic catch and, on a first attempt with network, triggers the retry.
				if (response.isSuccessful()) {
					ResponseBody body = response.body();
					try {
						subscriber.onNext(readJsonData(body.charStream(), anInterface));
						subscriber.onComplete();
					} finally {
						body.close();
					}
				} else {
					response.body().close();
					// Only 503 carries a Retry-After delay here, parsed the same way as in
					// sendRequestToServer.
					if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
						int retryAfter = getRandomWaitTime();
						String retryAfterHeader = response.header("Retry-After");
						if (StringUtil.isNotEmpty(retryAfterHeader)) {
							try {
								retryAfterHeader = retryAfterHeader.replaceAll("\\D+", "");
								retryAfter = Integer.parseInt(retryAfterHeader);
							} catch (Exception e) { // in case of server return text
								Log.w(TAG, response.code() +  " Retry-After, parseInt :'" + retryAfterHeader + "'", e);
							}
						}
						subscriber.onError(new ServerConnectionException(urlTmp, response.code(), retryAfter));
					} else
						subscriber.onError(new ServerConnectionException(urlTmp, response.code(), null));
				}
			} catch (SocketTimeoutException e) { // socket timeout
				Log.w(TAG, "Timeout retry url :" + urlTmp, e);
				subscriber.onError(new ServerConnectionExceptionWarn(urlTmp, HttpURLConnection.HTTP_UNAVAILABLE, getRandomWaitTime()));
			} catch (IOException e) { // general IO exception
				String exceptionMessage = e.getMessage();
				boolean isCanceled = "Canceled".equals(exceptionMessage);
				if (!isCanceled) {
					String s = "IOException redirectCount " + redirectCount + ", url " + urlTmp + ", error: " + e.getMessage();
					if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
						Log.w(TAG, s);
						wait500ms();
						postDataToServerAndReadJson(url, postParams, anInterface, redirectCount + 1)
								.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
								;
					} else {
						if (networkUtils.isNetworkConnected()) {
							Log.e(TAG, Log.Type.HttpError, s);
						} else {
							Log.w(TAG, s + "; NO Network");
						}
						subscriber.onError(new ServerConnectionException(urlTmp, e, null));
					}
				}
			} catch (Exception e) { // general exception
				String s = "redirectCount " + redirectCount + ", url '" + urlTmp + "', error: " + e.getMessage();
				if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
					Log.w(TAG, s);
					wait500ms();
					postDataToServerAndReadJson(url, postParams, anInterface, redirectCount + 1)
							.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
							;
				} else {
					if (networkUtils.isNetworkConnected()) {
						Log.e(TAG, Log.Type.HttpError, s);
					} else {
						Log.w(TAG, s + "; NO Network");
					}
					subscriber.onError(new ServerConnectionException(urlTmp, e, null));
				}
			} finally {
				if (response != null) {
					try {
						response.close();
					} catch (Exception e) {
						Log.e(TAG, "close response", e);
					}
				}
			}

		}, BackpressureStrategy.BUFFER);
	}


	/**
	 * Gson maps the whole body onto DataResponse; it returns null for an empty body and throws on
	 * malformed JSON, and the caller catches that.
	 */
	private DataResponse readDataResponse(Reader rd) {
		DataResponse ret = null;
		
		Gson gson = new GsonBuilder().create();
		ret = gson.fromJson(rd, DataResponse.class);
		return ret;
	}

	/**
	 * Same as readDataResponse but for a caller-chosen target class; the result is returned
	 * untyped.
	 */
	private Object readJsonData(Reader rd, final Class anInterface) {
		Object ret = null;
		Gson gson = new GsonBuilder().create();
		ret = gson.fromJson(rd, anInterface);
		return ret;
	}

	/**
	 * Relative paths get the base from the "dravirix.server" system property, with a built-in
	 * default; "/api/x" becomes base + "/api/x", while absolute and prefixed URLs pass through
	 * unchanged.
	 */
	private static String absoluteUrl(String url) {
		return (url.startsWith("/")) ? System.getProperty("dravirix.server", "https://webshop.example") + url : url;
	}

	/**
	 * Reads a gzip-compressed UTF-8 JSON file from app-private storage into a DataResponse and
	 * emits it followed by onComplete; nine characters strip the prefix, e.g.
	 * "internal:MacroCacheFile.gzJson".
	 */
	private void loadInternalFile(String urlTmp, FlowableEmitter subscriber) {
		long startTimeInMillis = System.currentTimeMillis();
		String fileName = urlTmp.substring(9); // no longer "internal:"

		BufferedReader rdReader = null;
		try {
			try {
				FileInputStream inputStream = appContext.openFileInput(fileName);
				GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
				rdReader = new BufferedReader(new InputStreamReader(gzipInputStream, "utf-8"));

				subscriber.onNext(new Gson().fromJson(rdReader, DataResponse.class));
				subscriber.onComplete();
			} catch (Exception e) {
				// For the macro cache file, any read or parse failure removes the stored
				// "MACRO_HASH" preference and deletes the file together, so the hash and the cache
				// stay in step; the original error is still emitted.
				if (fileName.endsWith("MacroCacheFile.gzJson")) {
					try {
						// remove broken cache file
						SharedPreferences sharedPreferences = appContext.getSharedPreferences("MACRO_HASH", Context.MODE_PRIVATE);
						sharedPreferences.edit().remove("MACRO_HASH").apply();
						appContext.deleteFile(fileName);
					} catch (Exception e2) {
						Log.e(TAG, "Delete file " + fileName);
					}
				}
				subscriber.onError(e);
			}
		} finally {
			try {
				if (rdReader != null)
					rdReader.close();
			} catch (Exception e) {
				Log.e(TAG, "close reader", e);
			}
		}
	}

	/**
	 * Masks password values with a non-greedy regex before logging, then prints in 128-character
	 * slices; a 300-character string logs as 0–128, 128–256 and 256–300.
	 */
	private void logPostParams(String jsonData) {
		String newJsonData = jsonData.replaceAll("\"password\":\"(.*?)\"", "\"password\":\"******\"");

		if (newJsonData.length() < 128) {
			Log.d(TAG, "--> Post Data Json :" + newJsonData);
		} else {
			// print data in parts of the specified number of characters
			final int partLimit = 128;
			Log.d(TAG, "--> Post Data Json :");
			for (int i = 0; i < newJsonData.length(); i += partLimit) {
				Log.d(TAG, newJsonData.substring(i, (i + partLimit >= newJsonData.length() ? newJsonData.length() : i + partLimit)));
			}
		}
	}

	/**
	 * postDataToServer with the shared pool and main-thread delivery added.
	 */
	public Flowable<Object> postDataToServerAsync(String url, Map<String, Object> postParams) {
		return postDataToServer(url, postParams)
				.subscribeOn(Schedulers.from(executor))
				.observeOn(Log.androidMainScheduler())
				;
	}

	/**
	 * Runs the permission step and the download setup on the shared pool, logs errors, and
	 * delivers on the main thread; a direct download emits nothing, and a permission request emits
	 * a single true.
	 */
	public Flowable<Object> downloadPDF(FragmentActivity activity, String url, String fileName) {
		return askPermissionAndDownloadPdf(activity, url, fileName)
				.subscribeOn(Schedulers.from(executor))
				.doOnError(throwable -> Log.e(TAG, "Error while loading pdf: " + throwable))
				.observeOn(Log.androidMainScheduler())
				;
	}

	/**
	 * Below API 33, WRITE_EXTERNAL_STORAGE is checked; if it is missing, read and write are
	 * requested and this method returns at once with Flowable.just(true), while the download runs
	 * in its own subscription only after the user grants. From API 33 no permission is checked.
	 */
	private Flowable<Object> askPermissionAndDownloadPdf(FragmentActivity activity, String url, String fileName) {
		Flowable<Object> flowable = Flowable.just(true);

		// check required permissions, without are no downloads possible
		boolean allFilesAccess;

		// permission check
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			allFilesAccess = false;
			try {
				// A failing check counts as not granted and leads to the request path.
				allFilesAccess = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			} catch (Exception e) {
				Log.e(TAG, "check askPermissionAndDownloadPdf", e);
			}

			if (!allFilesAccess) {
				RxPermissions rxPermissions = new RxPermissions(activity);
				// permission request before downloading PDF
				try {
					rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
							.subscribe(granted -> {
						if (granted) {
							downloadPDFFile2Directory(url, fileName).subscribeOn(Schedulers.from(executor))
									.doOnError(throwable -> Log.e(TAG, "Error while loading pdf: " + throwable))
									.observeOn(Log.androidMainScheduler())
									.subscribeOn(Schedulers.newThread())
									.subscribe(model -> {
									}, throwable -> Log.e(TAG, "load pdf " + url + ", " + throwable));
						}
					}, e -> Log.w(TAG, "Error get permission" + e));

				} catch (Exception e) {
					Log.e(TAG, "Requerst permission for loading PDF", e);
				}
				return flowable;
			}
		}

		// load Pdf
		return downloadPDFFile2Directory(url, fileName);
	}

	/**
	 * Forces a web shop cookie refresh first, turning refresh errors into false so the download
	 * goes ahead anyway; the switchMap enqueues the download and returns an empty flowable, and
	 * opening the file happens later in a broadcast receiver.
	 */
	private Flowable<Object> downloadPDFFile2Directory(String url, final String tempTitle) {
		// refresh web shop cookie before loading PDF
		return cookieService.get().forceWebShopCookieRefresh()
				.onErrorResumeNext(error -> {
					return Flowable.just(false);
				})
				.switchMap(r -> {
					final DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
					final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

					// The download is made with the current cookie when one exists.
					String cookie = getCookieService().getCookie();
					if (cookie != null)
						request.addRequestHeader("Cookie", cookie);

					// The title is "<app name>-<tempTitle>.pdf" with spaces replaced by
					// underscores, e.g. "My App" and "Ticket 1" give "My_App-Ticket_1.pdf"; it is
					// also the file name in the app's external Downloads directory.
					final String title = new String(appContext.getString(R.string.app_name) + "-" + tempTitle + ".pdf").replace(' ', '_');
					request.setTitle(title);
					try {
						// If the external directory cannot be set, nothing is enqueued and the
						// flowable completes empty.
						request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, title);
					} catch (Exception e) {
						Log.e(TAG, "set external directory for " + title, e);
						return Flowable.empty();
					}

					final long downloadReference = downloadManager.enqueue(request);

					// Handles the first completion broadcast it receives and unregisters itself in
					// finally; it queries this download id with successful status, resolves the
					// local file and exposes it through a FileProvider URI with authority
					// "<package>.provider".
					BroadcastReceiver receiver = new BroadcastReceiver() {
						@Override
						public void onReceive(Context context, Intent intent) {
							try {
								DownloadManager.Query query = new DownloadManager.Query();
								query.setFilterById(downloadReference);
								query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
								Cursor c = downloadManager.query(query);
								c.moveToFirst();
								Uri uri = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
								c.close();
								Intent intent2 = new Intent(Intent.ACTION_VIEW);
								intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								File file = new File(uri.getPath());
								String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadReference);
								Uri contentUri = FileProvider.getUriForFile(
										context
										, context.getApplicationContext().getPackageName() + ".provider"
										, file);
								intent2.setDataAndType(contentUri, MIME_TYPE_PDF);
								intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								// The MIME type reported by DownloadManager picks the action: PDF
								// opens an external viewer with read permission granted and falls
								// back to an alert if no app handles it, HTML is shown in the app
								// through ShowWebPageEvent, and other types do nothing.
								if (MIME_TYPE_PDF.equals(mimeType)) {
									try {
										context.startActivity(intent2);
									} catch (ActivityNotFoundException e) {
										Log.e(TAG + "_BroadcastReceiver", "startActivity " + title, e);
										Map<String, Object> bundle = new HashMap<>();
										bundle.put("text", lazyL10NService.get().getString(R.string.ux_no_pdf_viewer));
										ShowAlertEvent event = new ShowAlertEvent(bundle, true);
										bus.post(event);
									}

								} else if (MIME_TYPE_HTML.equals(mimeType)) {
									String url = "file://" + file;
									// An HTML download whose name looks like a PDF is renamed; the
									// page is shown from the new name only when renameTo succeeds,
									// otherwise from the original path.
									boolean isPdf = file.toString().endsWith(".pdf") || file.toString().contains(".pdf?");
									if (isPdf) {
										try {
											// in case of wrong mime type rename file from pdf to html
											String newFileName = file.toString();
											newFileName = newFileName.substring(0, newFileName.length()-1) + ".html";
											if (file.renameTo(new File(newFileName))) {
												url = "file://" + newFileName.toString();
											}
										} catch (Exception e) {
											Log.w(TAG, "rename file " + file.toString(), e);
										}
									}
									ShowWebPageEvent event = new ShowWebPageEvent(url, title);
									bus.post(event);
								}
							} catch (Exception e) {
								// Any failure while resolving or opening the download, for example
								// an empty cursor, shows the same no-viewer alert.
								Log.e(TAG, "download pdf " + url, e);
								Map<String, Object> bundle = new HashMap<>();
								bundle.put("text", lazyL10NService.get().getString(R.string.ux_no_pdf_viewer));
								ShowAlertEvent event = new ShowAlertEvent(bundle, true);
								bus.post(event);
							} finally {
								try {
									appContext.unregisterReceiver(this);
								} catch (Exception e) {
									Log.w(TAG + "_BroadcastReceiver", "unregister", e);
								}
							}
						}
					};

					// Registered on the application context for download completion; from API 33
					// the registration takes an explicit export flag.
					IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
					}
					else {
						appContext.registerReceiver(receiver, filter);
					}
					return Flowable.empty();
				})
				;
	}

	/**
	 * Appends each query parameter to the URL and runs the GET lazily on subscription, with only a
	 * User-Agent header; the Response is emitted still open, so the subscriber must close it.
	 */
	public Flowable apiCallWithGet(Uri url, Map<String, String> queryParam) {
		HttpUrl httpUrl = HttpUrl.parse(url.toString());
		HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
		if (queryParam != null) {
			for (String key : queryParam.keySet()) {
				httpUrlBuilder.addQueryParameter(key, queryParam.get(key));
			}
		}
		return Flowable.fromCallable(() -> {
			Response response = null;

			Request.Builder requestBuilder = new Request.Builder()
					.url(httpUrlBuilder.build())
					.addHeader("User-Agent", userAgent)
					.get()
					;
			Request request = requestBuilder.build();

			OkHttpClient.Builder okHttpClientBuilder = getOkHttpClient().newBuilder()
					;
			// call loading
			OkHttpClient client = okHttpClientBuilder.build();
			Call call = client.newCall(request);
			response = FirebasePerfOkHttpClient.execute(call);
			return response;
		});
	}

	/**
	 * GET without an access token that sends User-Agent and a JSON Content-Type and emits the body
	 * parsed as Map<String, Object>; on HTTP errors it tries to parse the error body into a map
	 * and reports it with the code in ETicketServerException, with the map left null if parsing
	 * fails.
	 */
	public Flowable<Map<String, Object>> getGoogleWalletJwtToken(String url) {
		return Flowable.create(subscriber -> {
			if (subscriber.isCancelled())
				return;

			HttpUrl httpUrl = HttpUrl.parse(url);
			HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();

			// The url is used as given, without absoluteUrl, so it must be a full http(s) URL for
			// HttpUrl.parse.
			String tag = createTagAndCancel(url);
			Map<String, Object> jsonObject = null;

			Response response = null;
			try {
				long startTimeInMillis = System.currentTimeMillis();
				Request.Builder requestBuilder = new Request.Builder()
						.url(httpUrlBuilder.build())
						.get();

				if (StringUtil.isNotEmpty(tag))
					requestBuilder.tag(tag);

				requestBuilder.addHeader("User-Agent", userAgent);
				requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");

				Request request = requestBuilder.build();
				OkHttpClient.Builder okHttpClientBuilder = getOkHttpClient().newBuilder();

				OkHttpClient client = okHttpClientBuilder.build();
				Call call = client.newCall(request);

				subscriber.setCancellable(new Cancellable() {
					@Override
					public void cancel() throws Exception {
						call.cancel();
					}
				});
				
				response = FirebasePerfOkHttpClient.execute(call);

				if (subscriber.isCancelled()) {
					if (response != null)
						response.close();
					return;
				}

				if (response.isSuccessful()) {
					Reader reader = response.body().charStream();
					Gson gson = new GsonBuilder().create();
					java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {
					}.getType();
					subscriber.onNext((Map<String, Object>) gson.fromJson(reader, type));

				} else {
					Log.e(TAG, Log.Type.GoogleWallet, "Not successful loading httpCode=" + response.code() + ", " + url);
					try {
						Reader reader = response.body().charStream();
						Gson gson = new GsonBuilder().create();
						java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {
						}.getType();
						jsonObject = gson.fromJson(reader, type);
					} catch (Exception e) {
						Log.e(TAG, Log.Type.GoogleWallet, "getGoogleWalletJwtToken : parse result", e);
					} finally {
						response.body().close();
					}

					subscriber.onError(new ETicketServerException(response.code(), url, jsonObject));
				}
			} catch (IOException e) { // general IO exception
				// I/O errors go through tryOnError; other exceptions are logged and rethrown, and
				// Flowable.create passes a thrown exception to the subscriber as onError.
				subscriber.tryOnError(e);
			} catch (Exception e) { // general exception
				Log.e(TAG, Log.Type.GoogleWallet, "Load " + url, e);
				throw e;
			} finally {
				if (response != null)
					try {
						response.close();
					} catch (Exception e) {
						Log.e(TAG, "close response", e);
					}
			}

		}, BackpressureStrategy.BUFFER);
	}
}
