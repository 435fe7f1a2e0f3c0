/*
 * Builds a collapsible section on top of an inherited HTML label. A header inflated from a layout,
 * with headline, tinted icon and arrow, sits above a content area that holds the label and, once
 * loaded, a map image. setupBindings and setupActions capture three string bindings and one click
 * action from the template. createView assembles the views with the content hidden, and updateView
 * evaluates the bindings into the header and starts the image load. Clicking the header animates
 * the content's layout height between zero and contentHeight, which each expand refreshes and the
 * next collapse reuses.
 */
package de.dravirix.app.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.VenueDirectionAccordionComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import javax.inject.Inject;

/**
 * An accordion with a headline and an icon; clicking the header expands or collapses
 * the html label and an optional map image below it.
 */
@TemplateName("venue direction accordion")
public final class VenueDirectionAccordionComponent extends HtmlLabelComponent {

    /**
     * Tag for the log calls in the image load callback.
     */
    private static final String TAG = "VenueDirectionAccordionComponent";

    /**
     * The names of these definitions are the keys read from the template in setupBindings and
     * setupActions.
     */
    private static final PropertyDefinition
            BINDING_HEADLINE =
            PropertyDefinition.binding("headline", PropertyType.STRING,
                    "the headline for this component");
    private static final PropertyDefinition
            BINDING_ICON =
            PropertyDefinition.binding("icon", PropertyType.STRING,
                    "the icon left to the headline (only resources in app)");
    private static final PropertyDefinition
            BINDING_MAP_IMAGE_URL =
            PropertyDefinition.binding("url", PropertyType.STRING,
                    "the url to the direction's map image");
    /**
     * Attached to the map image, not the header, each time the image is re-added after a load.
     */
    private static final PropertyDefinition ACTION_CLICK_ON_IMAGE = PropertyDefinition
            .action("click", "the action for click events");

    private LinearLayout container;
    private LinearLayout header;
    private LinearLayout content;
    /**
     * Height of the opened content, measured on each expand and reused by the following
     * animations.
     */
    private int contentHeight = 0;
    /**
     * Stays true until the first expand, which is the only time content is measured invisibly.
     */
    boolean firstClick = true;

    /**
     * Private copy of the inherited device info, used to resolve the style insets in createView
     * and in the image callback.
     */
    private DeviceInfo deviceInfo;

    /**
     * Used only to load the map image in updateView.
     */
    @Inject
    ImageService imageService;

    private ImageView imageViewArrow;
    private ImageView mapImage;

    private VenueDirectionAccordionComponentViewModel viewModel;
    private Binding headlineBinding;
    private Binding iconUrlBinding;
    private Binding mapUrlBinding;
    private Action action;

    /**
     * Injection runs right after the superclass constructor and before deviceInfo is copied, so
     * the copy reads the inherited field after injection and not before it.
     */
    public VenueDirectionAccordionComponent(Context context,
                                            VenueDirectionAccordionComponentViewModel viewModel,
                                            Section section, Component parent) {
        super(context, viewModel, section, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.deviceInfo = super.deviceInfo;
        this.viewModel = viewModel;
    }

    /**
     * updateView calls getString on all three bindings, so this must have run before the first
     * update.
     */
    @Override public void setupBindings(final Section template) {
        super.setupBindings(template);
        this.headlineBinding = template.binding(BINDING_HEADLINE.getName());
        this.iconUrlBinding = template.binding(BINDING_ICON.getName());
        this.mapUrlBinding = template.binding(BINDING_MAP_IMAGE_URL.getName());
    }

    /**
     * Stores the action as the template returns it, with no check here; it is handed to
     * setOnClickListener only when the map image is re-added.
     */
    @Override protected void setupActions(Section template) {
        super.setupActions(template);
        action = template.getAction(ACTION_CLICK_ON_IMAGE.getName());
    }

    @Override
    public View createView() {
        super.createView();

        // In the view tree the container holds the header and then the content; the content holds
        // the label and, after a load, the map image.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);

        // Inflated without a parent, so the layout's root parameters are not applied until the
        // header is added to the container.
        header =
                (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.component_accordion, null);

        header.setOnClickListener((v) -> {
            // A zero height means the content is closed, since it starts GONE and each collapse
            // animates its layout height down to 0. A click during an expand sees a nonzero height
            // and starts a collapse from the full contentHeight.
            if (content.getHeight() == 0) {
                final Drawable upArrow = AppCompatResources
                        .getDrawable(appContext, R.drawable.ic_arrow_drop_up);
                imageViewArrow.setImageDrawable(upArrow);
                if (firstClick) {
                    firstClick = false;
                    // measure the content once invisibly before animating it open
                    content.setVisibility(View.INVISIBLE);
                    // post defers the read until the invisible content has been laid out, when
                    // getHeight returns its full size; the content becomes visible only after the
                    // animator has started.
                    content.post(() -> {
                        contentHeight = content.getHeight();
                        startAnimation(0, contentHeight);
                        content.setVisibility(View.VISIBLE);
                    });
                } else {
                    // Later expands measure instead, because the last collapse left the layout
                    // height at 0 and getHeight would return 0. Measuring at the current width
                    // with unbounded height yields the full height, including any change in the
                    // label.
                    content.measure(
                            View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    contentHeight = content.getMeasuredHeight();
                    startAnimation(0, contentHeight);
                }
            } else {
                imageViewArrow.setImageResource(R.drawable.ic_arrow_drop_down);
                // Collapses from the height stored by the last expand, not from the current
                // height.
                startAnimation(contentHeight, 0);
            }
        });
        container.addView(header);
        // label comes from super.createView above, which therefore must run first.
        content.addView(label);

        // Created here, but added to the content only by the load callback in updateView.
        mapImage = new ImageView(getContext());
        mapImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(content);

        imageViewArrow = header.findViewById(R.id.arrow);
        // With null insets, the header, label and image get no extra padding. The label and image
        // copies use zero as the first value, followed by pad's end, bottom and start.
        final Style.Insets pad = getStyle().getInsets(deviceInfo);
        if (pad != null) {
            pad.applyTo(header);
            new Style.Insets(0, pad.end, pad.bottom, pad.start).applyTo(mapImage);
            new Style.Insets(0, pad.end, pad.bottom, pad.start).applyTo(label);
        }
        // Hidden at first, which gives the content zero height, so the first click takes the
        // expand path.
        content.setVisibility(View.GONE);

        return container;
    }

    @Override public void updateView() {
        super.updateView();
        final Environment env = createEnvironment();
        final String headline = headlineBinding.getString(env);
        final String iconUrl = iconUrlBinding.getString(env);
        final String mapUrl = mapUrlBinding.getString(env);
        // The icon binding is resolved as the name of an app resource, not loaded from a URL.
        final int resourceId = ImageUtils.getResourceId(appContext, iconUrl);

        ((TextView) (getView().findViewById(R.id.headline))).setText(headline);
        final ImageView imageView = (ImageView) (getView().findViewById(R.id.icon));
        imageView.setImageResource(resourceId);
        // SRC_ATOP recolors the icon's opaque pixels with the foreground color and keeps its
        // shape.
        imageView.setColorFilter(resources.getColor(R.color.foregroundAbyss),
                PorterDuff.Mode.SRC_ATOP);

        // Removed first so that repeated updates never add the map image twice; it is added back
        // after a load changes its minimum height or finds it detached.
        content.removeView(mapImage);

        // With an empty URL nothing is loaded, and the removal above leaves the content without a
        // map image.
        if (StringUtil.isNotEmpty(mapUrl)) {
                    imageService
                            .loadImageInto(mapUrl, null, mapImage, false,
                                    Type.NO_COLOR, Type.NO_COLOR, drawable -> {
                                        try {
                                            // Posting to the parent's view defers the sizing until
                                            // that view has a width. The outer try catches
                                            // exceptions from getting the parent view or from
                                            // posting.
                                            getParent().getView().post(() -> {
                                                try {
                                                    // Width available to the image is the parent's width
                                                    // minus twice the start inset and twice the end
                                                    // inset. For example, 1080 wide with start 32 and
                                                    // end 32 gives 1080 - 64 - 64 = 952.
                                                    int contentWidth =
                                                            getParent().getView().getWidth() -
                                                                    getStyle().getInsets(deviceInfo).start * 2 -
                                                                    getStyle().getInsets(deviceInfo).end * 2;
                                                    int oldHeight = mapImage.getMinimumHeight();
                                                    if (mapImage.getDrawable() instanceof BitmapDrawable) {
                                                        final Bitmap bitmap =
                                                                ((BitmapDrawable) mapImage
                                                                        .getDrawable()).getBitmap();
                                                        // Scales the height to that width and keeps the
                                                        // aspect ratio. The arithmetic is integer and
                                                        // truncates before widening to float: an 800 by 600
                                                        // bitmap at width 952 gives 600 * 952 / 800 = 714.
                                                        final float newHeight =
                                                                bitmap.getHeight() * contentWidth
                                                                        / bitmap.getWidth();

                                                        mapImage.setMinimumHeight((int) newHeight);
                                                    } else if (mapImage
                                                            .getDrawable() instanceof GifDrawable) {
                                                        // A GIF is sized by its first frame and then
                                                        // started, so it animates in place.
                                                        final Bitmap bitmap =
                                                                ((GifDrawable) mapImage
                                                                        .getDrawable()).getFirstFrame();
                                                        final float newHeight =
                                                                bitmap.getHeight() * contentWidth
                                                                        / bitmap.getWidth();

                                                        mapImage.setMinimumHeight((int) newHeight);
                                                        ((GifDrawable) mapImage.getDrawable()).start();
                                                    } else {
                                                        // Other drawable types keep the old minimum height,
                                                        // so the re-add below happens only if the image is
                                                        // detached.
                                                        Log.e(TAG, "image isn't a bitmap or a gif: " + mapUrl);
                                                    }

                                                    // The view is re-added and the click handler set
                                                    // again when the height changed or the view is
                                                    // detached; otherwise the layout stays as it is.
                                                    if (oldHeight != mapImage.getMinimumHeight()
                                                            || mapImage.getParent() == null) {
                                                        content.removeView(mapImage);
                                                        content.addView(mapImage);
                                                        setOnClickListener(mapImage, action, true);
                                                    }
                                                } catch (Exception e) {
                                                    // A failure while sizing is only logged, and the
                                                    // image stays in whatever state it had reached.
                                                    Log.e(TAG, "updateView with image", e);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Log.e(TAG, "Post " + mapUrl + ", into view", ex);
                                        }
                                    }
                            );
                }
    }

    /**
     * Animates the content's layout height from origin to destination and sets the layout
     * parameters again on each frame.
     */
    private void startAnimation(int origin, int destination) {
        final ValueAnimator.AnimatorUpdateListener listener = anim -> {
            int value = (Integer) anim.getAnimatedValue();
            // Guards against onDestroy having cleared content while an animator is still running.
            if (content != null) {
                ViewGroup.LayoutParams params = content.getLayoutParams();
                params.height = value;
                content.setLayoutParams(params);
            }
        };

        final ValueAnimator va = ValueAnimator.ofInt(origin, destination);
        va.addUpdateListener(listener);
        // Duration is 20 ms per pixel of contentHeight, capped at 500 ms. For example, 20 px gives
        // 400 ms, 300 px gives 500 ms, and 0 px gives an instant change.
        final int timeLimit = contentHeight * 20 < 500 ? contentHeight * 20 : 500;
        va.setDuration(timeLimit);
        va.start();
    }

    /**
     * Drops the references to the view model and views. Anything still running afterwards, such as
     * a pending load callback or a header click, reads these fields as null.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        viewModel = null;
        label = null;
        container = null;
        header = null;
        content = null;
        imageViewArrow = null;
        mapImage = null;
    }
}
