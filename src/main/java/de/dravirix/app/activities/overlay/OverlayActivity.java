/*
 * Displays an Overlay object passed as a serializable intent extra. Its pages go into a ViewPager
 * paired with a page indicator, and three fixed button views are bound to the overlay's ok,
 * secondary and cancel buttons. Dependencies are injected at the start of onCreate, after the
 * superclass call. The click handlers built later read both the overlay field and the injected
 * tracking service.
 */
package de.dravirix.app.activities.overlay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.dravirix.app.R;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.overlay.pojo.Overlay;
import de.dravirix.app.activities.overlay.pojo.OverlayButton;
import de.dravirix.app.bus.InAppLinkEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.views.PageIndicatorView;

import javax.inject.Inject;

/**
 * A CRM overlay (intent extra "overlay") as swipeable pages with ok, secondary and cancel buttons; a button with an
 * in-app link opens it, a button's click tracking (else the overlay's) is sent, and every button closes the overlay.
 */
public class OverlayActivity extends ComponentContentActivity {

    @Inject
    L10NService l10NService;
    @Inject
    TrackingService trackingService;
    @Inject
    DeviceInfo deviceInfo;

    private Overlay overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // The cast is unchecked, and a launch without this extra yields null, so the activity
        // closes before any view is touched.
        overlay = (Overlay) getIntent().getSerializableExtra("overlay");
        if (overlay == null) {
            finish();
            return;
        }
        ViewPager viewPager = findViewById(R.id.overlay_view_pager);
        viewPager.setAdapter(new OverlayPagerAdapter(overlay.getPages()));
        PageIndicatorView indicator = findViewById(R.id.overlay_page_indicator);
        indicator.setViewPager(viewPager);
        // The indicator shows only with two or more pages; one page, or none, hides it.
        indicator.setVisibility(overlay.getPages().length > 1 ? View.VISIBLE : View.GONE);

        setUpButton(R.id.overlay_btn_ok, overlay.getOkButton());
        setUpButton(R.id.overlay_btn_secondary, overlay.getSecondaryButton());
        setUpButton(R.id.overlay_btn_cancel, overlay.getCancelButton());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_overlay;
    }

    @Override
    protected void prepareViews() {
        mainContent = findViewById(R.id.overlay_background);
    }

    private void setUpButton(int id, OverlayButton button) {
        TextView view = findViewById(id);
        // A slot without a button is hidden rather than left showing the layout's default text.
        if (button == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Null or empty text keeps whatever text the layout defines for this view.
        if (StringUtil.isNotEmpty(button.getText())) {
            view.setText(button.getText());
        }
        view.setOnClickListener(v -> {
            // The button's own tracking wins and the overlay's is only a fallback; with neither,
            // nothing is sent.
            if (button.getClickTracking() != null) {
                trackingService.track(button.getClickTracking());
            } else if (overlay.getClickTracking() != null) {
                trackingService.track(overlay.getClickTracking());
            }
            if (StringUtil.isNotEmpty(button.getInAppLink())) {
                // The link is not opened here; it is posted as an event on the application's bus
                // for whatever subscribes to it.
                Injector.INSTANCE.getApplicationComponent().rxBus().post(new InAppLinkEvent(button.getInAppLink()));
            }
            finish();
        });
    }
}
