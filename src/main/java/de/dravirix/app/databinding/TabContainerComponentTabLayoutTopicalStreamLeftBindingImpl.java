/*
 * Keeps the topical-stream-left TabLayout in step with a TabContainerComponentViewModel. Gravity
 * and mode come from two ObservableInt fields and visibility from the tabLayoutTopicStreamLeft
 * ObservableBoolean, passed as is rather than negated. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock, re-registers the observables and updates each view property whose mask overlaps them.
 */
package de.dravirix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;

public class TabContainerComponentTabLayoutTopicalStreamLeftBindingImpl extends TabContainerComponentTabLayoutTopicalStreamLeftBinding  {

    /**
     * Both tables are null, so mapBindings returns only the tagged TabLayout, at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TabContainerComponentTabLayoutTopicalStreamLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabContainerComponentTabLayoutTopicalStreamLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, slots 0 to 2, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        this.tabLayoutTopicStreamLeft.setTag(null);
        setRootTag(root);
        // Dirties everything so the first pass sets gravity, mode and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is inside 0x19, 0x1a and 0x1c alike, so this single bit forces all
                // three properties to rebind.
                mDirtyFlags = 0x10L;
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
        // False for any id but BR.viewModel tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 1: viewModel variable id
        if (BR.viewModel == variableId) {
            setViewModel((de.dravirix.app.components.viewmodel.TabContainerComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.dravirix.app.components.viewmodel.TabContainerComponentViewModel ViewModel) {
        // Assigned before flag 0x8 is set; 0x8 appears in all three masks, so every property is
        // re-read from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration below: 0 gravity, 1 mode, 2 visibility flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabLayoutGravity((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTabLayoutMode((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTabLayoutTopicStreamLeft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabLayoutGravity(androidx.databinding.ObservableInt ViewModelTabLayoutGravity, int fieldId) {
        // Observable primitives notify with BR._all, so set() always reaches this branch; true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabLayoutMode(androidx.databinding.ObservableInt ViewModelTabLayoutMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabLayoutTopicStreamLeft(androidx.databinding.ObservableBoolean ViewModelTabLayoutTopicStreamLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing under the lock keeps changes that arrive mid-pass as new bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTabLayoutGravityGet = 0;
        androidx.databinding.ObservableInt viewModelTabLayoutGravity = null;
        int viewModelTabLayoutModeGet = 0;
        androidx.databinding.ObservableInt viewModelTabLayoutMode = null;
        androidx.databinding.ObservableBoolean viewModelTabLayoutTopicStreamLeft = null;
        de.dravirix.app.components.viewmodel.TabContainerComponentViewModel viewModel = mViewModel;
        boolean viewModelTabLayoutTopicStreamLeftGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 gravity, 0x8 viewModel, 0x10 invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabLayoutGravity
                        viewModelTabLayoutGravity = viewModel.tabLayoutGravity;
                    }
                    // Moves the slot 0 listener to the current observable; null only unregisters
                    // the previous one.
                    updateRegistration(0, viewModelTabLayoutGravity);


                    if (viewModelTabLayoutGravity != null) {
                        // read viewModel.tabLayoutGravity.get()
                        viewModelTabLayoutGravityGet = viewModelTabLayoutGravity.get();
                    }
            }
            // 0x1a = 0x2 mode plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabLayoutMode
                        viewModelTabLayoutMode = viewModel.tabLayoutMode;
                    }
                    updateRegistration(1, viewModelTabLayoutMode);


                    if (viewModelTabLayoutMode != null) {
                        // read viewModel.tabLayoutMode.get()
                        viewModelTabLayoutModeGet = viewModelTabLayoutMode.get();
                    }
            }
            // 0x1c = 0x4 visibility flag plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabLayoutTopicStreamLeft
                        viewModelTabLayoutTopicStreamLeft = viewModel.tabLayoutTopicStreamLeft;
                    }
                    updateRegistration(2, viewModelTabLayoutTopicStreamLeft);


                    // Without a model or observable the value stays false and is still applied.
                    if (viewModelTabLayoutTopicStreamLeft != null) {
                        // read viewModel.tabLayoutTopicStreamLeft.get()
                        viewModelTabLayoutTopicStreamLeftGet = viewModelTabLayoutTopicStreamLeft.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The raw value goes through unchanged, unlike the default tab layout binding, which
            // passes its negation.
            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.tabLayoutTopicStreamLeft, viewModelTabLayoutTopicStreamLeftGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tabLayoutTopicStreamLeft.setTabGravity(viewModelTabLayoutGravityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tabLayoutTopicStreamLeft.setTabMode(viewModelTabLayoutModeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabLayoutGravity
        flag 1 (0x2L): viewModel.tabLayoutMode
        flag 2 (0x4L): viewModel.tabLayoutTopicStreamLeft
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
