/*
 * Concrete binding for the tabs-and-view-pager layout, whose root LinearLayout holds three
 * included layouts: a default tab layout, a topical stream left tab layout and a view pager. Its
 * work is to pass its view model down. setViewModel sets dirty bit 0x1, and executeBindings hands
 * the model to each child binding and then runs the children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each forwarded to all three children, so the parent
 * and children stay in step.
 */
package de.dravirix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.BR;

public class TabContainerComponentLayoutTabsAndViewPagerBindingImpl extends TabContainerComponentLayoutTabsAndViewPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 4 matches the bindings array. setIncludes on root view index 0 places the three
    // includes at indices 1, 2 and 3, pairing each tag name with the layout id at the same
    // position.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"tab_container_component_tab_layout_default", "tab_container_component_tab_layout_topical_stream_left", "tab_container_component_view_pager"},
            new int[] {1, 2, 3},
            new int[] {de.dravirix.app.R.layout.tab_container_component_tab_layout_default, de.dravirix.app.R.layout.tab_container_component_tab_layout_topical_stream_left, de.dravirix.app.R.layout.tab_container_component_view_pager});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final de.dravirix.app.databinding.TabContainerComponentTabLayoutDefaultBinding mboundView01;
  @NonNull
  private final de.dravirix.app.databinding.TabContainerComponentTabLayoutTopicalStreamLeftBinding mboundView02;
  @NonNull
  private final de.dravirix.app.databinding.TabContainerComponentViewPagerBinding mboundView03;

  public TabContainerComponentLayoutTabsAndViewPagerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: the root LinearLayout at 0 and the child bindings created for the
    // includes at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TabContainerComponentLayoutTabsAndViewPagerBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero listener slots, since no observable fields are watched. onFieldChange therefore always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView01 = (de.dravirix.app.databinding.TabContainerComponentTabLayoutDefaultBinding) bindings[1];
    // Registers this binding as the child's container, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView02 = (de.dravirix.app.databinding.TabContainerComponentTabLayoutTopicalStreamLeftBinding) bindings[2];
    setContainedBinding(this.mboundView02);
    this.mboundView03 = (de.dravirix.app.databinding.TabContainerComponentViewPagerBinding) bindings[3];
    setContainedBinding(this.mboundView03);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask in executeBindings, so the view model is handed down even
        // while it is still null.
        mDirtyFlags = 0x2L;
    }
    // Each child keeps its own dirty flags, so each one must be invalidated separately.
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any child counts as pending for this binding.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    if (mboundView03.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so all three children share this binding's lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
    mboundView03.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.dravirix.app.components.viewmodel.TabContainerComponentViewModel viewModel = mViewModel;
    // 0x3 matches a new view model (0x1) or invalidateAll (0x2). Otherwise the children keep the
    // model they already hold.
    if ((dirtyFlags & 0x3L) != 0) {

                mboundView01.setViewModel(viewModel);
                mboundView02.setViewModel(viewModel);
                mboundView03.setViewModel(viewModel);
    }
    // Runs on every pass, whether or not this binding's flags were set, so changes pending inside
    // a child are also applied here.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mboundView03);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
