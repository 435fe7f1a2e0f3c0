/*
 * Stand-in for the seat map's 360 degree panorama renderer (an OpenGL sphere viewer): rendering is not rebuilt here.
 * The page shows the panorama's title, the disclaimer and the address of the panorama it would render; closing it is
 * tracked as closing the preview.
 */
package de.dravirix.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;

/**
 * The 360 degree view from a seat (PANORAMA_URL: the panorama image the seat info names).
 */
public class SeatMapOpenGLPanoramaActivity extends AppCompatActivity {

    /**
     * Key for the panorama address that the caller puts on the launch intent. onCreate appends
     * that value under the disclaimer. If the extra is missing, Java string concatenation shows
     * the text "null" in its place.
     */
    public static final String EXTRA_PANORAMA_URL = "PANORAMA_URL";

    @Inject
    DeviceInfo deviceInfo;
    @Inject
    IntentBuilder intentBuilder;
    @Inject
    L10NService l10NService;
    @Inject
    NetworkUtils networkUtils;
    @Inject
    TrackingService trackingService;
    @Inject
    LanguageUtils languageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the l10NService calls below, because every @Inject field
        // stays null until this line runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        setTitle(l10NService.getString(R.string.ux_app_seatmap_panorama_title));
        // The page is a single TextView created in code with no layout resource, so the title and
        // this text are all it shows.
        TextView disclaimer = new TextView(this);
        // The disclaimer and the address are joined with a newline, so the address always starts
        // on its own line.
        disclaimer.setText(l10NService.getString(R.string.ux_app_seatmap_panorama_disclaimer) + "\n" + getIntent().getStringExtra(EXTRA_PANORAMA_URL));
        setContentView(disclaimer);
    }

    @Override
    public void finish() {
        // The close is tracked before super.finish() and on every call to finish(). Any route that
        // closes the page through finish() therefore records one close event per call.
        trackingService.trackClosePanoramaPreview();
        super.finish();
    }
}
