/*
 * Shows or hides the app bar, the bottom container and the content container according to three
 * ObservableBoolean fields of a PageComponentViewModel. Each field is observed under its own local
 * id; a change sets one dirty bit and schedules a rebind, and executeBindings then re-reads and
 * reapplies only the matching container. A new model or a full invalidation refreshes all three.
 * The background and main layouts are only looked up by id and carry no bound values.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;
import de.dravirix.app.R;

public class PageComponentViewBindingImpl extends PageComponentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views bound only by id: backgroundLayout goes to binding index 4 and
        // mainLayout to 5, after the root (0) and the three tagged views (1 to 3). That gives the
        // six slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLayout, 4);
        sViewsWithIds.put(R.id.mainLayout, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PageComponentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Index order differs from field order: appBarLayout is 1, contentContainer 2 and
     * bottomContainer 3. The local field count of 3 covers the three visibility observables.
     */
    private PageComponentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags used to locate the bound views during mapping; the two views found by id
        // are left as they are.
        this.appBarLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass applies defaults because no model is set yet, so all three containers
        // receive false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is handled; any other id returns false and the value is ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((de.dravirix.app.components.viewmodel.PageComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.dravirix.app.components.viewmodel.PageComponentViewModel ViewModel) {
        // Bit 0x8 is in every mask too, so a new model re-reads all three observables and moves
        // the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomContainerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelContentContainerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomContainerVisibility(androidx.databinding.ObservableBoolean ViewModelBottomContainerVisibility, int fieldId) {
        // Only BR._all, which an ObservableBoolean reports when set, counts as a change; other ids
        // leave the bits untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads just the toolbar value; mask 0x1a combines it with the model and full bits.
     */
    private boolean onChangeViewModelToolbarVisibility(androidx.databinding.ObservableBoolean ViewModelToolbarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads only the content container value, under mask 0x1c.
     */
    private boolean onChangeViewModelContentContainerVisibility(androidx.databinding.ObservableBoolean ViewModelContentContainerVisibility, int fieldId) {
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
        // Takes a snapshot of the bits and clears them under the lock, so bits set during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or a null observable, the matching container receives the default
        // false.
        androidx.databinding.ObservableBoolean viewModelBottomContainerVisibility = null;
        androidx.databinding.ObservableBoolean viewModelToolbarVisibility = null;
        androidx.databinding.ObservableBoolean viewModelContentContainerVisibility = null;
        boolean viewModelBottomContainerVisibilityGet = false;
        boolean viewModelToolbarVisibilityGet = false;
        boolean viewModelContentContainerVisibilityGet = false;
        de.dravirix.app.components.viewmodel.PageComponentViewModel viewModel = mViewModel;
        // 0x1f covers all five bits, so an empty snapshot skips every read and update.
        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, setting bottomContainerVisibility gives bits 0x1. 0x1 & 0x19 matches
            // while 0x1a and 0x1c miss, so only the bottom container is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bottomContainerVisibility
                    viewModelBottomContainerVisibility = viewModel.bottomContainerVisibility;
                }
                // Registering null removes the observer left on a previous model's observable; a
                // non-null one is watched under local id 0.
                updateRegistration(0, viewModelBottomContainerVisibility);
                if (viewModelBottomContainerVisibility != null) {
                    // read viewModel.bottomContainerVisibility.get()
                    viewModelBottomContainerVisibilityGet = viewModelBottomContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarVisibility
                    viewModelToolbarVisibility = viewModel.toolbarVisibility;
                }
                updateRegistration(1, viewModelToolbarVisibility);
                if (viewModelToolbarVisibility != null) {
                    // read viewModel.toolbarVisibility.get()
                    viewModelToolbarVisibilityGet = viewModelToolbarVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentContainerVisibility
                    viewModelContentContainerVisibility = viewModel.contentContainerVisibility;
                }
                updateRegistration(2, viewModelContentContainerVisibility);
                if (viewModelContentContainerVisibility != null) {
                    // read viewModel.contentContainerVisibility.get()
                    viewModelContentContainerVisibilityGet = viewModelContentContainerVisibility.get();
                }
            }
        }
        // The toolbar value drives appBarLayout, the view at binding index 1.
        if ((dirtyFlags & 0x1aL) != 0) {

            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.appBarLayout, viewModelToolbarVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.bottomContainer, viewModelBottomContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            de.dravirix.app.components.binding.DravirixBindingAdapter.setVisibility(this.contentContainer, viewModelContentContainerVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomContainerVisibility
        flag 1 (0x2L): viewModel.toolbarVisibility
        flag 2 (0x4L): viewModel.contentContainerVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
