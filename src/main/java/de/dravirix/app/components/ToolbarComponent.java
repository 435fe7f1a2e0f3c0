/*
 * Builds a collapsing app bar for a templated page: an AppBarLayout that holds a
 * CollapsingToolbarLayout with a pinned Toolbar. The section's bindings and styles set the bar's
 * title, navigation button, extra height and colours. createView assembles the views and registers
 * an offset listener and an inset listener, and addComponentView then slots each child component
 * into the bar by its content type. The offset listener turns the scroll offset into a collapse
 * percentage. That percentage fades the collapsing content and the title, and it drives
 * onStateChanged, which posts the configured onExpand, onCollapse or onIdle action on the bus.
 * getToolbarHeight caches the extra height in styleHeightAdd, which later decides where the title
 * and bar buttons go. The inset listener stores the status bar height so that updateView keeps it
 * in the toolbar height, and onDestroy detaches the offset listener and drops the view references.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.FacadeHomeMenuItemView;

import javax.inject.Inject;

@SuppressWarnings("DefaultAnnotationParam")
@TemplateName("toolbar")
public class ToolbarComponent extends AbstractContainerComponent
{
    /**
     * Used only in the help text of BINDING_HEIGHT_ADD. The real base height is the app_bar_height
     * dimension read by getActionBarHeight.
     */
    private static final int DEFAULT_HEIGHT = 56;
    /**
     * constant value for none navigation bar button
     */
    private static final String VALUE_BIND_NAVIGATION_BUTTON_NONE = "none";
    /**
     * constant value for back navigation bar button
     */
    private static final String VALUE_BIND_NAVIGATION_BUTTON_BACK = "back";
    /**
     * constant value for close navigation bar button
     */
    private static final String VALUE_BIND_NAVIGATION_BUTTON_CLOSE = "close";

    /**
     * constant value for custom navigation bar button
     */
    private static final String VALUE_BIND_NAVIGATION_BUTTON_CUSTOM = "custom";

    /**
     * Multiplier for the title fade in the offset listener: the title alpha is percentage * 4 - 3,
     * clamped to 0..1. So the title stays hidden until 75% collapsed and is fully shown at 100%.
     */
    private static final int TITLE_TEXT_ALPHA_SPEED = 4;

    /**
     * Opaque white. It is used as the title colour unless the textColor style resolves to a
     * colour.
     */
    private static final int TITLE_COLOR_DEFAULT = 0xFFFFFFFF;
    /**
     * Multipliers for fading the collapsing content. The larger one applies when the scroll range
     * is at least twice the toolbar height. At 1.15 the content reaches alpha 0 at about 87%
     * collapsed, and at 1.05 at about 95%.
     */
    private static final float CONTENT_ALPHA_SPEED = 1.15f;
    private static final float CONTENT_ALPHA_SPEED_SMALL_CONTENT = 1.05f;

    /**
     * Collapse phases derived from the scroll percentage: below 5% is EXPANDED, above 95% is
     * COLLAPSED, and anything between is IDLE.
     */
    public enum CollapseState {EXPANDED, COLLAPSED, IDLE}

    /**
     * Lists the allowed navigationButton values, each followed by its description. Any other
     * value, or a missing one, ends in the default branch of getToolbar's switch and shows the
     * back arrow.
     */
    private static final PropertyDefinition BIND_TOOLBAR_NAVIGATION = PropertyDefinition
            .binding("navigationButton", PropertyType.STRING,
                    "defines navigation button in toolbar",
                    VALUE_BIND_NAVIGATION_BUTTON_BACK, "back, default",
                    VALUE_BIND_NAVIGATION_BUTTON_CLOSE, "close ",
                    VALUE_BIND_NAVIGATION_BUTTON_CUSTOM, "custom",
                    VALUE_BIND_NAVIGATION_BUTTON_NONE, "none"
            );

    private static final PropertyDefinition BINDING_TITLE = PropertyDefinition.binding("title", PropertyType.STRING, true, "the title to show in the app bar");

    private static final PropertyDefinition BINDING_HEIGHT_ADD = PropertyDefinition.binding("toolbarHeightAdd", PropertyType.FLOAT,
            "the height of the app bar in dp, defaults to " + DEFAULT_HEIGHT + "dp");

    private static final PropertyDefinition BINDING_ICON_URL = PropertyDefinition.binding("iconUrl", PropertyType.URL_OR_RESOURCE, true, "the icon of the app bar");

    private static final PropertyDefinition STYLE_TINT_COLOR = PropertyDefinition
                    .binding("tintColor", PropertyType.COLOR, "tint color for back icon");

    private static final PropertyDefinition STYLE_BACKGROUND_COLOR = PropertyDefinition.style("backgroundColor", PropertyType.COLOR, "the background color of this component");

    private static final PropertyDefinition STYLE_TEXT_COLOR = PropertyDefinition.style("textColor", PropertyType.COLOR, "the text color of page title");

    private static final PropertyDefinition ACTION_VIEW_ON_EXPAND = PropertyDefinition
            .action("onExpand", "triggered when this component is done displaying");

    public static final PropertyDefinition ACTION_VIEW_ON_COLLAPSE = PropertyDefinition
            .action("onCollapse", "triggered when this component is done displaying");

    public static final PropertyDefinition ACTION_VIEW_ON_IDLE = PropertyDefinition
            .action("onIdle", "triggered when this component isn't visible anymore");

    /**
     * Filled by the Injector call in the constructor and used only to open the debug menu on a
     * long press of the toolbar.
     */
    @Inject
    NativeViewBuildService nativeViewBuildService;
    private Binding titleBinding;
    private Binding navIconBinding;
    private Binding iconBinding;
    private Binding heightAddBinding;

    private Toolbar toolbar;
    private TextView titleTextView;
    /**
     * Cached extra height in dp, written on every call to getToolbarHeight. When it is null or not
     * positive, the bar uses the standard title and button placement. When it is positive,
     * getToolbar inflates a custom title view and bar buttons go into its container.
     */
    private Integer styleHeightAdd;
    private int titleColor = TITLE_COLOR_DEFAULT;
    /**
     * The component added with content type contentCollapsing. The offset listener fades it, the
     * inset listener pads it, and onStateChanged enables or disables clicks on it.
     */
    private View foregroundContent;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Starts as EXPANDED, so no onExpand action is posted until the bar has first left the
     * expanded phase.
     */
    private CollapseState collapseState = CollapseState.EXPANDED;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    private int clickCounter = 0;

    /**
     * Intrinsic width of a custom navigation icon in pixels. It stays -1 unless navigationButton
     * is custom, and it widens the space reserved beside the tablet search field.
     */
    private int iconPixelWidth = -1;

    /**
     * Status bar height in pixels from the last inset dispatch. updateView adds it back when it
     * recomputes the toolbar height.
     */
    private int topSystemInset = 0;

    public ToolbarComponent(final Context context, final Section section, final Component parentComponent)
    {
        super(context, section, parentComponent);
        // Supplies nativeViewBuildService for the debug menu.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(final Section section)
    {
        super.setupBindings(section);
        // Only the Binding objects are stored here. Their values are evaluated later against a
        // fresh Environment, each time a height, title or icon is needed.
        titleBinding = section.binding(BINDING_TITLE.getName());
        heightAddBinding = section.binding(BINDING_HEIGHT_ADD.getName());
        this.navIconBinding = section.binding(BIND_TOOLBAR_NAVIGATION.getName());
        this.iconBinding = section.binding(BINDING_ICON_URL.getName(), VALUE_BIND_NAVIGATION_BUTTON_BACK);
    }

    @Override
    public View createView()
    {
        Environment environment = createEnvironment();
        AppBarLayout appBarLayout = getAppBarLayout(getContext());
        collapsingToolbar = getCollapsingToolbarLayout(getContext());
        // The height argument is evaluated before getToolbar runs, so styleHeightAdd is already
        // set when getToolbar decides whether to inflate the custom title view.
        toolbar = getToolbar(getToolbarHeight(), titleBinding.getString(environment));
        toolbar.setOnLongClickListener(this::onDebugMenuLongClick);
        collapsingToolbar.addView(toolbar);
        appBarLayout.addView(collapsingToolbar);

        if (View.NO_ID == appBarLayout.getId())
        {
            appBarLayout.setId(View.generateViewId());
        }

        // Registers the listener that drives fading and collapse state. onDestroy removes it
        // through the stored offsetChangedListener field.
        addOnOffsetChangedListener(appBarLayout);

        this.styles.applyViewStyles(this, toolbar);
        // titleColor was resolved inside getToolbar. It is applied to the toolbar title and, when
        // one was inflated, to the custom title view.
        toolbar.setTitleTextColor(titleColor);
        if (this.titleTextView != null)
        {
            this.titleTextView.setTextColor(titleColor);
        }

        // Installed last, after the toolbar exists, because the inset callback resizes and pads
        // that toolbar.
        applySystembarInsets(appBarLayout);
        return appBarLayout;
    }

    /**
     * Applies a window inset listener so the toolbar and its content make room for the status bar
     */
    private void applySystembarInsets(AppBarLayout appBarLayout)
    {
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Stored so that updateView can recompute the height without waiting for another inset
            // dispatch.
            this.topSystemInset = statusBars.top;

            // Adjust toolbar height to include status bar
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int baseHeight = getToolbarHeight();
            // Example: a base height of 168 px and a 72 px status bar give a 240 px toolbar. The
            // top padding below then pushes the toolbar's contents under the status bar.
            params.height = baseHeight + statusBars.top;
            toolbar.setLayoutParams(params);

            // Add padding to toolbar for status bar
            toolbar.setPadding(toolbar.getPaddingLeft(),
                    statusBars.top,
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom());

            // Adjust foreground content for status bar
            if (foregroundContent != null)
            {
                // The top padding is replaced rather than added to, so it becomes the status bar
                // plus action bar height, no matter what addComponentView set earlier.
                int actionBarSize = getActionBarHeight();
                foregroundContent.setPadding(foregroundContent.getPaddingLeft(),
                        statusBars.top + actionBarSize,
                        foregroundContent.getPaddingRight(),
                        foregroundContent.getPaddingBottom());
            }

            return insets;
        });
    }

    @Override
    public void updateView()
    {
        super.updateView();
        // Update toolbar height when bindings change
        if (toolbar != null)
        {
            // Uses the same sum as the inset listener, so a binding change that alters the extra
            // height still keeps room for the status bar. The layout is only requested again when
            // the value actually changed.
            int newHeight = getToolbarHeight() + topSystemInset;
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            if (params.height != newHeight)
            {
                params.height = newHeight;
                toolbar.setLayoutParams(params);
            }
        }
        updateViewDisplay(getView());
    }

    @Override
    public void addComponentView(final Component component, final int index)
    {
        View view = component.getView();
        // Placement depends on the child's content type. Unknown types are logged and the view is
        // left detached.
        switch (component.getContentType())
        {
            case "contentCollapsing":
                CollapsingToolbarLayout.LayoutParams lpContent = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
                // Remembered so the offset and inset listeners can fade and pad this view. The
                // transparent background lets the app bar colour show through.
                this.foregroundContent = view;
                view.setLayoutParams(lpContent);
                view.setBackgroundColor(Color.TRANSPARENT);
                int actionBarSize = getActionBarHeight();

                // Pushes the content down by one action bar height so it starts below the pinned
                // toolbar rather than under it.
                setRtlPadding(view, view.getPaddingLeft(), view.getPaddingTop() + actionBarSize, view.getPaddingRight(), view.getPaddingBottom());
                collapsingToolbar.addView(view, index);
                break;
            case "background":
                CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
                // Parallax mode makes the background scroll at a different rate from the rest of
                // the bar while it collapses.
                lp.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
                collapsingToolbar.addView(view, index, lp);
                break;
            case "contentExtended":
                FrameLayout.LayoutParams lpExtended = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL_HORIZONTAL);
                toolbar.addView(component.getView(), lpExtended);
                break;
            case "barButtons":
                // With extra height, buttons go into the toolbar_buttons container looked up
                // inside the toolbar, where getToolbar placed the inflated custom title layout.
                // Without extra height they are added straight to the toolbar, aligned to the end
                // and top.
                if (styleHeightAdd != null && styleHeightAdd > 0)
                {
                    LinearLayout toolbarButtons = (LinearLayout) toolbar.findViewById(R.id.toolbar_buttons);
                    toolbarButtons.addView(view, new ActionBar.LayoutParams(Gravity.END | Gravity.TOP));
                }
                else
                {
                    toolbar.addView(view, new ActionBar.LayoutParams(Gravity.END | Gravity.TOP));
                }
                break;
            case "customNavigation":
                FrameLayout.LayoutParams lpc = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                collapsingToolbar.addView(component.getView(), lpc);
                break;
            case "searchFieldTablet":
                // Reserves 280 px next to the field when there is no custom icon, otherwise the
                // icon width plus 328 px. Example: a 1200 px wide screen and a 48 px icon give
                // 1200 - 376 = 824 px of width.
                int offset = iconPixelWidth <= 0 ? 280 : iconPixelWidth + 328;
                int desiredWidth = this.deviceInfo.getWidthInPx() - offset;
                // 48 dp converted to pixels: at density 2 that is 96 px, and the 12 dp left margin
                // below becomes 24 px.
                int heightLimit = (int) (48 * this.resources.getDisplayMetrics().density);
                ActionBar.LayoutParams params = new ActionBar.LayoutParams(desiredWidth, heightLimit, Gravity.CENTER);
                params.leftMargin = (int) (12 * this.resources.getDisplayMetrics().density);
                toolbar.addView(view, params);
                break;
            default:
                Log.w(this.getClass().getSimpleName(), "Component '" + component.getKey() +
                        "'(index: " + index + ", contentType '" + component.getContentType() + "') " + "was not added to the Toolbar.");
        }
    }

    @Override
    protected void removeComponentView(Component component)
    {
        throw new RuntimeException("removeComponentView not implemented for ToolbarComponent.");
    }

    private void addOnOffsetChangedListener(AppBarLayout appBarLayout)
    {
        // Runs on each vertical offset change of the app bar. The toolbar null check makes it do
        // nothing once onDestroy has cleared the views.
        offsetChangedListener = (appBarLayout1, verticalOffset) -> {
            if (toolbar != null)
            {
                int toolbarHeight = toolbar.getMeasuredHeight();
                int layoutHeight = appBarLayout1.getMeasuredHeight();
                float scrollRange = layoutHeight - toolbarHeight;
                // The fraction collapsed, from 0 to 1. Example: a 600 px bar with a 200 px toolbar
                // has a 400 px range, so an offset of -200 gives 0.5. When there is no range, the
                // percentage is 0.
                float percentage = scrollRange > 0 ? Math.abs(verticalOffset) / scrollRange : 0f;

                if (foregroundContent != null)
                {
                    float speed = scrollRange / toolbarHeight < 2 ? CONTENT_ALPHA_SPEED_SMALL_CONTENT : CONTENT_ALPHA_SPEED;
                    // Example at percentage 0.5 with speed 1.15: alpha = 1 - 0.575 = 0.425.
                    // Visibility is only flipped when it differs, and an alpha of exactly 0.01
                    // leaves it as it is.
                    float alpha = 1f - Math.min(1f, percentage * speed);
                    if (alpha < 0.01f && foregroundContent.getVisibility() != View.INVISIBLE)
                    {
                        foregroundContent.setVisibility(View.INVISIBLE);
                    }
                    else if (alpha > 0.01f && foregroundContent.getVisibility() != View.VISIBLE)
                    {
                        foregroundContent.setVisibility(View.VISIBLE);
                    }
                    foregroundContent.setAlpha(alpha);
                }

                // onStateChanged ignores repeats, so calling it on every offset only acts when the
                // phase changes.
                if (percentage < 0.05f)
                {
                    onStateChanged(CollapseState.EXPANDED);
                }
                else if (percentage > 0.95f)
                {
                    onStateChanged(CollapseState.COLLAPSED);
                }
                else
                {
                    onStateChanged(CollapseState.IDLE);
                }

                // Example at percentage 0.875: 0.875 * 4 - 3 = 0.5, so the title is half visible.
                // With no scroll range the title stays fully shown.
                float titleAlpha = scrollRange <= 0 ? 1.0f : Math.min(1.0f, Math.max(0.0f, (percentage * TITLE_TEXT_ALPHA_SPEED) - (TITLE_TEXT_ALPHA_SPEED - 1f)));

                // Scales the colour's own alpha byte and keeps its RGB. Example: 0xFFFFFFFF at
                // alpha 0.5 gives (int)(127.5) = 127, so the colour becomes 0x7FFFFFFF.
                int titleAlphaInt = (int) (titleAlpha * (titleColor >>> 24)) << 24;
                int threeBytesTitleColor = titleColor & 0x00FFFFFF;
                if (titleTextView != null)
                {
                    // The custom title view exists only when extra height is set. Otherwise the
                    // toolbar's built-in title is faded instead.
                    titleTextView.setTextColor(titleAlphaInt | threeBytesTitleColor);
                }
                else
                {
                    toolbar.setTitleTextColor(titleAlphaInt | threeBytesTitleColor);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    private AppBarLayout getAppBarLayout(Context context)
    {
        AppBarLayout.LayoutParams appBarLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppBarLayout appBarLayout = new AppBarLayout(context);
        appBarLayout.setLayoutParams(appBarLayoutParams);

        int backgroundColor = getStyle().getBackgroundColor(STYLE_BACKGROUND_COLOR.getName(), this.deviceInfo, context);
        // When the style lookup returns Type.NO_COLOR, the "abyss" background is used instead. The
        // background is set only if that still yields another value.
        if (backgroundColor == Type.NO_COLOR)
        {
            backgroundColor = Type.asBackgroundColor("abyss", context);
        }

        if (backgroundColor != Type.NO_COLOR)
        {
            appBarLayout.setBackgroundColor(backgroundColor);
        }

        return appBarLayout;
    }

    private CollapsingToolbarLayout getCollapsingToolbarLayout(Context context)
    {
        AppBarLayout.LayoutParams collsingToolbarLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Scroll plus exit-until-collapsed lets the bar scroll away until only its pinned toolbar
        // is left.
        collsingToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(context);
        collapsingToolbarLayout.setLayoutParams(collsingToolbarLayoutParams);
        // The collapsing layout's own title is turned off, so only the toolbar or the custom title
        // view shows the title.
        collapsingToolbarLayout.setTitleEnabled(false);
        return collapsingToolbarLayout;
    }

    private Toolbar getToolbar(int heightInPx, CharSequence title)
    {
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
        // Pin mode keeps the toolbar fixed at the top while the rest of the collapsing layout
        // scrolls away.
        toolbarLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

        Toolbar toolbar = new Toolbar(getContext());
        toolbar.setLayoutParams(toolbarLayoutParams);

        // A null or blank title is shown as an empty string.
        if (title != null && StringUtil.isNotEmpty(title.toString().trim()))
        {
            toolbar.setTitle(title);
        }
        else
        {
            toolbar.setTitle("");
        }

        int color = getStyle().getForegroundColor(STYLE_TEXT_COLOR.getName(), deviceInfo, appContext);
        // titleColor keeps its default unless the style lookup returns something other than
        // Type.NO_COLOR.
        if (color != Type.NO_COLOR)
        {
            titleColor = color;
        }

        AppCompatActivity activity = getAppCompatActivity(getContext());
        try
        {
            // The toolbar becomes the activity's support action bar, so the ActionBar calls below
            // configure this toolbar.
            activity.setSupportActionBar(toolbar);
        }
        catch (Exception ex)
        {
        }

        ActionBar actionBar = activity.getSupportActionBar();

        int navIcon;
        String navigationButton = this.navIconBinding.getString(createEnvironment());
        // An absent navigationButton value is treated as back.
        navigationButton = Type.asString(navigationButton, VALUE_BIND_NAVIGATION_BUTTON_BACK);

        switch (navigationButton)
        {
            // Custom loads the drawable named by iconUrl, records its width for the tablet search
            // field, and then falls through to the none branch. navIcon therefore becomes -1, and
            // the custom indicator is not replaced later.
            case VALUE_BIND_NAVIGATION_BUTTON_CUSTOM:
                String backIcon = this.iconBinding.getString(createEnvironment());
                Drawable icon = this.resources.getDrawable(ImageUtils.getResourceId(appContext, backIcon));
                iconPixelWidth = icon.getIntrinsicWidth();
                actionBar.setHomeAsUpIndicator(icon);
            case VALUE_BIND_NAVIGATION_BUTTON_NONE:
                navIcon = -1; //no icon
                break;
            case VALUE_BIND_NAVIGATION_BUTTON_CLOSE:
                navIcon = R.drawable.ic_close_24dp;
                break;
            case VALUE_BIND_NAVIGATION_BUTTON_BACK:
            default:
                navIcon = R.drawable.ic_arrow_back_white_24dp;
                break;
        }

        if (actionBar != null)
        {
            // With extra height, the title is shown through the inflated toolbar_layout view
            // instead of the built-in title. It is looked up as toolbar_title so that the colour
            // and fade can reach it.
            if (styleHeightAdd != null && styleHeightAdd > 0)
            {
                //add custom title textView to toolbar
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View titleView = inflater.inflate(R.layout.toolbar_layout, null);
                actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

                this.titleTextView = toolbar.findViewById(R.id.toolbar_title);
                titleTextView.setText(title);
            }

            // Every value except none shows the home-as-up button, and custom is included. A tap
            // is passed to the activity's onOptionsItemSelected as a FacadeHomeMenuItemView.
            if (!navigationButton.equals(VALUE_BIND_NAVIGATION_BUTTON_NONE))
            {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);

                toolbar.setNavigationOnClickListener(v -> {
                    activity.onOptionsItemSelected(new FacadeHomeMenuItemView());
                });
            }

            if (navIcon != -1)
            {
                int color1 = getStyle().getForegroundColor(STYLE_TINT_COLOR.getName(), deviceInfo, appContext);
                // The navigation icon is tinted only when the tint style gives a value other than
                // Type.NO_COLOR. Otherwise the resource is used untinted.
                if (color1 != Type.NO_COLOR)
                {
                    // Tinting goes through a throwaway ImageView. Its colour-filtered drawable
                    // becomes the up indicator.
                    ImageView iconView = new ImageView(getContext());
                    iconView.setImageResource(navIcon);
                    iconView.setColorFilter(color1);
                    actionBar.setHomeAsUpIndicator(iconView.getDrawable());
                }
                else
                {
                    actionBar.setHomeAsUpIndicator(navIcon);
                }
            }
        }

        if (View.NO_ID == toolbar.getId())
        {
            toolbar.setId(View.generateViewId());
        }

        return toolbar;
    }

    private boolean onDebugMenuLongClick(View v)
    {
        nativeViewBuildService.showDebugMenu(getContext(), getView());
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Recursively enables the view and every descendant. A null view is only logged.
     */
    private void enableClicks(View view)
    {
        if (view != null)
        {
            view.setEnabled(true);
            if (view instanceof ViewGroup)
            {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                {
                    enableClicks(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        else
        {
            Log.w(TAG, "Tried enable clicks on a null reference View");
        }
    }

    /**
     * Mirror of enableClicks that disables the whole subtree, so the collapsed content cannot
     * receive taps while it is hidden.
     */
    private void disableClicks(View view)
    {
        if (view != null)
        {
            view.setEnabled(false);
            if (view instanceof ViewGroup)
            {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                {
                    disableClicks(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        else
        {
            Log.w(TAG, "Tried disable clicks on a null reference View");
        }
    }

    /**
     * Acts only when the phase changes. EXPANDED re-enables the collapsing content and COLLAPSED
     * disables it, while IDLE leaves it as it is. Each phase posts its action only when the
     * section defines one.
     */
    public void onStateChanged(CollapseState collapseState)
    {
        if (this.collapseState != collapseState)
        {
            this.collapseState = collapseState;
            switch (collapseState)
            {
                case EXPANDED:
                    enableClicks(foregroundContent);
                    Action action = getAction(ACTION_VIEW_ON_EXPAND.getName());
                    if (action != null)
                    {
                        bus.post(new ActionEvent(action, this));
                    }
                    break;
                case COLLAPSED:
                    disableClicks(foregroundContent);
                    action = getAction(ACTION_VIEW_ON_COLLAPSE.getName());
                    if (action != null)
                    {
                        bus.post(new ActionEvent(action, this));
                    }
                    break;
                case IDLE:
                    action = getAction(ACTION_VIEW_ON_IDLE.getName());
                    if (action != null)
                    {
                        bus.post(new ActionEvent(action, this));
                    }
                    break;
            }
        }
    }

    /**
     * evaluates the app bar size
     *
     * @return the app bar size in pixels, including the additional height if one is set
     */
    private int getToolbarHeight()
    {
        Environment environment = createEnvironment();
        // Side effect: refreshes styleHeightAdd, which getToolbar and addComponentView read
        // afterwards.
        this.styleHeightAdd = this.heightAddBinding.getInteger(environment);
        int height = getActionBarHeight();
        //evaluate custom action bar size
        if (styleHeightAdd != null && styleHeightAdd > 0)
        {
            // The extra height is in dp. Example: 20 dp at density 2 adds 40 px to the base
            // app_bar_height.
            int toolbarAdd = (int) (styleHeightAdd * this.resources.getDisplayMetrics().density);
            height += toolbarAdd;
        }
        return height;
    }

    private int getActionBarHeight()
    {
        return resources.getDimensionPixelSize(R.dimen.app_bar_height); //action bar
    }

    @NonNull
    private AppCompatActivity getAppCompatActivity(Context context)
    {
        // The context must be an AppCompatActivity, otherwise this cast throws a
        // ClassCastException.
        return (AppCompatActivity) context;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.clickCounter = 0;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (hasView())
        {
            try
            {
                View view = getView();
                // The offset listener was registered on the AppBarLayout returned by createView,
                // so it is removed from that same view.
                if (view instanceof AppBarLayout)
                {
                    if (offsetChangedListener != null)
                    {
                        ((AppBarLayout) view)
                                .removeOnOffsetChangedListener(offsetChangedListener);
                        offsetChangedListener = null;
                    }
                }
            }
            catch (Exception e)
            {
                Log.w(TAG, "Error while clearing offset changed listener", e);
            }
        }

        // Cleared after the listener is removed. If a callback still arrives, its toolbar null
        // check stops it from touching the destroyed views.
        collapsingToolbar = null;
        foregroundContent = null;
        titleTextView = null;
        toolbar = null;
    }
}
