/*
 * Shows a dropdown whose entries come from one of two places: a list of maps given by the source
 * binding (delivery areas) or a raw XML resource named from the source string plus a country code.
 * The selection is kept in step with a model value through the bind expression in both directions.
 * createView inflates the spinner and reads the bind value once. Each updateView then builds the
 * entries if needed and installs a listener that writes the picked value back and posts a page
 * refresh. It then evaluates bind again to choose the selected index. The adapter, both item
 * lists, isMetroSpinner and bindValue are shared between these steps.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.forms.Country;
import de.dravirix.app.model.forms.MetroItem;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.utils.XmlPull;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * implements a spinner which can display a localized country list and a metroItem list
 * with the given bind, source and countryCode bindings
 */
@TemplateName("spinner")
public class SpinnerComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_PLACEHOLDER = PropertyDefinition
            .binding("placeholder", PropertyType.STRING,
                    "a placeholder text for the empty text field");

    private static final PropertyDefinition BINDING_BIND = PropertyDefinition
            .binding("bind", PropertyType.STRING, "a binding expression");

    private static final PropertyDefinition BINDING_SOURCE = PropertyDefinition
            .binding("source", PropertyType.STRING, "a binding expression");

    private static final PropertyDefinition BINDING_COUNTRYCODE = PropertyDefinition
            .binding("countryCode", PropertyType.STRING, "a binding expression");

    private static final PropertyDefinition BINDING_EDITABLE = PropertyDefinition
            .binding("editable", PropertyType.STRING,
                    "true, if this spinner field should be editable, default is true");

    private static final PropertyDefinition STYLE_EDITABLE = PropertyDefinition
            .style("editable", PropertyType.STRING, "true, if this spinner field should be editable");

    private static final PropertyDefinition STYLE_HINTCOLOR = PropertyDefinition
            .style("hintColor", PropertyType.COLOR, "set filter color of the image " +
                    "(not implemented in Android)");

    /**
     * Resolved from the section in setupBindings; updateView and isEditable call them directly, so
     * setupBindings must run before either.
     */
    protected Binding bindBinding;
    protected Binding sourceBinding;
    protected Binding countryCodeBinding;
    protected Binding editableBinding;
    private Action action;
    private ArrayList<Country> countryItems;
    private ArrayList<MetroItem> metroItems;
    private Spinner spinner;
    /**
     * Set to true once delivery-area entries are built and never cleared; it decides how the
     * listener and defineSelectedItem read adapter items.
     */
    private boolean isMetroSpinner = false;
    /**
     * Created once and reused; while it is non-null the country branch is skipped, so the country
     * list is loaded at most once per instance.
     */
    ArrayAdapter adapter;
    private boolean editable = true;
    /**
     * Last evaluated result of the bind expression, written by defineBinding and updateView and
     * matched against entries by defineSelectedItem.
     */
    private Object bindValue;
    private Object editableStyle;


    public SpinnerComponent(final Context context, final Section section,
                            final Component parent) {
        super(context, parent, section);
    }

    @Override
    protected void setupBindings(final Section section) {
        super.setupBindings(section);
        this.bindBinding = section.binding(BINDING_BIND.getName());
        this.sourceBinding = section.binding(BINDING_SOURCE.getName());
        this.countryCodeBinding = section.binding(BINDING_COUNTRYCODE.getName());
        this.editableBinding = section.binding(BINDING_EDITABLE.getName());
    }

    @Override
    protected void setupActions(final Section section) {
        super.setupActions(section);
        // Reads editable as it stands at call time; the field starts true and only updateView
        // changes it.
        if (editable) {
            this.action = section.getAction("click");
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        Environment environment = createEnvironment();

        // Recomputed on every update; a disabled spinner is drawn at 40% opacity.
        this.editable = isEditable();
        spinner.setEnabled(editable);
        spinner.setAlpha(editable ? 1f : 0.4f);

        // Falls back to the app language when the binding yields null; the code becomes the suffix
        // of the raw resource name below.
        String countryCode = (countryCodeBinding.getString(environment) != null) ?
                countryCodeBinding.getString(environment) : l10NService.appLanguage;

        // Runs only while metroItems is still null, so delivery-area entries are built once. Only
        // the deliveryArea list of the first element of the source list is read.
        try {
            // spinner - metroProducts
            if (sourceBinding.getValue(environment) != null &&
                    sourceBinding.getValue(environment) instanceof List &&
                    this.metroItems == null) {
                if (adapter == null)
                    adapter = new ArrayAdapter(getContext(), R.layout.model_spinner_dropdown_item);
                isMetroSpinner = true;

                metroItems = new ArrayList<MetroItem>();
                // TODO check if we always have to take the first entry
                List deliveryAreas = (List) ((Map) ((List) sourceBinding.getValue(environment))
                        .get(0)).get("deliveryArea");
                for (Object d : deliveryAreas) {
                    Map deliveryArea = (Map) d;
                    // The id must arrive as a Double and is truncated, e.g. 12.0 becomes 12; any
                    // other type throws and lands in the outer catch.
                    int id = ((Double) deliveryArea.get("deliveryAreaId")).intValue();
                    String text = deliveryArea.get("deliveryAreaItemName").toString();
                    MetroItem mi = new MetroItem(id, text);
                    this.metroItems.add(mi);
                }
                // Clearing first keeps a reused adapter from holding duplicate entries.
                adapter.clear();
                adapter.addAll(metroItems);
                spinner.setAdapter(adapter);
                spinner.setSelection(defineSelectedItem());
            }

            // spinner - countrydata
            if (adapter == null &&
                    sourceBinding.getString(environment) != null &&
                    !sourceBinding.getString(environment).isEmpty()) {
                adapter = new ArrayAdapter(getContext(), R.layout.model_spinner_dropdown_item);
                String rawCountryFileName = "not_set";

                try {
                    rawCountryFileName = sourceBinding.getString(environment) + "_" + countryCode;
                    // getIdentifier returns 0 when no such resource exists, and openRawResource
                    // then throws; the catch logs it. The adapter stays non-null and empty, so
                    // later updates do not retry.
                    int res = resources.getIdentifier(rawCountryFileName, "raw", appContext.getPackageName());
                    InputStream is = resources.openRawResource(res);
                    XmlPull xmlPull = new XmlPull();
                    xmlPull.setFilePath(is);
                    countryItems = xmlPull.getCountryList();

                    adapter.addAll(countryItems);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(defineSelectedItem());

                } catch (Exception e) {
                    Log.e(TAG, "read country list :" + rawCountryFileName, e);
                }
            }

            // selection listener writes the chosen value to the bind expression
            if (adapter != null && sourceBinding.getValue(environment) != null) {
                styles.applyViewStyles(this, spinner);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // A fresh environment per selection, so the write goes to the model as it
                        // is now.
                        Environment environment = createEnvironment();
                        String exp = bindBinding.getString(environment);

                        // set spinner value to bindBinding
                        if (exp != null) {
                            try {
                                Expression expression = new ExpressionParser(exp).parse();
                                if (expression != null) {
                                    try {
                                        if (isMetroSpinner) {
                                            expression.setValue(environment,
                                                    ((MetroItem) adapter.getItem(position)).getValue());
                                            // The refresh event lets the page re-render with the
                                            // new model value.
                                            bus.post(new RefreshPageEvent());
                                        } else {
                                            Country country = (Country) adapter.getItem(position);
                                            // handle placeholder item in dropdown
                                            if (country.getValue() == null ||
                                                    country.getValue().isEmpty() ||
                                                    country.getValue().equals("__")) {
                                                spinner.setSelection(0);
                                            } else {
                                                expression.setValue(environment, country.getValue());
                                                bus.post(new RefreshPageEvent());
                                            }
                                        }
                                    } catch (ScriptingException | RuntimeException e) {
                                        Log.e(getClass().getSimpleName(),
                                                "exception in bind, cannot evaluate <" + expression + ">", e);
                                    }
                                }
                            } catch (ExpressionParser.ExpressionParserException ignore) {
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        } catch (Exception e) {
            // Logged and swallowed, so the bind evaluation below still runs after a failed build.
            Log.w(TAG, "updateView Spinner", e);
        }

        // bindbinding is used to display the current value of the model
        String exp = bindBinding.getString(environment);
        if (exp != null) {
            try {
                Expression expression = new ExpressionParser(exp).parse();
                if (expression != null) {
                    try {
                        bindValue = Type.asValue(expression.evaluate(environment));
                        spinner.setSelection(defineSelectedItem());
                    } catch (ScriptingException | RuntimeException e) {
                        Log.e(TAG, "exception in bind, cannot evaluate <" + exp + ">", e);
                    }
                }
            } catch (ExpressionParser.ExpressionParserException ignore) {
            }
        }
        updateViewDisplay(spinner);
    }

    /**
     * Returns the index of the dropdown item matching the bindValue
     */
    private int defineSelectedItem() {
        // Linear scan where the last match wins and no match gives 0. Delivery areas need a
        // numeric bindValue equal to an item value, e.g. 12 selects the entry with id 12.
        // Countries need a non-empty String equal to the entry value.
        int indexOfSelectedItem = 0; // default is placeholder at position 0

        // for metro items
        if (isMetroSpinner) {
            if (bindValue != null && metroItems != null && (bindValue instanceof Integer || bindValue instanceof Double)) {
                int selected = 0;
                for (int i = 0; i < spinner.getCount(); i++) {
                    MetroItem metroItem = metroItems.get(i);
                    if (bindValue instanceof Double && (Double) bindValue == metroItem.getValue()) {
                        selected = i;
                    } else if (bindValue instanceof Integer && (Integer) bindValue == metroItem.getValue()) {
                        selected = i;
                    }
                }
                indexOfSelectedItem = selected;
            }
        } else // for countryitems
        {
            if (bindValue != null && bindValue instanceof String && !((String) bindValue).isEmpty()) {
                int selected = 0;
                for (int i = 0; i < spinner.getCount(); i++) {
                    Country country = countryItems.get(i);
                    String coutryValue = country.getValue();
                    if (coutryValue.equals(bindValue)) {
                        selected = i;
                    }
                }
                indexOfSelectedItem = selected;
            }
        }
        return indexOfSelectedItem;
    }

    @Override
    public View createView() {
        // Only reads the bind value here; no entries exist yet, so the selection is applied later
        // in updateView.
        spinner = (Spinner) View.inflate(getContext(), R.layout.spinner_layout, null);
        defineBinding();
        return spinner;
    }

    private void defineBinding() {
        // bindbinding is used to display the current value of the model
        Environment environment = createEnvironment();
        String exp = bindBinding.getString(environment);
        if (exp != null) {
            try {
                Expression expression = new ExpressionParser(exp).parse();
                if (expression != null) {
                    try {
                        bindValue = Type.asValue(expression.evaluate(environment));
                    } catch (ScriptingException | RuntimeException e) {
                        Log.e(getClass().getSimpleName(),
                                "exception in bind, cannot evaluate <" + exp + ">", e);
                    }
                }
            } catch (ExpressionParser.ExpressionParserException ignore) {
            }
        }
    }

    /**
     * A non-null binding value overrides the style, and the style overrides the default of true.
     * Example: style false with binding null gives false; style false with binding true gives
     * true.
     */
    private boolean isEditable() {
        this.editableStyle = getStyle(STYLE_EDITABLE.getName(), deviceInfo);
        boolean result = (editableStyle != null) ? Type.asBool(editableStyle, true) : true;
        Boolean aBoolean = this.editableBinding.getBoolean(createEnvironment());
        result = (aBoolean != null) ? Type.asBool(aBoolean, true) : result;
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        spinner = null;
    }
}
