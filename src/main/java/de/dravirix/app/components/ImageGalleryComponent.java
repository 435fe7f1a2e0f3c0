/*
 * Shows a horizontal row of images, one per entry in the gridContent binding, and loads each URL
 * through ImageService with a fallback image and a shade colour. createView reads the binding
 * once, turns every entry into a string, and builds one ImageView for each string. updateView then
 * walks the same list and loads URL i into view i. Because both lists are filled together and
 * indexed by the same position, createView must run before updateView, and a changed list only
 * appears after the view is created again.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An image gallery component.
 */

@TemplateName(value = "image gallery")
public class ImageGalleryComponent extends AbstractComponent {

    private Binding imagesBinding;
    /**
     * Filled only in createView, in step with imageViews: after createView both lists have the
     * same length, and entry i of one belongs to entry i of the other.
     */
    private ArrayList<String> imageUrls;
    private Binding noContentBackgroundImageBinding;
    private Binding noContentShadeColorBinding;
    @Inject
    ImageService imageService;

    private View view;

    private ArrayList<ImageView> imageViews;

    private static final PropertyDefinition BINDING_IMAGES =
            PropertyDefinition.binding("gridContent", PropertyType.URL_OR_RESOURCE, "the urls of the images for the gallery");

    private static final PropertyDefinition BINDING_NO_CONTENT_IMAGE_URL =
            PropertyDefinition.binding("noContentImageUrl", PropertyType.STRING, "image in case the url is null, undefined, or can not be loaded");

    private static final PropertyDefinition BINDING_NO_CONTENT_SHADE_COLOR =
            PropertyDefinition.binding("noContentShadeColor", PropertyType.COLOR, "applies a color shade to the no content image");

    private static final PropertyDefinition ACTION_CLICK =
            PropertyDefinition.action("click", "the action for click events");

    private Action action;

    public ImageGalleryComponent(final Context context, final Section section, final Component parent) {
        super(context, parent, section);
        // Injection happens after the superclass constructor returns, so imageService is still
        // unset while that constructor runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(final Section section) {
        super.setupBindings(section);
        imagesBinding = section.binding(BINDING_IMAGES.getName());
        noContentBackgroundImageBinding = section.binding(BINDING_NO_CONTENT_IMAGE_URL.getName());
        noContentShadeColorBinding = section.binding(BINDING_NO_CONTENT_SHADE_COLOR.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        action = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    public void updateView() {
        updateViewDisplay(view);
        setOnClickListener(view, action, true);
        Environment environment = createEnvironment();
        // Evaluated on every update, so the fallback image follows the current environment, while
        // the URL list stays as createView read it.
        String noContentImageUrl = noContentBackgroundImageBinding.getString(environment); // default image to show

        if (display() == true) {
            if (imageUrls != null) {
                int position = 0;
                for (String imgUrl : imageUrls) {
                    // Clears the view's previous image request before loading again, since
                    // updateView can run many times for the same set of views.
                    imageService.clearGlideCall(imageViews.get(position));
                    // Type.NO_COLOR is the same value LineComponent treats as "no colour configured".
                    imageService.loadImageInto(imgUrl, noContentImageUrl, imageViews.get(position), false, Type.NO_COLOR, getBackgroundColor(noContentShadeColorBinding));
                    position++;
                }
            }
        }
    }

    @Override
    public View createView() {
        // Both lists are created anew, so calling createView again replaces the old image views
        // instead of appending to them.
        imageViews = new ArrayList<>();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        view = linearLayout;

        imageUrls = new ArrayList<>();
        List<Object> images = null;
        try {
            // Any failure reading the value, or a value that is not a List and so fails the cast,
            // lands in the catch and leaves images null.
            images = (List<Object>) imagesBinding.getValue(createEnvironment());
        } catch (Exception ignored) {
            // a missing or unreadable value leaves the gallery empty
        }

        // With no images, the empty horizontal layout is returned and imageUrls stays empty, so
        // updateView has nothing to load.
        if (images == null)
            return view;

        for (Object image : images) {
            // Order is kept, so entry i here becomes image view i below and URL i in updateView.
            imageUrls.add(Type.asString(image));
        }

        for (int cnt = 0; cnt < imageUrls.size(); ++cnt) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            // Width wraps the content and height fills the row; with adjustViewBounds set, the
            // view may resize to keep the image's aspect ratio.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Gives every image except the first a 2 px gap: with three URLs in a left-to-right
            // layout, images two and three get a left margin of 2, and under RTL that margin moves
            // to the right side.
            if (cnt > 0) { // Do not set margins on the first item
                if (languageUtils.isRTL()) {
                    layoutParams.setMargins(0, 0, 2, 0); // left, top, right, and bottom.
                } else {
                    layoutParams.setMargins(2, 0, 0, 0); // left, top, right, and bottom.
                }
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);
            linearLayout.addView(imageView);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references but keeps imageUrls, so createView must rebuild the views
        // before updateView runs again.
        view = null;
        imageViews = null;
    }
}
