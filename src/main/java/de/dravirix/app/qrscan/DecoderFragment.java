/*
 * Scans codes with the back camera through a Play Services barcode detector and acts on the first
 * detection only. onResume checks the camera permission, either requesting it, showing a settings
 * dialog, or calling resumeCamera; resumeCamera wires the SurfaceView's lifecycle to a
 * CameraSource and routes raw values to onQRCodeRead. In result mode the raw text is handed back
 * to the calling activity. Otherwise only codes from the configured host carrying a "T|" or "F|"
 * config are validated and stored, and navigation picks the next screen. onPause releases all
 * camera resources, and the decoded flag is reset on each resume. The flash light works by pulling
 * the CameraSource's internal Camera out through reflection.
 */
package de.dravirix.app.qrscan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.qrscan.utils.ScanStatus;
import de.dravirix.app.qrscan.view.AutoFitTextureView;
import de.dravirix.app.qrscan.view.QrCodeFinderView;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Emitter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Listens for clicks on the flash-light icon and on the header view, both wired up in initView.
 */
public class DecoderFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code handed to the Play Services error dialog when the services check fails.
     */
    private static final int RC_HANDLE_GMS = 9001;
    /**
     * Constant used to indicate the duration of vibrate (ms)
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Sound volume variable
     */
    private static final float BEEP_VOLUME = 0.10f;

    /**
     * Used both for the runtime permission request and for launching system settings, so
     * onRequestPermissionsResult and onActivityResult each key on it.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 42;

    /**
     * Static counter shared by all instances, so each instance gets its own log tag: the first is
     * "DecoderFragment_0", the next "DecoderFragment_1".
     */
    private static AtomicInteger aInt = new AtomicInteger(0);
    String TAG = DecoderFragment.class.getSimpleName() + "_" + aInt.getAndIncrement();


    private TextView mTvFlashLightText;
    private ImageView mIvFlashLight;
    private boolean flashLightOn = false;
    private boolean barcodeAsResult = false;

    /**
     * Set by the first detection; every later detection is ignored until onResume clears it again.
     */
    private boolean decoded = false;
    /**
     * Set when the user denies the permission. On the next onResume this shows the explanation
     * dialog instead of requesting again; returning from system settings clears it.
     */
    private boolean permissionForbidden = false;

    private View mLlFlashLight;

    private SurfaceView scannerSurfaceView;

    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    private AutoFitTextureView mTextureView;
    /**
     * A separate Camera handle opened by openCameraDriver and released in onPause, distinct from
     * the one inside cameraSource.
     */
    Camera mCamera = null;
    CameraManager cameraManager;
    String cameraId;


    private QrCodeFinderView mQrCodeFinderView;


    @Inject
    IntentBuilder intentBuilder;

    @Inject
    NativeViewBuildService nativeViewBuildService;

    /**
     * Holds the latest dialog so that onPause can dismiss it.
     */
    AlertDialog alertDialog;

    @Inject
    public DecoderFragment() {
        // Fields are injected here, so l10NService and the other services are ready before
        // onCreateView runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_decoder, container, false);
        l10NService.replaceResourceStrings(v);
        initView(v);
        scannerSurfaceView = (SurfaceView) v.findViewById(R.id.scanner);
        // Kept hidden until resumeCamera has attached its surface callback and makes the view
        // visible, which is what creates the surface and starts the camera source.
        scannerSurfaceView.setVisibility(View.GONE);
        mTextureView = new AutoFitTextureView(getActivity());
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any non-null string under BARCODE_AS_RESULT enables result mode; its content is not
        // inspected.
        barcodeAsResult = getActivity().getIntent().getStringExtra(ConstHelper.BARCODE_AS_RESULT) != null;
        // -1 when the intent has no DB_ID; the value is boxed into the Integer field and returned
        // unchanged with the result.
        dbId = getActivity().getIntent().getIntExtra(ConstHelper.DB_ID, -1);
        layoutTag = getActivity().getIntent().getStringExtra(ConstHelper.LAYOUT_TAG);
    }

    @Override
    public void onResume() {
        if (barcodeAsResult) {
            ((ActivityCallbackInterface) getActivity()).setToolbarTitle(l10NService.getString("ux_checkin_ticketscan_header"));
        }
        mQrCodeFinderView.setVisibility(View.VISIBLE);
        mLlFlashLight.setVisibility(View.VISIBLE);
        mPlayBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal (silent or vibrate) suppresses the beep, but vibration
        // stays enabled.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            mPlayBeep = false;
        }
        initBeepSound();
        mVibrate = true;
        decoded = false;
        barcodeDetector = new BarcodeDetector.Builder(getActivity())
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        boolean isQrCodeAvailable = barcodeDetector.isOperational();
        // Without the permission, a previous denial leads to the explanation dialog; otherwise the
        // permission is requested and onRequestPermissionsResult continues the flow. With the
        // permission, the camera starts immediately.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (permissionForbidden) {
                showCameraPermissionDialog();
            } else {
                scannerSurfaceView.setVisibility(View.GONE);
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            }

        } else {
            resumeCamera();
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from system settings clears the denial flag, so the next onResume requests
        // the permission again instead of repeating the dialog.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE)
            permissionForbidden = false;
    }

    /**
     * In this method all the flow for render barcode and read QRCode is created
     */
    private void resumeCamera() {

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext());
        // An outdated or missing Play Services only shows its error dialog; the detector and
        // camera source are still built afterwards.
        if (code != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Google Playservice zu alt " + code);
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, RC_HANDLE_GMS);
            dlg.show();
        }
        barcodeDetector = new BarcodeDetector.Builder(getActivity())
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        boolean isQrCodeAvailable = barcodeDetector.isOperational();
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build();

        // This lookup can come back null; setFlashLight repeats it whenever the field is still
        // null.
        camera = getCamera(cameraSource);

        // Starts the camera source when the surface appears and stops it when the surface goes
        // away, so hiding the view in onPause also stops the preview.
        scannerSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    cameraSource.start(scannerSurfaceView.getHolder());
                } catch (Exception ex) {
                    Log.e(TAG, "Can't start camera SDK_INT :" + Build.VERSION.SDK_INT, ex);
                    scannerSurfaceView.setVisibility(View.GONE);
                    showAlert(l10NService.getString(R.string.ux_checkin_android_camera_error));
                }
                // Resets the torch and its icon on each new surface, so the displayed state
                // matches the camera.
                turnFlashLightOff();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                cameraSource.stop();
            }
        });
        scannerSurfaceView.setVisibility(View.VISIBLE);
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                for (int i = 0; i < barcodes.size(); i++) {
                    Barcode barcode = barcodes.get(barcodes.keyAt(i));
                    if (barcode != null) {
                        String value = barcode.rawValue;
                        onQRCodeRead(value);
                    }
                }
            }
        });


        // Opens an additional Camera handle next to the one owned by cameraSource.
        openCameraDriver();
    }

    /**
     * Shows a dialog with a fixed "Error" title, no button listener, and the given text.
     */
    private void showAlert(String message) {
        final LinkedTreeMap<String, Object> data = new LinkedTreeMap<>();
        data.put("title", "Error");
        data.put("text", message);
        alertDialog = nativeViewBuildService.showAlert(getContext(), data, null, false, true);
    }

    private void showCameraPermissionDialog() {
        final LinkedTreeMap<String, Object> data = new LinkedTreeMap<>();
        data.put("title", l10NService.getString(R.string.ux_checkin_permission_camera_header));
        data.put("text", l10NService.getString(R.string.ux_checkin_permission_camera_text));
        List<String> list = new ArrayList<>();
        list.add(l10NService.getString(R.string.ux_checkin_check_seat_duplicate_no));
        list.add(l10NService.getString(R.string.ux_checkin_check_seat_duplicate_yes));
        // The button labels double as the values the listener receives, so the handler tells the
        // buttons apart by comparing them with the same localized strings.
        data.put("buttonList", list);
        Emitter listener = new Emitter() {
            @Override
            public void onNext(Object item) {
                if (l10NService.getString(R.string.ux_checkin_check_seat_duplicate_yes).equals(item)) {
                    try {
                        // Opened for a result under the permission request code, so
                        // onActivityResult clears permissionForbidden when the user returns.
                        startActivityForResult(intentBuilder.createSystemSettingPermission(getContext()), CAMERA_PERMISSION_REQUEST_CODE);
                    } catch (Exception ex) {
                        Log.e(TAG, "open system permission settings", ex);
                    }
                } else if (l10NService.getString(R.string.ux_checkin_check_seat_duplicate_no).equals(item)) {
                    // Declining finishes UserScanExtraActivity outright; any other host instead
                    // runs its own back navigation.
                    if (getActivity() instanceof UserScanExtraActivity)
                        getActivity().finish();
                    else
                        ((ActivityCallbackInterface) getActivity()).doSuperOnBackPressed();
                }
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "error with subscriber for buttons!", error);
            }

            @Override
            public void onComplete() {

            }
        };

        alertDialog = nativeViewBuildService.showAlert(getContext(), data, listener, false, true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                resumeCamera();
            } else {
                permissionForbidden = true;
            }
        }
    }


    @Override
    public void onPause() {
        // Releases the source, the detector and the separate Camera handle. It then hides the
        // surface and drops the reflected camera reference, since that belonged to the released
        // source.
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (barcodeDetector != null) {
            barcodeDetector.release();
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        scannerSurfaceView.setVisibility(View.GONE);
        camera = null;
        // Dismisses whichever dialog is open, so none outlives the paused screen.
        nativeViewBuildService.dismissDialog(alertDialog);
        alertDialog = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the source again on destroy; any exception is caught because the source may
        // already have been released in onPause.
        try {
            if (cameraSource != null) {
                cameraSource.stop();
            }
        } catch (Exception ex) {
            Log.e(TAG, "destroy camera", ex);
        }
    }

    private void initView(View view) {
        TextView headerTv = view.findViewById(R.id.qr_code_header_black_pic);
        mIvFlashLight = (ImageView) view.findViewById(R.id.qr_code_iv_flash_light);
        mTvFlashLightText = (TextView) view.findViewById(R.id.qr_code_tv_flash_light);
        mQrCodeFinderView = (QrCodeFinderView) view.findViewById(R.id.qr_code_view_finder);
        mLlFlashLight = view.findViewById(R.id.qr_code_ll_flash_light);


        mIvFlashLight.setOnClickListener(this);
        headerTv.setOnClickListener(this);
    }

    /**
     * Whether to play sound effect, default false
     */
    private boolean mPlayBeep;
    /**
     * Whether to vibrate, default false
     */
    private boolean mVibrate;

    /**
     * native MediaPlayer class
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Rewinds the player after each beep, so the next start() plays it from the beginning.
     */
    final MediaPlayer.OnCompletionListener mBeepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };


    /**
     * init beep sound
     */
    private void initBeepSound() {
        // The player is created only once and only when beeping is allowed. Creation is posted to
        // a handler, and the posted task returns early if the fragment has lost its activity by
        // the time it runs.
        if (mPlayBeep && mMediaPlayer == null) {
            // during playing sound use media volume
            new Handler().post(() -> {
                if (getActivity() == null) {
                    return;
                }
                // While the scanner is shown, the volume keys control the music stream the beep
                // plays on.
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(mBeepListener);
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
                try {
                    mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    file.close();
                    mMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    mMediaPlayer = null;
                }
            });
        }
    }

    private void playBeepSoundAndVibrate() {
        if (mPlayBeep && mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    String layoutTag;
    Integer dbId;

    public void onQRCodeRead(final String barcode) {
        if (!decoded) {
            decoded = true;
            // Result mode returns the untouched raw text together with layoutTag and dbId, then
            // closes the activity.
            if (barcodeAsResult) {
                playBeepSoundAndVibrate();
                Intent data = new Intent();
                data.putExtra(ConstHelper.BARCODE_RESULT, barcode);
                data.putExtra(ConstHelper.LAYOUT_TAG, layoutTag);
                data.putExtra(ConstHelper.DB_ID, dbId);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else {

                // Null for a code from another host; otherwise the part after "checkin?code=" when
                // present, else the whole text.
                String configStr = getConfigFromText(barcode);

                // Only configs starting with "T|" or "F|" pass. For example,
                // "<host>checkin?code=T|x" yields "T|x" and is accepted, while "hello" fails the
                // host check, becomes null, and goes to the failure screen.
                if (StringUtil.isEmpty(configStr) || !(configStr.startsWith("T|") || configStr.startsWith("F|"))) {
                    playBeepSoundAndVibrate();
                    Log.w(TAG, "Ungültiger QR Code '" + barcode + "'");
                    final Bundle bundle = new Bundle();
                    bundle.putString(ConstHelper.QR_CODE, barcode);
                    EnumSet<ScanStatus> list = ((ActivityCallbackInterface) getActivity()).getScanStatuses();
                    // Removes IsChecked from the host activity's scan statuses before the failure
                    // screen opens.
                    list.remove(ScanStatus.IsChecked);
                    ((ActivityCallbackInterface) getActivity()).setScanStatus(list);
                    navigateToFailure(bundle, barcode);
                    return;
                }

                playBeepSoundAndVibrate();

                try {
                    final Bundle bundle = new Bundle();
                    bundle.putString(ConstHelper.QR_CODE, configStr);
                    // The stored codes are loaded before checkAndSaveQRcode, so checkAddressFields
                    // compares against the state from before this scan was saved.
                    QrBarcodeHelper allOldBarcodes = barcodeValidationService.getQrCodeFromDb();
                    final QrBarcodeHelper barcodeResult = barcodeValidationService.checkAndSaveQRcode(configStr);
                    if (barcodeResult.isValid()) {
                        boolean fullAddress = configStr.startsWith("F|");
                        boolean valid = barcodeValidationService.checkAddressFields(barcodeResult, allOldBarcodes, fullAddress);

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An "F|" code always opens address editing. A "T|" code goes
                                    // straight to upload, flagged with NAVIGATE_2_DATA_SEND, only
                                    // when the address check passed; otherwise it also opens
                                    // editing.
                                    if (configStr.startsWith("F|")) {
                                        NavHostFragment.findNavController(DecoderFragment.this).navigate(R.id.action_ScanFragment_to_AddressEditFragment, bundle);
                                    } else if (configStr.startsWith("T|")) {
                                        if (valid) {
                                            bundle.putString(ConstHelper.NAVIGATE_2_DATA_SEND, ConstHelper.NAVIGATE_2_DATA_SEND);
                                            NavHostFragment.findNavController(DecoderFragment.this).navigate(R.id.action_ScanFragment_to_uploadAddressFragment, bundle);
                                        } else {
                                            NavHostFragment.findNavController(DecoderFragment.this).navigate(R.id.action_ScanFragment_to_AddressEditFragment, bundle);
                                        }
                                    }
                                } catch (Exception ex) {
                                    Log.e(TAG, "navigate: barcode '" + configStr + "'", ex);
                                    ((ActivityCallbackInterface) getActivity()).doSuperOnBackPressed();
                                }
                            }
                        });
                    } else {
                        // The bundle here holds the extracted config string, not the raw scanned
                        // text.
                        navigateToFailure(bundle, barcode);
                    }
                } catch (Exception ex) {
                    // Errors from validation are only logged; decoded stays true, so the scanner
                    // ignores further codes until the next onResume.
                    Log.e(TAG, "Navigate .. ", ex);
                }
            }
        }
    }

    /**
     * Opens the failure screen for the scanned code on the UI thread; if navigation fails, the
     * scanner is left as with the back button.
     */
    private void navigateToFailure(final Bundle bundle, final String barcode) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    NavHostFragment.findNavController(DecoderFragment.this).navigate(R.id.action_ScanFragment_to_FailureFragment, bundle);
                } catch (Exception ex) {
                    Log.e(TAG, "scanned QRCode '" + barcode + "'", ex);
                    ((ActivityCallbackInterface) getActivity()).doSuperOnBackPressed();
                }
            }
        });
    }

    /**
     * URL-decodes the text and requires it to start with the scannHostUrl resource, returning null
     * otherwise. For "<host>checkin?code=T|abc" it returns "T|abc". When the marker is missing, or
     * decoding throws, the original undecoded text is returned.
     */
    private String getConfigFromText(String text) {
        try {
            String decodedText = URLDecoder.decode(text, "UTF-8");
            final String countyHostUrl = getResources().getString(R.string.scannHostUrl);
            if (!decodedText.startsWith(countyHostUrl)) {
                Log.e(TAG, "Wrong Country barcode :'" + text + "' CountyUrl :" + countyHostUrl);
                return null;
            }
            if (decodedText.indexOf(CODE) > 0) {
                text = decodedText.substring(decodedText.indexOf(CODE) + CODE.length());
            }
        } catch (Exception ex) {
            Log.e(TAG, "getConfigFromText '" + text + "'", ex);
        }
        return text;
    }

    final static String CODE = "checkin?code=";
    /**
     * The Camera held inside cameraSource, found by reflection and used only for the torch.
     */
    private Camera camera = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The flash icon toggles the torch; a click on the header view is accepted but does
            // nothing.
            case R.id.qr_code_iv_flash_light:
                if (flashLightOn)
                    turnFlashLightOff();
                else
                    turnFlashlightOn();

                break;
            case R.id.qr_code_header_black_pic:

                break;
        }

    }

    @Inject
    BarcodeValidationService barcodeValidationService;

    @Inject
    L10NService l10NService;

    public void openCameraDriver() {
        try {
            // Opens the default camera only when no handle is held yet. Camera.open returns null
            // on devices without a back camera, and any exception is only logged.
            if (mCamera == null) {
                android.util.Log.d(TAG, "--> openDriver camera");
                mCamera = Camera.open();
                if (mCamera == null) {
                    Log.e(TAG, "openCameraDriver: No Camera !");
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "openCameraDriver for flash light", ex);
        }
    }

    private void setFlashLight(boolean flashOn) {
        // Tries the reflective lookup again when the reference is still null. Without a camera
        // this does nothing, and failures while setting parameters are only printed.
        if (camera == null) {
            camera = getCamera(cameraSource);
        }
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                this.camera.setParameters(parameters);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Walks CameraSource's declared fields and reads the first one of type Camera. It stops after
     * that field even when its value is null, and returns null on any failure.
     */
    private Camera getCamera(CameraSource cameraSource) {
        try {
            Field[] declaredFields = CameraSource.class.getDeclaredFields();

            for (Field field : declaredFields) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    Camera camera = null;
                    try {
                        camera = (Camera) field.get(cameraSource);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        break;
                    }
                    if (camera != null) {
                        return camera;
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "get camera", ex);
        }
        return null;
    }

    private void initCamera2Manager() {
        try {
            cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIdList = cameraManager.getCameraIdList();
            cameraId = cameraIdList[0];
        } catch (Exception ex) {
            Log.e(TAG, "Get camera id", ex);
        }
    }

    private void setFlashLightCamera2(boolean flashOn) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, flashOn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void turnFlashlightOn() {
        // The flag and the icon change before the camera is touched, so they switch even when no
        // camera can be found.
        flashLightOn = true;
        mIvFlashLight.setBackgroundResource(R.drawable.flashlight_turn_on);

        setFlashLight(flashLightOn);
    }

    private void turnFlashLightOff() {
        // Also called from surfaceCreated, so every started preview begins with the torch off and
        // the matching icon.
        flashLightOn = false;
        mIvFlashLight.setBackgroundResource(R.drawable.flashlight_turn_off);

        setFlashLight(flashLightOn);
    }
}
