/*
 * Shows a map and seekbar so the user can choose a search radius around one selected city or
 * around the device location. createView first reads every binding into fields, then builds a
 * MapRadiusSelection, either straight away from the selected city's coordinates or after an
 * asynchronous GPS fix. Once the GoogleMap arrives asynchronously, the map is drawn with the
 * selection circle, the other cities and an optional current-location circle. Moving the seekbar
 * updates the selection, its text and the map. Releasing the seekbar saves the radius, either by a
 * POST followed by state updates, or only into local state. The selection survives recreation
 * through the instance-state Bundle.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.MapRadiusSelection;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.gps.CityLocation;
import de.dravirix.app.model.gps.Coordinate;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Wrapper component for a location range selector that serves as input for the search filter of one city or the current location.
 * <br/>
 * Optional bindings:
 * <ul>
 *     <li>additionalCityLocations: Other cities whose radius currently must not be adjusted but should be displayed to be able to adjust the current radius depending of the other selected cities.</li>
 *     <li>currentLocationRadius: if the current location is not the current city that is being adjusted but nevertheless should be displayed to adjust the current radius depending on the current location too.</li>
 *     <li>changeUrl: Url to send the changes when "sendRadiusToServer" is "true"</li>
 *     <li>changeBody: The body of the request to send the changes when "sendRadiusToServer" is "true"</li>
 *     <li>sendRadiusToServer: Flag if changes should be sent to the server. If set to "false", the changes will be stored only local in the state. It defaults to "true"</li>
 * </ul>
 */
@TemplateName(LocationRangeSelectorComponent.TEMPLATE_NAME)
public class LocationRangeSelectorComponent extends AbstractComponent {

    // member ---------------------------------------------------------------------------------------------------------

    private static final String TAG = "LocationRangeSelectorComponent";

    public static final String TEMPLATE_NAME = "location range selector map";
    /**
     * Binding names declared here are looked up in setupBindings and evaluated once per view
     * creation in evaluateBindings.
     */
    private static final PropertyDefinition BINDING_SELECTED_CITY_LOCATION = PropertyDefinition.binding("selectedCityLocation", PropertyType.STRING, "location of the city whose radius is adjusted");
    private static final PropertyDefinition BINDING_ADDITIONAL_CITY_LOCATIONS = PropertyDefinition.binding("additionalCityLocations", PropertyType.STRING, "other cities shown on the map");
    private static final PropertyDefinition BINDING_CURRENT_LOCATION_RADIUS = PropertyDefinition.binding("currentLocationRadius", PropertyType.FLOAT, "the adjusted radius");
    private static final PropertyDefinition BINDING_CHANGE_URL = PropertyDefinition.binding("changeUrl", PropertyType.STRING, "Post URL");
    private static final PropertyDefinition BINDING_CHANGE_BODY = PropertyDefinition.binding("changeBody", PropertyType.STRING, "Post body");
    private static final PropertyDefinition BINDING_SEND_RADIUS_TO_SERVER = PropertyDefinition.binding("sendRadiusToServer", PropertyType.BOOLEAN, "if changes should be posted to server (otherwise it will be persisted only locally in state)");

    /**
     * Binding handles resolved in setupBindings. Their values are copied into the plain fields
     * below by evaluateBindings.
     */
    private Binding selectedLocationBinding;
    private Binding currentLocationRadiusToDisplayBinding;
    private Binding additionalLocationsBinding;
    private Binding changeUrlBinding;
    private Binding changeBodyBinding;
    private Binding sendRadiusToServerBinding;

    /**
     * Subscription of the latest radius POST. onDestroy disposes it so the success handler does
     * not write state after the component is gone.
     */
    private Disposable saveRadiusDisposable;
    /**
     * Null until getMapAsync delivers the map and again after onDestroy. initializeMapView uses
     * null to decide whether to request a map or draw on it.
     */
    private GoogleMap map;
    /**
     * Centre, radius and drawn circle of the radius being edited. It stays null until a location
     * is known, and listeners ignore seekbar events while it is null.
     */
    private MapRadiusSelection radiusSelection;
    private CityLocation selectedLocation;
    /**
     * True when the selected city is missing or flagged as the current location. It decides the
     * GPS path, the marker on the centre, and which state key the server response updates.
     */
    private boolean isSelectingRadiusForCurrentLocation;
    private TextView progressText;
    private SeekBar seekbar;
    private MapView mapView;
    /**
     * Radius in km for the extra current-location circle. evaluateBindings falls back to -1, and
     * only values above 0 draw the circle.
     */
    private int currentLocationRadiusToDisplay;
    private List<CityLocation> additionalLocationsToDisplay;

    private String distanceUnitName;
    /**
     * Stroke and fill settings shared by every circle drawn on the map.
     */
    private static final int STROKE_WIDTH = 2;
    private static int STROKE_COLOR = 0x7fff9934;
    private static int STROKE_FILL_COLOR = 0x207f7f7f;
    /**
     * Zoom returned by getZoomLevel when the radius is not below any key of
     * RADIUS_TO_ZOOM_LEVEL_MAP, i.e. 201 km or more.
     */
    private static final int DEFAULT_ZOOM = 15;

    private String changeUrl;
    private Map<String, Object> changeBody;
    private boolean sendRadiusToServer;

    /**
     * Bundle keys written by onSaveInstanceState and read back by onRestoreInstanceState. Both
     * sides must use the same keys.
     */
    private static final String SAVED_INSTANCE_RADIUS_SELECTION_IS_NULL = "radiusSelectionIsNull";
    private static final String SAVED_INSTANCE_RADIUS_SELECTION_LATITUDE = "latitude";
    private static final String SAVED_INSTANCE_RADIUS_SELECTION_LONGITUDE = "longitude";
    private static final String SAVED_INSTANCE_RADIUS_SELECTION_RADIUS_IN_KM = "radius";
    private static final String SAVED_INSTANCE_RADIUS_SELECTION_HAS_RADIUS_CHANGED = "hasRadiusChanged";

    /**
     * Key under which saveRadius puts the new radius into its copy of the POST body, overwriting
     * any value of that key in changeBody.
     */
    public static final String CHANGE_BODY_RADIUS = "radius";

    /**
     * Maps an upper radius bound in km to a zoom level. getZoomLevel relies on the LinkedHashMap
     * keeping insertion order, so keys must stay ascending. For example, a radius of 7 is first
     * below key 8 and gives 11.1.
     */
    private static final LinkedHashMap<Integer, Float> RADIUS_TO_ZOOM_LEVEL_MAP = new LinkedHashMap<Integer, Float>() {
        {
            put(3, 12.88f);
            put(5, 11.6f);
            put(8, 11.1f);
            put(10, 11.0f);
            put(15, 9.6f);
            put(40, 8.0f);
            put(75, 7.15f);
            put(100, 6.64f);
            put(161, 6.0f);
            put(201, 5.8f);
        }
    };

    /**
     * Filled by the injector call in the constructor. createView and the listeners use them, so
     * they are not usable before construction ends.
     */
    @Inject DataLoader dataLoader;
    @Inject L10NService l10NService;
    @Inject GpsService gpsService;
    @Inject OkHttpClient okHttpClient;

    // constructors ---------------------------------------------------------------------------------------------------

    public LocationRangeSelectorComponent(Context context, Section section, Component component) {
        super(context, component, section);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    // business methods -----------------------------------------------------------------------------------------------

    @Override
    protected void setupBindings(Section section) {
        // The super call runs first so base bindings exist. The six lookups here only fetch
        // handles, and their values are read later in evaluateBindings.
        super.setupBindings(section);
        selectedLocationBinding = section.binding(BINDING_SELECTED_CITY_LOCATION.getName());
        currentLocationRadiusToDisplayBinding = section.binding(BINDING_CURRENT_LOCATION_RADIUS.getName());
        additionalLocationsBinding = section.binding(BINDING_ADDITIONAL_CITY_LOCATIONS.getName());
        changeUrlBinding = section.binding(BINDING_CHANGE_URL.getName());
        changeBodyBinding = section.binding(BINDING_CHANGE_BODY.getName());
        sendRadiusToServerBinding = section.binding(BINDING_SEND_RADIUS_TO_SERVER.getName());
    }

    /**
     * Evaluates all bindings against one fresh Environment. Any exception stops the remaining
     * steps and is only logged, so later fields keep their earlier values. On a first run that
     * leaves sendRadiusToServer false and currentLocationRadiusToDisplay 0.
     */
    protected void evaluateBindings() {
        try {
            Environment env = createEnvironment();
            Object value;
            Map<String, Object> map;
            value = selectedLocationBinding.getValue(env);
            map = Type.asMap(value);
            selectedLocation = CityLocation.fromJson(map);
            value = additionalLocationsBinding.getValue(env);
            List values = Type.asList(value);
            additionalLocationsToDisplay = new ArrayList<>();
            // A missing list leaves additionalLocationsToDisplay empty rather than null. Entries
            // that Type.asMap turns into null are skipped.
            if (values != null) {
                for (Object val : values) {
                    map = Type.asMap(val);
                    if (map != null) {
                        additionalLocationsToDisplay.add(CityLocation.fromJson(map));
                    }
                }
            }
            value = currentLocationRadiusToDisplayBinding.getValue(env);
            // Falls back to -1 when the binding gives nothing usable, which keeps
            // additionallyShowCurrentLocation false.
            currentLocationRadiusToDisplay = Type.asInt(value, -1);
            // When the binding yields no boolean, changes default to being posted to the server.
            sendRadiusToServer = Type.asBool(sendRadiusToServerBinding.getBoolean(env), true);
            changeUrl = changeUrlBinding.getString(env);
            value = changeBodyBinding.getValue(env);
            changeBody = Type.asMap(value);
        } catch (Exception e) {
            Log.e(TAG, "evaluateBindings ", e);
        }
    }

    @Override
    protected View createView() {
        // Bindings must be evaluated before the views are built, because initializeRadiusSelection
        // reads selectedLocation, changeBody and sendRadiusToServer.
        evaluateBindings();
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.activity_location_range_selector, null);

        createViews(mainView);

        // Fetched before initializeRadiusSelection so that updateSeekbarText, which runs once the
        // map is ready, can append the unit name.
        distanceUnitName = l10NService.getString(de.dravirix.app.R.string.ux_cities_distanceunit);

        initializeRadiusSelection();

        return mainView;
    }

    private void createViews(View mainView) {
        mapView = mainView.findViewById(R.id.mapview);
        // MapView needs its lifecycle calls forwarded, starting with onCreate, before getMapAsync.
        // A null Bundle means no saved map state is restored.
        mapView.onCreate(null);

        seekbar = mainView.findViewById(R.id.seekbar);
        progressText = mainView.findViewById(R.id.seekbar_radius_text);
        TextView radiusDescription = mainView.findViewById(R.id.seekbar_description_text);
        radiusDescription.setText(l10NService.getString(R.string.ux_location_range_selector_description));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress events that come before a selection exists, such as while waiting for
                // GPS, are dropped. setProgress from initializeMapView can also land here.
                if (radiusSelection != null) {
                    radiusSelection.setProgress(progress);
                    updateSeekbarText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving happens once when the thumb is released, not on every progress step, and
                // only if the radius differs from the initial one.
                if (radiusSelection != null && radiusSelection.hasRadiusChanged()) {
                    saveRadius();
                }
            }
        });
    }

    private void initializeRadiusSelection() {
        // A null selected city is treated like the current location. Without location permission
        // in that case nothing is set up: radiusSelection stays null and the map is never
        // requested.
        isSelectingRadiusForCurrentLocation = selectedLocation == null || selectedLocation.isCurrentLocation();
        if (!isSelectingRadiusForCurrentLocation) {
            radiusSelection = createRadiusSelection(selectedLocation);
            initializeMapView();
        } else if (gpsService.hasPermissions()) {
            // The fix arrives asynchronously, so the selection and map are built inside the
            // callback. A null location leaves everything uninitialised.
            gpsService.requestLocation(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        // Both start at 0. In the server branch they stay 0 when changeBody has no
                        // "latitude" or "longitude" key, which centres the selection at 0,0.
                        double lat = 0;
                        double lng = 0;
                        Map<String, Object> newChangeBody = new HashMap<>();
                        // When posting to the server, the device's latitude and longitude replace
                        // the same-named keys of changeBody, so later posts carry the current
                        // position. Keys that changeBody lacks are not added. Without a changeBody
                        // the map is centred on the device position.
                        if (sendRadiusToServer && changeBody == null) {
                            lat = location.getLatitude();
                            lng = location.getLongitude();
                        } else if (sendRadiusToServer) {
                            for (String key : changeBody.keySet()) {
                                if (key.equals("latitude")) {
                                    lat = new Double(location.getLatitude());
                                    newChangeBody.put(key, lat);
                                } else if (key.equals("longitude")) {
                                    lng = new Double(location.getLongitude());
                                    newChangeBody.put(key, lng);
                                } else {
                                    newChangeBody.put(key, changeBody.get(key));
                                }
                            }
                            changeBody = newChangeBody;
                        } else {
                            // In local-only mode the centre comes from the stored current-location
                            // coordinates in state, not from this fix. If reading them fails, the
                            // error is logged and 0,0 is used.
                            try {
                                lat = Type.asDouble(stateService.get(Arrays.asList("search", "filter", "cities", "currentLocation", "coords", "lat")));
                                lng = Type.asDouble(stateService.get(Arrays.asList("search", "filter", "cities", "currentLocation", "coords", "long")));
                            } catch (Exception e) {
                                Log.e(TAG, "get double from stateService", e);
                            }
                        }
                        // selectedLocation may be null when the selected-city binding was empty,
                        // so an empty location is created before it is dereferenced.
                        if (selectedLocation == null) {
                            selectedLocation = new CityLocation();
                        }
                        // The coordinate must be written before createRadiusSelection, which reads
                        // it from selectedLocation.
                        selectedLocation.setCoordinate(new Coordinate(lat, lng));
                        radiusSelection = createRadiusSelection(selectedLocation);
                        initializeMapView();
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is always written so that restore can tell "no selection" apart from a
        // selection at 0,0.
        outState.putBoolean(SAVED_INSTANCE_RADIUS_SELECTION_IS_NULL, radiusSelection == null);
        if (radiusSelection != null) {
            LatLng coordinates = radiusSelection.getCoordinates();
            // Without coordinates the latitude and longitude keys are left out, and
            // Bundle.getDouble on restore then yields 0.0 for each.
            if (coordinates != null) {
                outState.putDouble(SAVED_INSTANCE_RADIUS_SELECTION_LATITUDE, coordinates.latitude);
                outState.putDouble(SAVED_INSTANCE_RADIUS_SELECTION_LONGITUDE, coordinates.longitude);
            }
            outState.putInt(SAVED_INSTANCE_RADIUS_SELECTION_RADIUS_IN_KM, radiusSelection.getCurrentRadiusInKm());
            outState.putBoolean(SAVED_INSTANCE_RADIUS_SELECTION_HAS_RADIUS_CHANGED, radiusSelection.hasRadiusChanged());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            boolean radiusSelectionIsNull = savedInstanceState.getBoolean(SAVED_INSTANCE_RADIUS_SELECTION_IS_NULL);

            // Rebuilds the selection from the saved values, including whether the radius had
            // changed. This keeps the save-on-release rule working after recreation.
            radiusSelection = radiusSelectionIsNull
                    ? null
                    : MapRadiusSelection.recreateInstance(
                    savedInstanceState.getDouble(SAVED_INSTANCE_RADIUS_SELECTION_LATITUDE),
                    savedInstanceState.getDouble(SAVED_INSTANCE_RADIUS_SELECTION_LONGITUDE),
                    savedInstanceState.getInt(SAVED_INSTANCE_RADIUS_SELECTION_RADIUS_IN_KM),
                    savedInstanceState.getBoolean(SAVED_INSTANCE_RADIUS_SELECTION_HAS_RADIUS_CHANGED));
            // With map still null this requests the map again, and drawing happens in the
            // getMapAsync callback.
            initializeMapView();
        }
    }

    @Override
    public void onPause() {
        // MapView.onPause is forwarded only after a resume, so the map receives balanced resume
        // and pause calls.
        if (isResumed()) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public boolean onResume() {
        // The base class decides whether the component really resumed. Only then is the MapView
        // resumed and the camera and circle refreshed.
        boolean isResumed = super.onResume();
        if (isResumed) {
            mapView.onResume();
            updateMapView();
        }
        return isResumed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing map makes updateMapView a no-op afterwards. Disposing cancels a pending save so
        // its callbacks no longer run.
        if (mapView != null) {
            mapView.onDestroy();
            map = null;
        }
        if (saveRadiusDisposable != null) {
            saveRadiusDisposable.dispose();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }


    /**
     * The null check guards the field, but the coordinate and radius come from the parameter. Both
     * callers pass a non-null location. Missing coordinates fall back to 0,0 with an error log.
     */
    private MapRadiusSelection createRadiusSelection(CityLocation selectedLocation) {
        if (this.selectedLocation == null) {
            this.selectedLocation = new CityLocation();
        }
        Coordinate coordinate = selectedLocation.getCoordinate();
        LatLng latLng;
        if (coordinate != null) {
            latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
        } else {
            latLng = new LatLng(0, 0);
            Log.e(TAG, "error creating radius selection from city location: no coordinates found");
        }
        return new MapRadiusSelection(latLng, selectedLocation.getRadius());
    }

    /**
     * Runs in two passes. With no map it requests one, and the callback stores it and calls this
     * method again. With a map it draws the camera, circle, seekbar position and text, other
     * cities and the current-location circle. Each drawing pass adds new circles and markers to
     * the map.
     */
    private void initializeMapView() {
        try {
            if (map == null) {
                mapView.getMapAsync(googleMap -> {
                    try {
                        this.map = googleMap;
                        // The map is drawn first. The my-location layer is enabled only with
                        // permission, because GoogleMap.setMyLocationEnabled throws a
                        // SecurityException otherwise.
                        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                        initializeMapView();
                        if (gpsService.hasPermissions()) {
                            this.map.setMyLocationEnabled(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getMapAsync ", e);
                    }
                });
            } else {
                updateRadiusCircleAndZoom();
                if (radiusSelection != null) {
                    // Moves the thumb to the stored radius. If that changes the progress, the
                    // listener feeds it back into the same selection.
                    seekbar.setProgress(radiusSelection.getProgress());
                }

                // Called explicitly because setProgress does not notify the listener when the
                // value is unchanged.
                updateSeekbarText();

                // Other selected cities get a circle and a marker so the user can compare radii.
                // Null entries are skipped.
                if (additionalLocationsToDisplay != null) {
                    for (CityLocation location : additionalLocationsToDisplay) {
                        if (location != null) {
                            addMapCircle(location.getCoordinate(), location.getRadius(), true);
                        }
                    }
                }

                // The device position gets a circle without a marker, using the radius from the
                // binding rather than the seekbar.
                if (additionallyShowCurrentLocation()) {
                    Location currentLocation = gpsService.getCurrentLocation();
                    if (currentLocation != null) {
                        addMapCircle(currentLocation, currentLocationRadiusToDisplay, false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "exception in initializeMapView()", e);
        }
    }

    private void updateMapView() {
        if (map != null) {
            updateRadiusCircleAndZoom();
        }
    }

    /**
     * Draws a circle for a km radius converted to metres: 25 km gives radius(25000). Null
     * locations are ignored. map must already be set, which holds for the only caller.
     */
    private void addMapCircle(Location location, int radius, boolean addMarker) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng position = new LatLng(latitude, longitude);

            map.addCircle(new CircleOptions()
                    .center(position)
                    .radius(radius * 1000)
                    .strokeWidth(STROKE_WIDTH)
                    .strokeColor(STROKE_COLOR)
                    .fillColor(STROKE_FILL_COLOR));
            if (addMarker) {
                addMarker(position);
            }
        }
    }

    /**
     * Same drawing as the Location overload, for a stored Coordinate such as that of an additional
     * city.
     */
    private void addMapCircle(Coordinate coordinate, int radius, boolean addMarker) {
        if (coordinate != null) {
            double latitude = coordinate.getLatitude();
            double longitude = coordinate.getLongitude();

            LatLng position = new LatLng(latitude, longitude);

            map.addCircle(new CircleOptions()
                    .center(position)
                    .radius(radius * 1000)
                    .strokeWidth(STROKE_WIDTH)
                    .strokeColor(STROKE_COLOR)
                    .fillColor(STROKE_FILL_COLOR));
            if (addMarker) {
                addMarker(position);
            }
        }
    }

    /**
     * Adds a default-style marker. There is no deduplication, so repeated calls stack markers at
     * the same position.
     */
    private void addMarker(LatLng position) {
        map.addMarker(
                new MarkerOptions()
                        .position(position)
                        .icon(BitmapDescriptorFactory.defaultMarker())
        );
    }

    /**
     * The extra circle is shown only while editing a city, with location permission and a positive
     * radius from the binding.
     */
    private boolean additionallyShowCurrentLocation() {
        return !isSelectingRadiusForCurrentLocation && gpsService.hasPermissions() && currentLocationRadiusToDisplay > 0;
    }

    /**
     * The text shows the radius in the user's units via l10NService plus the unit name. The map is
     * then refreshed, which moves the camera and resizes the circle on every progress step.
     */
    private void updateSeekbarText() {
        if (radiusSelection != null) {
            String value = l10NService.calculateDistanceInLocalUnits(radiusSelection.getCurrentRadiusInKm())
                    + " " + distanceUnitName;
            progressText.setText(value);
            updateMapView();
        }
    }

    /**
     * Walks the keys in ascending order and returns the zoom for the first key above the radius,
     * minus 1 when deviceInfo reports a width of 320 or less. For example, radius 40 on such a
     * device gives key 75, so 7.15 - 1 = 6.15. Radius 201 or more returns 15 with no correction.
     */
    private float getZoomLevel(int radius, Context context) {
        // Decrement zoom on narrow screened devices
        int correctionZoom = (deviceInfo.getWidth() <= 320) ? 1 : 0;

        for (Integer maxRadius : RADIUS_TO_ZOOM_LEVEL_MAP.keySet()) {
            if (radius < maxRadius) {
                return RADIUS_TO_ZOOM_LEVEL_MAP.get(maxRadius) - correctionZoom;
            }
        }
        return DEFAULT_ZOOM;
    }

    /**
     * Centres the camera on the selection at the radius-based zoom. An existing circle is resized
     * in place, otherwise a new one is created and stored in the selection for later resizing.
     * When editing a city, a marker is added at the centre on each call. Callers must ensure map
     * is set, and errors are only logged.
     */
    private void updateRadiusCircleAndZoom() {
        try {
            if (radiusSelection != null) {
                float zoomLevel = getZoomLevel(radiusSelection.getCurrentRadiusInKm(), appContext);

                if (radiusSelection != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(radiusSelection.getCoordinates(), zoomLevel));
                    if (radiusSelection.getMapCircle() != null) {
                        radiusSelection.getMapCircle().setRadius(radiusSelection.getCurrentRadiusInMeters());
                    } else {
                        radiusSelection.setMapCircle(map.addCircle(
                                new CircleOptions()
                                        .center(radiusSelection.getCoordinates())
                                        .radius(radiusSelection.getCurrentRadiusInMeters())
                                        .strokeWidth(STROKE_WIDTH)
                                        .strokeColor(STROKE_COLOR)
                                        .fillColor(STROKE_FILL_COLOR)));
                    }

                    if (!isSelectingRadiusForCurrentLocation) {
                        addMarker(radiusSelection.getCoordinates());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "exception in updateRadiusCircleAndZoom()", e);
        }
    }

    /**
     * Has three outcomes. It posts the radius and then updates state, or logs an error when the
     * URL or body is missing, or writes local state only. The radius is read once before the async
     * call, so the success handler stores the value that was posted.
     */
    private void saveRadius() {
        int newRadius = radiusSelection.getCurrentRadiusInKm();
        if (sendRadiusToServer) {
            if (changeUrl != null && changeBody != null) {
                final Map<String, Object> newChangeBody = new HashMap<>(changeBody); // avoid side effect for repeatedly calling this method
                newChangeBody.put(CHANGE_BODY_RADIUS, newRadius);
                saveRadiusDisposable = dataLoader
                        .loadDataWithPost(changeUrl, newChangeBody)
                        .subscribe(
                                s -> {
                                    Log.d(TAG, "response of save radius " + changeUrl + "(" + newChangeBody + "): " + s);
                                    // Marks the city settings as dirty, then stores the radius
                                    // under the current-location entry or under the selected
                                    // city's id, matching the editing mode.
                                    stateService.update(Arrays.asList("settings", "cities", "dirty"), true);
                                    if (isSelectingRadiusForCurrentLocation) {
                                        stateService.update(Arrays.asList("settings", "cities", "currentLocation", "radius"), newRadius);
                                    } else {
                                        stateService.update(Arrays.asList("settings", "cities", selectedLocation.getId(), "radius"), newRadius);
                                    }
                                },
                                throwable -> {
                                    // Failures go to the shared error handler with an empty retry
                                    // action, and state is left unchanged.
                                    errorHandler.handleError(getContext(), throwable, action -> {
                                    });
                                }
                        );
            } else {
                Log.e(TAG, "Cannot save radius because of missing post url and body");
            }
        } else {
            // Local mode stores the radius in the search filter under the city's name. It then
            // mirrors the value into the current-location filter entry when its stored id equals
            // the selected city's id.
            stateService.update(Arrays.asList("search", "filter", "cityList", selectedLocation.getName(), "radius"), newRadius);
            try {
                // If reading or comparing the stored id throws, the city-list value above is
                // already written and the error is only logged.
                int currentLocationId = Type.asInteger(stateService.get(Arrays.asList("search", "filter", "cities", "currentLocation", "id")));
                if (selectedLocation.getId() == currentLocationId) {
                    stateService.update(Arrays.asList("search", "filter", "cities", "currentLocation", "radius"), newRadius);
                }
            } catch (Exception e) {
                Log.e(TAG, "saveRadius", e);
            }
        }
    }
}
