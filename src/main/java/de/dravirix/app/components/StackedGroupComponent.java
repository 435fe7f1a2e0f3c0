/*
 * Stacks its visible children on top of each other inside a FrameLayout, or inside an
 * AspectRatioView when an aspect ratio style is set. Each child is placed from its own styles for
 * size, margins and gravity. createView picks the container and sizes it from the fill style, then
 * runs the init action and adds the visible children in order. Next it enables a click ripple when
 * a click action exists, adds an optional rounded decoration and applies the ratio. updateView
 * reapplies the ratio, visibility and click listener to the same layout field.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;

@TemplateName("stacked group")
public class StackedGroupComponent extends AbstractContainerComponent {

    private static final String TAG = "StackedGroupComponent";
    private static final PropertyDefinition STYLE_ALIGN_FILL_PARENT = PropertyDefinition
            .childStyle("fill", PropertyType.BOOLEAN,
                    "distance to the left of the parent in dp (can be negative to circumvent insets)"
            );
    private static final PropertyDefinition CHILD_STYLE_LAYOUT = PropertyDefinition.childStyle(
            "androidLayout", PropertyType.STRING, "Android Layout instruction");

    private static final PropertyDefinition STYLE_DECORATION = PropertyDefinition.style("decoration",
            "a special visual decoration for this component", "rounded", "flat group with rounded corners");

    private Action clickAction;
    private View view;
    private FrameLayout layout;

    public StackedGroupComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
    }

    @Override
    public View createView() {
        // The container type is fixed here; later style changes only adjust an existing
        // AspectRatioView through setAspectRatio.
        final String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
        if (StringUtil.isNotEmpty(aspectRatio)) {
            layout = new AspectRatioView(getContext());
        } else {
            layout = new FrameLayout(getContext());
        }

        styles.applyViewStyles(this, layout);

        // Without fill the group matches the parent's width and wraps its height; with fill it
        // matches both.
        if (!Type.asBool(getStyle(STYLE_ALIGN_FILL_PARENT.getName(), deviceInfo), false)) {
            FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.FILL);
            layout.setLayoutParams(parms);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.FILL);
            layout.setLayoutParams(params);
        }

        view = layout;

        doInitAction();

        // Counts only displayed children, so hidden ones leave no gaps in the insertion index.
        int position = 0;
        for (Component child : getChildren()) {
            if (child.display()) {
                addComponentView(child, position);
                position++;
            }
        }

        // Clickable with a ripple only when the section defines a click action.
        if (clickAction != null) {
            layout.setClickable(true);
            styles.setRippleBackground(this, layout);
        }

        String decorationStr = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));
        if ("rounded".equals(decorationStr)) {
            addAndCreateRoundedDrawable(layout);
        }

        setAspectRatio();

        return layout;
    }

    @Override
    protected void setupActions(final Section section) {
        super.setupActions(section);
        clickAction = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    protected void addComponentView(Component child, int position) {
        // Width, height and margins from styles are dp values scaled by density, e.g. width 100 at
        // density 2.0 gives 200 px.
        float dp = resources.getDisplayMetrics().density;

        boolean fill = Type.asBool(child.getStyle(STYLE_ALIGN_FILL_PARENT.getName(), deviceInfo), false);
        int width = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        Float widthValue = Type.asFloat(child.getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo));
        if (widthValue != null) {
            width = (int) (widthValue * dp);
        }

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Float heightValue = Type.asFloat(child.getStyle(CHILD_STYLE_HEIGHT.getName(), deviceInfo));
        if (heightValue != null) {
            height = (int) (heightValue * dp);
        }

        Integer topMargin = Type.asInteger(child.getStyle(CHILD_STYLE_TOP.getName(), deviceInfo));
        Integer rightMargin = Type.asInteger(child.getStyle(CHILD_STYLE_END.getName(), deviceInfo));
        Integer bottomMargin = Type.asInteger(child.getStyle(CHILD_STYLE_BOTTOM.getName(), deviceInfo));
        Integer leftMargin = Type.asInteger(child.getStyle(CHILD_STYLE_START.getName(), deviceInfo));
        String layoutInstruction = Type.asString(child.getStyle(CHILD_STYLE_LAYOUT.getName(), deviceInfo));
        int actMarginTop = 0;
        int actMarginRight = 0;
        int actMarginBottom = 0;
        int actMarginLeft = 0;
        // Gravity starts as CENTER and each margin that is set adds its edge, e.g. top 8 alone
        // gives CENTER|TOP with an 8 dp top margin.
        int gravity = Gravity.CENTER;

        if (topMargin != null) {
            gravity = gravity | Gravity.TOP;
            actMarginTop = topMargin;
        }
        if (rightMargin != null) {
            gravity = gravity | Gravity.END;
            actMarginRight = rightMargin;
        }
        if (bottomMargin != null) {
            gravity = gravity | Gravity.BOTTOM;
            actMarginBottom = bottomMargin;
        }
        if (leftMargin != null) {
            gravity = gravity | Gravity.START;
            actMarginLeft = leftMargin;
        }

        // With both opposite margins set, the child stretches along that axis, e.g. top 8 and
        // bottom 8 give a height of MATCH_PARENT.
        if (topMargin != null && bottomMargin != null) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (leftMargin != null && rightMargin != null) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (layoutInstruction != null) {
            // The layout instruction overrides only the width, and it wins over every earlier
            // width rule.
            width = getLayoutParams(layoutInstruction);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        // setMargins takes left, top, right, bottom, so in right-to-left layouts the end margin
        // lands on the physical left and the start margin on the physical right.
        if (languageUtils.isRTL()) {
            params.setMargins((int) (actMarginRight * dp), (int) (actMarginTop * dp),
                    (int) (actMarginLeft * dp), (int) (actMarginBottom * dp));
            layout.addView(child.getView(), position, params);
        } else {
            params.setMargins((int) (actMarginLeft * dp), (int) (actMarginTop * dp),
                    (int) (actMarginRight * dp), (int) (actMarginBottom * dp));
            layout.addView(child.getView(), position, params);
        }
    }

    @Override
    public boolean hasView() {
        return view != null;
    }

    @Override
    protected void removeComponentView(Component child) {
        // layout is null after onDestroy, so removal is skipped then.
        if (layout != null) {
            layout.removeView(child.getView());
        }
    }

    @Override
    public void updateView() {
        super.updateView();

        setAspectRatio();

        updateViewDisplay(layout);
        setOnClickListener(layout, clickAction, true);
    }

    /**
     * Does nothing for a plain FrameLayout. A parsed ratio is set only when it differs from the
     * current one, and a missing style resets it to 0.0f.
     */
    private void setAspectRatio() {
        if (layout instanceof AspectRatioView) {
            String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
            AspectRatioView aspectRatioView = (AspectRatioView) layout;

            if (aspectRatio != null) {
                Float r = AspectRatioView.parseAspectRatio(aspectRatio);
                if (!r.equals(aspectRatioView.getAspectRatio())) {
                    aspectRatioView.setAspectRatio(r);
                }
            } else {
                aspectRatioView.setAspectRatio(0.0f);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        layout = null;
    }
}
