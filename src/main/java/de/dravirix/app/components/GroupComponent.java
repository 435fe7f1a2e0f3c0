/*
 * Lays out child components in one LinearLayout2, stacked vertically or horizontally depending on
 * the template name and the orientation style. createView builds that layout and may wrap it in a
 * card or rounded decoration, then in a scroll view. A vertical scrollable group whose parent is
 * an AsyncSectionComponent can also get a swipe-to-refresh layout. The outermost wrapper is kept
 * in view and padded by the list margins. Each displayed child goes through addComponentView,
 * which turns the child's styles and the group's spacing into LinearLayout.LayoutParams.
 * updateView reapplies display, click, width, aspect ratio and rounded color; the refresh methods
 * compare the model's currentSequence through the StateService, and onDestroy drops the views so
 * later add or remove calls do nothing.
 */
package de.dravirix.app.components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;
import de.dravirix.app.views.LinearLayout2;

import java.util.List;
import java.util.Set;

@TemplateName({"vertical group", "horizontal group", "adjustable group", "menu"})
public class GroupComponent extends AbstractContainerComponent implements AbstractRefreshComponentInterface {

    protected static final PropertyDefinition BINDING_INCREMENT_BINDING = PropertyDefinition.binding(
            "incrementOperation", PropertyType.STRING, "Accessibility increment info");
    protected static final PropertyDefinition BINDING_DECREMENT_BINDING = PropertyDefinition.binding(
            "decrementOperation", PropertyType.STRING, "Accessibility decrement info");
    protected static final PropertyDefinition BINDING_ROUNDED_CORNERS_BACKGORUND = PropertyDefinition.style(
            "roundedBackgroundColor", PropertyType.COLOR, "the border for rounded corners decoration color"
    );
    public final static String VALUE_STYLE_ORIENTATION_VERTICAL = "vertical";
    public final static String VALUE_STYLE_ORIENTATION_HORIZONTAL = "horizontal";

    // Overrides the orientation implied by the template name; any value other than the two
    // constants makes determineOrientation throw.
    private final static PropertyDefinition STYLE_ORIENTATION = PropertyDefinition.style(
            "orientation", "the orientation of this group component",
            VALUE_STYLE_ORIENTATION_HORIZONTAL, "horizontal orientation",
            VALUE_STYLE_ORIENTATION_VERTICAL, "vertical orientation");

    public final static String VALUE_STYLE_DECORATION_CARD = "card";
    public final static String VALUE_STYLE_DECORATION_DYNAMIC_CARD = "cardDynamic";
    private final static PropertyDefinition STYLE_DECORATION = PropertyDefinition.style(
            "decoration", "a special visual decoration for this component",
            VALUE_STYLE_DECORATION_CARD, "a card like background",
            VALUE_STYLE_DECORATION_DYNAMIC_CARD, "a card like background, dynamic height for stagger layout",
            "rounded", "flat group with rounded corners");

    // Only read as a Boolean in createView; a missing value counts as not scrollable.
    private final static PropertyDefinition STYLE_SCROLLABLE = PropertyDefinition.style(
            "scrollable", PropertyType.BOOLEAN, "make this group component scrollable");

    // Interpreted in dp and halved per side in addComponentView; ignored whenever cardSpacing is
    // above zero.
    private final static PropertyDefinition STYLE_SPACING = PropertyDefinition.style(
            "spacing", PropertyType.INTEGER, "define the spacing between the child elements (not fully implemented for all components yet)");

    private final static PropertyDefinition STYLE_CARD_SPACING = PropertyDefinition.style(
            "cardSpacing", PropertyType.INTEGER, "the grid spacing of view in grid to be adjust with the margin of cardLayout");

    // Applied as padding on the outermost view, reduced by the card layout margin when cardSpacing
    // is set.
    public final static PropertyDefinition STYLE_LIST_MARGIN = PropertyDefinition.style(
            "listMargin", PropertyType.INTEGER, "quite simular to inset: margin around the full list. will be adjusted in case of cardSpacing"
    );

    public final static PropertyDefinition STYLE_CARD_CORNER_RADIUS = PropertyDefinition.style(
            "cardCornerRadius", PropertyType.INTEGER, "radius for cards");


    public final static PropertyDefinition STYLE_ANIMATE_LAYOUT_CHANGE = PropertyDefinition.style(
            "animateLayoutChange", PropertyType.BOOLEAN, "animate change of visibility");


    // Read only for vertical scrollable groups, where it can make isRefreshable true without a
    // model sequence.
    public final static PropertyDefinition STYLE_ALLOW_REFRESH = PropertyDefinition.style(
            "allowRefresh", PropertyType.BOOLEAN, "check if refresh(control) is allowed");

    public final static PropertyDefinition REFRESH_BEHAVIOUR = PropertyDefinition.style(
            "refreshBehaviour", PropertyType.BOOLEAN, "check if refresh(control) is allowed");

    // Both spacing values are read in createView before any child is added, so addComponentView
    // sees the current styles.
    private int spacing;

    //spacing for adjust with margin of cardLayout
    private int cardSpacing;
    // Null when no list margin style is set, in which case no padding is applied.
    private Style.Insets listMargin;
    // The layout that actually holds the children; decorations, scroll views and swipe layout only
    // wrap it.
    private LinearLayout2 linearLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    // The outermost wrapper returned by createView; hasView reports whether it is set.
    private View view;
    private Action clickAction;
    private Binding roundedBackgroundColorBinding;
    private Binding a11yIncrementBinding;
    private Binding a11yDecrementBinding;
    private boolean ignoreSequence = false;
    private boolean allowRefresh = false;
    // Raw list taken from the model's currentSequence entry; isRefreshable and shouldRefresh both
    // depend on it.
    private List modelSequence;

    public GroupComponent(Context ctx, Section def, Component parent) {
        super(ctx, def, parent);
        // The sequence is only taken when the model has the key, so modelSequence stays null
        // otherwise.
        if (def.getModel().containsKey("currentSequence")) {
            modelSequence = (List) def.getModel().get("currentSequence");
            ignoreSequence = false;
            StateService.logSequenceList(modelSequence);
        }
    }

    @Override
    public View createView() {
        float density = resources.getDisplayMetrics().density;

        // Computed first because the scroll choice and the child layout params both depend on it.
        int orientation = determineOrientation();
        linearLayout = new LinearLayout2(getContext());
        linearLayout.setBaselineAligned(false);
        linearLayout.setOrientation(orientation);
        linearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        linearLayout.setAccessibilityDelegate(null);
        // A LayoutTransition animates child additions, removals and visibility changes inside the
        // group.
        if (Type.asBool(getStyle(STYLE_ANIMATE_LAYOUT_CHANGE.getName(), deviceInfo),
                false)) {
            linearLayout.setLayoutTransition(new LayoutTransition());
        }
        // Styles are applied to the inner layout here, and again to the outermost view near the
        // end of this method.
        styles.applyViewStyles(this, linearLayout);
        listMargin = getStyle().getListMargins(deviceInfo, STYLE_LIST_MARGIN.getName());

        spacing = Type.asInt(getStyle(STYLE_SPACING.getName(), deviceInfo), 0);
        cardSpacing = Type.asInt(getStyle(STYLE_CARD_SPACING.getName(), deviceInfo), 0);

        // Selects one of three wrappers: card, dynamic card or rounded; any other value or null
        // leaves linearLayout unwrapped.
        String decorationStyle = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));
        CardView cardView = null;
        ViewGroup decorationRootViewGroup = null;
        ViewGroup rootViewGroup = null;
        if (VALUE_STYLE_DECORATION_CARD.equals(decorationStyle)) {
            // Inflated without a parent, so the inflated root becomes the content placed in the
            // scroll view or returned directly.
            decorationRootViewGroup = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.group_card_decoration_layout, null);
            cardView = decorationRootViewGroup.findViewById(R.id.card_view);
            rootViewGroup = decorationRootViewGroup;
        } else if (VALUE_STYLE_DECORATION_DYNAMIC_CARD.equals(decorationStyle)) {
            decorationRootViewGroup = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.group_card_decoration_dynamic_layout, null);
            cardView = decorationRootViewGroup.findViewById(R.id.dynamic_card_view);
            rootViewGroup = decorationRootViewGroup;
        } else if ("rounded".equals(decorationStyle)) {
            // The rounded case wraps linearLayout in a new LinearLayout2 and fills it with
            // MATCH_PARENT in both directions.
            rootViewGroup = new LinearLayout2(getContext());
            addAndCreateRoundedDrawable(linearLayout);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            rootViewGroup.addView(linearLayout);
        }

        Boolean isScrollable = Type.asBoolean(getStyle(STYLE_SCROLLABLE.getName(), deviceInfo));

        ViewGroup cardContentParent;

        // For cards, linearLayout goes inside the CardView, but the inflated root is what gets
        // wrapped or returned.
        if (cardView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 17f);
            cardView.addView(linearLayout, layoutParams);
            // The corner radius style is in dp; for example 8 at density 2 gives a 16 px radius.
            // Without it the card keeps its inflated radius.
            Integer cornerRadius = Type.asInteger(getStyle(STYLE_CARD_CORNER_RADIUS.getName(), deviceInfo));
            if (cornerRadius != null) {
                cardView.setRadius(cornerRadius * density);
            }
            cardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            cardView.setAccessibilityDelegate(null);
            cardContentParent = decorationRootViewGroup;
        } else {
            if (rootViewGroup != null) {
                cardContentParent = rootViewGroup;
            } else {
                cardContentParent = linearLayout;
            }
        }

        // Scrolling follows the orientation: horizontal groups get a HorizontalScrollView,
        // vertical ones a NestedScrollView.
        if (isScrollable != null && isScrollable) {
            if (orientation == LinearLayout.HORIZONTAL) {
                HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
                this.view = scrollView;
                scrollView.addView(cardContentParent);
            } else {
                NestedScrollView scrollView = new NestedScrollView(getContext());
                this.view = scrollView;
                scrollView.addView(cardContentParent);
                // allowRefresh must be set before isRefreshable is checked on the next line, since
                // that check reads it.
                this.allowRefresh = Type.asBool(getStyle(STYLE_ALLOW_REFRESH.getName(), deviceInfo), false);
                if (getParent() instanceof AsyncSectionComponent && isRefreshable()) {
                    // The swipe layout becomes the outermost view, with the scroll view filling
                    // it; only vertical scrollable groups can get one.
                    swipeRefreshLayout = new SwipeRefreshLayout(getContext());
                    swipeRefreshLayout.setColorSchemeResources(R.color.foregroundUltramarine);
                    swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.backgroundWhite);
                    swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
                    swipeRefreshLayout.setNestedScrollingEnabled(true);
                    swipeRefreshLayout.addView(scrollView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    setupReloadListener();
                    this.view = swipeRefreshLayout;
                }
            }
        } else {
            this.view = cardContentParent;
        }

        // With card spacing, each side loses the card layout margin. For example start 16 dp,
        // density 2 and a margin of 8 px give 24 px of padding.
        if (cardSpacing > 0 && listMargin != null) {
            int margin = resources.getDimensionPixelSize(R.dimen.card_layout_margin);
            this.setRtlPadding(this.view,
                    (int) (listMargin.start * density - margin),
                    (int) (listMargin.top * density - margin),
                    (int) (listMargin.end * density - margin),
                    (int) (listMargin.bottom * density - margin));

        } else {
            if (listMargin != null) {
                this.setRtlPadding(this.view,
                        (int) (listMargin.start * density),
                        (int) (listMargin.top * density),
                        (int) (listMargin.end * density),
                        (int) (listMargin.bottom * density));
            }
        }

        // Runs before children are added, so the aspect ratio is in place when the first children
        // are measured.
        setAspectRatio();
        doInitAction();

        int set = 0;
        float maxElevation = 0f;
        // Only displayed children are added, and set counts them, so hidden children take no index
        // in linearLayout.
        for (Component child : getChildren()) {
            if (child.display()) {
                addComponentView(child, set);
                set++;
                // maxElevation ends up as the elevation of the last displayed child whose
                // elevation exceeds 0.5.
                if (child.getView().getElevation() > 0.5f) {
                    maxElevation = child.getView().getElevation();
                }
            }
        }

        // The wrapper only takes over a child's elevation when it has no noticeable elevation of
        // its own.
        if (maxElevation - 0.5f > 0f && view.getElevation() < 0.5f) {
            ViewCompat.setElevation(view, maxElevation);
        }

        styles.applyViewStyles(this, this.view);
        // A click action makes the whole outer view clickable with a ripple; the listener itself
        // is attached to linearLayout in updateView.
        if (clickAction != null) {
            this.view.setClickable(true);
            styles.setRippleBackground(this, this.view);
        }
        return view;
    }

    @Override
    protected void setupBindings(Section def) {
        // The base bindings are set up first, then this class adds its own optional rounded-color
        // binding.
        super.setupBindings(def);
        Set<String> keys = def.getBind().keySet();
        // When the bind map lacks this key the binding stays null, which disables the color update
        // in updateView.
        if (keys.contains("roundedBackgroundColor")) {
            roundedBackgroundColorBinding = def.binding(BINDING_ROUNDED_CORNERS_BACKGORUND.getName());
        } else {
            roundedBackgroundColorBinding = null;
        }
    }

    @Override
    protected void setupActions(Section def) {
        super.setupActions(def);
        clickAction = def.getAction(ACTION_CLICK.getName());
    }

    @Override
    protected void addComponentView(Component child, int index) {
        if (linearLayout == null) {
            // this may happen after destroy etc. just ignore these cases
            return;
        }
        float density = resources.getDisplayMetrics().density;

        // Read from the layout itself, so it reflects the orientation fixed in createView.
        boolean vertical = isVertical();
        int spacingPx = 0;
        // Card spacing takes priority over spacing. The dp value is halved with integer division,
        // so cardSpacing 5 at density 2 gives 5/2=2, then 4 px.
        if (cardSpacing > 0) {
            int margin = resources.getDimensionPixelSize(R.dimen.card_layout_margin);
            spacingPx = (int) (cardSpacing / 2 * density);
            // Children whose first view is a CardView already carry the card margin, so it is
            // subtracted here.
            if (child.getView() instanceof ViewGroup && ((ViewGroup) child.getView()).getChildAt(0) instanceof CardView) {
                spacingPx = (int) (cardSpacing / 2 * density) - margin;
            }
        } else if (spacing > 0) {
            spacingPx = (int) (spacing / 2 * density);
        }

        // Default: children fill the cross axis and wrap along the main axis.
        int width = (vertical ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT);
        int height = (vertical ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT);

        Float weight = Type.asFloat(child.getStyle(CHILD_STYLE_WEIGHT.getName(), deviceInfo));
        // A positive weight sets the main-axis size to 0 so LinearLayout distributes the free
        // space by weight.
        if (weight != null && weight > 0f) {
            width = vertical ? LinearLayout.LayoutParams.MATCH_PARENT : 0;
            height = vertical ? 0 : LinearLayout.LayoutParams.MATCH_PARENT;
        }

        int gravity = 0;
        // Alignment decides the cross-axis gravity and usually shrinks the cross-axis size to
        // WRAP_CONTENT so the gravity has room to act.
        String align = Type.asString(child.getStyle(CHILD_STYLE_ALIGN.getName(), deviceInfo));
        if (align != null) {
            switch (align) {
                case "center":
                    gravity = Gravity.CENTER_HORIZONTAL;
                    if (vertical) {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    break;
                case "start":
                case "left":
                    gravity = Gravity.START;
                    if (vertical) {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    break;
                case "end":
                case "right":
                    gravity = Gravity.END;
                    if (vertical) {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    break;
                case "none":
                    if (vertical) {
                        width = LinearLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        height = LinearLayout.LayoutParams.MATCH_PARENT;
                    }
                    break;
                // matchParent fills both directions, which also overrides a zero main-axis size
                // set for a weight.
                case "matchParent":
                    gravity = Gravity.NO_GRAVITY;
                    width = LinearLayout.LayoutParams.MATCH_PARENT;
                    height = LinearLayout.LayoutParams.MATCH_PARENT;
                    break;
            }
        }

        Float widthStyle = Type.asFloat(child.getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo));
        if (widthStyle != null) {
            // In a horizontal group an explicit width always applies; in a vertical one only when
            // the child has no weight. For example 120 at density 2 gives 240 px.
            if (!vertical || (vertical && weight == null)) {
                width = (int) (widthStyle * density);
            }
        }

        Float heightStyle = Type.asFloat(child.getStyle(CHILD_STYLE_HEIGHT.getName(), deviceInfo));
        if (heightStyle != null) {
            // Mirrors the width rule: in a vertical group an explicit height always applies, in a
            // horizontal one only when no weight is set.
            if (vertical || (!vertical && weight == null)) {
                height = (int) (heightStyle * density);
            }
        }

        // valign defaults to center, so a child aligned center without valign ends with
        // CENTER_HORIZONTAL | CENTER_VERTICAL.
        String valign = Type.asString(child.getStyle(CHILD_STYLE_VALIGN.getName(), deviceInfo), "center");
        if (valign != null) {
            switch (valign) {
                case "bottom":
                    if (gravity != 0) {
                        gravity |= Gravity.BOTTOM;
                    } else {
                        gravity = Gravity.BOTTOM;
                    }
                    break;
                case "center":
                    if (gravity != 0) {
                        gravity |= Gravity.CENTER_VERTICAL;
                    } else {
                        gravity = Gravity.CENTER_VERTICAL;
                    }
                    break;
                case "top":
                    if (gravity != 0) {
                        gravity |= Gravity.TOP;
                    } else {
                        gravity = Gravity.TOP;
                    }
                    break;
            }
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = gravity;
        if (weight != null && weight > 0f) {
            layoutParams.weight = weight;
        }

        // Margins are added only when linearLayout already has children, so the first child added
        // gets none.
        if (spacingPx > 0 && linearLayout.getChildCount() > 0) {
            layoutParams.topMargin = spacingPx;
            layoutParams.bottomMargin = spacingPx;
            layoutParams.leftMargin = spacingPx;
            layoutParams.rightMargin = spacingPx;
        }

        // An AspectRatioView keeps its own width and height, while gravity, weight and margins
        // still come from above.
        if (child.getView() instanceof AspectRatioView) {
            ViewGroup.LayoutParams layoutParams1 = ((AspectRatioView) child.getView()).getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams.height = layoutParams1.height;
                layoutParams.width = layoutParams1.width;
            }
        }

        // Children implementing ConstraintsGroupInterface are added without the computed params
        // and keep whatever their view already has.
        if (child instanceof ConstraintsGroupInterface) {
            linearLayout.addView(child.getView(), index);
        } else {
            linearLayout.addView(child.getView(), index, layoutParams);
        }
    }

    @Override
    protected void removeComponentView(Component child) {
        // The child is removed from linearLayout, where it was added, whatever wrapper surrounds it.
        if (linearLayout != null) {
            linearLayout.removeView(child.getView());
        }
    }

    @Override
    public boolean hasView() {
        return view != null;
    }

    @Override
    public void updateView() {
        try {
            // Errors from the base update are logged and swallowed so the display, click and
            // layout updates below still run.
            super.updateView();
        } catch (Exception | AssertionError e) {
            Log.e(TAG, "updateView name :" + getName(), e);
        }
        setOnClickListener(linearLayout, clickAction, true);

        // Visibility is applied to the outermost view: the swipe layout when it exists, otherwise
        // the stored wrapper.
        if (swipeRefreshLayout != null) {
            updateViewDisplay(swipeRefreshLayout);
        } else {
            updateViewDisplay(view);
        }

        if (linearLayout != null) {
            // Vertical groups without an explicit width are widened to MATCH_PARENT unless their
            // parent's name contains horizontal group.
            if (name.contains("vertical group") &&
                    getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo) == null) {
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                // Layout params are created here when linearLayout has none yet.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (getParent() != null && !getParent().getName().contains("horizontal group")) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                linearLayout.setLayoutParams(layoutParams);
            }
            setAspectRatio();
            String decorationStyle = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));
            // The rounded color binding is only applied when the background of linearLayout is a
            // GradientDrawable.
            if (decorationStyle != null && "rounded".equals(decorationStyle) && roundedBackgroundColorBinding != null) {
                Drawable drawable = linearLayout.getBackground();
                if (null != drawable && drawable instanceof GradientDrawable) {
                    int color = this.getBackgroundColor(roundedBackgroundColorBinding);
                    // A color equal to 0xff00ff leaves the drawable's current color untouched.
                    if (color != 0xff00ff) {
                        ((GradientDrawable) drawable).setColor(color);
                    }
                }
            }
        }
    }

    // Parses the aspect ratio style and sets it on linearLayout only when it differs; a missing
    // style sets 0f. linearLayout must be non-null.
    private void setAspectRatio() {
        String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
        if (aspectRatio != null) {
            Float ratio = AspectRatioView.parseAspectRatio(aspectRatio);
            if (!ratio.equals(linearLayout.getAspectRatio())) {
                linearLayout.setAspectRatio(ratio);
            }
        } else {
            linearLayout.setAspectRatio(0f);
        }
    }

    // Any exception while reading the orientation is logged and treated as vertical.
    private boolean isVertical() {
        try {
            return linearLayout.getOrientation() == LinearLayout.VERTICAL;
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), " isVertical linearLayout:" + linearLayout);
            return true;
        }
    }

    // Names starting with horizontal default to HORIZONTAL and all other templates to VERTICAL.
    // The orientation style overrides this, so a horizontal group styled vertical is laid out
    // vertically.
    private int determineOrientation() {
        int orientation;
        if (name.startsWith("horizontal")) {
            orientation = LinearLayout.HORIZONTAL;
        } else {
            orientation = LinearLayout.VERTICAL;
        }
        String style = Type.asString(getStyle(STYLE_ORIENTATION.getName(), deviceInfo));
        if (style != null) {
            switch (style) {
                case VALUE_STYLE_ORIENTATION_HORIZONTAL:
                    orientation = LinearLayout.HORIZONTAL;
                    break;
                case VALUE_STYLE_ORIENTATION_VERTICAL:
                    orientation = LinearLayout.VERTICAL;
                    break;
                default:
                    // An unknown orientation value aborts view creation with this exception
                    // instead of falling back to a default.
                    throw new IllegalArgumentException("style property " + STYLE_ORIENTATION + " must be either " +
                            VALUE_STYLE_ORIENTATION_HORIZONTAL + " or " + VALUE_STYLE_ORIENTATION_VERTICAL + ". (was " + style + ")");
            }
        }
        return orientation;
    }

    @Override
    public void doRefresh(Context context) {

    }

    @Override
    public RefreshBehaviour getRefreshBehaviour() {
        // Derived entirely from the component's metadata.
        return RefreshBehaviour.getRefreshBehaviourFromMetaData(getMetaData());
    }


    @Override
    public boolean shouldRefresh() {
        // Passes the group name, current sequence and ignore flag to the StateService, which
        // decides whether the sequence changed.
        return stateService.checkUpdateSequenceChanged(name, modelSequence, ignoreSequence);
    }

    @Override
    public boolean isRefreshable() {
        // True with a non-empty model sequence, or when allowRefresh was enabled in createView for
        // a vertical scrollable group.
        return (modelSequence != null && !modelSequence.isEmpty()) || allowRefresh;
    }


    @Override
    public void updateSequence(Section def) {
        // Without the key the previous sequence is kept; a new sequence also clears the ignore
        // flag.
        if (def.getModel().containsKey("currentSequence")) {
            modelSequence = (List) def.getModel().get("currentSequence");
            ignoreSequence = false;
        }
    }

    @Override
    public List getModelSequence() {
        return modelSequence;
    }

    @Override
    public void setIgnoreSequence(boolean ignoreSequence) {
        this.ignoreSequence = ignoreSequence;
    }

    // Only does something when createView built a swipe layout. Pulling asks the parent section to
    // reload, and the spinner is hidden both right away and in the reload callback.
    private void setupReloadListener() {
        if (null != swipeRefreshLayout) {
            if (getParent() instanceof AsyncSectionComponent) {
                swipeRefreshLayout.setOnRefreshListener(
                        () -> {
                            ((AsyncSectionComponent) getParent()).reloadSection(null,
                                    result -> swipeRefreshLayout.setRefreshing(false));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                );
            } else {
                // Without an async parent, pull-to-refresh is switched off entirely.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        }

    }

    @Override
    public void onSaveInstanceState(final Bundle save) {
        super.onSaveInstanceState(save);
    }

    @Override
    public void onRestoreInstanceState(final Bundle restore) {
        super.onRestoreInstanceState(restore);
    }


    @Override
    public void onDestroy() {
        // Clearing the views makes hasView false and turns addComponentView and
        // removeComponentView into no-ops afterwards.
        super.onDestroy();
        this.view = null;
        this.linearLayout = null;
        this.swipeRefreshLayout = null;
    }
}
