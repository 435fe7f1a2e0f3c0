/*
 * Turns a Tooltip into a displayed skydoves Balloon. The constructor takes the Tooltip and injects
 * DeviceInfo, the application Context and LanguageUtils, which every measurement needs.
 * finishBalloon measures the text with an off-screen TextView, derives the balloon height, builds
 * the Balloon from the tooltip's settings and listeners, stores it back on the Tooltip and writes
 * the text into its layout. showBalloon must come after that, since it shows the stored Balloon
 * beside an anchor view. The static calculateRelativePinPosition computes where along the balloon
 * the arrow should sit so it points at the anchor's center.
 */
package de.dravirix.app.tooltips;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Log;

import java.util.Locale;

import javax.inject.Inject;

public class TooltipHelper {
    private static final String TAG = TooltipHelper.class.getSimpleName();
    /**
     * Dependencies
     */
    @Inject DeviceInfo deviceInfo;
    @Inject Context appContext;
    @Inject LanguageUtils languageUtils;

    private Tooltip tooltip;
    /**
     * Last height computed by makeBalloon, in dp: text height plus two arrow sizes.
     */
    private Integer calculatedBalloonHeight;

    /**
     * Delays for tooltip dissappearance and reappearance
     */
    public static int TOOLTIP_DELAY_DISMISS = 100;
    public static int TOOLTIP_DELAY_SHOW = 500;


    /**
     * No calculation runs here, so the Balloon does not exist until finishBalloon is called.
     */
    public TooltipHelper(Tooltip tooltip) {
        this.tooltip = tooltip;
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Returns null until finishBalloon has run.
     */
    public Balloon getBalloon(){
        return tooltip.getBalloon();
    }

    /**
     * calculates the Pinposition relative to the view.
     *
     * @param widthView of the tooltipped view (like button or toolbar)
     * @param x         of the view on the screen
     * @param bw        total width the ratio refers to
     * @param rw        relative width (ratio)
     * @param isRtl     mirrors the result for right-to-left layouts
     * @return relative pos of pin to be set on given balloon.
     */
    public static float calculateRelativePinPosition(int widthView, int x, int bw, float rw, boolean isRtl) {
        // Center of the anchor. The balloon is rw * bw wide and centered on this point unless that
        // would push it past a screen edge.
        float center = x + widthView / 2.0f;

        float pinPosition = 0.5f;

        if(isRtl){

            float balloonX;

            // Left edge case: the center lies closer to 0 than half the balloon width, so the
            // balloon starts at 0. Example: bw 1000, rw 0.6, view at x 100 with width 100 gives
            // center 150 < 300, so the pin is 150 / 600 = 0.25, mirrored to 0.75 here.
            if (balloonIsAlignedOnLeft(center, bw, rw)) {
                balloonX = 0;
            } else if (balloonIsAlignedOnRight(center, bw, rw)) {
                balloonX = bw - (rw * (float) bw);
            } else {
                // The balloon fits centered on the anchor, so the arrow sits in the middle.
                return 0.5f;
            }

            pinPosition = (center - balloonX) / (rw * (float) bw);
            pinPosition = 1f - pinPosition;

        }else{

            float balloonX;
            if (balloonIsAlignedOnLeft(center, bw, rw)) {
                balloonX = 0;
            } else if (balloonIsAlignedOnRight(center, bw, rw)) {
                // Right edge case: the balloon ends at bw. Example: bw 1000, rw 0.6 and center 900
                // give 900 + 300 > 1000, so balloonX is 400 and the pin is (900 - 400) / 600,
                // about 0.833.
                balloonX = bw - (rw * (float) bw);
            } else {
                return 0.5f;
            }

            pinPosition = (center - balloonX) / (rw * (float) bw);
        }



        return pinPosition;

    }


    private static boolean balloonIsAlignedOnLeft(float center, int bw, float rw) {
        return center < rw * (float) bw / 2f;
    }

    private static boolean balloonIsAlignedOnRight(float center, int bw, float rw) {
        return (center + rw * (float) bw / 2f) > (float) bw;
    }

    /**
     * Measures the wrapped text height for the current tooltip and, as a side effect, stores the
     * balloon width on it. Before measuring, the text is upper-cased in the English locale and set
     * bold. The width is capped by calculateTextWidthInPX and the height is left free. The
     * measured pixel height is converted to dp and padding is added twice. The text must be
     * non-null, or toUpperCase throws.
     */
    public int calculateTextHeightInDp() {

        int padding = tooltip.getPaddingInDp();

        TextView textView = new TextView(appContext);
        textView.setTextSize(tooltip.getTextSizeSp());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(tooltip.getText().toUpperCase(Locale.ENGLISH));
        textView.measure(View.MeasureSpec.makeMeasureSpec(calculateTextWidthInPX(tooltip), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = deviceInfo.px2Dp(textView.getMeasuredHeight()) + tooltip.getPaddingInDp() * 2;
        int width = textView.getMeasuredWidth() +  tooltip.getPaddingInDp() * 2;

        tooltip.setBalloonWidth(width);

        return height;
    }

    /**
     * Available text width: screen width times the tooltip's width ratio, rounded, minus two arrow
     * sizes converted to px. Example: 1000 px at ratio 0.6 gives 600 minus the doubled arrow.
     */
    private int calculateTextWidthInPX(Tooltip tooltip) {

        int calculatedWidthInDp = Math.round(deviceInfo.getWidthInPx() * tooltip.getRelativeWidth());

        calculatedWidthInDp -= deviceInfo.dp2Px(tooltip.getArrowSizeDp()) * 2;

        return calculatedWidthInDp;
    }


    /**
     * Reads the tooltip's lifecycle owner, listeners, pin position and position at this moment, so
     * those must be set first. Calling it again replaces the stored Balloon.
     */
    public void finishBalloon() {

        Balloon.Builder builder = new Balloon.Builder(appContext);
        tooltip.setBalloon(makeBalloon(builder));

        // Sets the text as given, not upper-cased, into the TextView of tooltip_simple after the
        // build.
        TextView tv = tooltip.getBalloon().getContentView().findViewById(R.id.textView);
        tv.setText(tooltip.getText());

    }

    /**
     * Builds {@link Balloon} instance.
     */
    private Balloon makeBalloon(Balloon.Builder builder) {

        // Example: 60 dp of text plus two 12 dp arrows gives 84 dp.
        calculatedBalloonHeight = calculateTextHeightInDp() + tooltip.getArrowSizeDp() * 2;

        int[] attrs = {android.R.attr.textColor, android.R.attr.textStyle, android.R.attr.textSize, android.R.attr.background};

        // Errors during configuration are only logged. build still runs on whatever the builder
        // received before the failure.
        try {

            TypedArray typedArray = appContext.obtainStyledAttributes(R.style.TooltipStyle, attrs);

            builder.setArrowSize(tooltip.getArrowSizeDp())
                    .setWidthRatio(tooltip.getRelativeWidth())
                    .setHeight(calculatedBalloonHeight)
                    .setArrowOrientation(getArrowOrientation(tooltip))
                    .setLayout(R.layout.tooltip_simple)
                    .setTextSize(tooltip.getTextSizeSp())
                    .setCornerRadius(8f)
                    .setRtlSupports(languageUtils.isRTL())
                    .setBackgroundColorResource(R.color.backgroundHoney)
                    .setLifecycleOwner(tooltip.getLifecycleOwner())
                    .setArrowPosition(tooltip.getPinPosition())
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setOnBalloonClickListener(tooltip.getOnBalloonClickListener())
                    .setOnBalloonOutsideTouchListener(tooltip.getOnBalloonOutsideTouchListener());

            typedArray.recycle();
        } catch (Exception e) {
            Log.e(TAG, "makeBallon", e);
        }

        return builder.build();
    }

    /**
     * The arrow sits on the balloon side that faces the anchor. A balloon placed above (TOP)
     * points its arrow from its bottom, and one placed RIGHT points from its start.
     */
    private ArrowOrientation getArrowOrientation(Tooltip tooltip) {
        switch (tooltip.getPosition()) {
            case TOP:
                return ArrowOrientation.BOTTOM;
            case RIGHT:
                return ArrowOrientation.START;
            case BOTTOM:
                return ArrowOrientation.TOP;
            case LEFT:
                return ArrowOrientation.END;
            default:
                return ArrowOrientation.BOTTOM;
        }
    }

    public Tooltip getTooltip(){
        return this.tooltip;
    }


    /**
     * Needs finishBalloon first, since it calls methods on the stored Balloon.
     */
    public void showBalloon(View anchorView){


        if(tooltip.isRtl() && tooltip.isTablet()){
            //rtl tablets are not shown

        }else{
            switch (getTooltip().getPosition()) {
                case TOP:
                    getBalloon().showAlignTop(anchorView);
                    break;
                case RIGHT:
                    getBalloon().showAlignRight(anchorView);
                    break;
                case BOTTOM:
                    getBalloon().showAlignBottom(anchorView);
                    break;
                case LEFT:
                    getBalloon().showAlignLeft(anchorView);
                    break;
                default:
                    break;
            }

        }


    }




}
