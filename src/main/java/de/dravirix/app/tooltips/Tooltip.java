/*
 * Holds the data and layout settings for one tooltip: its text, id, type, rule and order, the side
 * of the anchor view it appears on, and sizing values that TooltipHelper reads to build and show a
 * skydoves Balloon. The seven-argument constructor injects DeviceInfo, fixes the width ratio from
 * the current orientation and picks the side from the type string. Callers then attach the
 * lifecycle owner, listeners and pin position through setters before the helper builds the
 * balloon, because the builder copies those values once. The helper writes back the measured
 * balloon width and the built Balloon itself.
 */
package de.dravirix.app.tooltips;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonOutsideTouchListener;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;

import javax.inject.Inject;

@SuppressWarnings("squid:S1200")
public class Tooltip {
    private static final String TAG = Tooltip.class.getSimpleName();
    private String text;
    private String id;
    private String type;
    private int rule;
    private boolean isTablet, isRtl;
    private Integer order;
    private Position position;

    /**
     * Inner padding around the text, which TooltipHelper adds on both sides when it measures
     * height and width.
     */
    private int paddingInDp = 10;
    /**
     * Arrow size in dp: the helper subtracts it twice from the available text width and adds it
     * twice to the balloon height.
     */
    private int arrowSize = 12;
    private int textSizeSp = 14;
    /**
     * Fraction along the balloon edge where the arrow sits: 0.5 puts it in the middle until
     * setPinPosition changes it.
     */
    private float relativePinPosition = 0.5f;
    /**
     * Share of the screen width that the balloon takes. It is fixed once in the constructor, so a
     * later rotation does not change it.
     */
    private float relativeWidth;
    /**
     * Measured width written by TooltipHelper.calculateTextHeightInDp. It stays 0 until that
     * method runs.
     */
    private int balloonWidth;

    /**
     * Width ratios chosen by orientation: about two thirds of the screen in portrait and 0.3 in
     * landscape.
     */
    private float relativeWidthPortrait = 0.6666f;
    private float relativeWidthLandscape = 0.3f;

    /**
     * Filled only by the component's inject call, so it is null before that line in either
     * constructor.
     */
    @Inject DeviceInfo deviceInfo;

    /**position of the anchor view on the screen*/
    private int viewXPos = 0;
    private int viewYPos = 0;

    /**
     * Only injects dependencies. Text, position and width ratio keep their field defaults (null,
     * null and 0).
     */
    public Tooltip() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public Tooltip(String text, String id, String tooltipType, int tooltividRule, Integer tooltipOrderPos, boolean tooltipIsTablet, boolean tooltipIsRtl) {
        // TOP is the fallback side. It is kept when the type is null or the layout is
        // right-to-left.
        this.position = Position.TOP;
        this.text = text;
        this.id = id;
        this.type = tooltipType;
        this.rule = tooltividRule;
        this.order = tooltipOrderPos;
        this.relativeWidth = relativeWidthPortrait;
        this.isTablet = tooltipIsTablet;
        this.isRtl = tooltipIsRtl;

        // Must run before the orientation check below, which reads deviceInfo.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        // Example: on a screen 1000 px wide in landscape, the balloon gets ratio 0.3, which is 300
        // px, instead of about 667 px in portrait.
        if (deviceInfo.isLandscape()) {
            this.relativeWidth = relativeWidthLandscape;
        }

        if(tooltipType!=null) {

            // Right-to-left tooltips skip the switch entirely and stay on TOP.
            if(isRtl){
                return;
            }

            // Maps the type string to the side of the anchor the balloon appears on, and unknown
            // types fall to TOP. TooltipHelper uses that side both for the arrow orientation and
            // for the showAlign call.
            switch (tooltipType) {
                case "listen_preview":
                    if(tooltipIsTablet){
                        this.position = isRtl ? Position.TOP : Position.RIGHT;
                        break;
                    }else{
                        this.position = isRtl ? Position.LEFT : Position.RIGHT;
                        break;
                    }
                case "panorama_preview":
                    this.position = isRtl ? Position.LEFT : Position.RIGHT;
                    break;
                case "like":
                    if(tooltipIsTablet){
                        this.position = isRtl ? Position.LEFT : Position.TOP;
                        break;
                    }else{
                        this.position = isRtl ? Position.RIGHT : Position.LEFT;
                        break;
                    }
                case "more":
                    this.position = Position.BOTTOM;
                    break;
                case "eventInfo":
                    this.position = Position.TOP;
                    break;
                case "personalization":
                    if(tooltipIsTablet){
                        this.position = isRtl ? Position.TOP : Position.LEFT;
                    }else{
                        this.position = isRtl ? Position.RIGHT : Position.LEFT;
                    }

                    break;
                default:
                    this.position = Position.TOP;
                    break;
            }

        }

    }


    public Position getPosition() {
        return position;
    }

    /**
     * TooltipHelper reads the arrow orientation when it builds the balloon but reads the show side
     * at show time. Changing the position after finishBalloon therefore makes the two disagree.
     */
    public void setPosition(Position position) {
        this.position = position;
    }


    /**
     * Balloon instance of skydoves lib.
     */
    private Balloon balloon;
    /**
     * The {@link androidx.lifecycle.LifecycleOwner} instance, which owns the lifecycle.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * The {@link OnBalloonClickListener} instance that event-listener of the balloon.
     */
    private OnBalloonClickListener onBalloonClickListener;

    private OnBalloonOutsideTouchListener onBalloonOutsideTouchListener;



    /**
     * Returns the {@link Balloon} instance of skydoves lib.
     *
     * @return {@link Balloon}.
     */
    protected Balloon getBalloon() {
        return balloon;
    }

    /**
     * sets the {@link Balloon} instance of skydoves lib.
     *
     */
    public void setBalloon(Balloon balloon) {
        this.balloon = balloon;
    }

    /**
     * Returns the {@link androidx.lifecycle.LifecycleOwner} instance
     *
     * @return {@link androidx.lifecycle.LifecycleOwner}.
     */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Returns the {@link OnBalloonClickListener} instance.
     *
     * @return {@link OnBalloonClickListener}.
     */
    public OnBalloonClickListener getOnBalloonClickListener() {
        return onBalloonClickListener;
    }

    /**
     * Read by TooltipHelper.makeBalloon, so it must be set before finishBalloon.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns the relative position of the pin. [0..1]
     *
     * @return positive offset
     */
    public float getPinPosition() {
        return relativePinPosition;
    }

    /**
     * Sets the relative position of the pin. [0..1]
     *
     * @param pinPosition positive offset
     */
    public void setPinPosition(float pinPosition) {
        // No range check: values outside [0..1] go to the builder unchanged.
        this.relativePinPosition = pinPosition;
    }

    /**
     * Returns the tooltiptext's ratio of the device's total width.
     *
     * @return ratio of tooltiptext's width. [0..1]
     */
    public float getRelativeWidth() {
        return relativeWidth;
    }


    /**
     * set  {@link OnBalloonClickListener}.
     */
    public void setOnBalloonClickListener(OnBalloonClickListener onBalloonClickListener) {
        this.onBalloonClickListener = onBalloonClickListener;
    }

    /**
     * set {@link OnBalloonOutsideTouchListener}
     */
    public void setOnBalloonOutsideTouchListener(OnBalloonOutsideTouchListener onBalloonOutsideTouchListener) {
        this.onBalloonOutsideTouchListener = onBalloonOutsideTouchListener;
    }

    /* default getter */
    public String getText() {
        return text;
    }

    public int getPaddingInDp() {
        return paddingInDp;
    }

    public int getArrowSizeDp() {
        return arrowSize;
    }


    /**
     * Returns the {@link OnBalloonOutsideTouchListener} instance.
     */
    public OnBalloonOutsideTouchListener getOnBalloonOutsideTouchListener() {
        return onBalloonOutsideTouchListener;
    }

    public String getId() {
        return id;
    }


    public int getRule() {
        return rule;
    }

    public Integer getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public int getTextSizeSp() {
        return textSizeSp;
    }

    public int getBalloonWidth() {
        return balloonWidth;
    }

    /**
     * Called by TooltipHelper with the measured text width plus twice the padding.
     */
    public void setBalloonWidth(int width){
        this.balloonWidth = width;
    }

    public boolean isRtl() {
        return isRtl;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public int getViewXPos() {
        return viewXPos;
    }

    public int getViewYPos() {
        return viewYPos;
    }

    /**
     * Stores the anchor's screen coordinates together, so the x and y values always come from the
     * same call.
     */
    public void setViewPosition(int xPos, int yPos) {
        this.viewXPos = xPos;
        this.viewYPos = yPos;
    }


    /**
     * Side of the anchor view where the balloon is placed, not the arrow direction. TooltipHelper
     * maps each side to the opposite arrow orientation.
     */
    public enum Position {TOP, RIGHT, BOTTOM, LEFT}

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", rule:"+rule+", order:"+order+", id:" + id + ", type:" + type + ",text:'" + text + '\'' + ", Position:" + position ;
    }
}
