/*
 * Script operation that opens SeatMapActivity for the URL in its first argument. The eventId and
 * eventSeriesId values from the script environment are passed along as intent extras. It returns a
 * stream of false once it gets through, or an empty stream if anything failed and was logged.
 */
package de.dravirix.app.operations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Javascript interface for displaying seat map from an url <br>
 */

@OperationName("showSeatMapFromUrl")
public class ShowSeatMapFromUrlOperation extends AbstractOperation {
	static final String TAG = "ShowSeatMapFromUrlOperation";

	@Override
	public Object execute(Expression[] args, Environment environment) throws ScriptingException {
		// One or two arguments are accepted; the optional second one is turned into a string only
		// when it is present and not null.
		checkArgs(args, 1, 2);

		try {
			Context context = getContext(environment);

			String url = toString(args[0].evaluate(environment));

			String sectionCode = null;
			if (args.length > 1) {
				Object sectionCodeObj = args[1].evaluate(environment);
				if (Environment.isNotNull(sectionCodeObj)) {
					sectionCode = toString(sectionCodeObj);
				}
			}

			String eventId = toString(environment.getValue("eventId"));
			String eventSeriesId = toString(environment.getValue("eventSeriesId"));

			Intent intent = new Intent(context, SeatMapActivity.class);
			intent.putExtra("SEAT_MAP_BASE_URL", url);
			intent.putExtra("EVENT_ID", eventId);
			intent.putExtra("EVENT_SERIES_ID", eventSeriesId);
			// The key and the value of this extra are the same fixed string.
			intent.putExtra("NoSectionContent", "NoSectionContent");

			// The activity starts only from an Activity context, with request code 42, so its
			// result comes back through that activity's onActivityResult. With any other context
			// nothing starts, yet false is still returned below.
			if(getContext(environment) instanceof Activity) {
				((Activity)getContext(environment)).startActivityForResult(intent, 42);
			}
		} catch (Exception | AssertionError t) {
			Log.e(TAG, "showSeatMapFromUrl", t);
			return Flowable.empty();
		}

		return Flowable.just(false);
	}
}
