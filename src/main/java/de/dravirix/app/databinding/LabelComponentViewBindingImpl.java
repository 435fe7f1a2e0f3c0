/*
 * Copies twelve observable properties of a LabelComponentViewModel onto the single
 * AppCompatTextView that forms the layout root. Each observable has a local field id from 0 to 11
 * and a dirty bit at the same index. setViewModel sets bit 12 (0x1000) and invalidateAll sets bit
 * 13 (0x2000), and every mask includes both through 0x3000. executeBindings snapshots and clears
 * mDirtyFlags, re-registers and reads only the observables whose bits are set, then applies each
 * value to the text view. Text unit and text size share one mask because both feed a single
 * DravirixBindingAdapter.setTextSize call.
 */
package de.dravirix.app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.dravirix.app.BR;
import de.dravirix.app.components.binding.DravirixBindingAdapter;
import de.dravirix.app.components.viewmodel.LabelComponentViewModel;

public class LabelComponentViewBindingImpl extends LabelComponentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills only the root slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final AppCompatTextView mboundView0;

    public LabelComponentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root AppCompatTextView, which is the label itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabelComponentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, ids 0 to 11, matching the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 12
                );
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2000 is in every mask (each one ORs in 0x3000), so a full invalidate reapplies
            // all twelve properties; for example 0x2000 & 0x3001 = 0x2000 for lines.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a wrong-typed value fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LabelComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LabelComponentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is likewise in every mask, so a new model (or null) re-registers and
            // re-reads all twelve observables.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Text unit (3) and text size (7) have separate ids and bits but share mask 0x3088 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinesOF((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLineSpacingOF((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelTypefaceOF((ObservableField<Typeface>) object, fieldId);
            case 3 :
                return onChangeViewModelTextUnitOF((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelContentDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMaxLinesOF((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTextOF((ObservableField<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelTextSizeOF((ObservableFloat) object, fieldId);
            case 8 :
                return onChangeViewModelTextColorOF((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelBackgroundColorOF((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelTextColorLinkOF((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelGravityOF((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinesOF(ObservableInt ViewModelLinesOF, int fieldId) {
        // Only BR._all, the id an observable's set notifies with, marks bit 0 (0x1); returning
        // true lets the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) appears only in mask 0x3002, so just line spacing is re-read and reapplied.
     */
    private boolean onChangeViewModelLineSpacingOF(ObservableFloat ViewModelLineSpacingOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypefaceOF(ObservableField<Typeface> ViewModelTypefaceOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) lies in mask 0x3088, so a unit change also re-reads the size and both reach
     * setTextSize together.
     */
    private boolean onChangeViewModelTextUnitOF(ObservableInt ViewModelTextUnitOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(ObservableField<String> ViewModelContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLinesOF(ObservableInt ViewModelMaxLinesOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextOF(ObservableField<CharSequence> ViewModelTextOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) lies in the same mask 0x3088, so a size change re-reads the unit as well.
     */
    private boolean onChangeViewModelTextSizeOF(ObservableFloat ViewModelTextSizeOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorOF(ObservableInt ViewModelTextColorOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) triggers re-reading the color and building a new ColorDrawable for the
     * background.
     */
    private boolean onChangeViewModelBackgroundColorOF(ObservableInt ViewModelBackgroundColorOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorLinkOF(ObservableInt ViewModelTextColorLinkOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGravityOF(ObservableInt ViewModelGravityOF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during binding set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLinesOFGet = 0;
        float viewModelLineSpacingOFGet = 0f;
        int viewModelTextUnitOFGet = 0;
        int viewModelMaxLinesOFGet = 0;
        int viewModelTextColorOFGet = 0;
        int viewModelBackgroundColorOFGet = 0;
        CharSequence viewModelTextOFGet = null;
        int viewModelTextColorLinkOFGet = 0;
        float viewModelTextSizeOFGet = 0f;
        LabelComponentViewModel viewModel = mViewModel;
        String viewModelContentDescriptionGet = null;
        int viewModelGravityOFGet = 0;
        ObservableInt viewModelLinesOF = null;
        ObservableFloat viewModelLineSpacingOF = null;
        ObservableInt viewModelTextUnitOF = null;
        // Holds the ColorDrawable built in the 0x3200 block and stays null when that block is
        // skipped; it is applied only under the same mask.
        ColorDrawable viewModelTypefaceOFAndroidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorOF = null;
        ObservableField<Typeface> viewModelTypefaceOF = null;
        Typeface viewModelTypefaceOFGet = null;
        ObservableInt viewModelMaxLinesOF = null;
        ObservableInt viewModelTextColorOF = null;
        ObservableInt viewModelBackgroundColorOF = null;
        ObservableField<CharSequence> viewModelTextOF = null;
        ObservableFloat viewModelTextSizeOF = null;
        ObservableInt viewModelTextColorLinkOF = null;
        ObservableInt viewModelGravityOF = null;
        ObservableField<String> viewModelContentDescription = null;

        // 0x3fff covers bits 0 to 13, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is bit 0 plus the model and invalidate bits.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linesOF
                        viewModelLinesOF = viewModel.linesOF;
                    }
                    // A null here removes the listener from the previous model's observable, so
                    // the old model no longer triggers rebinds.
                    updateRegistration(0, viewModelLinesOF);


                    // With no model or no observable the count stays 0, and 0 is what setLines
                    // receives.
                    if (viewModelLinesOF != null) {
                        // read viewModel.linesOF.get()
                        viewModelLinesOFGet = viewModelLinesOF.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineSpacingOF
                        viewModelLineSpacingOF = viewModel.lineSpacingOF;
                    }
                    updateRegistration(1, viewModelLineSpacingOF);


                    if (viewModelLineSpacingOF != null) {
                        // read viewModel.lineSpacingOF.get()
                        viewModelLineSpacingOFGet = viewModelLineSpacingOF.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typefaceOF
                        viewModelTypefaceOF = viewModel.typefaceOF;
                    }
                    updateRegistration(2, viewModelTypefaceOF);


                    if (viewModelTypefaceOF != null) {
                        // read viewModel.typefaceOF.get()
                        viewModelTypefaceOFGet = viewModelTypefaceOF.get();
                    }
            }
            // 0x3088 combines bits 3 and 7; both observables are re-registered and read together,
            // so a change to either passes the current unit and size.
            if ((dirtyFlags & 0x3088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textUnitOF
                        viewModelTextUnitOF = viewModel.textUnitOF;
                        // read viewModel.textSizeOF
                        viewModelTextSizeOF = viewModel.textSizeOF;
                    }
                    updateRegistration(3, viewModelTextUnitOF);
                    updateRegistration(7, viewModelTextSizeOF);


                    if (viewModelTextUnitOF != null) {
                        // read viewModel.textUnitOF.get()
                        viewModelTextUnitOFGet = viewModelTextUnitOF.get();
                    }
                    if (viewModelTextSizeOF != null) {
                        // read viewModel.textSizeOF.get()
                        viewModelTextSizeOFGet = viewModelTextSizeOF.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.contentDescription;
                    }
                    updateRegistration(4, viewModelContentDescription);


                    if (viewModelContentDescription != null) {
                        // read viewModel.contentDescription.get()
                        viewModelContentDescriptionGet = viewModelContentDescription.get();
                    }
            }
            // 0x3020 is bit 5; without a model, 0 is passed to setMaxLines.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxLinesOF
                        viewModelMaxLinesOF = viewModel.maxLinesOF;
                    }
                    updateRegistration(5, viewModelMaxLinesOF);


                    if (viewModelMaxLinesOF != null) {
                        // read viewModel.maxLinesOF.get()
                        viewModelMaxLinesOFGet = viewModelMaxLinesOF.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textOF
                        viewModelTextOF = viewModel.textOF;
                    }
                    updateRegistration(6, viewModelTextOF);


                    if (viewModelTextOF != null) {
                        // read viewModel.textOF.get()
                        viewModelTextOFGet = viewModelTextOF.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColorOF
                        viewModelTextColorOF = viewModel.textColorOF;
                    }
                    updateRegistration(8, viewModelTextColorOF);


                    if (viewModelTextColorOF != null) {
                        // read viewModel.textColorOF.get()
                        viewModelTextColorOFGet = viewModelTextColorOF.get();
                    }
            }
            // 0x3200 is bit 9 plus the model and invalidate bits.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColorOF
                        viewModelBackgroundColorOF = viewModel.backgroundColorOF;
                    }
                    updateRegistration(9, viewModelBackgroundColorOF);


                    if (viewModelBackgroundColorOF != null) {
                        // read viewModel.backgroundColorOF.get()
                        viewModelBackgroundColorOFGet = viewModelBackgroundColorOF.get();
                    }


                    // read Converters.convertColorToDrawable(viewModel.backgroundColorOF.get())
                    viewModelTypefaceOFAndroidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorOF = Converters.convertColorToDrawable(viewModelBackgroundColorOFGet);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColorLinkOF
                        viewModelTextColorLinkOF = viewModel.textColorLinkOF;
                    }
                    updateRegistration(10, viewModelTextColorLinkOF);


                    if (viewModelTextColorLinkOF != null) {
                        // read viewModel.textColorLinkOF.get()
                        viewModelTextColorLinkOFGet = viewModelTextColorLinkOF.get();
                    }
            }
            // 0x3800 is bit 11; without a model, gravity 0 is applied.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gravityOF
                        viewModelGravityOF = viewModel.gravityOF;
                    }
                    updateRegistration(11, viewModelGravityOF);


                    if (viewModelGravityOF != null) {
                        // read viewModel.gravityOF.get()
                        viewModelGravityOFGet = viewModelGravityOF.get();
                    }
            }
        }
        // The apply phase reuses each read-phase mask, so a view property is only written when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x3200L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, viewModelTypefaceOFAndroidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorOF);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.mboundView0.setGravity(viewModelGravityOFGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // Without a model, 0f spacing is passed to the adapter.
            DravirixBindingAdapter.setLineSpacing(this.mboundView0, viewModelLineSpacingOFGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView0.setLines(viewModelLinesOFGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            DravirixBindingAdapter.setMaxLines(this.mboundView0, viewModelMaxLinesOFGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, viewModelTextOFGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView0.setTextColor(viewModelTextColorOFGet);
        }
        // A null description is passed through when the model or its observable is missing.
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {

                this.mboundView0.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mboundView0.setLinkTextColor(viewModelTextColorLinkOFGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView0.setTypeface(viewModelTypefaceOFGet);
        }
        if ((dirtyFlags & 0x3088L) != 0) {

            // Unit and size go in one call; without a model both are zero (0 and 0f).
            DravirixBindingAdapter.setTextSize(this.mboundView0, viewModelTextUnitOFGet, viewModelTextSizeOFGet);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2000; executeBindings resets it
     * to 0 after each snapshot.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linesOF
        flag 1 (0x2L): viewModel.lineSpacingOF
        flag 2 (0x4L): viewModel.typefaceOF
        flag 3 (0x8L): viewModel.textUnitOF
        flag 4 (0x10L): viewModel.contentDescription
        flag 5 (0x20L): viewModel.maxLinesOF
        flag 6 (0x40L): viewModel.textOF
        flag 7 (0x80L): viewModel.textSizeOF
        flag 8 (0x100L): viewModel.textColorOF
        flag 9 (0x200L): viewModel.backgroundColorOF
        flag 10 (0x400L): viewModel.textColorLinkOF
        flag 11 (0x800L): viewModel.gravityOF
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
