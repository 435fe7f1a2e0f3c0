/*
 * Script operation "shareCalendar" turns an event map into an ACTION_INSERT calendar intent. The
 * intent carries title, location, description, and begin and end times, and is started from the
 * script's context. Dates are parsed as "dd.MM.yy" and times as "HH:mm", then merged into local
 * Calendar instances. Parse or launch failures are logged, and the method returns true in every
 * case that reaches the return.
 */
package de.dravirix.app.operations;

import android.content.Intent;
import android.provider.CalendarContract;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@OperationName("shareCalendar")
public class ShareCalendarOperation extends AbstractOperation {

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    checkArgs(args, 1);
    Object event = args[0].evaluate(env);
    // Conversion and the extras below run outside the try, so exceptions thrown there are not
    // caught by this method.
    Map eventMap = toObject(event);
    Intent shareIntent = new Intent(Intent.ACTION_INSERT);
    shareIntent.setType("vnd.android.cursor.item/event");
    shareIntent.putExtra(CalendarContract.Events.TITLE, Type.asString(eventMap.get("name")));
    shareIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, Type.asString(eventMap.get("location")));
    // The description is the event text, a newline, then the link with "$", "[" and "]"
    // percent-encoded. For example, "a$b[1]" becomes "a%24b%5B1%5D".
    shareIntent.putExtra(CalendarContract.Events.DESCRIPTION,
            Type.asString(eventMap.get("text") + "\n"
                    + toString(eventMap.get("link")).replace("$", "%24").replace("[", "%5B").replace("]", "%5D")));
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
      Date beginDate = sdf.parse(Type.asString(eventMap.get("date")));
      Date endDate = sdf.parse(Type.asString(eventMap.get("dateTo"), Type.asString(eventMap.get("date"))));
      // Separate time format; only the hour and minute of the parsed times are copied into the day
      // calendars.
      sdf = new SimpleDateFormat("HH:mm");
      Date beginTime = sdf.parse(Type.asString(eventMap.get("time")));
      Date endTime = sdf.parse(Type.asString(eventMap.get("time_until")));

      // Begin is the parsed day (midnight) with the hour and minute from "time" and zero
      // milliseconds. "18:30" yields 18:30:00.000 local time on that day.
      Calendar calendarBeginDate = Calendar.getInstance();
      calendarBeginDate.setTime(beginDate);
      calendarBeginDate.set(Calendar.HOUR_OF_DAY, beginTime.getHours());
      calendarBeginDate.set(Calendar.MINUTE,beginTime.getMinutes());
      calendarBeginDate.set(Calendar.MILLISECOND,0);

      // End uses the dateTo/date value combined with "time_until", built the same way as begin.
      Calendar calendarEndDate = Calendar.getInstance();
      calendarEndDate.setTime(endDate);
      calendarEndDate.set(Calendar.HOUR_OF_DAY,endTime.getHours());
      calendarEndDate.set(Calendar.MINUTE,endTime.getMinutes());
      calendarEndDate.set(Calendar.MILLISECOND,0);

      shareIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarBeginDate.getTimeInMillis());
      shareIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEndDate.getTimeInMillis());

      // If no activity handles the intent, the thrown exception is caught and logged below.
      getContext(env).startActivity(shareIntent);
    } catch (Exception | AssertionError e) {
      // The log includes every map entry, to show which field failed to parse.
      Log.e(TAG, "ShareCalendarOperation shareData:" + (eventMap == null ? "null" : Arrays.toString(eventMap.entrySet().toArray())), e);
    }
    return true;
  }
}
