/*
 * Keeps the loading text and the loading-indicator visibility in step with an
 * AsyncSectionComponentViewModel. Each change is recorded as a bit in mDirtyFlags: setViewModel
 * sets 0x4, invalidateAll sets 0x8, and onFieldChange sets 0x1 for the text observable or 0x2 for
 * the visibility observable. A rebind is then requested, and executeBindings takes and clears the
 * bits under the object lock. It re-registers listeners on whichever observables the current model
 * holds and writes only to the views whose bits were set. Local field ids 0 and 1 link each
 * updateRegistration call to the matching onFieldChange case.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.dravirix.app.BR;
import de.dravirix.app.R;
import de.dravirix.app.components.binding.DravirixBindingAdapter;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;

public class AsyncSectionComponentBindingImpl extends AsyncSectionComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // mapBindings looks the progress bar up by this id and stores it in slot 3 of the bindings
    // array; slots 0 to 2 are filled without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public AsyncSectionComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the bindings array: slot 0 is the root FrameLayout, 1 the indicator
    // RelativeLayout, 2 the TextView and 3 the ProgressBar, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AsyncSectionComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, ids 0 (loading text) and 1 (loading visibility), as used by onFieldChange
    // and updateRegistration.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (RelativeLayout) bindings[1]
        );
    // Tags on the mapped views are cleared once mapBindings has located them, so the views carry
    // no leftover tag.
    this.loadingIndicatorText.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLoadingIndicator.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the full-invalidate bit, so the first
    // executeBindings writes both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: bit 0x8 alone falls in both masks, 0x8 & 0xd = 0x8 and 0x8 &
        // 0xe = 0x8, so both text and visibility are re-read.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; other ids return false and the variable is ignored, while a
    // value of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((AsyncSectionComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AsyncSectionComponentViewModel ViewModel) {
    // The field is written before bit 0x4 is set; 0x4 is in both 0xd and 0xe, so a new model (or
    // null) refreshes both views.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument that executeBindings passed to updateRegistration for the
    // observable that changed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingIndicatorText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingIndicatorVisibility((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingIndicatorText(ObservableField<String> ViewModelLoadingIndicatorText, int fieldId) {
    // Observable set calls notify with BR._all, so only that id marks the text dirty; returning
    // true makes the library schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingIndicatorVisibility(ObservableBoolean ViewModelLoadingIndicatorVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a change arriving while views are being updated sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelLoadingIndicatorTextGet = null;
    boolean viewModelLoadingIndicatorVisibilityGet = false;
    AsyncSectionComponentViewModel viewModel = mViewModel;
    ObservableField<String> viewModelLoadingIndicatorText = null;
    ObservableBoolean viewModelLoadingIndicatorVisibility = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xd (bits 0, 2, 3) means text changed, new model or full invalidate; a
        // visibility-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingIndicatorText
                    viewModelLoadingIndicatorText = viewModel.loadingIndicatorText;
                }
                // Passing null removes the listener from the previous observable; a new observable
                // moves the listener to it, so an old model stops triggering rebinds.
                updateRegistration(0, viewModelLoadingIndicatorText);


                // With no model or no observable the text stays null and is passed to setText as
                // null.
                if (viewModelLoadingIndicatorText != null) {
                    // read viewModel.loadingIndicatorText.get()
                    viewModelLoadingIndicatorTextGet = viewModelLoadingIndicatorText.get();
                }
        }
        // Mask 0xe (bits 1, 2, 3) covers visibility change, new model or full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingIndicatorVisibility
                    viewModelLoadingIndicatorVisibility = viewModel.loadingIndicatorVisibility;
                }
                updateRegistration(1, viewModelLoadingIndicatorVisibility);


                // With no model or no observable the visibility stays false.
                if (viewModelLoadingIndicatorVisibility != null) {
                    // read viewModel.loadingIndicatorVisibility.get()
                    viewModelLoadingIndicatorVisibilityGet = viewModelLoadingIndicatorVisibility.get();
                }
        }
    }
    // Same mask as the read block, so the view is only written when its value was just recomputed.
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.loadingIndicatorText, viewModelLoadingIndicatorTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        DravirixBindingAdapter.setVisibility(this.tabLoadingIndicator, viewModelLoadingIndicatorVisibilityGet);
    }
  }
  /**
   * All ones until the constructor's invalidateAll sets it to 0x8; executeBindings resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingIndicatorText
      flag 1 (0x2L): viewModel.loadingIndicatorVisibility
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
