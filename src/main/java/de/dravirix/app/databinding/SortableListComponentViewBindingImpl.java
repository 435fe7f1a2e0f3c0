/*
 * Concrete binding that copies values from a SortableListComponentViewModel into the sortable
 * recycler view. Changes are tracked as bits in mDirtyFlags: setViewModel sets 0x10, invalidateAll
 * sets 0x20, and each of the four observable view model fields sets its own low bit through
 * onFieldChange. requestRebind then schedules executeBindings. That method takes and clears the
 * flags under the lock, re-registers listeners for each observable whose bit or a view model bit
 * is set, reads the current values and applies them to the recycler view, either directly or
 * through DravirixBindingAdapter. Listener slots 0 to 3 in updateRegistration must match the case
 * numbers in onFieldChange.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;
import de.dravirix.app.components.binding.DravirixBindingAdapter;

public class SortableListComponentViewBindingImpl extends SortableListComponentViewBinding {
  /**
   * Null because the layout has no included layouts. mapBindings then collects only tagged views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SortableListComponentViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills a 2-slot array. Slot 0 is the FrameLayout and slot
    // 1 the recycler view, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SortableListComponentViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of listener slots, one for each observable field registered at slots 0 to 3
    // in executeBindings.
    super(bindingComponent, root, 4
        , (de.dravirix.app.views.DravirixRecyclerView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // Clears the tags mapBindings used to locate these views. setRootTag then tags root with this
    // binding so a later bind call can find it.
    this.sortableDravirixRecyclerView.setTag(null);
    this.sortableFrameLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies all values even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 alone makes every mask in executeBindings match, because
        // each mask contains 0x30; for example, 0x31 & 0x20 is nonzero.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags count, since it holds no child bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false to tell the caller this layout does not declare it. A
    // value of the wrong type throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 lies inside every mask in executeBindings, so a new model re-reads all four
      // observables and the adapter.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateRegistration. An unknown slot
    // returns false and causes no rebind.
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
    // A change reported for the whole observable (BR._all) sets bit 0x1. Returning true makes the
    // base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemDecoration(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration> ViewModelItemDecoration, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScrollPosition(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelClipToPadding(androidx.databinding.ObservableBoolean ViewModelClipToPadding, int fieldId) {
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
    // Copying and zeroing under the lock means a change arriving while bindings run sets fresh
    // flags and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelHasAdapterAnimation = null;
    boolean viewModelHasAdapterAnimationGet = false;
    de.dravirix.app.components.sortablelist.SortableComponentsAdapter viewModelSortableListAdapter = null;
    androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecorationGet = null;
    boolean viewModelClipToPaddingGet = false;
    androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelItemDecoration = null;
    androidx.databinding.ObservableInt viewModelScrollPosition = null;
    int viewModelScrollPositionGet = 0;
    androidx.databinding.ObservableBoolean viewModelClipToPadding = null;

    // 0x3f covers all six bits. With no bit set, every read below is skipped.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Mask 0x31 is the hasAdapterAnimation bit plus the view model and invalidate bits. With a
        // null view model the value stays false.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAdapterAnimation
                    viewModelHasAdapterAnimation = viewModel.hasAdapterAnimation;
                }
                // Moves slot 0's listener to the current observable, or drops it when null, so an
                // old view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelHasAdapterAnimation);


                if (viewModelHasAdapterAnimation != null) {
                    // read viewModel.hasAdapterAnimation.get()
                    viewModelHasAdapterAnimationGet = viewModelHasAdapterAnimation.get();
                }
        }
        // The adapter is not observable, so it is re-read only when the view model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSortableListAdapter()
                    viewModelSortableListAdapter = viewModel.getSortableListAdapter();
                }
        }
        // For example, an itemDecoration change alone sets 0x2. Then dirtyFlags & 0x32 is nonzero
        // while 0x31, 0x34 and 0x38 give zero, so only the decoration is re-read and reapplied.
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
    // With a null view model, the adapter passed here is null.
    if ((dirtyFlags & 0x30L) != 0) {

        this.sortableDravirixRecyclerView.setAdapter(viewModelSortableListAdapter);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // Falls back to false when the view model or its clipToPadding field is null.
        this.sortableDravirixRecyclerView.setClipToPadding(viewModelClipToPaddingGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        DravirixBindingAdapter.hasAdapterAnimation(this.sortableDravirixRecyclerView, viewModelHasAdapterAnimationGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        DravirixBindingAdapter.itemDecoration(this.sortableDravirixRecyclerView, viewModelItemDecorationGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The position falls back to 0 when the view model or its scrollPosition field is null, so
        // scrollTo then receives 0.
        DravirixBindingAdapter.scrollTo(this.sortableDravirixRecyclerView, viewModelScrollPositionGet);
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
