/*
 * Implements the script operation basketCountChanged: it finds a label component by the id in the
 * first argument, updates the basket count from cookies via CookieService and compares that count
 * with the label's text. When they disagree it posts a RefreshPageEvent on the bus; errors are
 * logged, and the result is always true.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.components.LabelComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

@OperationName("basketCountChanged")
public class BasketCountChangedOperation extends AbstractOperation {

  private static final String TAG = "BasketCountChangedOperation";

  @Inject
  CookieService cookieService;

  public BasketCountChangedOperation() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {

    String componentId = toString(args[0].evaluate(env));

    try {

      Context context = getContext(env);

      if(context instanceof ComponentContentActivity) {

        final Component component = ((ComponentContentActivity) context).findComponentById(componentId);

        if(component != null && component instanceof LabelComponent) {

          String shownCount = ((LabelComponent) component).labelText();
          cookieService.checkBasketCountFromCookie();
          Integer dataCount = stateService.getBasketCount();

          boolean doRefresh = false;

          // Non-empty label: refresh when the count is non-zero but the view is GONE, or when the
          // text parses to a different number, e.g. "3" with count 5; text that is not a number is
          // ignored. Empty or null label: refresh only when the count is non-zero.
          if(shownCount != null && !shownCount.isEmpty()) {
            if(dataCount != 0 && component.hasView() && component.getView().getVisibility() == View.GONE) {
              doRefresh = true;
            } else {
              try {
                if(!(new Integer(shownCount).equals(dataCount))) {
                  doRefresh = true;
                }
              } catch (Exception ignored) {
              }
            }
          } else {
            if(dataCount != 0) {
              doRefresh = true;
            }
          }

          if(doRefresh) {
            bus.post(new RefreshPageEvent());
          }

        }
      }

    } catch (Exception | AssertionError e) {
      Log.e(TAG, "componentId :" + componentId, e);
    }

    return true;
  }
}
