/*
 * Shows a barcode image generated from the bound "code" text and, when the "secure" style is on,
 * guards it on screen. In secure mode the window gets FLAG_SECURE, the layout's background
 * animates, an optional clock ticks every second, and with "turning" the accelerometer snaps the
 * barcode's rotation to the device's orientation. createView reads the styles and builds the
 * layout, and updateView encodes the code into a bitmap. onResume starts the brightness override,
 * timer, animation and sensor listener, and onPause stops them again, so the two calls must stay
 * paired.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.utils.barcode.QrBarcodeHelper;
import de.dravirix.app.views.AspectRatioView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@TemplateName("barcode")
public class BarcodeComponent extends AbstractComponent implements SensorEventListener {
    private static final String TAG = "BarcodeComponent";

    private static final PropertyDefinition BINDING_BARCODE_STRING = PropertyDefinition.binding("code", PropertyType.STRING, "the text color of the label");
    private static final PropertyDefinition SECURE_STYLE = PropertyDefinition.style("secure", PropertyType.BOOLEAN, "should be secure");
    private static final PropertyDefinition TIMER_STYLE = PropertyDefinition.style("timer", PropertyType.BOOLEAN, "show time");
    private static final PropertyDefinition TURNING_STYLE = PropertyDefinition.style("turning", PropertyType.BOOLEAN, "rotate barcode");

    /**
     * Formats the wall-clock time shown by the secure-mode timer, refreshed about once per second
     * from onResume.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

    private Binding codeBinding;
    private String theCode;
    Disposable disposable;
    public ImageView imageView;
    private AspectRatioView layoutView;
    private AnimationDrawable animationDrawable;
    private TextView timerTextView;
    private SensorManager sensorManager;
    /**
     * Low-pass filtered accelerometer readings (x, y, z), reset to zero on every secure resume so
     * a new session does not inherit old orientation.
     */
    private Float[] gravSensorVals = new Float[3];
    Disposable brightnessDisposable;
    private boolean makeSecure = false;
    private boolean timer = false;
    private boolean turning = false;

    public BarcodeComponent(Context context, Section section, Component component) {
        super(context, component, section);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        // Falls back to an empty string when the section defines no "code" binding.
        codeBinding = section.binding(BINDING_BARCODE_STRING.getName(), "");
    }

    @Override
    public View createView() {
        // All three flags are read once per view creation; timer and turning only take effect when
        // secure is also set, because onResume checks makeSecure first.
        makeSecure = Type.asBool(getStyle().getStyle(SECURE_STYLE.getName(), deviceInfo), false);
        timer = Type.asBool(getStyle().getStyle(TIMER_STYLE.getName(), deviceInfo), false);
        turning = Type.asBool(getStyle().getStyle(TURNING_STYLE.getName(), deviceInfo), false);
        if (makeSecure) {
            // The context must be an activity here because FLAG_SECURE is set on its window, which
            // Android uses to block screenshots and display on non-secure outputs.
            AppCompatActivity context = (AppCompatActivity) getContext();
            context.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            // The sensor manager is fetched only for secure plus turning, so in every other case
            // it stays null and onPause skips unregistering.
            if (turning) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            } else {
                sensorManager = null;
            }
        }
        layoutView = (AspectRatioView) LayoutInflater.from(getContext()).inflate(R.layout.ticket_barcode_view, null);
        imageView = layoutView.findViewById(R.id.barcode_image_view);
        timerTextView = layoutView.findViewById(R.id.barcode_time_text);

        if (makeSecure) {
            // In secure mode the inflated layout's background is expected to be an
            // AnimationDrawable; onResume starts it and onPause stops it.
            animationDrawable = (AnimationDrawable) layoutView.getBackground();
            if (timer) {
                timerTextView.setVisibility(View.VISIBLE);
            } else {
                timerTextView.setVisibility(View.GONE);
            }
        } else {
            timerTextView.setVisibility(View.GONE);
            // Without secure mode the layout background is removed and made transparent, and
            // animationDrawable stays null, so onResume never starts an animation.
            layoutView.setBackgroundResource(0);
            layoutView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutView.setLayoutParams(params);

        styles.applyViewStyles(this, layoutView);

        // Tapping the barcode re-applies the screen brightness override, disposing the previous
        // handle first so only one is held.
        layoutView.setOnClickListener(view -> {
            if (brightnessDisposable != null) {
                brightnessDisposable.dispose();
            }
            brightnessDisposable = deviceInfo.setScreenBrightness(TAG, getContext());
        });

        return layoutView;
    }

    @Override
    public void updateView() {
        super.updateView();

        Environment env = createEnvironment();
        // The code is re-evaluated against a fresh environment on every update, so a changed
        // binding yields a newly encoded bitmap.
        theCode = Type.asString(codeBinding.getString(env));
        updateViewDisplay(layoutView);
        Bitmap bitmap = QrBarcodeHelper.textToImageEncode(theCode, true);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public boolean onResume() {
        boolean result = super.onResume();
        // Nothing is started when the superclass reports the resume was not handled, and the value
        // is passed through unchanged.
        if (result) {
            brightnessDisposable = deviceInfo.setScreenBrightness(TAG, getContext());

            if (makeSecure && animationDrawable != null) {
                if (timer) {
                    // timer(1000 ms) repeated forever emits roughly once per second on a new
                    // thread, and each tick is moved to the main scheduler before touching the
                    // TextView.
                    disposable = Observable
                            .timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .repeat()
                            .observeOn(Log.androidMainScheduler())
                            .subscribe(
                                    time -> timerTextView.setText(df.format(new Date())),
                                    error -> Log.e(TAG, "timer ", error));
                }
                animationDrawable.setEnterFadeDuration(1000);
                animationDrawable.setExitFadeDuration(1000);
                // Fades of 1000 ms in and out are set before starting so the frame transitions
                // blend.
                animationDrawable.start();

                gravSensorVals[0] = 0f;
                gravSensorVals[1] = 0f;
                gravSensorVals[2] = 0f;

                if (turning) {
                    Sensor m_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (m_sensor != null) {
                        // Samples at game rate with a maximum report latency of 1 microsecond, so
                        // events are delivered rather than batched.
                        sensorManager.registerListener(this, m_sensor, SensorManager.SENSOR_DELAY_GAME, 1);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each disposable is nulled after disposing so a later pause or click does not dispose it
        // twice.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (brightnessDisposable != null) {
            brightnessDisposable.dispose();
            brightnessDisposable = null;
        }

        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        if (sensorManager != null) {
            try {
                 // Unregistering is wrapped so a failure here is only logged and does not abort
                 // the pause.
                 sensorManager.unregisterListener(BarcodeComponent.this);
            } catch (Exception e) {
                Log.e(TAG, "Unregister sensor manager", e);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Cleared before the superclass teardown; onSensorChanged checks for null, so a late
        // sensor event after destroy is ignored.
        layoutView = null;

        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event == null || event.values == null || event.sensor == null) {
            return;
        }
        int degree = 0;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            if (event.values.length >= 2) {
                // Casting to int after multiplying by 10 and then dividing by 10 drops the
                // fraction, e.g. 1.95 gives 19 then 1; when both x and y round down below 2,
                // gravity lies mostly along z, the device is near flat, and the rotation is left
                // as it was.
                final int value1 = (int) (Math.abs(event.values[0]) * 10) / 10;
                final int value2 = (int) (Math.abs(event.values[1]) * 10) / 10;
                if (value1 < 2 && value2 < 2) {
                    return;
                }
            }

            // Each reading moves the filtered value 15% toward the new sample, e.g. stored 0 and
            // reading 10 give 1.5.
            final float alpha = 0.15f;

            for (int i = 0; i < event.values.length; i++) {
                gravSensorVals[i] = gravSensorVals[i] + (event.values[i] - gravSensorVals[i]) * alpha;
            }

            double ax = gravSensorVals[0];
            double ay = gravSensorVals[1];

            // atan2(x, y) gives the tilt angle: upright (x 0, y 9.8) yields 0, and x 5, y 5 yields
            // 45, which the checks below snap to 90.
            degree = Math.round((float) Math.toDegrees(Math.atan2(ax, ay)));
            if (degree >= 0) {
                if (degree < 45) {
                    degree = 0;
                } else if (degree >= 45 && degree < 135) {
                    degree = 90;
                } else if (degree > 135 && degree < 185) {
                    degree = 180;
                }
            } else {
                // Negative angles mirror the positive branch: -30 snaps to 0, -100 to -90 and -160
                // to 180.
                if (degree > -45) {
                    degree = 0;
                } else if (degree < -135) {
                    degree = 180;
                } else if (degree < -45) {
                    degree = -90;
                }
            }

            if (layoutView != null) {
                layoutView.setRotation(degree);
            }
        }
    }
}
