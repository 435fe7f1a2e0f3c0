/*
 * Abstract binding for the tab_container_component_tab_layout_default layout. It exposes that
 * layout's TabLayout and holds the bindable TabContainerComponentViewModel. The
 * tabs-and-view-pager binding holds one of these for its first included layout and passes its own
 * view model in through setViewModel during its executeBindings. The static inflate and bind
 * overloads create or attach a binding for this layout, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.dravirix.app.R;
import de.dravirix.app.components.viewmodel.TabContainerComponentViewModel;

public abstract class TabContainerComponentTabLayoutDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected TabContainerComponentViewModel mViewModel;

  /**
   * The concrete subclass supplies _localFieldCount and the TabLayout found in its mapped
   * bindings.
   */
  protected TabContainerComponentTabLayoutDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  /**
   * Called by the parent tab container binding whenever its own view model bit or invalidate bit
   * is set.
   */
  public abstract void setViewModel(@Nullable TabContainerComponentViewModel viewModel);

  @Nullable
  public TabContainerComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabContainerComponentTabLayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabContainerComponentTabLayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params. root may be null.
    return ViewDataBinding.<TabContainerComponentTabLayoutDefaultBinding>inflateInternal(inflater, R.layout.tab_container_component_tab_layout_default, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabContainerComponentTabLayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabContainerComponentTabLayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<TabContainerComponentTabLayoutDefaultBinding>inflateInternal(inflater, R.layout.tab_container_component_tab_layout_default, null, false, bindingComponent);
  }

  public static TabContainerComponentTabLayoutDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabContainerComponentTabLayoutDefaultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the inherited static bind lookup by layout id. The cast assumes view was inflated from
    // tab_container_component_tab_layout_default.
    return (TabContainerComponentTabLayoutDefaultBinding)bind(bindingComponent, view, R.layout.tab_container_component_tab_layout_default);
  }
}
