/*
 * Shows a bottom sheet of selectable rows for a script call and reports the chosen row's value
 * through a Flowable. execute evaluates the single map argument and returns a Flowable whose
 * subscription calls showBottomSheet. That method wires the sheet's behavior, back key, dimmed
 * background and close button, inflates one row per entry of "items", and posts openBottomSheet to
 * fade the background in and expand the sheet. A row click either posts routing events on the bus
 * or emits the row's value, then calls closeBottomSheet. The behavior, callback and background
 * fields are set by showBottomSheet and read by the open and close methods, so those only work
 * after it has run.
 */
package de.dravirix.app.operations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("showBottomSheet")
public class ShowBottomSheetOperation extends AbstractOperation {

    /**
     * Dimming layer behind the sheet; tapping it closes the sheet, and the open and close methods
     * fade its alpha between 0 and 1 over 300 ms.
     */
    private FrameLayout bottomSheetBackground;

    /**
     * Replaced on every showBottomSheet call; closeBottomSheet hides the sheet through it.
     */
    private BottomSheetBehavior<CardView> bottomSheetBehavior;

    /**
     * Kept so closeBottomSheet can remove exactly the listener that showBottomSheet added, which
     * stops listeners from piling up across repeated showings.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    /**
     * Resolved on the first get() and reused; it is only needed when a row carries routing.
     */
    @Inject
    Lazy<InAppNavigatorService> lazyInAppNavigatorService;

    public ShowBottomSheetOperation() {
        // Fills this instance's injected fields, including the inherited bus and context, before
        // any execute call.
        Injector.INSTANCE.getApplicationComponent().inject(ShowBottomSheetOperation.this);
    }

    @Override
    public Object execute(Expression[] params, Environment environment) throws ScriptingException {
        checkArgs(params, 1);

        try {
            // The argument is evaluated now, at call time, while the sheet itself is only built
            // when the returned Flowable is subscribed, once per subscription.
            Map<String, Object> bottomSheetEntries = toObject(params[0].evaluate(environment));

            return Flowable.<Object>create(
                    emitter -> {
                        // A subscriber that has already cancelled gets no sheet.
                        if (emitter.isCancelled()) {
                            return;
                        }

                        showBottomSheet(bottomSheetEntries, emitter, environment);
                    },
                    BackpressureStrategy.BUFFER
            );
        } catch (Exception | AssertionError e) {
            // Evaluation or conversion failures are logged and turned into an empty Flowable, so
            // the script gets no value instead of an exception.
            Log.e(TAG, "showBottomSheet", e);
        }
        return Flowable.empty();
    }

    private void showBottomSheet(Map<String, Object> bottomSheetEntries, Emitter emitter, Environment environment) {
        // The context must be a ComponentContentActivity, whose layout supplies every sheet view
        // looked up below.
        ComponentContentActivity componentContentActivity = (ComponentContentActivity) getContext(environment);

        CardView bottomSheet = componentContentActivity.findViewById(R.id.bottom_sheet);

        // Without the sheet card in the layout nothing is shown and the emitter never receives a
        // value.
        if (bottomSheet == null) {
            Log.e(TAG, "can't find bottom sheet in layout for activity class " +
                    componentContentActivity.getClass().getSimpleName());
            return;
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Automatic peek height combined with fit-to-contents makes the expanded sheet as tall as
        // its rows rather than the full screen.
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        bottomSheetBehavior.setFitToContents(true);

        View decorView = componentContentActivity.getWindow().getDecorView();
        int navigationBarHeight = getNavigationBarHeight(componentContentActivity.getResources(), decorView);

        View bottomSheetSpace = bottomSheet.findViewById(R.id.bottom_sheet_space);
        if (WindowInsetsCompat.Type.navigationBars() > 0) {
            if (bottomSheetSpace != null) {
                bottomSheetSpace.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = bottomSheetSpace.getLayoutParams();
                // The spacer takes the navigation bar height so the last row sits above the bar,
                // e.g. 144 px from the 48 dp fallback on a density 3.0 screen.
                layoutParams.height = navigationBarHeight;
            }
        } else {
            if (bottomSheetSpace != null) {
                bottomSheetSpace.setVisibility(View.GONE);
            }
        }

        // The sheet has to hold focus so that the key listener below receives key events.
        bottomSheet.setFocusableInTouchMode(true);
        bottomSheet.requestFocus();
        bottomSheet.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Back is consumed only on release and only while the sheet is expanded; otherwise
            // false lets the activity handle it as usual.
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    closeBottomSheet();
                    return true;
                }
            }
            return false;
        });

        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet down to its collapsed height counts as dismissing it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    closeBottomSheet();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        bottomSheetBackground = componentContentActivity.findViewById(R.id.bottom_sheet_background);
        bottomSheetBackground.setOnClickListener(v -> closeBottomSheet());

        LinearLayout bottomSheetContent = componentContentActivity.findViewById(R.id.bottom_sheet_content);
        // Rows from a previous showing are removed before the new ones are added.
        if (bottomSheetContent.getChildCount() > 0) {
            bottomSheetContent.removeAllViews();
        }

        // A null title hides the whole header; any other value is shown through String.valueOf.
        if (bottomSheetEntries.get("title") != null) {
            String title = String.valueOf(bottomSheetEntries.get("title"));
            TextView headline = componentContentActivity.findViewById(R.id.bottom_sheet_headline);
            headline.setText(title);
            componentContentActivity.findViewById(R.id.bottom_sheet_header).setVisibility(View.VISIBLE);
        } else {
            componentContentActivity.findViewById(R.id.bottom_sheet_header).setVisibility(View.GONE);
        }

        ImageView cancel = componentContentActivity.findViewById(R.id.bottom_sheet_cancel);
        cancel.setOnClickListener(v -> closeBottomSheet());

        List<Object> items = Type.asList(bottomSheetEntries.get("items"));
        // With no list the sheet has zero rows, and because openBottomSheet is posted from inside
        // the row loop, it is then never opened.
        if (items == null) {
            items = Collections.emptyList();
        }

        String[] labelList = new String[items.size()];
        String[] labelRight = new String[items.size()];
        String[] iconList = new String[items.size()];
        Object[] valueList = new Object[items.size()];
        // Parallel arrays indexed by row position; actionList only has keys for rows that have
        // routing.
        Map<Integer, List<InAppNavigatorService.InAppNavigatorEvent>> actionList = new HashMap<>();
        Boolean[] routingList = new Boolean[items.size()];

        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // A map item supplies label, label2, icon, value and optional routing, while a string
            // item serves as both label and value. For example, items ["Yes", {"label": "No",
            // "value": 0}] emit "Yes" or 0.
            Map<String, Object> itemMap = Type.asMap(item);
            if (itemMap != null) {
                labelList[i] = String.valueOf(itemMap.get("label"));
                // String.valueOf turns a missing key into the text "null", which the right-label
                // check further down filters out.
                labelRight[i] = String.valueOf(itemMap.get("label2"));
                iconList[i] = String.valueOf(itemMap.get("icon"));
                valueList[i] = itemMap.get("value");
                if (itemMap.get("routing") != null) {
                    List<Map<String, Object>> currentRouting = Type.asList(itemMap.get("routing"));
                    ArrayList<InAppNavigatorService.InAppNavigatorEvent> eventList =
                            lazyInAppNavigatorService.get().convertAndfindPath(currentRouting);
                    actionList.put(i, eventList);
                    routingList[i] = true;
                } else
                    routingList[i] = false;
            } else if (Type.asString(item) != null) {
                valueList[i] = labelList[i] = Type.asString(item);
            }

            // Same array under a final name, for use inside the click lambda.
            final Object[] finalValueList = valueList;
            LayoutInflater inflater = (LayoutInflater) getContext(environment).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params are set explicitly before the row is
            // added.
            LinearLayout loadMoreItem = (LinearLayout) inflater.inflate(R.layout.bottom_sheet_item, null);
                loadMoreItem.setLayoutParams(
                        new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );

            final Boolean[] finalRoutingList = routingList;

            // Copy of the loop index, because the lambda needs an effectively final value.
            int index = i;
            loadMoreItem.setOnClickListener(v -> {
                // A routing row starts its navigator events through the bus and emits nothing,
                // while any other row emits its value; the sheet closes in both cases.
                if(Boolean.TRUE.equals(finalRoutingList[index])) {
                    bus.post(new StartFurtherEventsEvent(actionList.get(index)));
                } else {
                    emitter.onNext(finalValueList[index]);
                }
                closeBottomSheet();
            });

            ImageView icon = loadMoreItem.findViewById(R.id.bottom_sheet_icon);
            int resourceId = ImageUtils.getResourceId(getContext(environment), iconList[i]);
            // A positive id means the icon name resolved to a resource, which is wrapped and
            // tinted; otherwise the icon view is hidden.
            if(resourceId > 0) {
                int color = ContextCompat.getColor(appContext, R.color.foregroundAbyss);
                Drawable drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(componentContentActivity.getResources(), resourceId, componentContentActivity.getTheme()));
                DrawableCompat.setTint(drawable, color);

                icon.setImageDrawable(drawable);
            } else {
                icon.setVisibility(View.GONE);
            }

            TextView textLeft = loadMoreItem.findViewById(R.id.bottom_sheet_text_left);
            textLeft.setText(labelList[i]);

            // Skips both a null label and the "null" text that String.valueOf produces for a
            // missing label2, leaving the right text view as inflated.
            if(labelRight[i] != null && !labelRight[i].equals("null")) {
                TextView textRight = loadMoreItem.findViewById(R.id.bottom_sheet_text_right);
                textRight.setText(labelRight[i]);
            }

            bottomSheetContent.addView(loadMoreItem);
            // Opening is deferred to the view's message queue, after the rows just added; one post
            // is queued per row.
            bottomSheetContent.post(this::openBottomSheet);
        }
    }

    /**
     * Returns the bottom navigation bar inset in pixels from the root window insets, or 48 dp
     * converted to pixels when the view has no root insets, as before it is attached.
     */
    private static int getNavigationBarHeight(Resources resources, View view) {
        int navigationBarHeight;

        @Nullable WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);

        if (insets != null) {
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            navigationBarHeight = navigationBarInsets.bottom;
        } else {
            navigationBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    48,
                    resources.getDisplayMetrics()
            );
        }

        return navigationBarHeight;
    }

    private void closeBottomSheet() {
        // Removing the callback first keeps hiding from triggering it and leaves the next showing
        // with only its own callback.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The background is set to GONE only after the fade ends, so it stops catching taps once
        // invisible.
        bottomSheetBackground.animate()
                .alpha(0.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        bottomSheetBackground.setVisibility(View.GONE);
                    }
                });
    }

    private void openBottomSheet() {
        // Setting alpha to 0 before making it visible lets the fade-in start from fully
        // transparent.
        bottomSheetBackground.setAlpha(0.0f);
        bottomSheetBackground.setVisibility(View.VISIBLE);

        bottomSheetBackground.animate()
                .alpha(1.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The sheet expands only after the background has fully faded in.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
    }
}
