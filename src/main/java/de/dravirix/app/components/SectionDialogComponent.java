/*
 * Hosts child components inside a dialog window. createView reads the params and title bindings,
 * stacks the visible children in a linear layout, optionally wraps it in a scroll view, wraps that
 * in a relative layout, and creates the dialog around it. The lifecycle methods then drive the
 * dialog: onResume shows it when the component is showing, onPause hides it, and onDestroy
 * dismisses it and clears the saved context. setupBindings must run before createView, which reads
 * both bindings, and createView must run before the dialog can be shown.
 */
package de.dravirix.app.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.LinearLayout2;
import de.dravirix.app.views.SectionDialog;

import java.util.HashMap;
import java.util.Map;

@TemplateName("section dialog")
public class SectionDialogComponent extends AbstractContainerComponent {

    private static final String TAG = SectionDialogComponent.class.getSimpleName();

    private static final PropertyDefinition STYLE_SCROLLABLE = PropertyDefinition.style("scrollable", PropertyType.BOOLEAN, "make this group component scrollable");
    private static final PropertyDefinition BINDING_PARAMS = PropertyDefinition.binding("params", PropertyType.OBJECT, "external params");
    private static final PropertyDefinition BINDING_TITLE = PropertyDefinition.binding("dialogTitle", PropertyType.STRING, "dialog title");

    private String name;
    private View view;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;
    private SectionDialog sectionDialog;
    private Binding paramsBinding;
    private Binding titleBinding;
    /**
     * Saved in createView so that onDestroy can dismiss the dialog on the UI thread of its
     * activity.
     */
    private Context context;

    public SectionDialogComponent(final Context context, final Section model, final Component parent) {
        super(context, model, parent);
        this.name = model.getTemplate();
    }


    @Override
    protected View createView() {
        final Environment environment = createEnvironment();
        Map properties = new HashMap<>();

        try {
            // If the params value is null, an empty map is used; if reading or casting it fails,
            // the empty map set above is kept and the error is logged.
            properties = (Map) paramsBinding.getValue(environment);
            if (properties == null) {
                properties = new HashMap<>();
            }
        } catch (final Exception e) {
            Log.e(TAG, "params ", e);
        }

        String title = titleBinding.getString(environment);
        context = getContext();

        // Only the presence of the key, in the section model or in the params, counts, so any
        // non-null value, even false, turns the option on.
        boolean android = getModel().get("androidVertical") != null || properties.get("androidVertical") != null;
        boolean center = getModel().get("dialogCenter") != null || properties.get("dialogCenter") != null;


        linearLayout = new LinearLayout2(context);
        relativeLayout = new RelativeLayout(context);

        // Without this flag the linear layout keeps its default horizontal orientation and layout
        // params.
        if (android) {
            final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }

        //linear layout
        linearLayout.setBaselineAligned(false);
        linearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        linearLayout.setAccessibilityDelegate(null);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        if (Type.asBool(getStyle(STYLE_SCROLLABLE.getName(), deviceInfo), false)) {
            final NestedScrollView scrollView = new NestedScrollView(context);
            scrollView.addView(linearLayout);
            view = scrollView;
        } else {
            view = linearLayout;
        }

        // The relative layout becomes the root view and is the view handed to the dialog, so the
        // background set below applies to it.
        relativeLayout.addView(view);
        view = relativeLayout;

        // Runs before any child view is built or added.
        doInitAction();

        if (getChildren() != null && getChildren().size() > 0) {
            int index = 0;
            for (final Component child : getChildren()) {

                // Every child builds its view, even a hidden one, but only displayed children are
                // added, and index counts only added children so it stays a valid position in the
                // linear layout.
                child.getView();

                if (child.display()) {
                    addComponentView(child, index);
                    index++;
                }
            }
        }

        view.setBackgroundColor(context.getResources().getColor(R.color.backgroundWhite));

        // Tablets use the constructor without the extra flag; on phones the negated dialogCenter
        // option is passed.
        if (deviceInfo.isTablet()) {
            sectionDialog = new SectionDialog(context, view, name, title);
        } else {
            sectionDialog = new SectionDialog(context, view, name, title, !center);
        }

        return view;
    }

    @Override
    protected void setupBindings(Section model) {
        super.setupBindings(model);
        paramsBinding = model.binding(BINDING_PARAMS.getName());
        titleBinding = model.binding(BINDING_TITLE.getName());
    }

    @Override
    public boolean hasView() {
        // True once createView has assigned the root view.
        return (view != null);
    }


    @Override
    public boolean update(Section model) {
        return super.update(model);
    }

    @Override
    public void updateView() {
        super.updateView();
    }

    @Override
    public boolean onResume() {
        boolean showing = super.onResume();

        // The dialog is shown only when the parent reports the component as showing; an exception
        // while resuming or showing is logged and does not change the return value.
        if (showing) {
            // start section dialog
            try {
                sectionDialog.onResume();
                sectionDialog.show();
            } catch (final Exception e) {
                Log.e(TAG, "show dialog '" + getTemplate() + "'", e);
            }
        }

        return showing;
    }

    public boolean isShowing() {
        return sectionDialog != null && sectionDialog.isShowing();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides rather than dismisses, so the same dialog can be shown again on the next onResume.
        if (sectionDialog != null) {
            sectionDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sectionDialog != null) {
            if (context != null) {
                // With an activity context the dismiss is posted to its UI thread; otherwise it is
                // called directly and any exception is logged.
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(() -> sectionDialog.dismiss());
                } else {
                    try {
                        sectionDialog.dismiss();
                    } catch (Exception e) {
                        Log.e(TAG, "onDestroy", e);
                    }
                }
            }
        }

        // Both fields are cleared, so isShowing reports false after destroy.
        context = null;
        sectionDialog = null;
    }

    @Override
    protected void addComponentView(final Component child, final int childIndex) {
        final LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, (float) 8388611);

        try {
            linearLayout.addView(child.getView(), childIndex, childParams);
        } catch (final Exception e) {
            Log.e(TAG, "add child", e);
        }
    }

    @Override
    protected void removeComponentView(final Component child) {
        // Removes the child's current view from the linear layout that addComponentView put it
        // into.
        linearLayout.removeView(child.getView());
    }

}
