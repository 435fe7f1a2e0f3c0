/*
 * Keeps one AppAuth AuthState in memory and mirrors it, encrypted, into a private
 * SharedPreferences file. getCurrent loads the stored state on first use. replace and the update
 * methods change the cached object, write it back, then cache it. A ReentrantLock serializes reads
 * and writes of the stored value, which passes through Cryptography, with PwEncrypt keyed from the
 * app's signing certificate as the fallback.
 */
package de.dravirix.app.services.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.Cryptography;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.PwEncrypt;
import de.dravirix.app.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public class AuthStateManager {

	private static final String TAG = AuthStateManager.class.getSimpleName();

	private static final String STORE_NAME = "state";
	private static final String KEY_STATE = "state";

	/**
	 * Held weakly, so once no caller references the manager it may be collected, and getInstance
	 * then builds a fresh one that reloads from storage.
	 */
	private static final AtomicReference<WeakReference<AuthStateManager>> INSTANCE_REF =
			new AtomicReference<>(new WeakReference<>(null));

	private final SharedPreferences mPrefs;
	private final ReentrantLock mPrefsLock;
	/**
	 * Null until getCurrent first loads the state.
	 */
	private final AtomicReference<AuthState> mCurrentAuthState;



	private final AndroidDeviceUtils deviceUtils;

	private final Cryptography cryptography;
	private final PwEncrypt encrypt;

	public static AuthStateManager getInstance(Context context, AndroidDeviceUtils deviceUtils) {
		AuthStateManager manager = INSTANCE_REF.get().get();
		if (manager == null) {
			manager = new AuthStateManager(context.getApplicationContext(), deviceUtils);
			INSTANCE_REF.set(new WeakReference<>(manager));
		}

		return manager;
	}

	private AuthStateManager(Context context, AndroidDeviceUtils deviceUtils) {
		this.deviceUtils = deviceUtils;
		mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
		mPrefsLock = new ReentrantLock();
		mCurrentAuthState = new AtomicReference<>();
		cryptography = new Cryptography(context);
		PwEncrypt e;
		try {
			// The first signing certificate's bytes key the fallback PwEncrypt; if that lookup
			// fails for any reason, the no-argument PwEncrypt is used.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			byte[] digiest = info.signatures[0].toByteArray();
			e = new PwEncrypt(digiest);

		} catch (Exception ex) {
			Log.e(TAG, Log.Type.OAuth, "getPackageInfo", ex);
			e = new PwEncrypt();
		}
		encrypt = e;
	}

	@NonNull
	public AuthState getCurrent() {

		if (mCurrentAuthState.get() != null) {
			return mCurrentAuthState.get();
		}
		AuthState state = readState();
		// If another thread cached a state while this one read storage, that object wins and is
		// returned, so callers share one instance.
		if (mCurrentAuthState.compareAndSet(null, state)) {
			return state;
		} else {
			return mCurrentAuthState.get();
		}
	}

	/**
	 * Writes back whatever the cached object now holds; with nothing cached, getCurrent first
	 * loads it from storage.
	 */
	public void updateAfterRefreshToken() {
		writeState(getCurrent());
		mCurrentAuthState.set(getCurrent());
	}

	@AnyThread
	@NonNull
	public AuthState replace(@NonNull AuthState state) {
		// Writing first means a failed commit throws before the cached state is replaced.
		writeState(state);

		mCurrentAuthState.set(state);
		return state;
	}

	@AnyThread
	@NonNull
	public AuthState updateAfterAuthorization(
			@Nullable AuthorizationResponse response,
			@Nullable AuthorizationException exception) {
		AuthState current = getCurrent();
		current.update(response, exception);
		return replace(current);
	}

	@AnyThread
	@NonNull
	public AuthState updateAfterTokenResponse(
			@Nullable TokenResponse response,
			@Nullable AuthorizationException exception) {
		AuthState current = getCurrent();
		current.update(response, exception);
		return replace(current);
	}

	@AnyThread
	@NonNull
	public AuthState updateAfterRegistration(
			RegistrationResponse response,
			AuthorizationException ex) {
		AuthState current = getCurrent();
		// A failed registration returns the state unchanged and unsaved.
		if (ex != null) {
			return current;
		}


		current.update(response);
		return replace(current);
	}

	@NonNull
	private AuthState readState() {
		mPrefsLock.lock();
		try {
			// No stored value yields an empty AuthState.
			String currentOidState = mPrefs.getString(KEY_STATE, null);
			if (currentOidState == null) {
				return new AuthState();
			}
			AuthState authState;
			try {
				String data = currentOidState;
				try {
					 data = cryptography.decryptData(currentOidState);
				} catch (Exception ex) {
					String flags = "";
					if(deviceUtils != null) flags += " firstTime :" + deviceUtils.isFirstInstall() + ", isUpdated :" + deviceUtils.isInstallFromUpdate();
					Log.e(TAG, Log.Type.OAuth, "decrypt state :" + flags, ex);
					// fall back to the signature based encryption
					String data2 = encrypt.decryptPassword(currentOidState.getBytes());
					// If StringUtil.isEmpty holds for the fallback result, an empty state is
					// returned but the stored value stays.
					if(!StringUtil.isEmpty(data2)){
						data = data2;
					}else{
						return new AuthState();
					}
				}
				// Data that decrypts but isn't valid state JSON throws JSONException here and is
				// discarded below.
				authState = AuthState.jsonDeserialize(data);
			} catch (JSONException ex) {
				Log.w(TAG, "Failed to deserialize stored auth state - discarding");
				removeState();
				return new AuthState();
			}

			return authState;
		} finally {
			mPrefsLock.unlock();
		}
	}

	private void writeState(@Nullable AuthState state) {
		mPrefsLock.lock();
		try {
			SharedPreferences.Editor editor = mPrefs.edit();
			// A null state deletes the stored key.
			if (state == null) {
				editor.remove(KEY_STATE);
			} else {
				String data = state.jsonSerializeString();
				try {
					data = cryptography.encryptData(data);
				} catch (Exception ex) {
					Log.e(TAG, Log.Type.OAuth, "encrypt", ex);
					data = new String(encrypt.encryptPassword(data));
				}
				editor.putString(KEY_STATE, data);
			}

			// commit is synchronous, so a failed write surfaces as this exception, which replace
			// lets propagate.
			if (!editor.commit()) {
				throw new IllegalStateException("Failed to write state to shared prefs");
			}
		} finally {
			mPrefsLock.unlock();
		}
	}


	public void removeState() {
		try {
			// Removes the value asynchronously through apply, without the lock, and leaves the
			// cached in-memory state as it is; errors are only logged.
			mPrefs.edit().remove(KEY_STATE).apply();
		} catch (Exception e){
			Log.e(TAG, Log.Type.OAuth, "removeState", e);
		}

	}


}
