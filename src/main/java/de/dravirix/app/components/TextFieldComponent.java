/*
 * Builds the single-line, password, date and multi-line input fields named in the template
 * annotation, each backed by one EditText. createView picks a container through initializeView,
 * then applies colours, editability, input type, focus and text listeners and an optional border;
 * updateView fills hint and text from bindings and wires clicks. When a bind expression is given,
 * the field works both ways: updateView reads the value through it and the text watcher writes
 * each edit back through it. Date fields keep the chosen day in theCal, which the picker,
 * updateView and the watcher all share, and write it back as a server JSON date string.
 */
package de.dravirix.app.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.KeyboardEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Methods below branch on prefixes of the inherited name field ("date", "password", "multi")
 * rather than on separate subclasses.
 */
@TemplateName({"text field", "password field", "date field", "multi text field"})
public class TextFieldComponent extends AbstractComponent {

	private static final PropertyDefinition BINDING_TEXT = PropertyDefinition.binding("text", PropertyType.STRING, "the text of the text field");
	private static final PropertyDefinition BINDING_PLACEHOLDER = PropertyDefinition.binding("placeholder", PropertyType.STRING, "a placeholder text for the empty text field");
	private static final PropertyDefinition BINDING_BIND = PropertyDefinition.binding("bind", PropertyType.STRING, "a binding expression");
	private static final PropertyDefinition BINDING_EDITABLE = PropertyDefinition.binding("editable", PropertyType.STRING, "true, if this text field should be editable");
	private static final PropertyDefinition BINDING_CLICK_TRACKING = PropertyDefinition.binding("clickTracking", PropertyType.STRING, "clickTracking");

	protected static final PropertyDefinition STYLE_DECORATION = PropertyDefinition.style("decoration", "a special decoration for the text field");
	private static final PropertyDefinition STYLE_EDITABLE = PropertyDefinition.style("editable", PropertyType.STRING, "true, if this text field should be editable");
    private static final PropertyDefinition STYLE_HINTCOLOR = PropertyDefinition.style("hintColor", PropertyType.COLOR, "set filter color of the image");
	private static final PropertyDefinition STYLE_BORDERCOLOR = PropertyDefinition.style("borderColor", PropertyType.COLOR, "set border color to text field");
	private static final PropertyDefinition STYLE_AUTOFILL_ALLOWED = PropertyDefinition.style("autoFillAllowed", PropertyType.BOOLEAN, "if autofill is allowed or not");
    // Read in createView only for names starting with "date " and used by showDatePicker; any
    // value other than "yesterday" falls into the past range.
    private static final PropertyDefinition STYLE_DATE_CONFIG = PropertyDefinition.style("dateConfig", "defines the date range to show in date picker","yesterday", "past with starting yesterday", "past", "past, starting max date 10 years ago");


	// With this decoration the field sits in a TextInputLayout, and the placeholder goes to the
	// layout's hint instead of the EditText's.
	private static final String VALUE_STYLE_DECORATION_FLOATING_LABEL = "floatingLabel";
    private static final String VALUE_STYLE_DATE_CONFIG_PAST = "past";
	private static final String VALUE_STYLE_DATE_CONFIG_YESTERDAY = "yesterday";

	private Binding textBinding;
	private Binding placeholderBinding;
	// When it yields a parsable expression, it takes the place of textBinding in updateView, and
	// every text change is written back through it.
	protected Binding bindBinding;
	protected Binding editableBinding;
	private Binding clickTrackingBinding;

	protected EditText editText;
	private TextInputLayout floatingLayout;
	// The click action is wired only for names not starting with "date"; lostFocusAction is posted
	// on the bus when an editable field loses focus.
	private Action action;
	private Action lostFocusAction;

	// Overwritten by each isEditable call.
	private Object editableStyle;

	// Null until a date is parsed in updateView or the picker is opened; once set, the watcher
	// writes its time back through the bind expression on every text change.
	Calendar theCal;
	private String dateConfig;

    public TextFieldComponent(Context context, Section section, Component parent) {
		super(context, parent, section);
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	protected void setupBindings(final Section section) {
		super.setupBindings(section);

		textBinding = section.binding(BINDING_TEXT.getName());
		placeholderBinding = section.binding(BINDING_PLACEHOLDER.getName());
		bindBinding = section.binding(BINDING_BIND.getName());
		editableBinding = section.binding(BINDING_EDITABLE.getName());
		clickTrackingBinding = section.binding(BINDING_CLICK_TRACKING.getName());
	}

	@Override
	protected void setupActions(final Section section) {
		super.setupActions(section);
		action = section.getAction("click");
		lostFocusAction = section.getAction("lostFocus");
	}

	@Override
	public void updateView() {
		super.updateView();

		final Environment environment = createEnvironment();

		// A null result clears the hint on whichever view shows it.
		String placeholder = placeholderBinding.getString(environment);

		if ( floatingLayout != null ) {
			floatingLayout.setHint(placeholder);
		} else {
			editText.setHint(placeholder);
		}

		String bind = bindBinding.getString(environment);
		if ( bind != null ) {
			try {
				// The expression is parsed anew on each update; a parse failure is ignored and
				// leaves the current text as it is.
				final ExpressionParser parser = new ExpressionParser(bind);
				final Expression expression = parser.parse();
				if ( expression != null) {
					try {
						final Object value = Type.asValue(expression.evaluate(environment));
						// For date fields the value is parsed as a locale date; the field then
						// shows the locale format while the same expression receives the server
						// JSON form of theCal.
						if  ( name.startsWith("date")) {
							final Locale locale = l10NService.getLocale();
							Date date = Type.toDate(Type.asString(value), locale);
							if ( date != null ) {
								if (theCal == null) {
									theCal = Calendar.getInstance(locale);
								}
								theCal.setTime(date);
								editText.setText(Type.asFormattedDateString(date, locale, l10NService));
								setResponseDateValue(environment, expression);
							}
						} else {
							// A null value keeps the previous text instead of clearing it.
							if ( Environment.isNotNull(value)) {
								editText.setText(Type.asString(value));
							}
						}
					} catch (ScriptingException | RuntimeException x) {
						Log.e(TAG, "exception in bind, cannot evaluate <" + bind + ">", x);
					}
				}
			} catch ( ExpressionParser.ExpressionParserException pex) {
				// ignore
			}
		} else {
			updateTextView(environment);
		}
		updateViewDisplay(editText);

		// Date fields open the picker on click unless the editable binding yields false; other
		// fields use the click action.
		if ( name.startsWith("date")) {
			final Boolean editable = editableBinding.getBoolean(createEnvironment());
			if ( Type.asBool(editable, true) ) {
				editText.setOnClickListener(v -> showDatePicker());
			}
		} else {
			setOnClickListener(editText, action,false);
		}

		// For editable date fields, gaining focus opens the picker through the focus listener set
		// in createView.
		editText.clearFocus();
	}

	// Used only when no bind expression is given; subclasses can override it to fill the text
	// another way.
	protected void updateTextView(final Environment environment) {
		editText.setText(textBinding.getString(environment));
	}

	@Override
	public View createView() {
		final View fieldView = initializeView();

		// Type.NO_COLOR marks a missing hintColor style.
		int hintColor = getStyle().getForegroundColor(STYLE_HINTCOLOR.getName(), deviceInfo, appContext);
        // Type.NO_COLOR is treated as "no hintColor style given"; any other value, even a real color
        // with that code, overrides the default steel hint.
        if (hintColor != Type.NO_COLOR) {
            editText.setHintTextColor(hintColor);
        } else {
            editText.setHintTextColor(ContextCompat.getColor(appContext, R.color.foregroundSteel));
        }

		editText.setTextColor(ContextCompat.getColor(appContext, R.color.foregroundAbyss));

		// first check for editable
		final boolean isEditable = isEditable();
		// Non-editable fields cannot take focus and show grey text.
		editText.setFocusable(isEditable);
		if (isEditable) {
			editText.setTextColor(ContextCompat.getColor(appContext, R.color.foregroundAbyss));
		} else {
			int greyCode = ContextCompat.getColor(appContext, R.color.foregroundSteel);
			editText.setTextColor(greyCode);
		}

		// then check for keyboard
		if (isEditable) {
			// Keyboard type and focus listener are set up only for editable fields.
			defineKeyboardType();

			// A date field that gains focus hides the keyboard and opens the picker instead of
			// taking typed input.
			editText.setOnFocusChangeListener((v, hasFocus) -> {
				if (hasFocus) {
					if (name.startsWith("date")){
						hideKeyboard();
						showDatePicker();
					}
				} else {
					if ( lostFocusAction != null ) {
						bus.post(new ActionEvent(lostFocusAction, this));
					}
				}
			});
		}

		// For multi fields, metadata form.keyboard.type null or "text" adds sentence capitals and
		// multi-line, "plain" multi-line alone; any other value keeps the type set by
		// defineKeyboardType. Text wraps, starts at the top and gets at least 10 lines.
		if ( name.startsWith("multi") ) {
			String defaultType = (String)getMetaData().getDataValue("form.keyboard.type", null);
			if ( defaultType == null || defaultType.equals("text")) {
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			} else if ( "plain".equals(defaultType)) {
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			}
			editText.setHorizontallyScrolling(false);
			editText.setVerticalScrollBarEnabled(true);
			editText.setMinLines(10);

			editText.setGravity(Gravity.TOP);
		}

		setCustomTextChangedListener();

		// The prefix here includes the space, so "date field" matches; without a dateConfig style
		// the range is "past".
		if (name.startsWith("date ")) {
			String config = Type.asString(getStyle(STYLE_DATE_CONFIG.getName(), deviceInfo),VALUE_STYLE_DATE_CONFIG_PAST);
			dateConfig = config;
		}

        // The border colour is drawn as the stroke of the first state child of the selector
        // drawable, at the edit_text_border_width dimension.
        if (getStyle().getBackgroundColor(STYLE_BORDERCOLOR.getName(), deviceInfo, appContext) != Type.NO_COLOR) {
			StateListDrawable drawable = (StateListDrawable) resources.getDrawable(R.drawable.promo_code_selector);

			GradientDrawable gradientDrawable = (GradientDrawable)((StateListDrawable.DrawableContainerState) drawable.getConstantState()).getChildren()[0];
			gradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.edit_text_border_width), getStyle().getBackgroundColor(STYLE_BORDERCOLOR.getName(), deviceInfo, appContext));

			editText.setBackground(drawable);
		}

		// Applied to the returned root, which is the layout when one was inflated, else the bare
		// EditText.
		styles.applyViewStyles(this, fieldView);

		return fieldView;
	}

	// Password names always get the password variation, whatever the metadata says. Otherwise
	// "email" and "plain" (no suggestions) are mapped, any other value gives plain text class, and
	// a null metadata value leaves the input type unchanged.
	private void defineKeyboardType() {
		String defaultType = (String)getMetaData().getDataValue("form.keyboard.type", null);
		if (name.startsWith("password")) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			if ( defaultType != null ) {
				switch (defaultType) {
					case "email":
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
						break;
					case "plain":
						// Text class with suggestions turned off.
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
						break;
					default:
						editText.setInputType(InputType.TYPE_CLASS_TEXT);
				}
			}
		}
	}

	// Returns a floating-label layout, a password-toggle layout or a bare EditText, and sets
	// editText (and floatingLayout for the first) as a side effect. Padding values are in dp,
	// turned into pixels by the screen density and cut to int.
	protected View initializeView() {
		// for "floatingLabel" |  else if for "password"
		final float scale = resources.getDisplayMetrics().density;
		String decoration = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));

		if (VALUE_STYLE_DECORATION_FLOATING_LABEL.equals(decoration)) {
			floatingLayout = (TextInputLayout) LayoutInflater.from(getContext()).inflate(R.layout.floating_label_input, null);
			editText = floatingLayout.findViewById(R.id.floating_edit_text);

			// At density 2.0 the layout gets 32, 16, 16 and 16 pixels, and the EditText gets 8 on
			// its second side only.
			setRtlPadding(floatingLayout, (int) (16 * scale), (int) (8 * scale), (int) (8 * scale), (int) (8 * scale));
			setRtlPadding(editText, (int) (0 * scale), (int) (4 * scale), (int) (0 * scale), (int) (0 * scale));

			if (name.startsWith("password")) {
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				floatingLayout.setPasswordVisibilityToggleEnabled(true);
				setOnClickListenerForPasswordToggle(floatingLayout);
				setImportantForAutoFill(deviceInfo);
			}

			return floatingLayout;
		} else if (!VALUE_STYLE_DECORATION_FLOATING_LABEL.equals(decoration) && name.startsWith("password")) {
			TextInputLayout layout = (TextInputLayout) LayoutInflater.from(getContext()).inflate(R.layout.password_toggle_input, null);

			setOnClickListenerForPasswordToggle(layout);

			editText = layout.findViewById(R.id.password_toggle_input_text);

			setRtlPadding(editText, (int) (16 * scale), (int) (8 * scale), (int) (8 * scale), (int) (8 * scale));

			// Same light sans-serif face at 16 dp as the bare field built below.
			final Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
			editText.setTypeface(typeface);
			editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			setImportantForAutoFill(deviceInfo);

			return layout;
		}

		editText = new EditText(getContext());
		setRtlPadding(editText, (int) (16 * scale), (int) (8 * scale), (int) (8 * scale), (int) (8 * scale));
		final Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		editText.setTypeface(typeface);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		setImportantForAutoFill(deviceInfo);

		return editText;
	}

	// Autofill is turned off only when autoFillAllowed is set to false; a missing style leaves it
	// allowed.
	private void setImportantForAutoFill(DeviceInfo deviceInfo) {
		if (!Type.asBool(getStyle(TextFieldComponent.STYLE_AUTOFILL_ALLOWED.getName(), deviceInfo), true)) {

			//WARNING! - this could possibly cause problems if breaking api level limit
			editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
		}
	}

	private void setOnClickListenerForPasswordToggle(View view) {
		// intentionally does nothing
	}

	protected void setCustomTextChangedListener() {
		editText.addTextChangedListener(new TextWatcher() {
			private boolean textChangedForFirstTime = true;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Editability is checked again on every change, so a field whose binding turns
				// false gets disabled and greyed here.
				final boolean editable = isEditable();
				if (editable) {
					editText.setEnabled(true);
				} else {
					editText.setTextColor(ContextCompat.getColor(appContext, R.color.foregroundSteel));
					editText.setEnabled(false);
				}

				// on first start, an empty string could fall down and must traversable
				if (textChangedForFirstTime && count > 1) {
					// Example: setText("abc") on an empty field gives start 0, before 0 and count
					// 3, so focusability is set and the flag is then cleared.
					editText.setFocusable(editable);
				}

				// The flag stays set only while every change reports start, count and before all
				// as zero.
				if (start != 0 || count != 0 || before != 0) {
					textChangedForFirstTime = false;
				}

				final Environment environment = createEnvironment();
				String bind = bindBinding.getString(environment);

				// Date fields write theCal, not the typed text, and only once theCal exists; other
				// fields write the raw text. Parse errors are ignored.
				if (bind != null && s != null) {
					try {
						final ExpressionParser parser = new ExpressionParser(bind);
						final Expression expression = parser.parse();
						if (expression != null) {
							if (name.startsWith("date")) {
								if (theCal != null) {
									setResponseDateValue(environment, expression);
								}
							} else {
								setResponseValue(environment, expression, s.toString());
							}
						}
					} catch (ExpressionParser.ExpressionParserException pex) {
						// ignore
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	// A non-null editable binding wins over the style; if both are missing the field is editable.
	// Example: style false and binding true give true.
	protected boolean isEditable() {
	    // check style editable
        editableStyle = getStyle(STYLE_EDITABLE.getName(), deviceInfo);
        boolean isStyleEditable = true;
        if (editableStyle != null) {
            isStyleEditable = Type.asBool(editableStyle, true);
        }

        // check binding editable
		Boolean isBindEditable = editableBinding.getBoolean(createEnvironment());
		if (isBindEditable != null) {
			return Type.asBool(isBindEditable, true);
		} else {
			return isStyleEditable;
		}
	}

	// Does nothing while theCal is null; a failing write is logged and not thrown.
	private void setResponseDateValue(Environment environment, Expression expression) {
		if (theCal != null) {
			String jsonDate = Type.toServerJsonDateString(theCal.getTime());
			try {
				expression.setValue(environment, jsonDate);
			} catch (Exception x) {
				Log.e(TAG, "exception in bind, cannot evaluate <" + expression + "> jsonDate " + jsonDate, x);
			}
		}
	}

	private void setResponseValue(Environment environment, Expression expression, final String value) {
		try {
			expression.setValue(environment, value);
		} catch (Exception x) {
			Log.e(TAG, "exception in bind, cannot evaluate <" + expression + ">", x);
		}
	}

	// theCal starts at now if unset, and the picker opens on its date. A picked day is set at
	// 00:00 with seconds and milliseconds kept, and the new text makes the watcher write it back.
	private void showDatePicker() {
		final Locale locale = l10NService.getLocale();
		if ( theCal == null ) {
			theCal = Calendar.getInstance(locale);
		}
		DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
				theCal.set(year, month, day, 0, 0);
				editText.setText(Type.asFormattedDateString(theCal.getTime(), locale, l10NService));
		};

		final DatePickerDialog dialog = new DatePickerDialog(
				editText.getContext(),
                R.style.DravirixDatePickerStyle,
				date,
				theCal.get(Calendar.YEAR),
				theCal.get(Calendar.MONTH),
				theCal.get(Calendar.DAY_OF_MONTH)
		);

        Calendar minDate = Calendar.getInstance(locale);
        Calendar maxDate = Calendar.getInstance(locale);
        // Both limits count from now: "yesterday" runs from 100 years ago to one day back, and the
        // default runs from 100 years ago to 10 years ago. If today is day D of year Y, the
        // default range is D in Y-100 to D in Y-10.
        switch (dateConfig) {
			case VALUE_STYLE_DATE_CONFIG_YESTERDAY:
				minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 100);
				maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH) - 1);
				break;
            case VALUE_STYLE_DATE_CONFIG_PAST:
            default:
                minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 100);
                maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 10);
                break;
        }
        // Limits are given in milliseconds since the epoch and keep the current time of day.
        dialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());
        dialog.getDatePicker().setMinDate(minDate.getTime().getTime());

		dialog.setTitle("");
		try {
			// A failure to show the dialog is only logged.
			dialog.show();
		} catch (Exception x ) {
			Log.w(TAG, "show date picker ", x);
		}
	}

	// Keyboard visibility is requested through a bus event carrying the EditText, not changed
	// directly.
	protected void hideKeyboard() {
		bus.post(new KeyboardEvent(editText, false));
	}

	protected void showKeyboard() {
		bus.post(new KeyboardEvent(editText, true));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// View references are dropped so the destroyed views are no longer held.
		editText = null;
		floatingLayout = null;
	}

	@Override
	protected Boolean hasA11yComponentDefault() {
		return true;
	}
}
