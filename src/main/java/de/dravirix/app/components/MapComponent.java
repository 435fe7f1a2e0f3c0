/*
 * Shows a fixed, non-interactive Google Maps view with one marker for an address bound from the
 * section, and can hand that location to the Google Maps app on tap. createView builds and starts
 * the MapView, setupBindings and update capture the three bindings, and updateView evaluates them
 * in a new Environment and applies the result inside getMapAsync. The lifecycle methods forward to
 * the MapView only while it exists, and onDestroy stops it and drops the reference, so every
 * forwarding method checks for null first.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

import java.util.Map;

@TemplateName("map")
public class MapComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_ADDRESS_NAME = PropertyDefinition.binding("addressName", PropertyType.STRING, "the address name");
    private static final PropertyDefinition BINDING_COORDINATES = PropertyDefinition.binding("coordinate", PropertyType.OBJECT, "the coordinates of the marker");
    private static final PropertyDefinition BINDING_MAPVIEW_CLICK = PropertyDefinition.binding("androidMapClick", PropertyType.OBJECT, "(dis/en)able click event of MapView");

    private Binding addressNameBinding;

    private Binding coordinatesBinding;

    private Binding mapviewClickBinding;

    private MapView mapView;

    /**
     * Fallback position used whenever the coordinate binding yields no usable lat/lon; the camera
     * then shows it at zoom 4 with no marker.
     */
    private final double defaultLat = 50.2162376;
    private final double defaultLon = 8.6167481;

    /**
     * Written by updateView and read by the map callback when that callback runs, so the callback
     * sees the latest value of the field, not a copy taken at call time.
     */
    boolean validCord = false;


    public MapComponent(Context context, Section section, Component component) {
        super(context, component, section);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        // update repeats these three lookups, so a new binding has to be added in both places.
        coordinatesBinding = section.binding(BINDING_COORDINATES.getName());
        addressNameBinding = section.binding(BINDING_ADDRESS_NAME.getName());
        mapviewClickBinding = section.binding(BINDING_MAPVIEW_CLICK.getName());
    }

    @Override
    protected View createView() {
        try {
            // onCreate receives an empty Bundle, so no earlier map state is restored; onStart is
            // called right after as part of creation.
            mapView = new MapView(getContext());
            Bundle mapState = new Bundle();
            mapView.onCreate(mapState);
            mapView.onStart();
            // All gestures are disabled, so users cannot pan or zoom; the camera is moved only
            // from updateView.
            mapView.getMapAsync(googleMap -> googleMap.getUiSettings().setAllGesturesEnabled(false));
            mapView.setClickable(false);
        } catch (Exception e) {
            // A failure is only logged; depending on where it happened, mapView may be null or a
            // partly started view, and it is returned as is.
            Log.e(TAG, "create mapView", e);
        }

        return mapView;
    }

    @Override
    public boolean update(Section section) {
        // Bindings are re-read only when the superclass reports that the section changed;
        // otherwise the existing ones are kept.
        boolean updated = super.update(section);
        if (updated) {
            coordinatesBinding = section.binding(BINDING_COORDINATES.getName());
            addressNameBinding = section.binding(BINDING_ADDRESS_NAME.getName());
            mapviewClickBinding = section.binding(BINDING_MAPVIEW_CLICK.getName());
        }
        return updated;
    }

    @Override
    public void updateView() {
        super.updateView();
        if (mapView != null) {
            try {
                Environment environment = createEnvironment();
                String address = addressNameBinding.getString(environment);
                double lat = defaultLat;
                double lon = defaultLon;
                validCord = false;
                Map coordinates = (Map) coordinatesBinding.getValue(environment);
                // A missing coordinate object leaves the default position in place and validCord
                // false, so the camera shows a wide zoom-4 view instead of a marker.
                if (coordinates == null) Log.e(TAG, "No coordiantes for '" + address + "'");
                else {
                    try {
                        // Both entries are unboxed through a cast, so a value that is not a
                        // Double, for example an Integer, throws ClassCastException, which is
                        // logged and leaves validCord false.
                        lat = (double) coordinates.get("lat");
                        lon = (double) coordinates.get("lon");
                        // Set only after both values are read; this field is reset to false at the
                        // start of each update.
                        validCord = true;
                    } catch (Exception e) {
                        Log.e(TAG, "get goordinates for '" + address +"'", e);
                    }
                }

                LatLng pos = new LatLng(lat, lon);
                // Final copies are needed because the lambdas below can capture only effectively
                // final locals, and lat and lon are reassigned above.
                final double markerLat = lat;
                final double markerLon = lon;

                Boolean clickBinding = mapviewClickBinding.getBoolean(environment);
                // A null result from the click binding counts as enabled, so the listeners are
                // installed unless the binding yields false.
                boolean clickEnabled = clickBinding == null ? true : clickBinding;

                mapView.getMapAsync(googleMap -> {
                    if (clickEnabled) {
                        googleMap.setOnMarkerClickListener(marker -> {
                            startGoogleMapsApp(MapComponent.this.getContext(), markerLat, markerLon, address);
                            // Returning false lets the map also run its default marker handling
                            // after the Maps app is launched.
                            return false;
                        }); //if we click on the marker.
                        googleMap.setOnMapClickListener(latLng -> {
                            startGoogleMapsApp(MapComponent.this.getContext(), markerLat, markerLon, address);
                        }); //if we click on the map.
                    }

                    googleMap.clear();
                    if (validCord) {
                        // Zoom 10 frames a located address; earlier markers are cleared first.
                        googleMap.addMarker(new MarkerOptions().position(pos));
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 10));
                    } else {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 4));
                    }
                });

            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "update mapView", e);
            }
        }

    }

    @Override
    public boolean onResume() {
        boolean visible = super.onResume();
        // The MapView is resumed only when the superclass reports the component as visible.
        if (visible && mapView != null) {
            try {
                mapView.onResume();
            } catch (Exception e) {
                Log.e(TAG, "onResume MapView", e);
            }
        }

        return visible;
    }

    @Override
    public void onPause() {
        // Only a resumed component pauses the map, which pairs with the visible-only resume in
        // onResume.
        if (isResumed() && mapView!= null) {
            try {
                mapView.onPause();
            } catch (Exception e) {
                Log.e(TAG, "pause map", e);
            }
        }
        super.onPause();
    }


    /**
     * Builds a geo: URI from the marker position with the address as query and targets the Google
     * Maps app package, e.g. lat 1.5, lon 2.0 and "A B" give "geo:1.5,2.0?q=A%20B".
     */
    private void startGoogleMapsApp(Context context, double lat, double lon, String address) {
        String uriString = "geo:" + lat + "," + lon + "?q=" + Uri.encode(address);
        Uri gmmIntentUri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        // Only start if the Google Maps app can handle the intent
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mapView != null) {
            try {
                mapView.onLowMemory();
            } catch (Exception e) {
                Log.e(TAG, "onLowMemory", e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving state pauses the map, and onRestoreInstanceState resumes it again, so the two
        // calls pair up.
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Exception e) {
                Log.e(TAG, "onSaveInstanceState", e);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Exception e) {
                Log.e(TAG, "onRestoreInstanceState", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // onStop precedes onDestroy to mirror the onStart in createView; the field is cleared so
        // the null guards elsewhere skip the destroyed view, but if either call throws, the field
        // stays set.
        if (mapView != null) {
            try {
                mapView.onStop();
                mapView.onDestroy();
                mapView = null;
            } catch (Exception e) {
                Log.e(TAG, "destroy", e);
            }
        }
        super.onDestroy();
    }
}
