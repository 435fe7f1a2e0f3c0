/*
 * Script operation that loads an overlay from the URL given as its single argument and returns the
 * overlay service's stream. The load is subscribed on a new thread and results are delivered on
 * the main scheduler; any setup failure is logged and yields an empty stream.
 */
package de.dravirix.app.operations;

import android.app.Activity;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Javascript interface for displaying an overlay (aka Modalpage) from an url
 * Flowable (=eventually multiple replies) is returned
 */
@OperationName("showOverlay")
public class ShowOverlayOperation extends AbstractOperation {
	static final String TAG = "ShowOverlayOperation";
	@Inject
	Lazy<OverlayService> lazyOverlayService;

	/**
	 * Injection runs in the constructor, so lazyOverlayService is set before execute can be
	 * called.
	 */
	public ShowOverlayOperation() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(Expression[] args, Environment environment) throws ScriptingException {
		checkArgs(args, 1);

		try {
			String url = toString(args[0].evaluate(environment));

			Context context = getContext(environment);

			// The context is cast to Activity; any other kind of context throws here, is caught
			// below and ends in an empty stream. Items arriving faster than they are consumed are
			// dropped.
			return lazyOverlayService.get().loadOverlayAndShow2((Activity) context, url)
					.onBackpressureDrop()
					.subscribeOn(Schedulers.newThread())
					.observeOn(Log.androidMainScheduler())
					.onErrorReturn(throwable -> {

						// On a stream error the service handles the throwable, and the stream ends
						// with a replacement item instead of failing.
						lazyOverlayService.get().handleOverlayError(getContext(environment), throwable);

						return Flowable.just(false);
					});
		} catch (Exception | AssertionError t) {
			Log.e(TAG, "showOverlay", t);
		}

		return Flowable.empty();
	}
}
