/*
 * Shows a Lottie animation chosen by a bound resource name. It plays either as a one-shot or
 * looping animation or, for the "lottie toggle" template, as a two-state toggle driven by a bound
 * boolean. createView builds the view and reads the size, loop, aspect ratio and delay styles, and
 * setupBindings picks up the bindings. onResume starts the animation or snaps it to a frame, and
 * updateView reacts to later refreshes. In toggle mode onResume seeds lastCheck from the binding,
 * and updateView compares each new value against it to choose between snapping to an end frame and
 * playing toward the new state.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;

@TemplateName({LottieComponent.COMPONENT_NAME, LottieComponent.COMPONENT_NAME_TOGGLE})
public class LottieComponent extends AbstractComponent {

    static final String COMPONENT_NAME = "lottie";
    static final String COMPONENT_NAME_TOGGLE = "lottie toggle";


    private static final PropertyDefinition BINDING_RESOURCE_NAME = PropertyDefinition.binding("resourceName", PropertyType.STRING, "animation resource name");
    private static final PropertyDefinition BINDING_CHECKED = PropertyDefinition.binding("checked", PropertyType.BOOLEAN, "toggel on RefreshPageEvent");

    private static final PropertyDefinition STYLE_LOOP = PropertyDefinition.style("loop", PropertyType.BOOLEAN, "loop indefinitely");
    private static final PropertyDefinition STYLE_WIDTH = PropertyDefinition.style("width", PropertyType.FLOAT, "resize the animation to the given width in dp");
    private static final PropertyDefinition STYLE_HEIGHT = PropertyDefinition.style("height", PropertyType.FLOAT, "resize the animation to the given width in dp");
    private static final PropertyDefinition STYLE_ASPECT_RATIO = PropertyDefinition.style("aspectRatio", PropertyType.FLOAT, "forces the animation size into the given aspect ratio. (As float or in the form of a string: 1:1, 2:1, 16:9 etc.");
    private static final PropertyDefinition STYLE_DELAY = PropertyDefinition.style("delay", PropertyType.FLOAT, "delay in seconds for animation start");


    private LottieAnimationView lottieView;
    private View view;

    private Handler delayHandler;
    // Start delay in seconds, read from the delay style. It is null when the style is missing;
    // delayHandler then stays null and playback starts at once.
    private Float delay;
    private Binding resourceNameBinding;
    // Resource name last loaded into the view, as returned by updateLottie.
    private String oldResourceName = null;
    private Binding checkedBinding;
    // Last checked state the animation was shown in. It stays null until onResume sets it, and
    // updateView calls equals on it in its resumed branch.
    private Boolean lastCheck = null;
    // Set once onResume has started the first playback. It stops later updateView calls from
    // reloading the animation and later resumes from replaying it.
    boolean runOnce = false;

    public LottieComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    @Override
    public void updateView() {
        super.updateView();
        Environment environment = createEnvironment();
        // Toggle mode: only the "lottie toggle" template gets a checked binding.
        if(checkedBinding != null) {
            boolean checked = getChecked(environment);
            String updatedResource = resourceNameBinding.getString(environment);
            // Loads the animation only while no resource has been loaded yet. After that, a
            // changed resource name is not reloaded here.
            if(oldResourceName == null && updatedResource != null && !updatedResource.equals(oldResourceName)) {
                oldResourceName = updateLottie(environment);
            }
            if(isResumed()) {
                float speed = lottieView.getSpeed();
                // A negative speed means the animation currently runs from end to start.
                boolean playingForwards = speed < 0 ? false : true;
                // Same state as last time: jump straight to the matching end frame, 1 for checked
                // and 0 for unchecked, without animating.
                if(lastCheck.equals(checked)) {
                    if(checked) {
                        lottieView.setProgress(1f);
                    } else {
                        lottieView.setProgress(0f);
                    }
                } else {
                    // Points the animation toward the new state. For example, speed 1.0 with
                    // checked false gives playingForwards true, so speed becomes -1.0; starting
                    // from progress 1, playback then runs back to 0.
                    if (checked != playingForwards) {
                        speed = speed * -1;
                    }
                    if (checked) {
                        lottieView.setProgress(0f);
                    } else {
                        lottieView.setProgress(1f);
                    }
                    lottieView.setSpeed(speed);
                    // lastCheck advances only when no animation is already running. A change that
                    // arrives mid-animation keeps the old value and is compared again on the next
                    // update.
                    if(!lottieView.isAnimating()) {
                        if(!lastCheck.equals(checked)) {
                            lottieView.playAnimation();
                        }
                        lastCheck = checked;
                    }
                }
            }
        } else {
            // Non-toggle mode reloads the animation only before it has been started once, and only
            // while it is idle.
            if(lottieView != null && !lottieView.isAnimating() && !runOnce) {
                oldResourceName = updateLottie(environment);
            }
        }
    }

    // Resolves the bound name against the app's raw resources and loads it into the view. When
    // getIdentifier returns 0 it falls back to R.raw.done. It returns the bound name as given,
    // even when the fallback was used.
    private String updateLottie (Environment environment){
        String resource = resourceNameBinding.getString(environment);
        int resourceId = resources.getIdentifier(resource, "raw", appContext.getPackageName());

        if (resourceId == 0) { // not found
            Log.w(TAG, "getResourceId lottie '" + resource + "' not found !");
            resourceId = R.raw.done;
        }
        lottieView.setAnimation(resourceId);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return resource;
    }


    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);

        resourceNameBinding = section.binding(BINDING_RESOURCE_NAME.getName());
        // getName is compared with the toggle template name, so the plain "lottie" template never
        // gets a checked binding and stays in non-toggle mode.
        if(COMPONENT_NAME_TOGGLE.equals(getName())) {
            checkedBinding = section.binding(BINDING_CHECKED.getName());
        }
    }

    // Treats a missing binding, or any exception while evaluating it, as false. Exceptions are
    // logged at debug level only.
    private boolean getChecked(Environment environment) {
        if(checkedBinding == null) {
            return false;
        }
        try {
            return checkedBinding.getBoolean(environment, false);
        } catch (Exception e) {
            Log.d(TAG, "checkBinding  " + checkedBinding, e);
        }
        return false;
    }

    @Override
    public View createView() {
        lottieView = new LottieAnimationView(getContext());
        lottieView.enableMergePathsForKitKatAndAbove(true);

        // Read as a string, so both float text and ratio forms like 16:9 reach AspectRatioView
        // unchanged. When the style is set, the returned view is the wrapper, not lottieView
        // itself.
        String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
        if (aspectRatio != null) {
            AspectRatioView view = new AspectRatioView(getContext());
            view.addView(lottieView);
            view.setAspectRatio(aspectRatio);
            this.view = view;
        } else {
            this.view = lottieView;
        }

        boolean loop = Type.asBool(getStyle(STYLE_LOOP.getName(), deviceInfo), false);
        if (loop) lottieView.setRepeatCount(LottieDrawable.INFINITE);
        setUpViewFromStyle(deviceInfo);

        delay = Type.asFloat(getStyle(STYLE_DELAY.getName(), deviceInfo));
        if(delay != null) {
            // new Handler() binds to the calling thread's Looper, so createView must run on a
            // thread that has one, such as the main thread.
            delayHandler = new Handler();
        }

        return this.view;
    }

    // Converts the dp styles to pixels with the display density; for example, height 48 at density
    // 2.0 gives 96 px. Missing layout params are first filled with LinearLayout params so the
    // height or width can be assigned. The placeholder height taken from getHeight is overwritten
    // right after.
    private void setUpViewFromStyle(DeviceInfo deviceInfo) {
        float scale = resources.getDisplayMetrics().density;
        Float height = Type.asFloat(getStyle().getStyle(STYLE_HEIGHT.getName(), deviceInfo));
        Float width = Type.asFloat(getStyle().getStyle(STYLE_WIDTH.getName(), deviceInfo));
        if (height != null) {
            lottieView.setMinimumHeight((int) (height * scale));
            if(lottieView.getLayoutParams() == null) {
                lottieView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        lottieView.getHeight()));
            }
            lottieView.getLayoutParams().height = (int) (height * scale);
        }

        if (width != null) {
            if(lottieView.getLayoutParams() == null) {
                lottieView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            lottieView.getLayoutParams().width = (int) (width * scale);
        }
    }

    @Override
    public void onPause() {
        // Pauses before delegating to super, and only while resumed and while the view still
        // exists.
        if (isResumed() && lottieView != null) {
            lottieView.pauseAnimation();
        }
        super.onPause();
    }

    @Override
    public boolean onResume() {
        boolean result = super.onResume();
        if(result && lottieView != null) {
            // Toggle mode never autoplays on resume. It snaps to the end frame for the bound state
            // and seeds lastCheck for updateView.
            if(checkedBinding != null) {
                Environment environment = createEnvironment();
                boolean check = getChecked(environment);
                lastCheck = check;
                if(check) {
                    lottieView.setProgress(1f);
                } else {
                    lottieView.setProgress(0f);
                }
            } else if(!lottieView.isAnimating() && !runOnce) {
                runOnce = true;
                // The delay is in seconds; for example, 1.5 posts the start 1500 ms later. The
                // runnable checks lottieView again because onDestroy may have cleared it before
                // the post fires.
                if (delay != null && delay > 0) {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(lottieView != null) {
                                lottieView.playAnimation();
                            }
                        }
                    }, (long)(delay * 1000));
                } else {
                    lottieView.playAnimation();
                }
            } else {
                // Reached when the animation is already running or has already been started once,
                // so playback continues from where it was paused.
                lottieView.resumeAnimation();
            }

        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(lottieView != null) {
            lottieView.removeAllAnimatorListeners();
            lottieView.destroyDrawingCache();
        }
        view = null;
        // Nulling lottieView makes a still-pending delayed start from onResume skip playback,
        // since its runnable checks for null.
        lottieView = null;
    }
}
