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
 * The 360 degree view from a seat. The panorama renderer is not part of this build: the page shows
 * the panorama's title and disclaimer, and closing it is tracked as closing the preview.
 */
public class SeatMapOpenGLPanoramaActivity extends AppCompatActivity {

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
        Injector.INSTANCE.getApplicationComponent().inject(this);
        setTitle(l10NService.getString(R.string.ux_app_seatmap_panorama_title));
        TextView disclaimer = new TextView(this);
        disclaimer.setText(l10NService.getString(R.string.ux_app_seatmap_panorama_disclaimer));
        setContentView(disclaimer);
    }

    @Override
    public void finish() {
        trackingService.trackClosePanoramaPreview();
        super.finish();
    }
}
