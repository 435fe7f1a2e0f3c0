/*
 * Declares the page_component_view binding, which exposes five containers of the page as public
 * final fields and holds the PageComponentViewModel passed to setViewModel. The constructor only
 * stores views that the implementation has already mapped out of the layout; rebinding and
 * observing are left to the subclass. Static inflate and bind methods create a binding by
 * inflating the layout or attach one to a view already inflated from it.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.R;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;

public abstract class PageComponentViewBinding extends ViewDataBinding {
  /**
   * The implementation shows or hides it according to the model's toolbar visibility value.
   */
  @NonNull
  public final CoordinatorLayout appBarLayout;

  /**
   * Located by id only; the implementation binds no model value to it.
   */
  @NonNull
  public final FrameLayout backgroundLayout;

  /**
   * In the implementation its visibility follows bottomContainerVisibility, and contentContainer
   * follows contentContainerVisibility.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Located by id only, like backgroundLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Holds the last model passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected PageComponentViewModel mViewModel;

  /**
   * Only assigns the fields; the views must already be mapped from the inflated layout.
   */
  protected PageComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout appBarLayout, FrameLayout backgroundLayout, LinearLayout bottomContainer,
      LinearLayout contentContainer, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundLayout = backgroundLayout;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.mainLayout = mainLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind of all three
   * container visibilities.
   */
  public abstract void setViewModel(@Nullable PageComponentViewModel viewModel);

  @Nullable
  public PageComponentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; with attachToRoot true the layout is added to
   * root.
   */
  @NonNull
  public static PageComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageComponentViewBinding>inflateInternal(inflater, R.layout.page_component_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static PageComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageComponentViewBinding>inflateInternal(inflater, R.layout.page_component_view, null, false, component);
  }

  /**
   * Binds an existing view inflated from page_component_view instead of inflating it again.
   */
  public static PageComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageComponentViewBinding)bind(component, view, R.layout.page_component_view);
  }
}
