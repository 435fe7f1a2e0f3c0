/*
 * Shows a stack of ticket images whose count follows a bound integer, each ticket drawn from one
 * shared background drawable, with an optional square cover image on top. setupBindings reads the
 * four bindings, createView builds the container FrameLayout and reads the fan-ticket flag, and
 * updateView loads the background once into a blueprint ImageView before calling
 * updateLastTicketCount. That method adds or hides tickets one at a time until lastTicketCount
 * equals the bound count. Hidden ticket layouts stay in ticketLayoutList and are reused, so a list
 * index is always a ticket's stack position. createView must run before updateView, because
 * tickets are added to the container it creates.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Ticket image holding web component
 */
@TemplateName("ticket image container")
public class TicketImageContainer extends AbstractComponent {
    private static final String TAG = TicketImageContainer.class.getSimpleName();

    /**
     * The names are looked up in setupBindings; the background accepts a URL or a resource in the
     * "resource:name" form that the square-image fallback below also uses.
     */
    private static final PropertyDefinition BINDING_TICKET_BACKGROUND_URL = PropertyDefinition.binding("imageOfTicket", PropertyType.URL_OR_RESOURCE, "the url or resource of the image");
    private static final PropertyDefinition BINDING_COVER_URL = PropertyDefinition.binding("coverImage", PropertyType.URL, "the url of cover image");
    private static final PropertyDefinition BINDING_NUMBER_TICKETS = PropertyDefinition.binding("numberOfTickets", PropertyType.INTEGER, "number of tickets");
    private static final PropertyDefinition BINDING_HAS_FANTICKET = PropertyDefinition.binding("hasFanticket", PropertyType.BOOLEAN, "if this event has fan-ticket");

    /**
     * Ticket image container layout.
     */
    private FrameLayout ticketImageContainerLayout;

    /**
     * List of tickets layouts.
     */
    private List<FrameLayout> ticketLayoutList = new ArrayList<>();

    /**
     * A cover image bound to this web component
     */
    @Nullable
    private String coverImageUrl;

    /**
     * Last number of tickets.
     */
    private int lastTicketCount = 0;

    /**
     * Never attached to the layout: it only holds the loaded background drawable that every new
     * ticket reuses. Once it is non-null updateView never reloads it, and tickets are only added
     * after its drawable is non-null.
     */
    @Nullable
    private ImageView ticketBackgroundImageViewBlueprint;

    /**
     * Created when the first cover is needed; later tickets copy its drawable instead of starting
     * another blueprint load.
     */
    @Nullable
    private ImageView coverImageViewBlueprint;

    /**
     * binding for the ticket background image
     */
    @Nullable
    private Binding ticketBackgroundUrlBinding;

    /**
     * binding for the ticket cover image
     */
    @Nullable
    private Binding coverImageBinding;

    /**
     * binding for the number of tickets.
     */
    @Nullable
    private Binding numberOfTicketsBinding;

    /**
     * binding for fan ticket
     */
    @Nullable
    private Binding hasFanticketBinding;

    // static float values for the fan ticket layout:
    private static final float FAN_TICKET_WIDTH = 926f;
    private static final float FAN_TICKET_HEIGHT = 374f;
    /**
     * 926 / 374 is about 2.476; it sets each ticket's AspectRatioView and turns ticket widths into
     * heights.
     */
    private static final float FAN_TICKET_ASPECT_RATIO = FAN_TICKET_WIDTH / FAN_TICKET_HEIGHT;

    // is fan ticket
    private boolean hasFanticket = false;

    /**
     * Filled by the Injector call in the constructor, so it is set before updateView loads any
     * image.
     */
    @Inject
    ImageService imageService;

    /**
     * Defines a ticket image container component.
     * The ticket image container holds ticket images.
     *
     * @param context   android context
     * @param data      knowledge definition
     * @param container parent component
     */
    public TicketImageContainer(Context context, Section data, Component container) {
        super(context, container, data);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(Section data) {
        // The base class reads its own bindings first. createView and updateView read these four
        // fields without a null check, so the section must define each of them.
        super.setupBindings(data);
        ticketBackgroundUrlBinding = data.binding(BINDING_TICKET_BACKGROUND_URL.getName());
        coverImageBinding = data.binding(BINDING_COVER_URL.getName());
        numberOfTicketsBinding = data.binding(BINDING_NUMBER_TICKETS.getName());
        hasFanticketBinding = data.binding(BINDING_HAS_FANTICKET.getName());
    }

    /**
     * Creates a {@link FrameLayout} ticket container layout.
     */
    @Override
    public View createView() {
        // Create the tickets container layout
        ticketImageContainerLayout = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The height depends only on the width: the fan-ticket height scaled to that
                // width, plus 30% headroom for the tilted stack. For a width of 1080, h = 374 *
                // 1080 / 926 = 436.2, then 436.2 + 130.9 = 567.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                float w = MeasureSpec.getSize(widthMeasureSpec);
                float layoutScale = w / FAN_TICKET_WIDTH;
                float h = FAN_TICKET_HEIGHT * layoutScale;
                h = h + 3 * h / 10f;
                int hMeasureSpec = (int) h;
                setMeasuredDimension(widthMeasureSpec, hMeasureSpec);
            }
        };
        // Fixed to left-to-right, so the left margins and the pivot at x = 0 behave the same under
        // right-to-left locales.
        ticketImageContainerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Environment environment = createEnvironment();
        // The flag is read once here and is not refreshed by updateView. The square-image fallback
        // can still clear it.
        hasFanticket = hasFanticketBinding.getBoolean(environment, false);
        return ticketImageContainerLayout;
    }

    @Override
    public void updateView() {
        super.updateView();
        Environment environment = createEnvironment();
        // Refreshed on every update, but it only affects ticket layouts created after this point;
        // reused layouts keep their old cover.
        coverImageUrl = coverImageBinding.getString(environment);
        // generate view blueprints
        if (ticketBackgroundImageViewBlueprint == null) {
            // With no background URL nothing is loaded and updateLastTicketCount is not called, so
            // no tickets appear.
            String ticketBackgroundUrl = ticketBackgroundUrlBinding.getString(environment);
            if (ticketBackgroundUrl != null) {
                ticketBackgroundImageViewBlueprint = new ImageView(getContext());
                // The callback checks the blueprint again because onDestroy may have cleared it
                // before the load finished.
                imageService.loadImageInto(ticketBackgroundUrl, ticketBackgroundUrl, ticketBackgroundImageViewBlueprint, false, Color.TRANSPARENT, Type.NO_COLOR, loaded -> {
                    if (ticketBackgroundImageViewBlueprint != null) {
                        Drawable drawable = ticketBackgroundImageViewBlueprint.getDrawable();
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();

                        // A near-square image is rejected. For example, 500x510 differs by 10 and
                        // triggers the fallback, while 926x374 differs by 552 and is kept. The
                        // fallback is loaded into the same blueprint, and clearing hasFanticket
                        // lets covers be shown.
                        if (Math.abs(height - width) < 25) {
                            // Wrong image has been loaded
                            Log.w(TAG, " Wrong image format width :" + width + ", height :" + height + ", load ic_ticket_no_cover");
                            hasFanticket = false;

                            imageService.loadImageInto("resource:ic_ticket_no_cover", "resource:ic_ticket_no_cover", ticketBackgroundImageViewBlueprint, false, Color.TRANSPARENT, Type.NO_COLOR, loaded1 -> {
                                updateLastTicketCount();
                            });
                        } else {
                            updateLastTicketCount();
                        }
                    }
                });
            }
        } else {
            // If the first load is still pending, the blueprint drawable is null and this call
            // changes nothing; the load callback will sync the count later.
            updateLastTicketCount();
        }
    }

    /**
     * Update last ticket count.
     */
    private void updateLastTicketCount() {
        Environment environment = createEnvironment();
        // A missing or null count becomes 0, which hides every ticket.
        int len = Type.asInt(numberOfTicketsBinding.getInteger(environment), 0);

        // Until the background drawable exists, the count is left untouched, so new tickets are
        // never created with an empty image.
        if (ticketBackgroundImageViewBlueprint != null && ticketBackgroundImageViewBlueprint.getDrawable() != null) {
            // Tickets change one per call. Going from 2 to 5 calls addTicket three times, and each
            // call raises lastTicketCount by one.
            while (lastTicketCount < len) { // Add tickets so that lastTicketCount = len
                addTicket(len);
            }

            while (lastTicketCount > len) { // Remove tickets so that lastTicketCount = len
                deleteTicket(len);
            }
        }
    }

    /**
     * Delete a ticket image.
     *
     * @param len number of tickets
     */
    private void deleteTicket(int len) {
        lastTicketCount--;
        // Index lastTicketCount is the highest visible ticket, because lastTicketCount has just
        // been decremented.
        FrameLayout ticketLayout = ticketLayoutList.get(lastTicketCount);
        ticketLayout.setVisibility(View.GONE);
        // This undoes the 0.5° tilt that addTicket applies when the count is at most 5. The ticket
        // just hidden is skipped because it is GONE. When the target count is 1, no compensation
        // is applied.
        if (len <= 5) {
            for (int i = 0; i < ticketLayoutList.size(); i++) {
                FrameLayout tmp = ticketLayoutList.get(i);
                if (tmp.getVisibility() != View.GONE && len != 1) {
                    tmp.setRotation(tmp.getRotation() + 0.5f);
                }
            }
        }
    }

    /**
     * Add a ticket image.
     *
     * @param len number of tickets
     */
    private void addTicket(final int len) {
        final FrameLayout ticketLayout;
        // Hidden layouts are kept in the list and reused; index lastTicketCount is the slot for
        // the next ticket.
        if (ticketLayoutList.size() > lastTicketCount) { // If ticket exists but is invisible, then change the visibility of this ticket
            // A reused layout keeps the rotation, size and cover it had when it was first created.
            ticketLayout = ticketLayoutList.get(lastTicketCount);
            ticketLayout.setVisibility(View.VISIBLE);
        } else { // Create the ticket pict layout and add it to the ticket list
            ImageView ticketImageView = new ImageView(getContext());
            // The new ticket shares the blueprint's Drawable object rather than loading the image
            // again.
            ticketImageView.setImageDrawable(ticketBackgroundImageViewBlueprint.getDrawable());
            ticketImageView.setAdjustViewBounds(true);
            ticketImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ticketImageView.setBackgroundResource(R.drawable.ticket_container_shadow);

            // set the image aspect ratio
            AspectRatioView aspectRatioView = new AspectRatioView(getContext());
            aspectRatioView.setAspectRatio(FAN_TICKET_ASPECT_RATIO);
            aspectRatioView.addView(ticketImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ticketLayout = new FrameLayout(getContext());
            // Sizing is deferred with post because the container width reads 0 before it has been
            // laid out; a width of 0 would give a zero-size ticket.
            ticketImageContainerLayout.post(() -> {
                // onDestroy may null the container before this runnable runs.
                if (ticketImageContainerLayout != null) {
                    if (ticketLayout != null) {
                        // The ticket takes 90% of the container width, with the height kept at the
                        // fan-ticket ratio. A width of 1000 gives 900 x (900 / 926 * 374) = 900 x
                        // 363.
                        int width = (int) (ticketImageContainerLayout.getWidth() * 0.9);
                        int height = (int) (width / FAN_TICKET_WIDTH * FAN_TICKET_HEIGHT);


                        ticketLayout.addView(aspectRatioView, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
                        // The pivot is the bottom-left corner, so the tilt swings tickets around
                        // that corner and fans the stack out from the lower left.
                        ticketLayout.setPivotX((float) 0);
                        ticketLayout.setPivotY((float) height);

                        if (!hasFanticket && coverImageUrl != null) {
                            final ImageView coverImageView = new ImageView(getContext());
                            // For the first cover, the blueprint load's callback copies the
                            // drawable into this view once it arrives.
                            if (coverImageViewBlueprint == null) {
                                coverImageViewBlueprint = new ImageView(getContext());
                                imageService.loadImageInto(coverImageUrl, null, coverImageViewBlueprint, false, Type.NO_COLOR, Type.NO_COLOR, loaded -> {
                                    if (coverImageViewBlueprint != null && coverImageView != null) {
                                        coverImageView.setImageDrawable(coverImageViewBlueprint.getDrawable());
                                    }
                                });
                            } else {
                                coverImageView.setImageDrawable(coverImageViewBlueprint.getDrawable());
                            }
                            coverImageViewBlueprint.setAdjustViewBounds(true);
                            // Each cover view also loads the URL directly, so it shows the image
                            // even before the blueprint's copy arrives.
                            imageService.loadImageInto(coverImageUrl, null, coverImageView, false, Type.NO_COLOR, Type.NO_COLOR);
                            addCoverToTicketLayout(ticketLayout, coverImageView);
                        }

                    }
                }
            });

            // The first five tickets start at -5, -4, -3, -2 and -1 degrees. Ticket 5 and later
            // copy the current rotation of ticket index % 5, so ticket 7 matches ticket 2.
            int i = lastTicketCount % 5;
            if (lastTicketCount < 5) {
                ticketLayout.setRotation(i - 5);
            } else {
                ticketLayout.setRotation(ticketLayoutList.get(i).getRotation());

            }
            ticketLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS); // set elevation
            // Using the stack index as translationZ draws later tickets above earlier ones.
            ticketLayout.setTranslationZ(lastTicketCount);
            ticketLayout.setElevation(8);
            // The layout is appended at index lastTicketCount, so its list position equals its
            // stack position.
            ticketLayoutList.add(ticketLayout);

            // Add ticket layout to the  container layout
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The margin is 8 dp on the left and bottom; at density 2.75 that is 22 px.
            int margin = (int) (resources.getDisplayMetrics().density * 8);
            lp.setMargins(margin, 0, 0, margin);
            ticketImageContainerLayout.addView(ticketLayout, lp);
        }

        // Gestion de la rotation de chaque ticket
        if (len <= 5) {
            // With a count of at most 5, every visible ticket, including this new one, tilts 0.5°
            // further. Adding three tickets from zero ends at -6.5, -5 and -3.5 degrees.
            for (FrameLayout tmp : ticketLayoutList) {
                if (tmp.getVisibility() != View.GONE)
                    tmp.setRotation(tmp.getRotation() - 0.5f);
            }
        }
        // The increment comes last because the index and the modulo above must use the slot this
        // ticket fills.
        lastTicketCount++;
    }

    /**
     * Adds a cover layout above e given ticket
     *
     * @param ticketLayout     A ticket layout
     * @param coverImageScaled A cover layout.
     */
    private void addCoverLayout(final FrameLayout ticketLayout, final ImageView coverImageScaled) {
        // This simply delegates to addCoverToTicketLayout.
        addCoverToTicketLayout(ticketLayout, coverImageScaled);
    }

    private void addCoverToTicketLayout(final FrameLayout ticketLayout, final ImageView coverImage) {
        // The cover is sized inside a post so the ticket's own width is known. A 900 px wide
        // ticket gets a 328 px square cover at margins of 88 px left and 18 px top.
        ticketLayout.post(() -> {
            double width = ticketLayout.getWidth();
            int coverSize = (int) (0.365 * width);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(coverSize, coverSize);
            lp.setMargins((int) (0.098 * width), (int) (0.020 * width), 0, 0);
            ticketLayout.addView(coverImage, lp);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Delete references for garbage cleaning
        if (ticketLayoutList != null) {
            // The list is cleared before it is nulled so hidden layouts are not kept alive.
            // Pending posts and image callbacks check the container and the blueprint for null
            // before using them.
            ticketLayoutList.clear();
            ticketLayoutList = null;
        }
        ticketImageContainerLayout = null;
        ticketBackgroundImageViewBlueprint = null;
    }
}
