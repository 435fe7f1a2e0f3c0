/*
 * Static logging facade. Each level method writes to android.util.Log when the message is non-null
 * and also forwards the entry to the LogService of the application component, when that component
 * and service exist and the service's isLevel accepts the level. RUNNING_ON_ANDROID is a constant
 * true, so every call takes the Android path, and print would be reached only if it were false.
 * Error calls can carry a map of extra fields, built by setError from a Type or a string.
 */
package de.dravirix.app.utils;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.LogService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for {@link android.util.Log}.
 */
public final class Log {
    /**
     * d, v and logTime have empty bodies, so calls to them produce no output.
     */
    public static void d(String tag, String msg){}
    public static void d(String tag, String msg, Throwable tr){}
    public static void v(String tag, String format, Object... args){}
    public static void logTime(String tag,String methodName,long start){}
    
    /**
     * Passed to e, a value's name becomes the "Error" entry, so Type.OAuth gives {Error=OAuth};
     * setError(Type, String) uses the name as the key instead.
     */
    public enum Type {HttpError, GoogleWallet, Payment, Macro, Offline_Pass, OAuth, PassTan, QueueIt, AppScript, JavaScript, SeatMap}
    
    /**
     * Compile-time constant selecting the Android path in every method; false would route all
     * output to System.out through print.
     */
    public static final boolean RUNNING_ON_ANDROID = true;
    
    public static Scheduler androidMainScheduler() {
        // Trampoline runs work on the calling thread, in queue order.
        return (RUNNING_ON_ANDROID) ? AndroidSchedulers.mainThread() : Schedulers.trampoline();
    }
    
    /**
     * Substituted for a null tag only in server log calls; android.util.Log receives the tag as
     * passed.
     */
    private static final String NULL_TAG = "nullTag";
    
    private Log() {
    }
    
    @Deprecated
    public static void temporary(String message) {
        // Goes through i, so it reaches the server log at INFO level as well.
        Log.i("TEMPORARY", ">>> " + message);
    }
    
    public static void i(String tag, String message) {
        if (RUNNING_ON_ANDROID) {
            // A null message skips only the local log; the server log is still called, with the
            // null message.
            if (message != null)
                android.util.Log.i(tag, message);
            // When the component or the service is missing, only the local log is written.
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.INFO)) {
                        serverLoggingService.serverLog(android.util.Log.INFO, tag == null ? NULL_TAG : tag, message);
                    }
                }
            }
        } else {
            print("INFO", tag, message, null);
        }
    }
    
    public static void i(String tag, String message, Throwable throwable) {
        if (RUNNING_ON_ANDROID) {
            if (message != null)
                android.util.Log.i(tag, message, throwable);
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.INFO)) {
                        serverLoggingService.serverLog(android.util.Log.INFO, tag == null ? NULL_TAG : tag, message, throwable);
                    }
                }
            }
        } else {
            print("INFO", tag, message, throwable);
        }
    }
    
    public static void w(String tag, String message) {
        if (RUNNING_ON_ANDROID) {
            if (message != null)
                android.util.Log.w(tag, message);
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.WARN)) {
                        serverLoggingService.serverLog(android.util.Log.WARN, tag == null ? NULL_TAG : tag, message);
                    }
                }
            }
        } else {
            print("WARN", tag, message, null);
        }
    }
    
    /**
     * Formats the message with String.format.
     */
    public static void w(String tag, String format, Object... args) {
        // w("T", "%d items", 3) logs "3 items"; a format that does not match its arguments throws
        // from String.format before anything is logged.
        w(tag, String.format(format, args));
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (RUNNING_ON_ANDROID) {
            // Any exception from either log target is caught and reported locally as an error
            // prefixed "Error ", so the caller never sees it.
            try{
                if (message != null)
                    android.util.Log.w(tag, message, throwable);
                if (Injector.INSTANCE.getApplicationComponent() != null) {
                    LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                    if (serverLoggingService != null) {
                        if (serverLoggingService.isLevel(android.util.Log.WARN)) {
                            serverLoggingService.serverLog(android.util.Log.WARN, tag == null ? NULL_TAG : tag, message, throwable);
                        }
                    }
                }
            }catch(Exception ex){
                android.util.Log.e(tag, "Error " + message, ex);
            }
        } else {
            print("WARN", tag, message, throwable);
        }
    }
    
    public static void e(String tag, String message) {
        // The cast selects the map overload rather than the Type overload, between which a bare
        // null would be ambiguous.
        e(tag, (Map<String, String>) null, message);
    }
    
    public static void e(String tag, Type type, String message) {
        // A null type throws NullPointerException here, before anything is logged.
        e(tag, setError(type.toString()), message);
    }
    
    public static void e(String tag, Map<String, String> dic, String message) {
        if (RUNNING_ON_ANDROID) {
            try{
                if (message != null)
                    android.util.Log.e(tag, message);
                
                if (Injector.INSTANCE.getApplicationComponent() != null) {
                    LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                    if (serverLoggingService != null) {
                        if (serverLoggingService.isLevel(android.util.Log.ERROR)) {
                            // The extra fields go only to the server log; the local log gets the
                            // message alone.
                            serverLoggingService.serverLog(android.util.Log.ERROR,dic, tag == null ? NULL_TAG : tag, message);
                        }
                    }
                }
            }catch(Exception ex){
                android.util.Log.e(tag, "Error " + message, ex);
            }
        } else {
            print("ERROR", tag, message, null);
        }
    }
    
    public static void e(String tag, Type type, String message, Throwable throwable) {
        e(tag, setError(type.toString()), message, throwable);
    }
    
    public static void e(String tag, String message, Throwable throwable) {
        e(tag, (Map<String, String>) null, message, throwable);
    }
    
    public static void e(String tag, Map<String, String> dic, String message, Throwable throwable) {
        if (RUNNING_ON_ANDROID) {
            // Unlike the map variant without a throwable, no try/catch wraps these calls, so an
            // exception thrown by either log target reaches the caller.
            if (message != null)
                android.util.Log.e(tag, message, throwable);
            
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.ERROR)) {
                        serverLoggingService.serverLog(android.util.Log.ERROR,dic, tag == null ? NULL_TAG : tag, message, throwable);
                    }
                }

            }
        } else {
            print("ERROR", tag, message, throwable);
        }
    }
    
    public static void a(String tag, String message) {
        if (RUNNING_ON_ANDROID) {
            // Written locally at error level through android.util.Log.e, but checked and sent to
            // the server at ASSERT level.
            if (message != null)
                android.util.Log.e(tag, message);
            
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.ASSERT)) {
                        serverLoggingService.serverLog(android.util.Log.ASSERT, tag == null ? NULL_TAG : tag, message);
                    }
                }
            }
        } else {
            print("ERROR", tag, message, null);
        }
    }
    
    public static void a(String tag, String message, Throwable throwable) {
        if (RUNNING_ON_ANDROID) {
            if (message != null)
                android.util.Log.e(tag, message, throwable);
            
            if (Injector.INSTANCE.getApplicationComponent() != null) {
                LogService serverLoggingService = Injector.INSTANCE.getApplicationComponent().logService();
                if (serverLoggingService != null) {
                    if (serverLoggingService.isLevel(android.util.Log.ASSERT)) {
                        serverLoggingService.serverLog(android.util.Log.ASSERT, tag == null ? NULL_TAG : tag, message, throwable);
                    }
                }
            }
        } else {
            print("ASSERT", tag, message, throwable);
        }
    }
    
    private static void print(String priority, String tag, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        final String stackTraceString = getStackTraceString(throwable);
        // The output is "LogUtil <date>|<priority>|<tag>|<message>", then a newline and the stack
        // trace, which is empty without a throwable; a null message prints as "null".
        sb.append(message + "\n" + stackTraceString);
        System.out.print(String.format("LogUtil %s|%s|%s|%s", new Date(), priority, tag, sb.toString()));
    }
    
    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        // Any UnknownHostException in the cause chain suppresses the trace entirely, so an
        // IOException caused by one prints no stack.
        for (Throwable t = tr; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "";
            }
        }
        
        // printStackTrace writes the whole chain, causes included.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
    
    public static Map<String, String> setError(String err) {
        Map<String, String> dic = new HashMap<>();
        // A rejected err yields an empty map, never null, so callers can pass the result on
        // directly.
        if (StringUtil.isNotEmpty(err)) {
            dic.put("Error", err);
        }
        return dic;
    }
    
    public static Map<String, String> setError(Type key, String err) {
        Map<String, String> dic = new HashMap<>();
        if (StringUtil.isNotEmpty(err)) {
            // Here the Type name is the key: setError(Type.Payment, "declined") gives
            // {Payment=declined}.
            dic.put(key.toString(), err);
        }
        return dic;
    }
    
    
    public static boolean isRunningOnAndroid() {
        return RUNNING_ON_ANDROID;
    }
    
    
}
