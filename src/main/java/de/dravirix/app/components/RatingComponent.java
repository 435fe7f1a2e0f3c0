/*
 * Renders a row of five icons that shows a numeric rating as full, half or empty stars or venue
 * icons, and can let the user tap an icon to set a rating. createView reads the styles, loads the
 * icon drawables and builds the row. updateView reads the ratingAverage binding and repaints the
 * icons. In editable mode a tap repaints the row and writes the tapped value through the
 * expression held in the bind binding. setupBindings must run before updateView or any tap, and
 * createView before updateView, since those paths use the bindings and the layout.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;

@TemplateName("rating")
public class RatingComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_RATING_AVERAGE = PropertyDefinition.binding("ratingAverage", PropertyType.FLOAT, "the rating average");
    private static final PropertyDefinition BINDING_BIND = PropertyDefinition.binding("bind", PropertyType.STRING, "a binding expression");
    /**
     * Any value other than "venue", including no value at all, selects the star icons.
     */
    private static final PropertyDefinition STYLE_ICON_TYPE = PropertyDefinition.style("iconType", PropertyType.STRING, "star or venue - default is star");
    private static final PropertyDefinition STYLE_ICON_SIZE = PropertyDefinition.style("iconSize", PropertyType.INTEGER, "the icon size in dp");
    private static final PropertyDefinition STYLE_ICON_SPACE = PropertyDefinition.style("space", PropertyType.INTEGER, "the space between two icons in dp");
    private static final PropertyDefinition STYLE_EDITABLE = PropertyDefinition.style("editable", PropertyType.BOOLEAN, "editable: rating is for usage in feedback ");

    private Binding ratingAverage;
    protected Binding bindBinding;
    private LinearLayout ratingBarLayout;
    private ArrayList<ImageView> ratingBarItems;
    /**
     * Holds exactly three drawables in the order empty, half, full, and updateIcons picks them by
     * index 0, 1 and 2, so the load order in defineViewableRatingBar must match.
     */
    private ArrayList<Drawable> iconDrawables;
    /**
     * Set in createView from the editable style; it decides whether click listeners are attached
     * and also serves as the accessibility default.
     */
    private boolean isEditable;

    public RatingComponent(final Context context, final Section model, final Component parent) {
        super(context, parent, model);
    }

    @Override
    protected void setupBindings(final Section model) {
        super.setupBindings(model);

        // Defaults to 0, so a section without a rating shows five empty icons.
        ratingAverage = model.binding(BINDING_RATING_AVERAGE.getName(), 0f);
        bindBinding = model.binding(BINDING_BIND.getName());
    }

    @Override
    public void updateView() {
        super.updateView();

        updateViewDisplay(ratingBarLayout);
        final Environment environment = createEnvironment();
        final float newRatingAverage = ratingAverage.getFloat(environment);
        updateIcons(newRatingAverage);
    }

    /**
     * Each position gets the full icon when the rating reaches it, the half icon when the rating
     * is at least half a step below it, and otherwise the empty one; for example, 3.6 gives full,
     * full, full, half, empty, while 3.4 gives full, full, full, empty, empty.
     */
    private void updateIcons(final float newRatingAverage) {
        for(int star = 1; star <= 5; star++) {
            if(star <= newRatingAverage) {
                ratingBarLayout.getChildAt(star - 1).setBackground(iconDrawables.get(2));
            } else if (newRatingAverage >= (star - 0.5) && newRatingAverage < star ) {
                ratingBarLayout.getChildAt(star - 1).setBackground(iconDrawables.get(1));
            } else {
                ratingBarLayout.getChildAt(star - 1).setBackground(iconDrawables.get(0));
            }
        }
    }

    @Override
    public View createView() {
        // Must be read before defineViewableRatingBar runs, because that method only attaches tap
        // listeners when this flag is true.
        isEditable = Type.asBool(getStyle(STYLE_EDITABLE.getName(), deviceInfo), false);

        ratingBarLayout = new LinearLayout(getContext());
        ratingBarLayout.setOrientation(LinearLayout.HORIZONTAL);

        defineViewableRatingBar();
        styles.applyViewStyles(this, ratingBarLayout);
        return ratingBarLayout;
    }

    private void defineViewableRatingBar() {
        iconDrawables = new ArrayList<>();

        String iconType = Type.asString(getStyle(STYLE_ICON_TYPE.getName(), deviceInfo));

        if(iconType != null && iconType.equals("venue")) {
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_venue_border_24dp));
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_venue_half_24dp));
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_venue_full_24dp));
        } else {
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_star_border_24dp));
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_star_half_24dp));
            iconDrawables.add(AppCompatResources.getDrawable(appContext, R.drawable.ic_star_filled_24dp));
        }

        ratingBarItems = new ArrayList<>();
        for(int star = 0; star < 5; star++) {
            final ImageView child = new ImageView(getContext());
            child.setBackground(iconDrawables.get(0));

            if(isEditable) {
                // Captures the 1-based rating for this icon, so tapping the third icon sets the
                // rating to 3.
                final int position = star + 1;
                child.setOnClickListener(view -> {
                    // Repaints right away with the whole-number value, without waiting for the
                    // bound rating to come back through updateView.
                    updateIcons(position);
                    updateBinding(position);
                });
            }

            ratingBarItems.add(child);
            ratingBarLayout.addView(child);


            // The style is given in dp and is scaled by screen density, so 24 at density 2.0
            // becomes 48 pixels.
            Integer iconSize = Type.asInteger(getStyle(STYLE_ICON_SIZE.getName(), deviceInfo));
            if(iconSize != null) {
                float scale =  resources.getDisplayMetrics().density;
                // The child only has layout params after addView has given it the LinearLayout
                // defaults, so this sizing has to come after the child is added.
                ratingBarLayout.getChildAt(star).getLayoutParams().width = (int)(iconSize * scale);
                ratingBarLayout.getChildAt(star).getLayoutParams().height = (int)(iconSize * scale);
            }

            Integer space = Type.asInteger(getStyle(STYLE_ICON_SPACE.getName(), deviceInfo));

            // The gap is left off the fifth icon, so spacing only appears between icons; in
            // right-to-left layouts it goes on the left side instead of the right.
            if(space != null && star != 4) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBarLayout.getChildAt(star).getLayoutParams();
                if(languageUtils.isRTL()) {
                    layoutParams.setMargins(space, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, space, 0);
                }
            }
        }
    }

    /**
     * Looks up the bind expression string, parses it, and assigns the new rating to the target it
     * names in a fresh environment. A bind value of null does nothing. A parse failure is dropped
     * without logging, while a failure while assigning is logged.
     */
    private void updateBinding(final float newRating) {
        final Environment environment = createEnvironment();
        final String expressionString = bindBinding.getString(environment);

        if(expressionString != null) {
            try {
                final ExpressionParser valueExpressionParser = new ExpressionParser(expressionString);
                final Expression parseExpression = valueExpressionParser.parse();

                if (parseExpression != null) {
                    try {
                        parseExpression.setValue(environment, newRating);
                    } catch (ScriptingException | RuntimeException e) {
                        Log.e(getClass().getSimpleName(), "exception in bind, cannot evaluate <" + expressionString + ">", e);
                    }
                }
            } catch (ExpressionParser.ExpressionParserException e) {
                // an unparsable binding expression is ignored
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ratingBarLayout = null;
    }

    @Override
    protected Boolean hasA11yComponentDefault() {
        // False until createView has read the editable style.
        return isEditable;
    }

    @Override
    protected void addComponentSpecificA11y() {
    }
}
