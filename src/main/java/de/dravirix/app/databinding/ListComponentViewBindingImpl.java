/*
 * Copies a ListComponentViewModel onto the recycler view: the adapter, clip-to-padding, adapter
 * animation, item decoration and scroll position. Four of these values live in observable fields
 * of the model. executeBindings registers an observer on each, and their change callbacks each set
 * one dirty bit and request a rebind. The next executeBindings takes the bits and re-reads only
 * the values whose own bit, the model bit or the full-invalidation bit is set. The adapter comes
 * from a plain getter, so it is refreshed only when the model is replaced or everything is
 * invalidated.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;

public class ListComponentViewBindingImpl extends ListComponentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views; the single bound view is the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListComponentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves four local observer ids, 0 to 3, one per observable model field. bindings[0] is the
     * root, which is the recycler view itself.
     */
    private ListComponentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (de.dravirix.app.views.DravirixRecyclerView) bindings[0]
            );
        // Clears the view tag used to locate the view during mapping.
        this.dravirixRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the default values because no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is handled; other ids return false and change nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel ViewModel) {
        // Bit 0x10 is part of every mask, so a new model re-reads all fields and moves the
        // observers from the old model's observables to the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasAdapterAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemDecoration((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration>) object, fieldId);
            case 2 :
                return onChangeViewModelScrollPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelClipToPadding((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasAdapterAnimation(androidx.databinding.ObservableBoolean ViewModelHasAdapterAnimation, int fieldId) {
        // Only a whole-value change (BR._all, which an ObservableBoolean reports when set) marks
        // bit 0x1. Other field ids are ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDecoration(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration> ViewModelItemDecoration, int fieldId) {
        // Bit 0x2 selects only the item-decoration block, whose mask 0x32 also matches model and
        // full changes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
        // Bit 0x4 means a scroll position change re-reads only the position and calls scrollTo,
        // and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClipToPadding(androidx.databinding.ObservableBoolean ViewModelClipToPadding, int fieldId) {
        // Bit 0x8 drives only the clip-to-padding block, which has mask 0x38.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock; bits set by callbacks
        // during this pass remain for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or one of its observables is null: a null adapter
        // and decoration, false for both booleans, and position 0.
        androidx.databinding.ObservableBoolean viewModelHasAdapterAnimation = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecorationGet = null;
        int viewModelScrollPositionGet = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapter = null;
        boolean viewModelHasAdapterAnimationGet = false;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelItemDecoration = null;
        androidx.databinding.ObservableInt viewModelScrollPosition = null;
        boolean viewModelClipToPaddingGet = false;
        androidx.databinding.ObservableBoolean viewModelClipToPadding = null;
        de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel viewModel = mViewModel;
        // 0x3f is the union of all six bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The adapter is not observable, so only the model bit 0x10 or the full bit 0x20
            // refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasAdapterAnimation
                    viewModelHasAdapterAnimation = viewModel.hasAdapterAnimation;
                }
                // Registration runs even when the observable is null. A null removes the observer
                // left over from an earlier model, and a new instance gets an observer at local id
                // 0.
                updateRegistration(0, viewModelHasAdapterAnimation);
                if (viewModelHasAdapterAnimation != null) {
                    // read viewModel.hasAdapterAnimation.get()
                    viewModelHasAdapterAnimationGet = viewModelHasAdapterAnimation.get();
                }
            }
            // For example, setting itemDecoration gives bits 0x2. 0x2 & 0x32 is nonzero, while
            // masks 0x30, 0x31, 0x34 and 0x38 all miss, so only the decoration is re-read and
            // passed on.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.itemDecoration;
                }
                updateRegistration(1, viewModelItemDecoration);
                if (viewModelItemDecoration != null) {
                    // read viewModel.itemDecoration.get()
                    viewModelItemDecorationGet = viewModelItemDecoration.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.scrollPosition;
                }
                // Keeps local id 2 watching whichever scroll position observable the current model
                // holds.
                updateRegistration(2, viewModelScrollPosition);
                if (viewModelScrollPosition != null) {
                    // read viewModel.scrollPosition.get()
                    viewModelScrollPositionGet = viewModelScrollPosition.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clipToPadding
                    viewModelClipToPadding = viewModel.clipToPadding;
                }
                updateRegistration(3, viewModelClipToPadding);
                if (viewModelClipToPadding != null) {
                    // read viewModel.clipToPadding.get()
                    viewModelClipToPaddingGet = viewModelClipToPadding.get();
                }
            }
        }
        // Applies values in a fixed order: the adapter first, then clip-to-padding, animation and
        // decoration, with scrollTo last. So when the model changes, the position is applied after
        // the new adapter is in place.
        if ((dirtyFlags & 0x30L) != 0) {

            // A null model or a null adapter sets the adapter to null, which replaces the previous
            // one.
            this.dravirixRecyclerView.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) viewModelAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.dravirixRecyclerView.setClipToPadding(viewModelClipToPaddingGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is passed even when it is false; with a null model the view receives
            // false.
            de.dravirix.app.components.binding.DravirixBindingAdapter.hasAdapterAnimation(this.dravirixRecyclerView, viewModelHasAdapterAnimationGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            de.dravirix.app.components.binding.DravirixBindingAdapter.itemDecoration(this.dravirixRecyclerView, viewModelItemDecorationGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With no model, or a null observable, the position passed is 0.
            de.dravirix.app.components.binding.DravirixBindingAdapter.scrollTo(this.dravirixRecyclerView, viewModelScrollPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasAdapterAnimation
        flag 1 (0x2L): viewModel.itemDecoration
        flag 2 (0x4L): viewModel.scrollPosition
        flag 3 (0x8L): viewModel.clipToPadding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
