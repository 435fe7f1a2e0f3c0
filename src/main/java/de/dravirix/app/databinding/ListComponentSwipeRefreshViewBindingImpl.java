/*
 * Implements the swipe-refresh wrapper, whose root SwipeRefreshLayout includes
 * list_component_view; that layout's binding becomes a contained child. The wrapper watches no
 * observables of its own and only forwards its view model, lifecycle owner and invalidation to the
 * child. Setting a model marks a dirty bit and schedules a rebind. executeBindings then passes the
 * model to the child and runs the child's pending bindings in the same pass, so both layouts
 * update together.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;
import de.dravirix.app.R;

public class ListComponentSwipeRefreshViewBindingImpl extends ListComponentSwipeRefreshViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes one include: the view at binding index 0 holds list_component_view, whose
        // binding is stored at index 1, giving the two slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"list_component_view"},
            new int[] {1},
            new int[] {R.layout.list_component_view});
        // Null because no extra views are looked up by id alone.
        sViewsWithIds = null;
    }
    // included list layout
    @NonNull
    private final ListComponentViewBinding listComponentView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;

    public ListComponentSwipeRefreshViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root SwipeRefreshLayout and index 1 the included binding. Registering it with
     * setContainedBinding routes the child's rebind requests through this binding.
     */
    private ListComponentSwipeRefreshViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listComponentView = (de.dravirix.app.databinding.ListComponentViewBinding) bindings[1];
        setContainedBinding(this.listComponentView);
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which hands the child the current model, still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        listComponentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listComponentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Bit 0x1 marks a model change. notifyPropertyChanged tells listeners on this binding's
        // viewModel property before the rebind is scheduled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listComponentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive while bindings run set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel viewModel = mViewModel;
        // Mask 0x3 matches a new model (0x1) or a full invalidation (0x2). For example, after
        // invalidateAll the bits are 0x2, so the child receives the current model; with neither
        // bit set the child keeps the model it has.
        if ((dirtyFlags & 0x3L) != 0) {

            this.listComponentView.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings right away instead of in a later frame, so a
        // model just passed down shows up in this same pass.
        executeBindingsOn(listComponentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
