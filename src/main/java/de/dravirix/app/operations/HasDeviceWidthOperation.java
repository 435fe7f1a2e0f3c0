/*
 * Script operation "hasDeviceWidth" that checks whether the given width fits within the device
 * width reported by DeviceInfo. Any failure, including an AssertionError, is logged and reported
 * as false.
 */
package de.dravirix.app.operations;

import android.content.Context;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

@OperationName("hasDeviceWidth")
public class HasDeviceWidthOperation extends AbstractOperation {

  @Inject
  Context applicationContext;

  @Inject
  DeviceInfo deviceInfo;

  public HasDeviceWidthOperation() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    this.checkArgs(args, 1);

    try {
      // toInt returns an Integer, so a null result is unboxed here, throws NullPointerException,
      // and is caught below as false.
      int width = toInt(args[0].evaluate(env));
      // The comparison is inclusive: a device width of 1080 gives true for 1080 and false for
      // 1081.
      return width <= deviceInfo.getWidth();
    } catch (Exception e) {
      Log.e(getClass().getSimpleName(), "hasDeviceWidth", e);
      return false;
    } catch (AssertionError e) {
      Log.e(getClass().getSimpleName(), "hasDeviceWidth", e);
      return false;
    }

  }
}
