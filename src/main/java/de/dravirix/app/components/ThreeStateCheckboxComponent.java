/*
 * Extends the compound button component with a third, partial state driven by the threeState
 * binding. createView picks two drawables from the theme style, star or square: one shared by the
 * all and none states and one for some. updateView, after the base refresh, maps the bound string
 * onto drawable and checked state, and shows any missing or unknown value as none with a logged
 * error.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

@TemplateName("three state checkbox")
public class ThreeStateCheckboxComponent extends CompoundButtonComponent {

    private final static String TAG = ThreeStateCheckboxComponent.class.getSimpleName();

    /**
     * The switch in updateView matches these values exactly and is case-sensitive.
     */
    private final static String ALL = "all";
    private final static String SOME = "some";
    private final static String NONE = "none";

    private final static PropertyDefinition BINDING_THIRD_STATE =
            PropertyDefinition.binding("threeState", PropertyType.STRING, false, "three states representing partly-selected, full-selected, not selected",
                    ALL, "same as checked=true", SOME, "at least one", NONE, "same as checked=false"
            );

    /**
     * Null until createView runs, so updateView relies on createView having run first.
     */
    private Drawable allOrNoneButton;
    private Drawable atLeastOneButton;

    public ThreeStateCheckboxComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
    }
    private Binding threeStateBinding;

    @Override
    protected void setupBindings(final Section section) {
        super.setupBindings(section);

        threeStateBinding = section.binding(BINDING_THIRD_STATE.getName());
    }

    @Override
    protected View createView() {
        final View view = super.createView();
        final String theme = Type.asString(getStyle(STYLE_THEME.getName(), deviceInfo));
        // Only "star" selects the star set; any other or missing theme gives the square set.
        if ("star".equals(theme)) {
            allOrNoneButton = ContextCompat.getDrawable(appContext, R.drawable.star_checkmark);
            atLeastOneButton = AppCompatResources.getDrawable(appContext, R.drawable.ic_star_half_24dp);
        } else {
            allOrNoneButton = ContextCompat.getDrawable(appContext, R.drawable.square_checkmark);
            atLeastOneButton = AppCompatResources.getDrawable(appContext, R.drawable.ic_indeterminate_check_box);
        }
        return view;
    }

    @Override
    public void updateView() {
        // The three-state mapping runs after the base refresh, so its drawable and checked state
        // are applied last.
        super.updateView();
        final Environment environment = createEnvironment();

        String state = threeStateBinding.getString(environment);
        if (state != null) {
            switch (state) {
                case NONE:
                    setButtonDrawable(allOrNoneButton);
                    setButtonCheckedState(false);
                    break;
                case ALL:
                    setButtonDrawable(allOrNoneButton);
                    setButtonCheckedState(true);
                    break;
                // "some" changes only the drawable; the checked state stays as the base refresh or
                // an earlier call left it.
                case SOME:
                    setButtonDrawable(atLeastOneButton);
                    break;
                // Unknown values are shown as none and logged; a null binding result takes the
                // same path below.
                default:
                    setButtonDrawable(allOrNoneButton);
                    setButtonCheckedState(false); // default NONE
                    Log.e(TAG, "Invalid state of " + BINDING_THIRD_STATE.getName() + " binding: " + state);
            }
        } else {
            setButtonDrawable(allOrNoneButton);
            setButtonCheckedState(false); // default NONE
            Log.e(TAG, "Invalid state of " + BINDING_THIRD_STATE.getName() + " binding: " + state);
        }
    }
}
