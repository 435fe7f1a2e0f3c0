/*
 * Displays a text label whose text, font size, line count and accessibility all come from a
 * LabelComponentViewModel. The view model reaches the superclass constructor and is kept through
 * initViewModel. createView binds it to the environment, inflates the layout it names through
 * Android data binding, and applies view styles to the resulting text view. updateView refreshes
 * the view model and switches text auto-sizing on or off. onDestroy clears both the view model and
 * the label, and most methods expect them to be present.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.LabelComponentViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.databinding.LabelComponentViewBinding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

/**
 * The Default Label Component, showing a text from its view model.
 */
@TemplateName(value = "label")
public class LabelComponent extends AbstractComponent implements MVVMComponentI {

    /* the viewModel with the data */
    private LabelComponentViewModel viewModel;

    /* the AppCompatTextView for the label */
    protected AppCompatTextView label;

    /**
     * Only logs here; the view model is handed to the superclass, and this class keeps its own
     * reference only through initViewModel.
     */
    public LabelComponent(final Context context, final LabelComponentViewModel viewModel, final Section section, final Component parentComponent) {
        super(context, viewModel, section, parentComponent);
        if (viewModel.DEBUG) Log.d(TAG, "@@ new component : " + section.toStringShort() + ", " + viewModel.toString());
    }

    @Override
    public void initViewModel(AbstractViewModel abstractViewModel, final Section section) {
        // The cast needs a LabelComponentViewModel; any other AbstractViewModel type throws
        // ClassCastException.
        viewModel = (LabelComponentViewModel) abstractViewModel;
    }

    @Override
    public void updateView() {
        // The base update and visibility come first, then the view model is refreshed against a
        // new environment, and only then is auto-size applied to the resulting text.
        super.updateView();
        updateViewDisplay(label);
        Environment environment = createEnvironment();
        viewModel.updateView(environment);

        if (viewModel.isShrinkTextSize()) {
            // Auto-size goes from the view model's font size down to 6 sp in 1 sp steps: with a
            // font size of 16 the text may shrink to 15, 14 and so on until it fits, but never
            // below 6.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(label, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, 6, viewModel.getFontSizeInSP(), 1, android.util.TypedValue.COMPLEX_UNIT_SP);
            // Inside a LinearLayout the label gets full width and weight 1, which gives it a
            // bounded width along the row to shrink into.
            if (label.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                label.setLayoutParams(layoutParams);
            }
        } else {
            // Turning auto-size off here undoes an earlier shrink setting when the view model
            // stops asking for it.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(label, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }

        // Logs only while a view exists, since getView() is read for its hash and visibility.
        if (hasView() && viewModel.DEBUG)
        Log.d(
                TAG,
                new StringBuilder()
                        .append("@@ updateView view #")
                        .append(getView().hashCode())
                        .append(", isVisible ")
                        .append((getView().getVisibility() == View.VISIBLE ? "true" : "false"))
                        .toString());
    }

    @Override
    public boolean update(final Section section) {
        // Built before super.update runs, for example key "title" and id 7 give "title_7", then
        // compared with the view model's key.
        String newKey = section.getKey() + "_" + section.getId();
        boolean legacyReturn = super.update(section);
        // Both branches only choose which debug message is logged; neither changes state.
        if (viewModel != null && newKey.equals(viewModel.getKey())) {
            if (viewModel.DEBUG) Log.d(TAG, "@@ update(section)  Id :" + section.getId() + ", viewModel " + (viewModel == null ? "null" : viewModel.toString()));
        } else {
            if (viewModel != null && viewModel.DEBUG) Log.d(TAG, "@@ update(section) new " + section.getId() + ", viewModel " + (viewModel == null ? "null" : viewModel.toString()));
        }
        // The result comes from the superclass unchanged.
        return legacyReturn;
    }


    @Override
    public View createView() {
        // Data is bound before inflating so that the binding reads current values when the view
        // model is attached.
        viewModel.bindData(createEnvironment());
        // Inflated with no parent and not attached, so the caller of createView decides where the
        // label is added.
        LabelComponentViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
        binding.setViewModel(viewModel);

        // The layout named by the view model must have an AppCompatTextView as its root for this
        // cast to succeed.
        label = (AppCompatTextView) binding.getRoot();
        if (viewModel.DEBUG) {
            Log.d(
                    TAG,
                    "@@ createView from viewModel key:'"
                            + viewModel.getKey()
                            + "', view #"
                            + label.hashCode()
                            + ",view text :"
                            + label.getText());
        }

        // Styles are applied after binding, so style values set here are applied on top of the
        // bound attributes.
        viewModel.getStyles().applyViewStyles(this, label);
        return label;
    }

    /**
     * Set number of lines.
     *
     * @param numberOfLines the lines count
     */
    protected void setNumberOfLines(int numberOfLines) {
        // Delegates to the view model, so the line count reaches the text view through data
        // binding.
        viewModel.setLines(numberOfLines);
    }

    /**
     * The labelText.
     * @return the Text
     */
    public String labelText() {
        // Returns null both when the view model is gone, for example after onDestroy, and when it
        // has no text.
        return viewModel != null && viewModel.getText() != null ? viewModel.getText().toString() : null;
    }

    /**
     * Set text.
     * @param text the text
     */
    protected void setText(CharSequence text) {
            // Needs a live view model; after onDestroy the field is null.
            viewModel.setText(text);
    }

    @Override
    public void updateViewModel(final Section section) {
        // Ignored after onDestroy, when the view model is null.
        if (viewModel != null) viewModel.setSection(section);
    }

    @Override
    public AbstractViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references ends the label's use; methods that dereference them must not
        // run afterwards.
        this.viewModel = null;
        this.label = null;
    }

    @Override
    protected Boolean hasA11yComponentDefault() {
        // Labels take part in accessibility by default.
        return true;
    }

    @Override
    protected void addComponentSpecificA11y() {
        // Accessibility details are left to the view model, which holds the text.
        viewModel.addAccessibility();
    }
}
