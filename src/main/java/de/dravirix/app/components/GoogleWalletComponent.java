package de.dravirix.app.components;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * GoogleWalletComponent: shows a Google Wallet button.
 * <p>
 *     On click the wallet JWT is loaded from the bound url and saved to the wallet
 *     through the {@link GoogleWalletService}; an optional click tracking is sent before.
 * </p>
 */
@TemplateName("googlewallet")
public class GoogleWalletComponent extends AbstractComponent {

    /**
     * Resolved in createView and again in updateView, so a click always uses the most recently
     * bound url.
     */
    private static final PropertyDefinition BINDING_WALLET_URL = PropertyDefinition.binding("walletUrl", PropertyType.URL_OR_RESOURCE, "the url to download the wallet jwt");

    protected static final PropertyDefinition STYLE_WIDTH = PropertyDefinition.childStyle("width", PropertyType.FLOAT, "the width of the component in dp");
    protected static final PropertyDefinition STYLE_HEIGHT = PropertyDefinition.childStyle("height", PropertyType.FLOAT, "the height of the component in dp");

    /**
     * Optional: if it cannot be read as a map, the click still saves to the wallet, only without
     * tracking.
     */
    private static final PropertyDefinition BINDING_CLICK_TRACKING = PropertyDefinition.binding("clickTracking", PropertyType.OBJECT, "clickTracking");

    /**
     * The injector sets this after the constructor's inject call, so it is not available in field
     * initializers.
     */
    @Inject
    GoogleWalletService googleWalletService;
    /**
     * This field hides the inherited field of the same name; the injector fills both, from
     * separate providers.
     */
    @Inject
    TrackingService trackingService;

    private Binding walletUrlBinding, trackingBinding;
    private String walletUrl;
    private ImageButton imageButton;
    private Map<String, Object> trackingMap;
    private Disposable disposable;

    /**
     * The constructor of the GoogleWalletComponent.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param section The Section in the definition to which this component is associated.
     * @param def     The Component in the definition to which this component is associated.
     */
    public GoogleWalletComponent(Context context, Section section, Component def) {
        super(context, def, section);
        // Must run before setupBindings, createView or a click, because they use the injected
        // services.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void updateView() {
        super.updateView();

        // Re-reads the url on every update, so a changed binding reaches the click handler without
        // rebuilding the view.
        Environment env = createEnvironment();
        walletUrl = walletUrlBinding.getString(env);
    }

    /**
     * Setup the bindings needed by the component.
     *
     * @param section the section holding the bindings
     */
    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        this.walletUrlBinding = section.binding(BINDING_WALLET_URL.getName());
        this.trackingBinding = section.binding(BINDING_CLICK_TRACKING.getName());
    }

    /**
     * Create view component with bindings for the GoogleWalletComponent.
     *
     * @return the generated view
     */
    @Override
    public View createView() {
        Environment env = createEnvironment();
        this.walletUrl = walletUrlBinding.getString(env);
        try {
            // A failure here is logged and leaves trackingMap as it was (null on first creation);
            // the button is still built.
            trackingMap = trackingBinding.getMap(env);
        } catch (Exception e) {
            Log.e(TAG, "get tracking");
        }

        int walletImageResourceID = googleWalletService.getWalletImageResourceID();
        // Inflated with no parent, so explicit layout params are set just below.
        imageButton = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.button_image, null);
        FrameLayout.LayoutParams ibp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageButton.setLayoutParams(ibp);
        Float w = Type.asFloat(this.getStyle(STYLE_WIDTH.getName(), deviceInfo));
        Float h = Type.asFloat(this.getStyle(STYLE_HEIGHT.getName(), deviceInfo));
        // check for image size
        if (w != null || h != null) {
            imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        imageButton.setImageResource(walletImageResourceID);
        imageButton.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // Applied after the defaults above, so template styles can override the transparent
        // background and layout params.
        this.styles.applyViewStyles(this, imageButton);
        imageButton.setClickable(true);
        // Reads trackingMap and walletUrl at click time, not at creation, so later updates are
        // honoured.
        imageButton.setOnClickListener((v) -> {
            try {
                // Tracking is sent before the save starts; an empty or missing map sends nothing.
                if (trackingMap != null && !trackingMap.isEmpty()) {
                    trackingService.track(trackingMap, "click_button");
                }
                // The context must be an Activity; otherwise the cast throws, the exception is
                // logged and nothing is saved.
                disposable = googleWalletService.loadJWTTokenAndSave2Wallet(walletUrl, (Activity) this.getContext());
            } catch (Exception e) {
                // Catches failures from both tracking and the save call, so a click never throws
                // out of the listener.
                Log.w(TAG, "onClick", e);
            }
        });
        return imageButton;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onResume() {
        return super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a save still in progress so it cannot call back into a destroyed component.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Also lets the service release its own subscriptions, beyond the one held here.
        googleWalletService.disposeRx();
        imageButton = null;
    }

}
