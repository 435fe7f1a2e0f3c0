/*
 * Script operation "setSearchParamsInState" copies search parameters from the current component's
 * model into the shared state under "search" and "search/filter" paths. It takes no script
 * arguments. It always returns true, and any failure is logged rather than thrown.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("setSearchParamsInState")
public class SetSearchParamsInStateOperation extends AbstractOperation {

  @Inject StateService stateService;

  public SetSearchParamsInStateOperation() {
    // Injection runs in the constructor, so stateService is set before execute can be called.
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    checkArgs(args, 0);

    try {
      Map<String, Object> searchParams = getComponent(env).getModel();

      // True if any of the seven search keys is non-null. It is consulted only when "locations" is
      // absent, to decide whether an existing city selection survives.
      boolean filterSet = searchParams.get("searchString") != null ||
              searchParams.get("mainCat") != null || searchParams.get("subCat") != null ||
              searchParams.get("catName") != null || searchParams.get("fromDate") != null ||
              searchParams.get("toDate") != null || searchParams.get("locations") != null;

      // The search string is written only when present, so an earlier one is kept. The filter
      // values below are written even when null.
      if (searchParams.get("searchString") != null) {
        stateService.update(Arrays.asList("search", "searchString"), searchParams.get("searchString"));
      }

      stateService.update(Arrays.asList("search", "filter", "mainCat"), searchParams.get("mainCat"));
      stateService.update(Arrays.asList("search", "filter", "subCat"), searchParams.get("subCat"));
      stateService.update(Arrays.asList("search", "filter", "selectedCategory"), searchParams.get("catName"));
      stateService.update(Arrays.asList("search", "filter", "from"), searchParams.get("fromDate"));
      stateService.update(Arrays.asList("search", "filter", "to"), searchParams.get("toDate"));
      // Raw cast: a "locations" value that is not an ArrayList throws here. The catch below logs
      // it, and the updates already made stay in place.
      ArrayList<Map<String, Object>> cities = (ArrayList)searchParams.get("locations");
      if (cities != null) {
        // Selection is reset first, so an empty locations list leaves selectedCities empty and
        // cityList untouched.
        stateService.update( Arrays.asList("search", "filter", "selectedCities"), new ArrayList<String>());
        List<String> cityNames = new ArrayList<>();
        Map<String,Object> cityMap = new HashMap<>();

        // Each entry must be a Map with a "name". Duplicate names collapse in cityMap but not in
        // cityNames: two entries named "A" give a one-key map and the list ["A","A"].
        for (Object m : cities) {
          String n = (String)((Map)m).get("name");
          cityMap.put((String) ((Map) m).get("name"), m);
          cityNames.add(n);
        }
        if(!cityMap.isEmpty()) {
          stateService.update(Arrays.asList("search", "filter", "cityList"), cityMap);
          stateService.update(Arrays.asList("search", "filter", "selectedCities"), cityNames);
        }

      } else {
        // Example: a model with no search keys, where selectedCities already exists, changes
        // nothing here. Setting only "mainCat" instead clears selectedCities and removes cityList.
        if(!filterSet && stateService.has(Arrays.asList("search", "filter", "selectedCities"))){
          // no filter given: keep the existing city selection
        }else
        {
          stateService.update(Arrays.asList("search", "filter", "selectedCities"), new ArrayList<String>());
          stateService.remove(Arrays.asList("search","filter","cityList"));
        }
      }

    } catch (Exception | java.lang.AssertionError e) {
      // Catches AssertionError as well, so nothing from the updates reaches the script.
      Log.e(getClass().getSimpleName(), "setSearchParams", e);
    }
    return true;
  }
}
