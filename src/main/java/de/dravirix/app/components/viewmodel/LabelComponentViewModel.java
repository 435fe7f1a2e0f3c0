/*
 * Turns a section's style values and its "text" and "textColor" bindings into observable fields
 * that a data-bound label layout reads. bindData reads the styles (line count, font size, line
 * height, weight and family, colors, alignment) and writes them into the observables. updateView
 * runs bindData again and then evaluates both bindings against the environment, so setupBindings
 * must have run first. Font size and line height are either pixel values scaled by the display's
 * scaledDensity or, when isFixedFontSize is set, plain dp values, and textUnitOF tells the view
 * which unit textSizeOF holds. setText keeps textOF and contentDescription in step.
 */
package de.dravirix.app.components.viewmodel;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import de.dravirix.app.R;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.Locale;

/**
 * A label (or text) control, to display a bound string property.
 * The text will be the value of the binding with the name "text"
 * 
 * @attr text - binding - the text string
 * @attr textColor - binding - the text color
 * @attr isFixedFontSize style (optional) - if set to true the font size is used as dp value instead of a scaled one
 * @attr fontSize style - a float value in sp or one of XXS, XS, S, M, L, XL, 2XL, 3XL, 4XL (default 14)
 * @attr lineHeight style - if not set the line height is derived from the font size
 * @attr fontFamily   (light, medium, regular(default))
 * @attr fontWeight style (bold|italic|normal)
 * @attr textColor style: color
 * @attr linkTextColor style: color of hyperlinks
 * @attr textAlign style (start|left|end|right|center)
 * @attr numberOfLines style : number (0=multiline, 1=singleLine, >1 number of lines)
 * @attr shrink style: boolean, whether the text size is shrink able
 */
public class LabelComponentViewModel extends AbstractViewModel {

    /**
     * Accepted fontWeight values; bindData's switch matches them exactly and case-sensitively, so
     * "Bold" is ignored and leaves the weight NORMAL.
     */
    private static final String VALUE_STYLE_FONT_WEIGHT_BOLD = "bold";
    private static final String VALUE_STYLE_FONT_WEIGHT_ITALIC = "italic";
    private static final String VALUE_STYLE_FONT_WEIGHT_NORMAL = "normal";
    /**
     * fontFamily values; bindData lower-cases the style value before comparing, so "Light" also
     * matches.
     */
    private static final String VALUE_STYLE_FONT_FAMILY_LIGHT = "light";
    private static final String VALUE_STYLE_FONT_FAMILY_MEDIUM = "medium";
    private static final String VALUE_STYLE_FONT_FAMILY_REGULAR = "regular";
    /**
     * textAlign values; bindData lower-cases the style value before getGravity compares it, so
     * "Center" also matches.
     */
    private static final String VALUE_STYLE_ALIGN_START = "start";
    private static final String VALUE_STYLE_ALIGN_LEFT = "left";
    private static final String VALUE_STYLE_ALIGN_END = "end";
    private static final String VALUE_STYLE_ALIGN_CENTER = "center";
    private static final String VALUE_STYLE_ALIGN_RIGHT = "right";
    /**
     * Serves as the style name of STYLE_IS_SHRINK, whose value bindData reads into
     * isShrinkTextSize.
     */
    private static final String VALUE_STYLE_SHRINK = "shrink";

    // color value returned when no color is set
    private static final int NO_COLOR = 0x00FF00FF;

    /**
     * setupBindings registers this binding with "" as its default value.
     */
    private static final PropertyDefinition BINDING_TEXT = PropertyDefinition.binding("text", PropertyType.STRING, "the text of the label");
    private static final PropertyDefinition BINDING_TEXT_COLOR = PropertyDefinition.binding("textColor", PropertyType.COLOR, "the text color of the label");

    /**
     * Pairs of symbolic name and size. The size code resolves a symbolic name through a dimen
     * resource named "font_size_" plus the lower-cased name, for example "XL" becomes
     * font_size_xl, and does not read these pairs.
     */
    private static final PropertyDefinition STYLE_FONT_SIZE = PropertyDefinition.style("fontSize", PropertyType.FLOAT,
        "the size of the font. Either float value in sp, or symbolic names matching names in dimens.xml", "XXS", "10sp", "XS", "12sp", "S", "14sp", "M", "16sp",
        "L", "18sp", "XL", "20sp", "2XL", "22sp", "3XL", "24sp", "4XL", "32sp");
    private static final PropertyDefinition STYLE_IS_FIXED_FONT_SIZE = PropertyDefinition.style("isFixedFontSize", PropertyType.BOOLEAN,
        "whether the text size is fixed or resizable");
    /**
     * Read by defineLineHeight; a positive value takes precedence over any height derived from the
     * font size.
     */
    private static final PropertyDefinition STYLE_LINE_HEIGHT = PropertyDefinition.style("lineHeight", PropertyType.FLOAT,
        "line height in dp, defaults to whatever Android thinks");
    private static final PropertyDefinition STYLE_FONT_WEIGHT =
        PropertyDefinition.style("fontWeight", "the weight of the font", VALUE_STYLE_FONT_WEIGHT_BOLD, "", VALUE_STYLE_FONT_WEIGHT_ITALIC, "",
            VALUE_STYLE_FONT_WEIGHT_NORMAL, "");
    private static final PropertyDefinition STYLE_FONT_FAMILY =
        PropertyDefinition.style("fontFamily", "the family of the font", VALUE_STYLE_FONT_FAMILY_LIGHT, "", VALUE_STYLE_FONT_FAMILY_MEDIUM, "", VALUE_STYLE_FONT_FAMILY_REGULAR, "");
    private static final PropertyDefinition STYLE_TEXT_ALIGN = PropertyDefinition.style("textAlign", " the horizontal text alignment", VALUE_STYLE_ALIGN_START, "align to the start (left-to-right: left, right-to-left: right)", VALUE_STYLE_ALIGN_END, "align to the end (left-to-right: right, right-to-left: left)", VALUE_STYLE_ALIGN_LEFT, "", VALUE_STYLE_ALIGN_RIGHT, "", VALUE_STYLE_ALIGN_CENTER, "");
    /**
     * Parsed as an int with default 1 and passed to setLines; it also picks the vertical gravity,
     * where 1 centers vertically and any other count aligns to the top.
     */
    private static final PropertyDefinition STYLE_LINES = PropertyDefinition.style("numberOfLines", "the number of lines, defaults to 1");
    private static final PropertyDefinition STYLE_TEXT_COLOR = PropertyDefinition.style("textColor", PropertyType.COLOR, "the text color");
    private static final PropertyDefinition STYLE_LINK_TEXT_COLOR =
        PropertyDefinition.style("linkTextColor", PropertyType.COLOR, "text color of hyperlinks");
    private static final PropertyDefinition STYLE_IS_SHRINK =
        PropertyDefinition.style(VALUE_STYLE_SHRINK, PropertyType.BOOLEAN,
            "whether the text size is shrink able");

    private static final String DIMEN_NAME_FONT_SIZE_PREFIX = "font_size_";

    /**
     * Fallback size in sp when fontSize is missing or cannot be resolved; defineLineHeight also
     * uses it in place of a numeric fontSize of 0.
     */
    private static float DEFAULT_FONT_SIZE = 14.0f;

    /**
     * Last size computed by bindData: pixels when scaled, dp when isFixedTextSize is set.
     */
    float fontSize;
    /**
     * Switches the size and line height calculations from scaled pixels to raw dp values; it must
     * be read before those calculations run.
     */
    private boolean isFixedTextSize = false;
    private boolean isShrinkTextSize = false;
    private Binding textBinding;
    private Binding textColorBinding;
    /**
     * Stays CENTER_VERTICAL until bindData combines the vertical and horizontal parts.
     */
    private int gravity = android.view.Gravity.CENTER_VERTICAL;

    public final ObservableField<CharSequence> textOF = new ObservableField<>();

    public final ObservableInt gravityOF = new ObservableInt();
    /**
     * Extra space between lines, in the same unit as textSizeOF, computed as line height minus
     * font size.
     */
    public final ObservableFloat lineSpacingOF = new ObservableFloat();
    public final ObservableInt textColorOF = new ObservableInt();
    public final ObservableInt textColorLinkOF = new ObservableInt();
    public final ObservableFloat textSizeOF = new ObservableFloat();
    /**
     * TypedValue unit for textSizeOF: COMPLEX_UNIT_PX for scaled sizes, COMPLEX_UNIT_DIP for fixed
     * ones.
     */
    public final ObservableInt textUnitOF = new ObservableInt();
    public final ObservableField<Typeface> typefaceOF = new ObservableField<>();
    /**
     * linesOF and maxLinesOF are always written together by setLines.
     */
    public final ObservableInt linesOF = new ObservableInt();
    public final ObservableInt maxLinesOF = new ObservableInt();
    public final ObservableBoolean singleLineOF = new ObservableBoolean();

    /**
     * Set by addAccessibility from whether the text has any non-blank content.
     */
    public final ObservableInt isImportantForAccessibility = new ObservableInt();
    public ObservableField<String> contentDescription = new ObservableField<>();

    @Override
    public void setSection(Section section) {
        super.setSection(section);
    }

    @Override
    protected void setupBindings() {
        super.setupBindings();
        // updateText skips the refresh while textBinding is still null, which is the case before
        // this method has run.
        this.textBinding = getSection().binding(BINDING_TEXT.getName(), "");
        this.textColorBinding = getSection().binding(BINDING_TEXT_COLOR.getName());
    }

    @Override
    public void bindData(Environment environment) {

        // Read before the size calculations below, because getStyleFontSizeInPx and
        // defineLineHeight both branch on it.
        isFixedTextSize = Type.asBool(getStyle(STYLE_IS_FIXED_FONT_SIZE.getName(), deviceInfo),false);
        isShrinkTextSize = Type.asBool(getStyle(STYLE_IS_SHRINK.getName(),deviceInfo),false);

        int lines = Type.asInt(getStyle(STYLE_LINES.getName(), deviceInfo), 1);
        setLines(lines);

        fontSize = getStyleFontSizeInPx();
        // A size of 0 or less leaves textSizeOF, textUnitOF and lineSpacingOF at their previous
        // values.
        if(fontSize > 0){

            if(!isFixedTextSize) {
                // The size has already been multiplied by scaledDensity, so it is handed to the
                // view as raw pixels.
                textUnitOF.set(TypedValue.COMPLEX_UNIT_PX);
            }
            else{
                //dp
                textUnitOF.set(TypedValue.COMPLEX_UNIT_DIP);
            }
            textSizeOF.set(fontSize);

            float lineHeight = defineLineHeight();
            if(lineHeight > 0){
                // With scaledDensity 2 and fontSize 16 the size is 32 px and the line height is
                // (16+4)*2 = 40 px, giving 8 px of spacing. Nothing is set when defineLineHeight
                // returns 0.
                lineSpacingOF.set(lineHeight - fontSize);
            }
        }

        String siStyle = Type.asString(getStyle().getStyle(STYLE_FONT_WEIGHT.getName(), deviceInfo));
        // Any unknown weight keeps this NORMAL value.
        int fontWeight = Typeface.NORMAL; //default
        if (siStyle != null) {
            switch (siStyle) {
                case VALUE_STYLE_FONT_WEIGHT_BOLD:
                    fontWeight = Typeface.BOLD;
                    break;
                case VALUE_STYLE_FONT_WEIGHT_ITALIC:
                    fontWeight = Typeface.ITALIC;
                    break;
                case VALUE_STYLE_FONT_WEIGHT_NORMAL:
                    fontWeight = Typeface.NORMAL;
                    break;
                default:
            }
        }
        String fontFamily = Type.asString(getStyle().getStyle(STYLE_FONT_FAMILY.getName(), deviceInfo));
        boolean fontFamilyResolved = false;
        if(fontFamily != null) {
            fontFamily = fontFamily.toLowerCase(Locale.US);
            // The light family applies only to non-bold weights; a bold weight falls through to
            // the generic typeface created below.
            if (VALUE_STYLE_FONT_FAMILY_LIGHT.equals(fontFamily) && fontWeight != Typeface.BOLD) {
                typefaceOF.set(Typeface.create("sans-serif-light", fontWeight));
                fontFamilyResolved = true;
            } else if (VALUE_STYLE_FONT_FAMILY_MEDIUM.equals(fontFamily)) {
                typefaceOF.set(Typeface.create("sans-serif-medium", fontWeight != Typeface.BOLD ? fontWeight : Typeface.BOLD));
                fontFamilyResolved = true;
            }
        }
        // Without a matched family, only a non-normal weight creates a typeface on the default
        // family; a normal weight with no family leaves typefaceOF unchanged.
        if (!fontFamilyResolved && fontWeight != Typeface.NORMAL) {
            typefaceOF.set(Typeface.create((String) null, fontWeight));
        }

        // Style color first, else the foregroundAbyss resource; updateView may then override this
        // with the textColor binding.
        int color = getStyle().getForegroundColor(STYLE_TEXT_COLOR.getName(), deviceInfo, appContext);
        if (color != NO_COLOR) {
            textColorOF.set(color);
        } else {
            textColorOF.set(ContextCompat.getColor(appContext, R.color.foregroundAbyss));
        }
        // Link color follows the same pattern, falling back to the textLinkColor resource.
        int color2 = getStyle().getForegroundColor(STYLE_LINK_TEXT_COLOR.getName(), deviceInfo, appContext);
        if (color2 != NO_COLOR) {
            textColorLinkOF.set(color2);
        }
        else{
            textColorLinkOF.set(ContextCompat.getColor(appContext, R.color.textLinkColor));
        }

        String textAlign = Type.asString(getStyle(STYLE_TEXT_ALIGN.getName(), deviceInfo));
        // For example 3 lines with "Center" gives TOP | CENTER_HORIZONTAL; a missing or unknown
        // alignment adds 0, leaving only the vertical part.
        this.gravity = (lines == 1 ? Gravity.CENTER_VERTICAL : Gravity.TOP) | getGravity(textAlign != null ? textAlign.toLowerCase(Locale.US) : textAlign);
        this.gravityOF.set(gravity);

    }


    public int getGravity() {
        return gravity;
    }

    public void onClickCallBack(View v) {
        //nothing so far
    }

    @Override
    public void updateView(Environment environment) {

		super.updateView(environment);
        if (DEBUG) Log.d(TAG, "updateView : " + getSection().toStringShort());
        // Styles are re-read before the bindings are evaluated, so the binding values below
        // overwrite the style-derived state and not the other way round.
        bindData(environment);
        int lines = Type.asInt(getStyle(STYLE_LINES.getName(), deviceInfo), 1);
        setLines(lines);
        // Text passes through convertText, so <br> tags become newlines, and setText also
        // refreshes contentDescription.
        setText(convertText(textBinding.getString(environment)));
        // A binding that yields a color overrides the style color from bindData; otherwise the
        // style color stays.
        int color = Type.asForegroundColor(textColorBinding.getString(environment), appContext);
        if (color != NO_COLOR) {
            textColorOF.set(color);
        }

    }

    /**
     * Refreshes only the text from the binding, without re-reading any style.
     */
    public void updateText(Environment environment) {

        if(textBinding != null) {
            setText(convertText(textBinding.getString(environment)));
        }

    }

    /**
     * hook for special converting a text
     */
    protected CharSequence convertText(String text) {

        // The contains check avoids running the regex on texts without any tag.
        if(text != null && text.contains("<br")) {
            // The lazy match stops at the first '>', so "<br>", "<br/>" and "<br />" each become
            // one newline; for example "a<br/>b" becomes "a\nb".
            text = text.replaceAll("<br(.*?/?)>", "\n");
        }
        return text;
    }
    /**
     * hook for special converting for content description
     */
    protected String convert4ContentDescription(String text) {

        //allow to modify the description (for TalkBack)
        if(text != null) {
            // Uses the same conversion as the visible text; a null text is returned unchanged.
            CharSequence converted = convertText(text);
            return converted.toString();
        }
        return text;
    }

    /**
     * Null clears both the displayed text and the content description.
     */
    public void setText(CharSequence text) {
        this.textOF.set(text);
        String ctext = null;
        if (text != null) {
            ctext = text.toString();
        }
        //allow to modify the description (for TalkBack)
        String cc = convert4ContentDescription(ctext);
        contentDescription.set(cc);
    }

    public CharSequence getText() {
        return textOF.get();
    }

    public boolean isShrinkTextSize() {
        return isShrinkTextSize;
    }

    public void setLines(int lines) {

        // 0 means unlimited: maxLines becomes Integer.MAX_VALUE, so the text can grow to any
        // height.
        if(lines == 0) {
            linesOF.set(lines);
            maxLinesOF.set(Integer.MAX_VALUE);
        }
        else if(lines == 1) {
            linesOF.set(1);
            maxLinesOF.set(1);
        }
        else{
            // Any other count, negatives included, is used as both lines and maxLines.
            linesOF.set(lines);
            maxLinesOF.set(lines);
        }
    }

    public String getTag() {
        return TAG;
    }

    //get the current font size as int in sp
    public int getFontSizeInSP() {
        // Returns sp: a numeric fontSize is truncated (15.7 gives 15), and a symbolic name is
        // resolved from its font_size_ dimen divided by scaledDensity. Anything else gives 14.
        // When isFixedTextSize is set, both lookups are skipped and 14 is returned.
        float scale = resources.getDisplayMetrics().scaledDensity;

        Float siFontSize = Type.asFloat(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
        if (siFontSize != null && !isFixedTextSize) {
            return (int) siFontSize.floatValue();
        }
        String siftSize = Type.asString(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
        if (siftSize != null) {

            String dimen = DIMEN_NAME_FONT_SIZE_PREFIX + siftSize.toLowerCase();
            int resourceId = resources.getIdentifier(dimen, "dimen", appContext.getPackageName());
            if (resourceId != 0 && !isFixedTextSize) {
                return (int) (resources.getDimension(resourceId) / scale);
            }
        }
        return (int) DEFAULT_FONT_SIZE;
    }


    /**
     * Truncated to int. A numeric size is multiplied by scaledDensity (16 at 2.0 gives 32 px) or
     * kept as dp when fixed. A symbolic name uses its font_size_ dimen in px, divided back by
     * scaledDensity when fixed. Otherwise 14 is used, scaled or unscaled.
     */
    private int getStyleFontSizeInPx() {
        Float siFontSize = Type.asFloat(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
        float scale = resources.getDisplayMetrics().scaledDensity;
        if (siFontSize != null) {
            if(isFixedTextSize) {
                return (int) (siFontSize.floatValue());
            }
            return (int) (siFontSize * scale);

        }
        String siftSize  = Type.asString(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
        if (siftSize != null) {
            String dimen = DIMEN_NAME_FONT_SIZE_PREFIX + siftSize.toLowerCase();
            int resourceId = resources.getIdentifier(dimen, "dimen", appContext.getPackageName());
            if (resourceId != 0) {
                if(!isFixedTextSize) {
                    // getDimension already returns pixels, so only the fixed case divides by the
                    // scale.
                    return (int) (resources.getDimension(resourceId));
                }
                return (int) (resources.getDimension(resourceId)/ scale);
            }
        }
        if(isFixedTextSize) {
            return (int) (DEFAULT_FONT_SIZE );
        }
        return (int) (DEFAULT_FONT_SIZE * scale);
    }

    /**
     * define the line height in px
     *
     * @return 0 if no line height could be determined
     */
    private float defineLineHeight() {

        // Order of precedence: an explicit positive lineHeight, then a rule based on a numeric
        // font size, then a dimen resource for a symbolic size.
        Resources appRes = appContext.getResources();
        int height = Type.asPixel(appRes, getStyle().getStyle(STYLE_LINE_HEIGHT.getName(), deviceInfo), -1);
        if(isFixedTextSize) {
            // When fixed, the raw integer is taken as dp and the pixel conversion above is
            // discarded.
            height = Type.asInt(getStyle().getStyle(STYLE_LINE_HEIGHT.getName(), deviceInfo),-1);
        }
        if (height > 0) {
            //always have precedence
            return height;
        }
        float scale = resources.getDisplayMetrics().scaledDensity;
        //If the font has been set via stylesheet take it
        Float size = Type.asFloat(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
        if (size != null) {

            // A numeric fontSize of 0 is treated as 14 by the size ranges below.
            if(size == 0){
                size = DEFAULT_FONT_SIZE;
            }

            // Sizes up to 18, and exactly 32, get 4 extra units (14 gives 18). Sizes above 20 and
            // below 32 get 6 extra (24 gives 30). Both are multiplied by scaledDensity unless
            // fixed. Sizes above 18 up to 20, or above 32, match neither range and end at return
            // 0.
            if (size <= 18 || size ==32) {
                //small
                if(!isFixedTextSize) {
                    return (size + 4) * scale;
                }
                else{
                    return size + 4;
                }
            } else if (size > 20 && size<32) {
                //big
                if(!isFixedTextSize) {
                    return (size + 6) * scale;
                }else{
                    return size + 6;
                }
            }
        }
        else{
            //no size set as number - use the symbolic font size
            String fontSize  = Type.asString(getStyle(STYLE_FONT_SIZE.getName(), deviceInfo));
            // Reached only when the fontSize style does not convert to a float.
            if (fontSize != null) {
                //only when expressed by string (not by float)

                //check if a line height is string configured
                String siftSize = Type.asString(getStyle(STYLE_LINE_HEIGHT.getName(), deviceInfo));
                String dimen;
                // A lineHeight value that gave no positive height above is reused as a symbolic
                // name, for example "L" looks up line_height_for_font_size_l; otherwise the font
                // size name is used.
                if(siftSize != null ) {
                    // a 'symbolic' size for the font from which we evaluate the the real line height
                    dimen = "line_height_for_font_size_" + siftSize.toLowerCase();
                } else {
                    dimen = "line_height_for_font_size_" + fontSize.toLowerCase();
                }
                int resId= resources.getIdentifier(dimen,"dimen",appContext.getPackageName());
                if(resId != 0) {
                    if(!isFixedTextSize) {
                        return (int) resources.getDimension(resId);
                    }
                    else{

                        // The cast binds to getDimension, so whole pixels are divided by
                        // scaledDensity as a float.
                        return (int) resources.getDimension(resId) / scale;
                    }
                }
            }
        }
        // 0 tells bindData to leave lineSpacingOF unchanged.
        return 0;
    }

    /**
     * "left" maps to START and "right" to END, so they follow the layout direction like start and
     * end rather than fixed sides.
     */
    private int getGravity(String textAlign) {
        if (textAlign != null) {
            switch (textAlign) {

                case VALUE_STYLE_ALIGN_RIGHT:
                case VALUE_STYLE_ALIGN_END:
                    return android.view.Gravity.END;
                case VALUE_STYLE_ALIGN_LEFT:
                case VALUE_STYLE_ALIGN_START:
                    return android.view.Gravity.START;
                case VALUE_STYLE_ALIGN_CENTER:
                    return android.view.Gravity.CENTER_HORIZONTAL;
                default:
                    // After the warning, the value falls out of the switch and yields 0, adding no
                    // horizontal gravity.
                    Log.w(TAG, "unsupported gravity '" + textAlign + "'");
            }
        }
        return 0;
    }

    /**
     * Copies the raw text, not the converted one, into contentDescription. A null text clears the
     * description and leaves the accessibility flag unchanged.
     */
    public void addAccessibility() {
        if (this.getText() != null) {
            String text = this.getText().toString();
            if (text.trim().length() > 0) {
                this.isImportantForAccessibility.set(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                this.isImportantForAccessibility.set(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            this.contentDescription.set(text);
        } else {
            this.contentDescription.set(null);
        }
    }

    @Override
    public int getResourceId() {
        // Layout inflated for this view model.
        return R.layout.label_component_view;
    }
}
