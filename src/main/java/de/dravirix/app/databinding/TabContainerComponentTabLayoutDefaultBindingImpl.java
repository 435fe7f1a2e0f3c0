/*
 * Keeps one TabLayout in step with a TabContainerComponentViewModel. Tab gravity and tab mode come
 * from two ObservableInt fields, and visibility comes from the negation of the
 * tabLayoutTopicStreamLeft ObservableBoolean. setViewModel, invalidateAll and the observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers the three observables and pushes fresh
 * values to the view, one property per mask.
 */
package de.dravirix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;

public class TabContainerComponentTabLayoutDefaultBindingImpl extends TabContainerComponentTabLayoutDefaultBinding  {

    /**
     * Both tables are null, so mapBindings collects only the views the layout tags for binding;
     * here that is the single TabLayout at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TabContainerComponentTabLayoutDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabContainerComponentTabLayoutDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all three properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10), which lies inside every mask in executeBindings: 0x10 &
                // 0x19, 0x10 & 0x1a and 0x10 & 0x1c are all nonzero, so one bit refreshes gravity,
                // mode and visibility.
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
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable is
        // not part of this layout.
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
        // The field is written before the flag so the rebind reads the new model; flag 0x8 is in
        // all three masks, so each property is re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 gravity, 1 mode, 2
        // tabLayoutTopicStreamLeft; other slots return false and schedule nothing.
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
        // ObservableInt reports set() with BR._all, so each change lands here; returning true
        // makes the base class request a rebind.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet = false;
        int viewModelTabLayoutGravityGet = 0;
        androidx.databinding.ObservableInt viewModelTabLayoutGravity = null;
        int viewModelTabLayoutModeGet = 0;
        androidx.databinding.ObservableInt viewModelTabLayoutMode = null;
        androidx.databinding.ObservableBoolean viewModelTabLayoutTopicStreamLeft = null;
        boolean viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet1 = false;
        de.dravirix.app.components.viewmodel.TabContainerComponentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is gravity 0x1 plus viewModel 0x8 plus invalidate 0x10; a mode-only change
            // (0x2) skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabLayoutGravity
                        viewModelTabLayoutGravity = viewModel.tabLayoutGravity;
                    }
                    // Re-registering on each pass moves slot 0's listener to the current model's
                    // observable; a null value just drops the old registration.
                    updateRegistration(0, viewModelTabLayoutGravity);


                    // With no model or no observable, gravity stays 0 and is still applied below.
                    if (viewModelTabLayoutGravity != null) {
                        // read viewModel.tabLayoutGravity.get()
                        viewModelTabLayoutGravityGet = viewModelTabLayoutGravity.get();
                    }
            }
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
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabLayoutTopicStreamLeft
                        viewModelTabLayoutTopicStreamLeft = viewModel.tabLayoutTopicStreamLeft;
                    }
                    updateRegistration(2, viewModelTabLayoutTopicStreamLeft);


                    // A missing observable leaves the raw value false, so the negation passes
                    // true.
                    if (viewModelTabLayoutTopicStreamLeft != null) {
                        // read viewModel.tabLayoutTopicStreamLeft.get()
                        viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet1 = viewModelTabLayoutTopicStreamLeft.get();
                    }


                    // read !viewModel.tabLayoutTopicStreamLeft.get()
                    viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet = !viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet1;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the negated flag: tabLayoutTopicStreamLeft true gives false here, false gives
            // true.
            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.tabLayout, viewModelTabLayoutTopicStreamLeftInvViewModelTabLayoutTopicStreamLeftGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tabLayout.setTabGravity(viewModelTabLayoutGravityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tabLayout.setTabMode(viewModelTabLayoutModeGet);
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
