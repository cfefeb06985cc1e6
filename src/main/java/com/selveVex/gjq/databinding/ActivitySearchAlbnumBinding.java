/*
 * Declares the binding type for the activity_search_albnum layout: three views exposed as final
 * fields, plus a MainViewModel variable whose setter a subclass supplies. The static inflate and
 * bind methods all go through ViewDataBinding, using the default component when the caller gives
 * none. The deprecated overloads accept an explicit component instead.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.MainViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class ActivitySearchAlbnumBinding extends ViewDataBinding {

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ZMSmartRefreshLayout mZMSmartRefreshLayout;

  /**
   * Read by getViewModel; only a subclass's setViewModel writes it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as its number of observer slots, and the three views
   * come from the subclass after layout lookup.
   */
  protected ActivitySearchAlbnumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, RecyclerView mRecyclerView,
      ZMSmartRefreshLayout mZMSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.mRecyclerView = mRecyclerView;
    this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchAlbnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAlbnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; when attachToRoot is true, the inflated view is added to
    // that root.
    return ViewDataBinding.<ActivitySearchAlbnumBinding>inflateInternal(inflater, R.layout.activity_search_albnum, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAlbnumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAlbnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySearchAlbnumBinding>inflateInternal(inflater, R.layout.activity_search_albnum, null, false, component);
  }

  public static ActivitySearchAlbnumBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAlbnumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by layout id, and its result is cast to this type.
    return (ActivitySearchAlbnumBinding)bind(component, view, R.layout.activity_search_albnum);
  }
}
