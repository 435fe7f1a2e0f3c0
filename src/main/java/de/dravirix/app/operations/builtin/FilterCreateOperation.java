/*
 * Builds, the first time it is called for an id, the filter data under the state path "detA", id.
 * It loads a list of days from a URL. Each day has a date and events that carry a city and a
 * possibly comma-separated type. From this it derives a date list, a city index sorted by name and
 * a per-type index, each listing the dates and cities seen. On later calls it only resets the
 * user's filter selections. Both paths return a stream that emits true, and load errors go to the
 * injected error handler.
 */
package de.dravirix.app.operations.builtin;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("filterCreate")
public final class FilterCreateOperation extends AbstractOperation {
	
	/**
	 * All three services are injected as Lazy and are resolved on first get().
	 */
	@Inject Lazy<DataLoader> lazyDataLoader;
	@Inject Lazy<StateService> stateService;
	@Inject Lazy<ErrorHandler> layzErrorHandler;
	
	public FilterCreateOperation() {
		// Fields are filled here through the application component, so they are set before execute
		// can run.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}
	
	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 2);
		final int id = toInt(args[0].evaluate(env));
		final String url = toString(args[1].evaluate(env));
		
		// The presence of filterExtentData marks a completed load. It is written only after a
		// successful load, so a failed load is tried again on the next call.
		if (!stateService.get().has(Arrays.asList(new Object[]{"detA", id, "filterExtentData"}))){ // not loaded already
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filterLabel"}), null);
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "data", "from"}), null);
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "data", "to"}), null);
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "data", "cities"}), new ArrayList<>());
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "data", "types"}), new ArrayList<>());
			stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "data", "typeTexts"}), new ArrayList<>());
	
			
			// This path returns the load stream, so the state below is filled only when a
			// subscriber receives the data.
			return lazyDataLoader.get().loadData(url).map(dataList -> {
				final List data = (ArrayList)dataList;
	
				List dates = new ArrayList();
				ArrayList cityList = new ArrayList();
				List<Map> types = new ArrayList<>();
				Map newType;
				// Prefilling puts types 1 to 4 first and in order, and keeps them present even
				// when no event uses them.
				for (int i = 1; i <= 4; i++) { // prefill types with 1-4 //
					newType = new HashMap();
					newType.put("type", i);
					newType.put("dates", new ArrayList());
					newType.put("cities", new ArrayList());
					
					types.add(newType);
				}
				
				// Every day adds its date, so a date that appears twice in the data is listed
				// twice.
				for (final Map day : (List<Map>)data) {
					dates.add(Type.asString(day.get("date")));
					for (final Object c : (List)day.get("events")) {
						addDataToCityList(cityList, day, c);
						final Map city = (Map)c;
						// An event typed "1,3" is recorded under type 1 and under type 3.
						if (Type.asString(city.get("type")).contains(",")) {
							final String[] allTypes = Type.asString(city.get("type")).split(",");
							for (int y = 0; y < allTypes.length; y++) {
								addDataToTypesList(Type.asInteger(allTypes[y]), types, day, c);
							}
						} else {
							addDataToTypesList(Type.asInteger(city.get("type")), types, day, c);
						}
					}
				}
				// sort cities list //
				Collections.sort(cityList ,new CityComparator("city"));
	
				
				// Written after the derived lists are complete, so the loaded marker appears only
				// with the data built from it.
				stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filterExtentData"}), data);
				stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filterDates"}), dates);
				stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "cityList"}), cityList);
				stateService.get().init(Arrays.asList(new Object[]{"detA", id, "filter", "typesList"}), types);
				return true;
			}).doOnError(e -> {
				// The error is reported to the handler and still passes downstream, since
				// doOnError does not swallow it.
				layzErrorHandler.get().handleError(getContext(env), e, null);
			});
		}
		// update filter data //
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filterLabel"}), null);
		// Reached only when filterExtentData already exists. Together with the filterLabel update
		// above, these updates reset the selected range, cities, types and type texts to empty
		// while keeping the loaded lists.
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filter", "data", "from"}), null);
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filter", "data", "to"}), null);
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filter", "data", "cities"}), new ArrayList());
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filter", "data", "types"}), new ArrayList());
		stateService.get().update(Arrays.asList(new Object[]{"detA", id, "filter", "data", "typeTexts"}), new ArrayList());
		return Flowable.just(true);
	}

	/**
	 * Orders city entries by the String stored under the key, using String.compareTo, which is
	 * case-sensitive.
	 */
	private class CityComparator implements Comparator<Map> {
		
		private final String key;

		public CityComparator(final String key) {
			this.key = key;
		}

		@Override
		public int compare(final Map first, final Map second) {
			// TODO: null handling
			String firstValue = (String) first.get(key);
			// Both values are cast to String, so every entry needs a String under the key.
			String secondValue = (String) second.get(key);

			return firstValue.compareTo(secondValue);
		}
	}

	/**
	 * Keeps one entry per city name in cities, each holding the dates and Double types seen for
	 * that city. An existing entry gains only the day's date and types it lacks, and an unknown
	 * city gets a new entry.
	 */
	private void addDataToCityList(final List<Map> cities, final Map day, final Object city){
		boolean cityExists = false;
		
		final String eventCity = Type.asString(((Map)city).get("city"));

		for (final Map c : cities) {
			// Matching uses equals on the stored name, so names that differ in case or spacing are
			// kept as separate cities.
			if (c.get("city").equals(eventCity)) {
				cityExists = true;

				// Dates are compared as strings, so each date string appears once per city.
				if (!((List)c.get("dates")).contains(Type.asString(day.get("date")))) { // check if Date is in list, if not add date as available //
					((List)c.get("dates")).add(Type.asString(day.get("date")));
				}

				// add type to cities list, if it is not there yet
				addTypesToList((List)c.get("types"), city);
			}
		}
		if (!cityExists){
			final Map buffer = new HashMap();
			buffer.put("city", eventCity);
			final List bufferList = new ArrayList();
			bufferList.add(Type.asString(day.get("date")));
			buffer.put("dates", bufferList);
			
			final List typeList = new ArrayList();
			// A new city gets every listed type, so a comma-separated type is split here.
			addTypesToList(typeList, city);
			buffer.put("types", typeList);
			cities.add(buffer);
		}
	}

	/** Adds the event's type to the list unless it is there; a comma-separated type adds each. */
	private static void addTypesToList(final List types, final Object city) {
		if (Type.asString(((Map)city).get("type")).contains(",")) {
			final String[] allTypes = Type.asString(((Map)city).get("type")).split(",");
			// get Type as String -> if double Types, split -> search for city -> add type //
			for (int i = 0; i < allTypes.length; i++) {
				if (!types.contains(Double.parseDouble(allTypes[i]))) {
					types.add(Double.parseDouble(allTypes[i]));
				}
			}
			
		} else {
			if (!types.contains(Type.asDouble(((Map)city).get("type")))) {
				types.add(Type.asDouble(((Map)city).get("type")));
			}
		}
	}
	
	// city type, time type (dates), available cities
	private void addDataToTypesList(final int type, final List<Map> types, final Map day, final Object city){
		boolean exists = false;

		// check if type exists with this date, if yes add city //
		for (final Map t : types) {
			// The stored type must be an Integer; both the prefill and new entries store one.
			if (((Integer) t.get("type")).intValue() == type) {
				exists = true;
				// add date to types list, if not exists //
				if (!((List)t.get("dates")).contains(Type.asString(day.get("date")))) {
					((List)t.get("dates")).add(Type.asString(day.get("date")));
				}
				// add city to types list, if not exists //
				if (!((List)t.get("cities")).contains(Type.asString(((Map)city).get("city")))) {
						((List)t.get("cities")).add(Type.asString(((Map)city).get("city")));	
				}
			}
		}

		// A new entry starts with this one date and this one city.
		if (!exists) {
			final Map buffer = new HashMap();
			buffer.put("type", type);
			final List bufferList = new ArrayList();
			bufferList.add(Type.asString(day.get("date")));
			buffer.put("dates", bufferList);

			final List cityList = new ArrayList();
			cityList.add(Type.asString(((Map)city).get("city")));
			buffer.put("cities", cityList);
			
			types.add(buffer);
		}
	}
}
