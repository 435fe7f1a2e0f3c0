/*
 * Binds a PagerTabStrip and an RtlViewPager to a TabContainerComponentViewModel. The strip's
 * visibility follows the observed pagerTabStripVisibility ObservableBoolean, while the pager's
 * adapter is read with getAdapter and not observed, so it is reapplied only when the model is set
 * or everything is invalidated. Dirty bits are set by setViewModel, invalidateAll and the
 * observable callback, then taken and cleared by executeBindings.
 */
package de.dravirix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;

public class TabContainerComponentViewPagerBindingImpl extends TabContainerComponentViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TabContainerComponentViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives two slots: the RtlViewPager at index 0 and the PagerTabStrip at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabContainerComponentViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the visibility flag in slot 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.PagerTabStrip) bindings[1]
            , (klogi.com.RtlViewPager) bindings[0]
            );
        this.pagerTabStrip.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) lies in both masks 0x7 and 0x6, so it refreshes both visibility and
                // adapter.
                mDirtyFlags = 0x4L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is in 0x6 and 0x7, so a new model reapplies both adapter and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagerTabStripVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagerTabStripVisibility(androidx.databinding.ObservableBoolean ViewModelPagerTabStripVisibility, int fieldId) {
        // set() on the ObservableBoolean notifies with BR._all, so it sets flag 0x1; true
        // schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps changes made during this pass as bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelPagerTabStripVisibility = null;
        de.dravirix.app.components.TabContainerPageAdapter viewModelAdapter = null;
        de.dravirix.app.components.viewmodel.TabContainerComponentViewModel viewModel = mViewModel;
        boolean viewModelPagerTabStripVisibilityGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 excludes the visibility bit: with flags 0x1 only, 0x1 & 0x6 = 0, so the adapter
            // is left alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }

                    // Read for any dirty bit, since 0x7 covers all three flags.
                    if (viewModel != null) {
                        // read viewModel.pagerTabStripVisibility
                        viewModelPagerTabStripVisibility = viewModel.pagerTabStripVisibility;
                    }
                    // Moves the slot 0 listener to the current model's observable; null just
                    // unregisters the old one.
                    updateRegistration(0, viewModelPagerTabStripVisibility);


                    if (viewModelPagerTabStripVisibility != null) {
                        // read viewModel.pagerTabStripVisibility.get()
                        viewModelPagerTabStripVisibilityGet = viewModelPagerTabStripVisibility.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Without a model or observable the value stays false and is still applied.
            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.pagerTabStrip, viewModelPagerTabStripVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter may be null when there is no model; it is passed to setAdapter as is.
            this.viewPager.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagerTabStripVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
