/*
 * Builds a two-sided flip card from a Section whose subsections have content type "front"
 * (required) or "back" (optional). update finds those subsections, then builds child components
 * through componentFactory or updates the ones already built. createView sizes an EasyFlipView and
 * adds the back child before the front one. Lifecycle calls are forwarded to both children.
 * flipTheView needs createView to have run first, because layout is only set there.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.model.Section;
import de.dravirix.app.views.EasyFlipView;

@TemplateName("animation container")
public class AnimationContainerComponent extends AbstractComponent {

    private static final float MAX_WIDTH_IN_PROCENT = 0.75f;
    /**
     * The cap is compared with 75% of the screen's pixel width. Example: widthPixels 1080 gives
     * 810, which exceeds 280, so at density 3 width becomes 840. With widthPixels 320 at density
     * 1, 240 stays under the cap and width is 240.
     */
    private static final int MAX_WIDTH_PIXEL = 280;

    private static final String front = "front";
    private static final String back = "back";

    private EasyFlipView layout;
    private float density;
    private int width;
    
    private Section frontSection;
    private Section backSection;
    
    private Component frontComponent;
    private Component backComponent;


    public AnimationContainerComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    @Override
    public boolean update(Section newSection) {
        // The section fields are not reset first. A section found in an earlier update survives if
        // the new one lacks it, and a null newSection leaves both fields unchanged.
        getFrontAndBackSection(newSection);
        // Returning false here skips super.update entirely.
        if (frontSection == null) { 
            return false; //front is mandatory
        }
        
        frontComponent = createdOrUpdateChildComponent(frontSection, frontComponent);
        backComponent = createdOrUpdateChildComponent(backSection, backComponent);
        
        return super.update(newSection);
    }

    /**
     * An existing child is reused and updated in place, and the boolean result of its update is
     * ignored. Otherwise a new child is built with this container as its parent.
     */
    private Component createdOrUpdateChildComponent(Section section, Component existVersion) {
        if (existVersion != null) {
            existVersion.update(section);
            return existVersion;
        }
        
        return componentFactory.build(getContext(), section, this);
    }
    
    private void getFrontAndBackSection(Section currentSection) {

        if (currentSection != null) {
            // If several subsections share a content type, the last one wins.
            for (Section section : currentSection.getSubsections()) {
                if (front.equals(section.getContentType())) {
                    frontSection = section;
                } else if (back.equals(section.getContentType())) {
                    backSection = section;
                }
            }
        }
    }

    @Override
    public View createView() {

        density = resources.getDisplayMetrics().density;

        final float widthInProcent = resources.getDisplayMetrics().widthPixels * MAX_WIDTH_IN_PROCENT;
        if (widthInProcent > MAX_WIDTH_PIXEL) {
            width = (int) (MAX_WIDTH_PIXEL * density);
        } else { 
            width = (int) (widthInProcent * density);
        }

        LinearLayout.LayoutParams layoutParamForCard = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout = new EasyFlipView(getContext());
        layout.setLayoutParams(layoutParamForCard);

        // The back child is inserted at index 0 first. The front child therefore sits at index 1
        // when a back exists and at index 0 otherwise, and this counter tracks which.
        int numberOfAddedViews = 0;

        layout.setFlipDuration(1500);
        layout.setFlipEnabled(true);
        layout.setFlipTypeFromFront();
        layout.setFlipOnceEnabled(false);
        layout.setFlipOnTouch(false);
        layout.setToHorizontalType();
        styles.applyViewStyles(this, layout);

        if (backComponent != null) {
            addComponentView(backComponent, numberOfAddedViews++);
            addPadding(layout.getChildAt(0));
            View childAt = layout.getChildAt(0);
            adjustLayoutHeightParam(childAt);
        }

        addComponentView(frontComponent, numberOfAddedViews);
        addPadding(layout.getChildAt(numberOfAddedViews));
        adjustLayoutHeightParam(layout.getChildAt(numberOfAddedViews));

        return layout;
    }

    /** Lets the first child of a FrameLayout root child
     *  take the full height of its parent.
     *
     * @param childAt root child of this container
     */
    private void adjustLayoutHeightParam(View childAt) {
        // The first grandchild's existing layout params object is changed in place, with no
        // setLayoutParams call. Non-FrameLayout children and empty FrameLayouts are left
        // unchanged.
        if (childAt instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) childAt;
            if (frameLayout.getChildCount() > 0) {
                ViewGroup.LayoutParams param = frameLayout.getChildAt(0).getLayoutParams();
                param.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public void updateView() {
        super.updateView();

        if (frontComponent != null) {
            frontComponent.updateView();
        }

        if (backComponent != null) {
            backComponent.updateView();
        }
    }

    protected void addComponentView(Component component, int index) {
        View view = component.getView();
        // Every child gets the card's computed width and the full parent height, anchored at the
        // top-start corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.TOP);
        layout.addView(view, index, params);
    }

    private void addPadding(View view) {
        // 16 and 20 density-independent units are converted to pixels. At density 2 that gives 32
        // px of top padding and 40 px of bottom padding.
        view.setPadding(0, (int) (16f * density), 0, (int) (20f * density));
    }

    public void flipTheView() {
        layout.flipTheView();
    }
    
    @Override
    public boolean onResume() {
        // The children are resumed only when the superclass reports that this container itself
        // resumed.
        boolean resumed = super.onResume();
        if (resumed) {
            if (frontComponent != null) {
                frontComponent.onResume();
            }
        }
        
        if (resumed) {
            if (backComponent != null) {
                backComponent.onResume();
            }
        }
        
        return resumed;
    }

    @Override
    public void onPause() {
        // The children are paused before the superclass pause runs, the reverse of onResume's
        // order.
        if (frontComponent != null) {
            frontComponent.onPause();
        }
        
        if (backComponent != null) {
            backComponent.onPause();
        }
        
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The superclass is torn down first, then each child is destroyed and its reference
        // cleared, so a later lifecycle call skips them.
        super.onDestroy();
        
        frontSection = null;
        if (frontComponent != null) {
            frontComponent.onDestroy();
            frontComponent = null;
        }
        
        backSection = null;
        if (backComponent != null) {
            backComponent.onDestroy();
            backComponent = null;
        }
    }
}
