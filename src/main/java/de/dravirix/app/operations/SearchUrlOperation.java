/*
 * Script operation searchUrl() builds a URL query fragment from the search state in StateService:
 * the encoded search string, followed by the filter parameters from getSearchParamsString. The
 * fragment is stored back under search.lastSearchUrl and returned. Every parameter starts with
 * "&", so the result is meant to be appended to an existing query. getSearchParamsString is static
 * and public, so the filter part can be built alone from any StateService.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.gps.CityLocation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

@OperationName("searchUrl")
public class SearchUrlOperation extends AbstractOperation {

  /**
   * This field hides the inherited stateService, so code in this class reads the one set by
   * SearchUrlOperation_MembersInjector.injectStateService.
   */
  @Inject
  StateService stateService;

  public SearchUrlOperation() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Override
  public Object execute(final Expression[] expressions, final Environment environment) throws ScriptingException {
    checkArgs(expressions, 0);
    try {
      // A null or empty search string leaves url empty, so the fragment then holds only filter
      // parameters.
      final String search = Type.asString(stateService.get(Arrays.asList("search", "searchString")));
      String url = "";

      if (search != null && !search.isEmpty()) {
        // URLEncoder with "utf-8" turns spaces into "+"; for example, "red shoes" becomes
        // "&searchString=red+shoes".
        url = "&searchString=" + URLEncoder.encode(search, "utf-8");
      }

      if (!getSearchParamsString(stateService).isEmpty()) {
        url += getSearchParamsString(stateService);
      }

      // The stored value is exactly the returned string, including "" when neither a search string
      // nor any filter is set.
      stateService.update(Arrays.asList("search", "lastSearchUrl"), url);
      return url;
    }
    catch (Exception | AssertionError e) {
      Log.e(getClass().getSimpleName(), "searchUrl", e);
      return "";
    }
  }

  /**
   * Reads filter values in a fixed order: categories, dates, the current-location flag, radius and
   * coordinates, the city list, then three sort keys. An exception stops the building, and the
   * text appended up to that point is still returned.
   */
  public static String getSearchParamsString(StateService stateService) {
    StringBuilder sb = new StringBuilder();
    try {
      Object mainCategory = stateService.get(Arrays.asList("search", "filter", "mainCat"));
      sb = SearchUrlOperation.appendParam("mainCategory", mainCategory, sb);

      Object subCategory = stateService.get(Arrays.asList("search", "filter", "subCat"));
      sb = SearchUrlOperation.appendParam("subCategory", subCategory, sb);

      Object fromDate = stateService.get(Arrays.asList("search", "filter", "from"));
      sb = SearchUrlOperation.appendParam("fromDate", fromDate, sb);

      Object toDate = stateService.get(Arrays.asList("search", "filter", "to"));
      sb = SearchUrlOperation.appendParam("toDate", toDate, sb);

      // A missing or unreadable flag counts as false, so currentLocationWanted is left out.
      boolean currentLocation = Type.asBool(stateService.get(Arrays.asList("search", "filter", "cities",
          "currentLocation", "selected")), false);

      if (currentLocation) {
        // The raw stored value is appended here, not the converted boolean.
        sb = SearchUrlOperation.appendParam("currentLocationWanted",
            stateService.get(Arrays.asList("search", "filter", "cities", "currentLocation", "selected")), sb);
      }

      // Radius and coordinates are added whenever they are present, even when currentLocation is
      // false.
      sb = SearchUrlOperation.appendParam("currLocationRadius",
          Type.asInteger(stateService.get(Arrays.asList("search", "filter", "cities", "currentLocation", "radius"))),
          sb);

      sb = SearchUrlOperation.appendParam("currLocationLatitude", Type.asDouble(stateService.get(Arrays.asList("search", "filter", "cities",
          "currentLocation", "coords", "lat"))), sb);

      sb = SearchUrlOperation.appendParam("currLocationLongitude", Type.asDouble(stateService.get(Arrays.asList("search", "filter", "cities",
          "currentLocation", "coords", "long"))), sb);

      final Map<String, Object> mapCityless = Type.asMap(stateService.get(Arrays.asList("search", "filter", "cityList")));

      // Each city adds name, latitude, longitude, country code and radius, each followed by the
      // separator, so the list ends with a separator; for example, with separator "-" one city
      // gives "Berlin-52.5-13.4-DE-10-".
      if (mapCityless != null && mapCityless.size() > 0) {
        sb.append("&locations=");
        String separator = Type.asString(stateService.get(Arrays.asList("initialContext", "separator")));
        // When the separator is not marked as already encoded, it is re-read and URL-encoded so it
        // can sit inside the query value; city fields themselves are appended without encoding.
        boolean encoded = Type.asBoolean(stateService.get(Arrays.asList("initialContext", "separator_is_encoded")));
        if (!encoded) {
          separator = URLEncoder.encode(
              Type.asString(stateService.get(Arrays.asList("initialContext", "separator"))),
              "utf-8");
        }
        // Sorting the keys makes the city order the same whatever the map's iteration order.
        TreeSet<String> sortedKeys = new TreeSet<String>(mapCityless.keySet());
        for (final String key : sortedKeys) {
          final CityLocation location = CityLocation.fromJson((Map<String, Object>) mapCityless.get(key));
          // Entries with a negative id are skipped entirely and contribute nothing, not even a
          // separator.
          if(location.getId()<0)
            continue;
          sb.append(location.getName());
          sb.append(separator);
          sb.append(location.getCoordinate().getLatitude());
          sb.append(separator);
          sb.append(location.getCoordinate().getLongitude());
          sb.append(separator);
          sb.append(location.getCountryCode());
          sb.append(separator);
          sb.append(location.getRadius());
          sb.append(separator);
        }
      }

      sb = SearchUrlOperation.appendParam("sortBy0",
          Type.asString(stateService.get(Arrays.asList("search", "filter", "sortBy", "sortBy0"))),
          sb);
      sb = SearchUrlOperation.appendParam("sortBy1",
          Type.asString(stateService.get(Arrays.asList("search", "filter", "sortBy", "sortBy1"))),
          sb);
      sb = SearchUrlOperation.appendParam("sortBy2",
          Type.asString(stateService.get(Arrays.asList("search", "filter", "sortBy", "sortBy2"))),
          sb);
    }
    catch (Exception | AssertionError e) {
      Log.e("SearchUrlOperation", "searchURL", e);
    }

    return sb.toString();
  }

  /**
   * Skips null values and values whose String.valueOf is empty. For example, ("sortBy0", "date")
   * adds "&sortBy0=date", while ("sortBy0", "") adds nothing. The value is appended without URL
   * encoding.
   */
  private static StringBuilder appendParam(String parameter, Object value, StringBuilder sb) {
    if (value != null && !String.valueOf(value).isEmpty()) {
      sb.append("&");
      sb.append(parameter);
      sb.append("=");
      sb.append(value);
    }

    return sb;
  }

}
