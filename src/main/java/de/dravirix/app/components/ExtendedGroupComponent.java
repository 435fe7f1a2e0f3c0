/*
 * A FrameLayout container that stays hidden until an UpdateExtendedContentEvent names its
 * componentId with show set. While resumed it listens on the bus. A matching event stores the
 * visibility, shows or hides the layout, resumes the group if its parent is already resumed, and
 * asks the nearest PageComponent ancestor to lay out the extended component again. Children are
 * positioned with FrameLayout gravity and margins taken from their top, start, end and bottom
 * child styles, converted from dp to pixels. display() depends on both the parent and the last
 * event.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

@TemplateName("extended group")
public class ExtendedGroupComponent extends AbstractContainerComponent {

    private FrameLayout layout;
    /**
     * Shared by every instance, so each TAG gets its own sequence number; for example, the third
     * group created gets the suffix _2.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);
    String TAG = ExtendedGroupComponent.class.getSimpleName()
            + "_"+ instanceCounter.getAndIncrement()
            + "_" + componentId;

    private boolean DEBUG_EVENT = false;
    /**
     * Starts false, so the group reports itself hidden until a show event arrives.
     */
    private boolean eventVisibility = false;

    private Disposable busSub = null;
    private Action clickAction;

    private static final PropertyDefinition STYLE_TRANSLATION_Y =
            PropertyDefinition.childStyle("translationY", PropertyType.INTEGER, "offset distance in y axis from anchor view in dp");


    public ExtendedGroupComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
    }

    @Override
    public View createView() {
        layout = new FrameLayout(getContext());
        styles.applyViewStyles(this, layout);
        doInitAction();

        // Only children whose display() is true at creation get views, and they are added at
        // consecutive indices from 0, so a hidden child leaves no gap.
        int position = 0;
        for (Component child : getChildren()) {
            if (child.display()) {
                addComponentView(child, position);
                position++;
            }
        }
        // clickAction is set in setupActions, which has to run before createView for the group to
        // become clickable with a ripple.
        if(this.clickAction != null) {
            layout.setClickable(true);
            styles.setRippleBackground(this, layout);
        }

        return layout;
    }

    @Override
    public boolean onResume() {
        // The subscription is made only when the group is not yet resumed, has a non-empty
        // componentId and has none already, which prevents duplicate listeners; onPause drops it,
        // so events are heard only between resume and pause.
        if(!this.isResumed() && StringUtil.isNotEmpty(componentId) && busSub == null) {
            busSub = bus.subscribeFor(UpdateExtendedContentEvent.class, this::onUpdateExtendedContentEvent);
            this.addToBusSubscription(busSub);
        }
        return super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.deleteFromBusSubscription(busSub);
        busSub = null;
    }

    private void onUpdateExtendedContentEvent(UpdateExtendedContentEvent event) {
        if (StringUtil.isNotEmpty(componentId) && componentId.equals(event.getExtendedViewName())) {
            this.eventVisibility = event.doShow();

            if(this.layout != null) {
                this.layout.setVisibility(this.eventVisibility?View.VISIBLE:View.GONE);
            }
            Component parent = getParent();
            // A group newly shown under an already resumed parent is started in this order:
            // tooltip check, onResume (which subscribes if needed), then the start action.
            if(parent != null && parent.isResumed() && !this.isResumed() && eventVisibility) {
                checkForTooltip();
                onResume();
                executeStartAction();
            }

            // Walks up until it finds a PageComponent; if there is none, the page layout call is
            // skipped.
            while (parent != null && !(parent instanceof PageComponent)) {
                parent = parent.getParent();
            }

            if( parent != null) {
                ( (PageComponent)parent ).layoutExtendedComponent( event.doShow(), event.getExtendedViewName());
            }
        }
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        this.clickAction  = getAction(ACTION_CLICK.getName());
    }

    @Override
    protected void removeComponentView(Component component) {
        if (this.layout != null) {
            this.layout.removeView(component.getView());
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        updateViewDisplay(layout);
        setOnClickListener(layout, this.clickAction, true);
    }

    @Override
    public boolean display() {

        Component parent = this.getParent();
        // A hidden parent hides this group, whatever the last event said.
        if (parent != null && !parent.display()) {
            return false;
        }
        return this.eventVisibility;
    }

    @Override
    protected void addComponentView(Component component, int targetIndex) {

        // Width and height styles are dp values multiplied by density, so a width of 100 at
        // density 2.5 gives 250 px; a missing style leaves WRAP_CONTENT.
        float density = resources.getDisplayMetrics().density;
        Float width = Type.asFloat(component.getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo));
        int pxWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
        if (width != null) {
            pxWidth = (int) (width * density);
        }

        Float height = Type.asFloat(component.getStyle(CHILD_STYLE_HEIGHT.getName(), deviceInfo));
        int pxHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
        if (height != null) {
            pxHeight = (int) (height * density);
        }

        Integer top = Type.asInteger(component.getStyle(CHILD_STYLE_TOP.getName(), deviceInfo));
        int pxTop = 0;
        // Gravity starts centered and each offset that is present ORs in its edge: with only top
        // set, vertical centering becomes top alignment and the horizontal axis stays centered.
        int gravity = Gravity.CENTER;
        if (top != null) {
            pxTop = top;
            gravity |= Gravity.TOP;
        }

        Integer end = Type.asInteger(component.getStyle(CHILD_STYLE_END.getName(), deviceInfo));
        int pxEnd = 0;
        if (end != null) {
            pxEnd = end;
            gravity |= Gravity.END;
        }

        Integer bottom = Type.asInteger(component.getStyle(CHILD_STYLE_BOTTOM.getName(), deviceInfo));
        int pxBottom = 0;
        if (bottom != null) {
            pxBottom = bottom;
            gravity |= Gravity.BOTTOM;
        }

        Integer start = Type.asInteger(component.getStyle(CHILD_STYLE_START.getName(), deviceInfo));
        int pxStart = 0;
        if (start != null) {
            pxStart = start;
            gravity |= Gravity.START;
        }
        //Fullscreen-enforcement
        if (top != null && bottom != null) {
            // Setting both top and bottom stretches the child to full height (-1 is MATCH_PARENT);
            // setting both start and end does the same for width.
            pxHeight = -1;
        }
        if (start != null && end != null) {
            pxWidth = -1;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pxWidth, pxHeight, gravity);
        // Offsets become pixels only after the params are built, which is fine because they are
        // used only as margins below; for example, top 8 at density 2 gives a 16 px margin.
        pxEnd = (int) (pxEnd * density);
        pxTop = (int) (pxTop * density);
        pxStart = (int) (pxStart * density);
        pxBottom = (int) (pxBottom * density);

        // The translationY style is read from this group, not from the child, and is applied to
        // the whole layout each time a child is added.
        Float anYOffset = Type.asFloat(getStyle(STYLE_TRANSLATION_Y.getName(), deviceInfo));
        if(anYOffset != null){
            layout.setTranslationY(anYOffset*density);
        }

        // setMargins takes left, top, right, bottom, so in right-to-left layouts start and end are
        // swapped to keep the start offset on the reading-start side.
        if(languageUtils.isRTL()) {
            params.setMargins(pxEnd, pxTop, pxStart, pxBottom);
        } else {
            params.setMargins(pxStart, pxTop, pxEnd, pxBottom);
        }

        View view = component.getView();

        // targetIndex is passed through, so the caller's position sets the stacking order in the
        // FrameLayout, and later children draw on top.
        layout.addView(view, targetIndex, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.layout = null;

    }
}
