/*
 * Wraps one list component as a RecyclerView row. On each bind it updates the component from a
 * section and sizes the row from the component's style and visibility. It passes lifecycle calls
 * on to the component and, when the row is tapped, posts the section's click action on the bus.
 * Dagger fills deviceInfo and bus in the constructor, before bind reads styles or a click can
 * post. onDestroy releases the component and context, after which the lifecycle forwarders and
 * clicks do nothing.
 */
package de.dravirix.app.components.listcomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.Component;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.OnClickBytecodeEntrypoint;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * View holder of the {@link ComponentsAdapter}; wraps one component and binds sections to it.
 **/
public class ComponentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Action name looked up on every bound section; the action found there is what a tap posts.
     */
    private static final String ACTION_CLICK = "click";
    private static AtomicInteger instanceCounter = new AtomicInteger(0);
    /**
     * The shared counter gives each holder its own log tag, e.g. ComponentViewHolder_0,
     * ComponentViewHolder_1.
     */
    private String TAG = "ComponentViewHolder_" + instanceCounter.getAndIncrement();
    @Inject
    DeviceInfo deviceInfo;

    @Inject
    RxBus bus;

    private Context context;

    private Action clickHandler;

    private Component component;

    private final String sectionPrefix;

    private final int orientation;

    /**
     * The component's view becomes the row view; injection runs before the click listener is
     * attached.
     */
    public ComponentViewHolder(Context context, Component component, int orientation, String sectionPrefix) {
        super(component.getView());
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.context = context;
        this.component = component;
        this.orientation = orientation;
        this.sectionPrefix = sectionPrefix;
        itemView.setOnClickListener(this);
    }

    public void bind ( Section section ) {
        try {
            // Read again on every bind, so a recycled row never keeps the previous section's click
            // action.
            this.clickHandler = section.getAction(ACTION_CLICK);

            // calculate the size for the view holder
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int fullHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            // Rows fill the cross axis: full width in a vertical list, full height in a horizontal
            // one.
            if (orientation == LinearLayoutManager.VERTICAL) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (component != null) {
                // The component is updated and its view refreshed before its styles are read for
                // sizing.
                component.update(section);
                component.checkForTooltip();
                component.updateView();
                // without a positive full height style the default height is kept
                if (component.getStyle(ListComponentViewModel.CHILD_STYLE_HEIGHT_FULL.getName(), deviceInfo) == null
                        || Type.asInteger(component.getStyle(ListComponentViewModel.CHILD_STYLE_HEIGHT_FULL.getName(), deviceInfo)) <= 0) {
                    fullHeight = height;
                }
                Float styleHeight = Type.asFloat(component.getStyle(ListComponentViewModel.CHILD_STYLE_HEIGHT.getName(), deviceInfo));
                // do we have a explicit height style?
                if (styleHeight != null) {
                    // The style value is in dp, e.g. 40 on a density of 2.5 gives a height of 100
                    // pixels.
                    height = (int) (styleHeight * this.context.getResources().getDisplayMetrics().density);
                } else {
                    height = fullHeight;
                }

                // shall the element be displayed?
                if (!component.display()) {
                    // A hidden component collapses only along the scroll axis, so it takes no
                    // space in the list.
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        height = 0;
                    } else {
                        width = 0;
                    }
                }
            }
            // Layout params are replaced on every bind because a recycled row may still carry
            // another section's size.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        }catch(Exception | Error error){
            // Exceptions and Errors are logged, not thrown, so one bad section leaves the row
            // unsized instead of crashing the list.
            Log.e(TAG, "bind section " + (section == null ? "null" : section.toStringShort()),error);
        }
    }

    /**
     * This and the forwarders below do nothing once onDestroy has cleared the component.
     */
    public void onResume() {
        if ( null != component ){
            component.onResume();
        }
    }

    public void executeStartAction() {
        if ( null != component ){
            component.executeStartAction();
        }
    }

    public void checkForTooltip() {
        if ( null != component ){
            component.checkForTooltip();
        }
    }

    public void onPause() {
        if ( null != component ){
            component.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        // The click first goes to the instrumentation entry point, then to the app's own handling.
        OnClickBytecodeEntrypoint.onClick(v);
        // Posts only when the bound section has a click action and the component is not destroyed.
        if(clickHandler != null && component != null) {
            bus.post(new ActionEvent(clickHandler, component));
        }
    }

    /**
     * After this, bind skips the component and taps post nothing.
     */
    public void onDestroy() {
        if ( null != component ){
            component.onDestroy();
            this.component = null;
        }
        this.context = null;
        this.clickHandler = null;
    }

    @Override
    public String toString() {
        return TAG + ", sectionPrefix " + sectionPrefix + ", component resumed " + (component == null ? "null" : component.isResumed()) + ", " + super.toString();
    }
}
