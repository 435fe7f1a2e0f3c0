/*
 * Shows a collapsible header with a localized title, a chevron icon and a hidden text field;
 * tapping the header shows or hides the field with a transition. Opening it focuses the field,
 * moves the cursor to the end, scrolls the nearest ScrollView ancestor to the header, and posts a
 * KeyboardEvent carrying true on the RxBus. Closing hides the field again and posts false. The
 * field's text and maximum length are set from outside through setExpandedText and
 * setMaxEditableTextLength.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import de.dravirix.app.R;
import de.dravirix.app.bus.KeyboardEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

public class VoucherExpandableButtonView extends LinearLayout {
    public static final boolean DEBUG_VERBOSE = false;

    private static final String TAG = VoucherExpandableButtonView.class.getSimpleName();

    private LinearLayout rootView;
    private TextView titleView;
    private EditText textView;
    private ImageView iconView;

    /**
     * Holds the state the next toggle will apply, not the current one. It starts true while the
     * views start hidden, so the first tap expands.
     */
    private boolean expanded = true;

    private androidx.constraintlayout.widget.Group group;
    private Handler delayHandler;

    @Inject L10NService l10NService;
    @Inject RxBus rxBus;

    public VoucherExpandableButtonView(Context context) {
        this(context, null);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public VoucherExpandableButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        init(attrs);
    }

    public VoucherExpandableButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        init(attrs);
    }

    /**
     * Inflates the header layout, wires the tap, adds it as a child and hides the text field and
     * group. Any exception is logged and swallowed, which can leave later fields unset.
     */
    public void init(AttributeSet attrs) {
        try {
            rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.voucher_expandable_button, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            titleView = rootView.findViewById(R.id.expandable_title);
            titleView.setText(l10NService.getString("ux_voucher_config_personal_text"));

            iconView = rootView.findViewById(R.id.expandable_image);

            // Tapping passes null, so the stored expanded flag decides the direction.
            rootView.setOnClickListener((e) -> {
                updateViewExpandedState(null);
            });

            addView(rootView);

            l10NService.replaceResourceStrings(rootView);

            group = rootView.findViewById(R.id.expandable_group);

            textView = rootView.findViewById(R.id.expandable_text_view);
            textView.setVisibility(GONE);

            group.setVisibility(GONE);
        } catch (Exception e) {
            Log.e(TAG, "init", e);
        }
    }

    public void setExpandedText(String text) {
        textView.setText(text);
    }

    /**
     * Replaces any existing input filters with a single length limit. With 200, input beyond 200
     * characters is cut off.
     */
    public void setMaxEditableTextLength(int maxEditableTextLength) {
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = new InputFilter.LengthFilter(maxEditableTextLength);

        textView.setFilters(inputFilter);
    }

    /**
     * A non-null argument forces the direction, while null uses the stored flag. After applying,
     * expanded is flipped so that it again names the next action. Example: expanded is true, so
     * the field is shown and the flag becomes false; the next tap hides it and sets the flag back
     * to true.
     */
    private void updateViewExpandedState(Boolean expand) {
        if (expand != null) {
            this.expanded = expand;
        }

        if (expanded) {
            ViewGroup viewGroup = (ViewGroup) group.getRootView();

            // Animates the visibility changes below across the window's root view.
            TransitionManager.beginDelayedTransition(viewGroup);
            textView.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.ic_chevron_down);

            // Posted so that focus, selection and scrolling run after the now-visible field has
            // been laid out.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.requestFocus();

                    textView.setSelection(textView.getText().length());

                    ScrollView scrollView = findScrollView(VoucherExpandableButtonView.this);
                    if (scrollView != null) {
                        scrollToView(scrollView, rootView);
                    }

                    // Tells bus subscribers that this field was opened.
                    rxBus.post(new KeyboardEvent(textView, true));
                }
            });
        } else {
            ViewGroup viewGroup = (ViewGroup) group.getRootView();
            TransitionManager.beginDelayedTransition(viewGroup);
            textView.setVisibility(View.GONE);
            group.setVisibility(View.GONE);

            iconView.setImageResource(R.drawable.ic_chevron_right);

            rxBus.post(new KeyboardEvent(textView, false));
        }

        expanded = !expanded;
    }

    /**
     * Walks up the parent chain and returns the nearest ScrollView. Returns null when a parent is
     * missing or is not a View, for example when the view is detached.
     */
    private ScrollView findScrollView(View view) {
        ScrollView scrollView = null;

        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            if (viewParent instanceof ScrollView) {
                scrollView = (ScrollView) viewParent;
            } else if (viewParent instanceof View) {
                scrollView = findScrollView((View) viewParent);
            }
        }

        return scrollView;
    }

    /**
     * Scrolls vertically to the header's top offset relative to the scroll view; x stays 0.
     */
    private void scrollToView(ScrollView scrollView, View childView) {
        Point point = new Point();
        getDeepChildOffset(scrollView, childView.getParent(), childView, point);

        scrollView.smoothScrollTo(0, point.y);
    }

    /**
     * Each level adds the view's left and top within its parent until the scroll view is reached.
     * Example: a header at top 40 in a container at top 500 directly under the scroll view gives y
     * = 540.
     */
    private void getDeepChildOffset(final ViewGroup parent, final ViewParent child, final View descendant, final Point accumulatedOffset) {
        final ViewGroup parentGroup = (ViewGroup) child;
        accumulatedOffset.x += descendant.getLeft();
        accumulatedOffset.y += descendant.getTop();
        if (parentGroup.equals(parent)) {
            return;
        }
        getDeepChildOffset(parent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /* Call from OnPause */
    public void onPause() {
        // Drops every pending callback and message on the handler and releases it; any error is
        // logged.
        if (this.delayHandler != null) {
            try {
                delayHandler.removeCallbacksAndMessages(null);
                this.delayHandler = null;
            } catch (Exception e) {
                Log.e(TAG, "cancel delayHandler", e);
            }
        }
    }
}
