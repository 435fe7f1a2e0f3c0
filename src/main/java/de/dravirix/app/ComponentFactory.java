/*
 * Maps template names to component classes once, in the constructor, then builds components by
 * reflection. build looks up the section's key and picks a constructor by its parameter types. It
 * either passes the section straight in or first creates the view model. A lookup or construction
 * failure is logged and becomes an ErrorComponent, so build never returns null.
 */
package de.dravirix.app;

import android.content.Context;

import de.dravirix.app.components.ErrorComponent;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds the component for a section: the section's key (its template up to the first '(') names a component class
 * through the class's {@link TemplateName}. A component with a view model gets a new one of the type its
 * constructor takes.
 */
public class ComponentFactory {

    private static final String TAG = "ComponentFactory";

    /** Every component class the server's templates can name. */
    private static final List<Class<? extends Component>> COMPONENT_CLASSES = Arrays.asList(
            de.dravirix.app.components.ActivityIndicatorComponent.class,
            de.dravirix.app.components.AnimationContainerComponent.class,
            de.dravirix.app.components.AsyncSectionComponent.class,
            de.dravirix.app.components.AutoCompleteSearchComponent.class,
            de.dravirix.app.components.BackgroundImageContainerComponent.class,
            de.dravirix.app.components.BarButtonComponent.class,
            de.dravirix.app.components.BarcodeComponent.class,
            de.dravirix.app.components.ButtonComponent.class,
            de.dravirix.app.components.CompoundButtonComponent.class,
            de.dravirix.app.components.ConstraintsGroupComponent.class,
            de.dravirix.app.components.CountdownTimerComponent.class,
            de.dravirix.app.components.DateRangeSelectorComponent.class,
            de.dravirix.app.components.ErrorComponent.class,
            de.dravirix.app.components.ExpandableLabelComponent.class,
            de.dravirix.app.components.ExtendedGroupComponent.class,
            de.dravirix.app.components.FacebookLoginButtonComponent.class,
            de.dravirix.app.components.FloatingActionButtonComponent.class,
            de.dravirix.app.components.GoogleWalletComponent.class,
            de.dravirix.app.components.GroupComponent.class,
            de.dravirix.app.components.HtmlLabelComponent.class,
            de.dravirix.app.components.ImageComponent.class,
            de.dravirix.app.components.ImageGalleryComponent.class,
            de.dravirix.app.components.LabelComponent.class,
            de.dravirix.app.components.LineComponent.class,
            de.dravirix.app.components.LocationRangeSelectorComponent.class,
            de.dravirix.app.components.LoginPageComponent.class,
            de.dravirix.app.components.LottieComponent.class,
            de.dravirix.app.components.MapComponent.class,
            de.dravirix.app.components.MenuItemComponent.class,
            de.dravirix.app.components.NewsWebViewComponent.class,
            de.dravirix.app.components.PageComponent.class,
            de.dravirix.app.components.PunchedHolesComponent.class,
            de.dravirix.app.components.RatingComponent.class,
            de.dravirix.app.components.ReplaceContainerComponent.class,
            de.dravirix.app.components.SearchResultTextComponent.class,
            de.dravirix.app.components.SectionDialogComponent.class,
            de.dravirix.app.components.SpacerComponent.class,
            de.dravirix.app.components.SpinnerComponent.class,
            de.dravirix.app.components.StackedGroupComponent.class,
            de.dravirix.app.components.SubcategorySelectorComponent.class,
            de.dravirix.app.components.TabContainerComponent.class,
            de.dravirix.app.components.TestDummyComponent.class,
            de.dravirix.app.components.TextFieldComponent.class,
            de.dravirix.app.components.ThreeStateCheckboxComponent.class,
            de.dravirix.app.components.TicketImageContainer.class,
            de.dravirix.app.components.ToggleImageComponent.class,
            de.dravirix.app.components.ToolbarComponent.class,
            de.dravirix.app.components.VenueDirectionAccordionComponent.class,
            de.dravirix.app.components.VoucherComponent.class,
            de.dravirix.app.components.WebViewComponent.class,
            de.dravirix.app.components.bottomNavigation.BottomNavigationComponent.class,
            de.dravirix.app.components.listcomponent.ListComponent.class,
            de.dravirix.app.components.sortablelist.SortableListComponent.class
    );

    /**
     * Package-private so that the members injector can set it; it is injected before the name map
     * is filled.
     */
    @Inject
    Context appContext;

    /**
     * Maps each template name to its class. It is filled only in the constructor and only read
     * afterwards.
     */
    private final Map<String, Class<? extends Component>> componentsByName = new HashMap<>();

    public ComponentFactory() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        for (Class<? extends Component> componentClass : COMPONENT_CLASSES) {
            // Each listed class must carry @TemplateName, or getAnnotation returns null and the
            // constructor throws NullPointerException. A name claimed by two classes goes to the
            // later one in COMPONENT_CLASSES, since put replaces the earlier entry.
            for (String name : componentClass.getAnnotation(TemplateName.class).value()) {
                componentsByName.put(name, componentClass);
            }
        }
    }

    public boolean hasComponent(String name) {
        // the licence screen's root key opens its own activity (IntentBuilder) and is built by no component class
        return componentsByName.containsKey(name) || IntentBuilder.OSS_VERSION_PAGE.equals(name);
    }

    /**
     * Returns a fresh ArrayList on each call, so callers may change it without touching
     * COMPONENT_CLASSES, which Arrays.asList keeps fixed in size.
     */
    public List<Class<?>> getAllComponentClasses() {
        return new ArrayList<>(COMPONENT_CLASSES);
    }

    /**
     * The component for the section, with parent as its parent; an unknown key or a failing constructor gives an
     * error component.
     */
    public Component build(Context context, Section section, Component parent) {
        // An exact lookup of the section's key. A key that no @TemplateName value equals,
        // including null, finds nothing and yields an error component.
        Class<? extends Component> componentClass = componentsByName.get(section.getKey());
        if (componentClass == null) {
            Log.e(TAG, "No component with name '" + section.getKey() + "'");
            return new ErrorComponent(context, section, parent);
        }
        try {
            Constructor<?>[] constructors = componentClass.getConstructors();
            // the view model constructor first: a component may also have the plain one (VoucherComponent)
            Arrays.sort(constructors, (a, b) -> b.getParameterCount() - a.getParameterCount());
            for (Constructor<?> constructor : constructors) {
                Class<?>[] types = constructor.getParameterTypes();
                // Matches on the first two parameter types only, and passes context, section and
                // parent in that order.
                if (types.length == 3 && types[0] == Context.class && types[1] == Section.class) {
                    return (Component) constructor.newInstance(context, section, parent);
                }
                // types[1] is the view model class the constructor declares, so each component
                // gets a new instance of its own view model type. That class needs a public
                // no-argument constructor; otherwise getConstructor throws NoSuchMethodException
                // and build returns an error component.
                if (types.length == 4 && types[0] == Context.class && AbstractViewModel.class.isAssignableFrom(types[1])) {
                    AbstractViewModel viewModel = (AbstractViewModel) types[1].getConstructor().newInstance();
                    // The view model is keyed by the section id before the component receives it.
                    viewModel.setKey(section.getId());
                    return (Component) constructor.newInstance(context, viewModel, section, parent);
                }
            }
            // Reached only when no constructor matched. It is thrown inside the try, so the
            // ReflectiveOperationException branch logs it and returns an error component.
            throw new NoSuchMethodException(componentClass.getName() + " has no component constructor");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "cannot build '" + section.getKey() + "'", e);
            return new ErrorComponent(context, section, parent);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot build '" + section.getKey() + "'", e);
            return new ErrorComponent(context, section, parent);
        }
    }

    @Override
    public String toString() {
        // Lists the template names only, in HashMap iteration order.
        return "ComponentFactory{components=" + componentsByName.keySet() + "}";
    }
}
