/*
 * Shows an error placeholder whose message comes from the "errorText" binding. When its view is
 * created, it also reports that message, the macro state and the config start time to the log and
 * to CrashlyticsUtils. Construction runs the superclass setup first and then field injection, and
 * setupBindings has to run before createView or updateView reads errorTextBinding. The returned
 * LinearLayout holds child components at full width, in the order addComponentView is called.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;

import java.util.Date;

import javax.inject.Inject;

@TemplateName("error")
public class ErrorComponent extends AbstractContainerComponent {

    private static final PropertyDefinition BINDING_ERROR_TEXT = PropertyDefinition
            .binding("errorText", PropertyType.STRING, true, "the error message");
    private String TAG = ErrorComponent.class.getSimpleName();
    @Inject
    MacroStateService macroStateService;
    private TextView textView;
    private LinearLayout linearLayout;
    private Binding errorTextBinding;
    /**
     * Only the try in createView assigns this, so if building the macro state text throws, the
     * CrashlyticsUtils log call gets "" or the value from an earlier createView.
     */
    String msg = "";

    public ErrorComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        // The binding is looked up by the name held in BINDING_ERROR_TEXT, which keeps the
        // declared property and the lookup in step.
        errorTextBinding = section.binding(BINDING_ERROR_TEXT.getName(), "");
    }

    @Override
    public void updateView() {
        super.updateView();
        if (textView != null) {
            String margin =  errorTextBinding.getString(createEnvironment());
            this.textView.setText(margin);
        }
    }

    @Override
    public void addComponentView(Component component, int index) {
        if (this.linearLayout != null) {
            // Each child gets full width and its own content height; the index argument is not
            // used, so children are appended at the end.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.linearLayout.addView(component.getView(), lp);
        }
    }

    @Override
    protected void removeComponentView(Component component) {
        if (this.linearLayout != null) {
            this.linearLayout.removeView(component.getView());
        }
    }

    @Override
    protected View createView() {
        // The returned layout is kept as linearLayout to hold the child views; textView is not
        // assigned from it here.
        LinearLayout layout = new LinearLayout(getContext());
        this.linearLayout = layout;

        String margin =  errorTextBinding.getString(createEnvironment());

        CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);

        // The try covers only the diagnostic text, so a failure reading macroStateService or
        // stateService is logged and the view is still returned; a startTime of -1 is printed as
        // "-1" instead of being turned into a Date.
        try {
            String macroState = "elements removed :" + macroStateService.getLimitRemove() +
                    ", " + macroStateService.getSateList();
            long startTime = this.stateService.getStartTime();
            String configStartTime = "Start :" + (startTime > -1 ? new Date(startTime) : "-1")
                    + ", now :" + new Date(System.currentTimeMillis());
            msg = margin;
            Log.e(TAG, margin + ", " + macroState +", " + configStartTime);
            if (crashlyticsUtils != null) {
                crashlyticsUtils.setString("MacroState", macroState);
                crashlyticsUtils.setString("StartTime", configStartTime);
            }
        } catch (Exception ex) {
            Log.e(TAG, "get macro state", ex);
        }
        // The message and a new Exception carrying margin are sent even when the try failed, so
        // each created error view gives one report whenever getInstance returned an instance.
        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(msg);
            crashlyticsUtils.logException(new Exception(margin));
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.textView = null;
        // With both view references cleared, later updateView, addComponentView or
        // removeComponentView calls do nothing.
        this.linearLayout = null;
    }
}
