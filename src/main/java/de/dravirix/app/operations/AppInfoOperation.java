/*
 * Script operation 'appInfo' takes no arguments and returns a map describing the installed app:
 * version name with code, the build code alone, a fixed api value, and the layout_folder string
 * resource of the current context.
 */
package de.dravirix.app.operations;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import de.dravirix.app.R;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;

@OperationName("appInfo")
public class AppInfoOperation extends AbstractOperation {

    public AppInfoOperation() {
        super();
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        HashMap<String, Object> res = null;
        checkArgs(args, 0);
        try {
            // Created before any call that can fail, so on error the method returns this map
            // holding whatever keys were already put.
            res = new HashMap<>(10);
            final PackageManager pm = appContext.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);

            long buildVersion = PackageInfoCompat.getLongVersionCode(pi);

            // For example, versionName "2.1" with version code 42 gives "2.1 (42)", which is
            // stored with a trailing ", ".
            String version = pi.versionName + " (" + buildVersion + ")";
            res.put("version", version + ", ");
            res.put("build", "" + buildVersion); // eg: 1
            res.put("api", "107");
            res.put("dpi", getContext(env).getResources().getString(R.string.layout_folder));
            return res;
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "appInfo", e);
        }
        return res;
    }

}
