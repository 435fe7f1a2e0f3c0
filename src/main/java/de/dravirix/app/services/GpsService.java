/*
 * Supplies the device's location to the app from the fused location provider's last known fix. The
 * fix is either cached in a field, handed to a callback, or pushed into an RxJava Flowable. The
 * constructor injects its dependencies. When the state service reports that the current location
 * is wanted, the constructor also checks permissions, reads whether the GPS provider is enabled,
 * creates the client lazily and starts an asynchronous fetch into the cache. Updates arriving
 * through the listener callback refresh the same cache and forward latitude and longitude to the
 * state service.
 */
package de.dravirix.app.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GpsService implements LocationListener {

    private static final String TAG = "GpsService";

    /**
     * Last non-null fix; stays null until an asynchronous result or a listener update arrives.
     */
    private Location currentLocation;
    private FusedLocationProviderClient fusedLocationClient = null;
    /**
     * Refreshed only by checkGpsProvider; if that lookup throws, the previous value stays.
     */
    boolean gpsEnabled = false;

    @Inject
    Context appContext;

    @Inject
    Context applicationContext;

    @Inject
    StateService stateService;

    /**
     * Replaced on every getLocation call; the task callbacks read this field when they fire, so
     * they emit into whichever subject is current at that moment.
     */
    Subject<Location> locationEmitterSubject = null;


    public GpsService() {
        // Injection must run first, because the next line reads stateService.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        if (stateService.isCurrentLocation()) {
            checkInitializeApiClient();
        }
    }

    private void checkGpsProvider() {
        try {
            LocationManager lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so a device with network-only location counts as
            // disabled here.
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e(TAG, "gps_enabled :", ex);
        }
    }

    public boolean hasPermissions() {
        // Either the fine or the coarse permission is enough for true.
        return ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void checkInitializeApiClient() {
        // Does nothing when neither permission is granted, so the cache stays as it was.
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkGpsProvider();
            initLocationClient();
            requestLocation();
        }
    }

    private void initLocationClient() {
        // Creates the client once and reuses it on every later call.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext);
        }
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    private void requestLocation() {
        initLocationClient();
        if (fusedLocationClient != null) {
            @SuppressLint("MissingPermission") Task<Location> locationResult = fusedLocationClient.getLastLocation();
            locationResult.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A null result, meaning no fix is known yet, leaves an earlier cached
                    // location in place.
                    if (location != null) {
                        currentLocation = location;
                    }
                }
            });
        }
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void requestLocation(OnSuccessListener<Location> callBack) {
        initLocationClient();
        if (fusedLocationClient != null) {
            @SuppressLint("MissingPermission") Task<Location> locationResult = fusedLocationClient.getLastLocation();
            // The callback sees only successes and may receive null when no last location is
            // known; task failures are not passed to it.
            locationResult.addOnSuccessListener(callBack::onSuccess);
        }
    }


    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Flowable<Location> getLocation(Activity activity) {

        checkGpsProvider();
        // When GPS is off, the user is sent to the system location settings and the caller gets a
        // stream that completes without items.
        if (!gpsEnabled) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return Flowable.empty();
        }
        initLocationClient();
        // toSerialized makes emissions from different threads arrive one at a time. A
        // PublishSubject delivers only to subscribers present when it emits, so the caller must
        // subscribe before the task's listener runs.
        locationEmitterSubject = PublishSubject.<Location>create().toSerialized();
        // LATEST keeps only the newest location when the subscriber is slower than the emissions.
        Flowable<Location> locationEmitter = locationEmitterSubject.toFlowable(BackpressureStrategy.LATEST);

        if (fusedLocationClient != null) {
            @SuppressLint("MissingPermission") Task<Location> locationResult = fusedLocationClient.getLastLocation();
            locationResult.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (GpsService.this.locationEmitterSubject != null) {
                        GpsService.this.locationEmitterSubject.onError(e);
                    }
                }
            }).addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location == null) {
                        // A missing fix becomes an empty Location tagged with the GPS provider,
                        // with latitude and longitude 0.0, so subscribers still get an item.
                        location = new Location(LocationManager.GPS_PROVIDER);
                    }
                    if (GpsService.this.locationEmitterSubject != null) {
                        GpsService.this.locationEmitterSubject.onNext(location);
                    }
                }
            });
        }
        return locationEmitter;

    }



    public Location getCurrentLocation() {
        // With no cache yet, this starts a fetch that completes asynchronously, so this call
        // itself still returns null; later calls see the result.
        if (currentLocation == null) {
            checkInitializeApiClient();
        }
        return currentLocation;
    }

    public String[] getNeededPermissions() {
        // Builds a new array on each call, with the fine permission first.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }


    @Override
    public void onLocationChanged(@NonNull Location location) {
        currentLocation = location;

        // Keys "lat" and "long" hold the coordinates as boxed Doubles; for example, a fix at
        // 52.52, 13.40 yields {lat=52.52, long=13.40}.
        Map<String, Object> gpsCoordinate = new HashMap<>();
        gpsCoordinate.put("lat", location.getLatitude());
        gpsCoordinate.put("long", location.getLongitude());
        stateService.updateGpsCoordinateState(gpsCoordinate);
    }




}
