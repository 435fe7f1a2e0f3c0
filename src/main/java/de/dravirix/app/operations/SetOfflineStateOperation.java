/*
 * Script operation setOfflineState(flag) checks whether its argument reads as true. If so, it
 * builds a Section named "show ticket page" with an empty model and a renumbered id, and posts a
 * ShowSectionEvent for it on the bus. Otherwise nothing is posted, and the call returns true
 * either way.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Type;

import java.util.HashMap;

import javax.inject.Inject;

@SuppressWarnings("Duplicates")
@OperationName("setOfflineState")
public class SetOfflineStateOperation extends AbstractOperation {
  @Inject
  ContextService contextService;

  public SetOfflineStateOperation() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Override
  public Object execute(final Expression[] expressions, final Environment environment) throws ScriptingException {
    checkArgs(expressions, 1);
    // A missing or unreadable argument counts as false, so no section is shown.
    if(Type.asBool(expressions[0].evaluate(environment), false))
    {
      // A new empty model is created on each call, so a shown section never shares state with an
      // earlier one.
      HashMap<String, Object> model= new HashMap<>();
      Section section= new Section("show ticket page")
              .withModel(model)
              .renumberSectionId();
      // The event's second argument is left null.
      bus.post(new ShowSectionEvent(section,null));
      return true;
    }
    return true;
  }

}
