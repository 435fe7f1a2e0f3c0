/*
 * Chooses and applies screen transitions for activities, based on a section's style.
 * getAnimationName resolves the animation name: a default when there is no section, right-to-left
 * for certain dialog templates in a DialogActivity, and otherwise the section's animation style
 * read through the injected DeviceInfo. prepareTransition sets the window enter transition,
 * startActivityWithAnimation builds the launch options, and finishAnimation sets the closing
 * override. All three switch on the same names, so passing the same section keeps the enter and
 * exit animations matched.
 */
package de.dravirix.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GravityCompat;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;

import javax.inject.Inject;

public class AnimationHelper {

    private static final String TAG = AnimationHelper.class.getSimpleName();

    /**
     * Duration shared by every Explode and Slide window transition built here.
     */
    public static final int ANIMATION_DURATION = 300; // in ms

    /* page style animation names */
    public static final String ANIMATION_RIGHT_TO_LEFT  = "right-left";
    public static final String ANIMATION_SPREAD_OUT     = "spread-out";
    public static final String ANIMATION_SCALE_UP       = "scale-up";
    public static final String ANIMATION_SLIDE_UP       = "slide-up";
    public static final String ANIMATION_SHARE_ELEMENT  = "share-element";

    /**
     * Keys looked up in a section's style. The start and end values are returned by
     * getAnimationStart and getAnimationEnd, and the animation value selects the cases in the
     * switches.
     */
    public static final String STYLE_ANIMATION_START= "animationStart";
    public static final String STYLE_ANIMATION_END  = "animationEnd";
    public static final String STYLE_ANIMATION      = "animation";
    public static final String STYLE_SPECIAL_ABILTITY = "specialAdd";

    /**
     * Set by the constructor's injection and passed to every style lookup.
     */
    @Inject
    DeviceInfo deviceInfo;

    public AnimationHelper() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Starts the intent for a result, with options chosen by animationType. Right-to-left and
     * slide-up use custom enter animations over a held previous screen. Scale-up grows from the
     * given view, or falls back to right-in when the view is null. Unknown names also fall back to
     * right-in. animationType must not be null, because switching on a null string throws.
     */
    public void startActivityWithAnimation(Activity activity, View view,
                                           Intent intent, Component component, int requestCode, String animationType, String imageId) {
        ActivityOptionsCompat compatOptionsCompat;
        Bundle optionsCompat = new Bundle();

        switch (animationType) {
            case ANIMATION_RIGHT_TO_LEFT: {
                compatOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                    activity,
                    R.anim.right_in,
                    R.anim.hold);
                optionsCompat = compatOptionsCompat.toBundle();
                break;
            }
            case ANIMATION_SLIDE_UP: {
                compatOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                    activity,
                    R.anim.slide_up_dialog,
                    R.anim.hold);
                optionsCompat = compatOptionsCompat.toBundle();
                break;
            }
            case ANIMATION_SCALE_UP: {
                if (view != null) {
                    // The new screen grows out of the tapped view's rectangle: offset 0,0 inside
                    // the view, with the view's width and height.
                    compatOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                        view,
                        0, 0,
                        view.getWidth(),
                        view.getHeight());
                    optionsCompat = compatOptionsCompat.toBundle();
                } else {
                    compatOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                        activity,
                        R.anim.right_in,
                        R.anim.hold);
                    optionsCompat = compatOptionsCompat.toBundle();
                }
                break;
            }
            case ANIMATION_SPREAD_OUT: {
                // For spread-out, this extra is the only thing set. No options are built, so the
                // launch uses the empty Bundle created above.
                intent.putExtra("overridePendingTransition" , true);
                if (imageId != null) {
                    if (component != null) {
                        View v = component.getView();
                    }
                }

                break;
            }
            default: {
                compatOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                    activity,
                    R.anim.right_in,
                    R.anim.hold);
                optionsCompat = compatOptionsCompat.toBundle();
                break;
            }
        }
        ActivityCompat.startActivityForResult(activity, intent, requestCode, optionsCompat);
    }

    /**
     * Scale-up enters with an explode and slide-up slides in from the bottom. Right-to-left,
     * share-element and any other name slide in from the end edge, and spread-out sets no window
     * transition at all.
     */
    public void prepareTransition(final Activity activity, final Section section){

        String animationString = getAnimationName(activity, section);

        switch (animationString) {
            case ANIMATION_SPREAD_OUT:{
                // start+stop animationen sind in der Activity zu machen.
                break;
            }
            case ANIMATION_SCALE_UP:{
                activity.getWindow().setEnterTransition(( new Explode()).setDuration(ANIMATION_DURATION));
                break;
            }
            case ANIMATION_SHARE_ELEMENT: {
                activity.getWindow().setEnterTransition(getEndSlide(activity));
                break;
            }
            case ANIMATION_SLIDE_UP: {
                activity.getWindow().setEnterTransition(new Slide(Gravity.BOTTOM).setDuration(ANIMATION_DURATION));
                break;
            }
            case ANIMATION_RIGHT_TO_LEFT: {
                activity.getWindow().setEnterTransition(getEndSlide(activity)); // setExitTransition from previous
                break;
            }
            default:{
                activity.getWindow().setEnterTransition(getEndSlide(activity)); // setExitTransition
                break;
            }
        }
    }
    // play animation from right to left
    private Slide getEndSlide(final Activity activity){
        // Gravity.END is resolved to LEFT or RIGHT from the current layout direction, so in a
        // right-to-left layout the screen slides in from the left.
        Slide rightToLeft = new Slide(GravityCompat.getAbsoluteGravity(
            Gravity.END,
                activity.getResources().getConfiguration().getLayoutDirection()
        ));
        rightToLeft.setDuration(ANIMATION_DURATION);
        return rightToLeft;
    }

    /**
     * Returns "default" when there is no section. In a DialogActivity, templates starting with
     * "dialog page" or "seatmap handson page" force right-to-left; otherwise the section's
     * animation style is read, with "default" as its fallback. "default" matches no case constant,
     * so it always reaches the default branches of the switches.
     */
    public String getAnimationName(final Activity activity, Section section){
        String animation = "default"; // default animation == right_left

        if (section == null) {
            return animation;
        }

        if (activity instanceof DialogActivity && section != null){
            String sectionTemplate = section.getTemplate();
            if (sectionTemplate != null && sectionTemplate.startsWith("dialog page")) {
                return ANIMATION_RIGHT_TO_LEFT;
            }
            if (sectionTemplate != null &&  sectionTemplate.startsWith("seatmap handson page")) {
                return ANIMATION_RIGHT_TO_LEFT;
            }
        }
        // manual: use style-animation
        if (section == null) {
            return ANIMATION_SLIDE_UP;
        }

        // set field animation == STYLE_ANIMATION
        animation = Type.asString(section.getStyle().getStyle(STYLE_ANIMATION, deviceInfo), "default");
        return Compat.requireNonNull(animation);
    }

    /**
     * Returns the section's start-animation style value, or null for a missing section or a
     * non-string result.
     */
    public String getAnimationStart(final Section section) {
        if (section == null) {
            return null;
        }
        Object obj = Type.asString(section.getStyle().getStyle(STYLE_ANIMATION_START, deviceInfo));

        return obj != null && obj instanceof String ? (String) obj : null;
    }

    /**
     * Same lookup as getAnimationStart, using the end key.
     */
    public String getAnimationEnd(final Section section){
        if (section == null) {
            return null;
        }
        Object obj = Type.asString(section.getStyle().getStyle(STYLE_ANIMATION_END, deviceInfo));

        return obj != null && obj instanceof String ? (String) obj : null;
    }


    /**
     * Closing counterpart of the enter transitions. Spread-out cross-fades; scale-up and slide-up
     * hold the old screen while this one slides down; everything else slides out to the right.
     * overridePendingTransition only takes effect when called right after finish.
     */
    public void finishAnimation (final Activity activity, final Section section){
        String animationName = getAnimationName(activity, section);
        switch (animationName){
            case ANIMATION_SPREAD_OUT:{
                // start+stop animationen sind in der Activity zu machen.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case ANIMATION_SCALE_UP:
            case ANIMATION_SLIDE_UP: {
                activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
                break;
            }
            case ANIMATION_RIGHT_TO_LEFT:
            default: {
                activity.overridePendingTransition(R.anim.hold, R.anim.right_out);
                break;
            }
        }
    }
}
