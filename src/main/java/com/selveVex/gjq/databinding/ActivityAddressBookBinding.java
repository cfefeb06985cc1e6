/*
 * Holds typed references to the address-book screen's views, including a ZMSmartRefreshLayout, a
 * RecyclerView, a SideBar, a dialog TextView and title controls, together with a BookViewModel. It
 * offers static inflate and bind factories for the activity_address_book layout. Each factory
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload, which passes the layout resource to the ViewDataBinding machinery. Because
 * the class is abstract, the result is a subclass instance that has filled these fields through
 * the protected constructor.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.BookViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.sortlist.SideBar;

public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTitleRight;

  @NonNull
  public final FrameLayout llTitleBackLayout;

  @NonNull
  public final ZMSmartRefreshLayout mZMSmartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitleName;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected BookViewModel mViewModel;

  /**
   * Takes views the subclass has already located; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTitleRight, FrameLayout llTitleBackLayout,
      ZMSmartRefreshLayout mZMSmartRefreshLayout, RecyclerView recyclerView,
      FrameLayout rightLayout, SideBar sideBar, TextView textDialog, AppCompatTextView tvSelectAll,
      AppCompatTextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleRight = ivTitleRight;
    this.llTitleBackLayout = llTitleBackLayout;
    this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.sideBar = sideBar;
    this.textDialog = textDialog;
    this.tvSelectAll = tvSelectAll;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implementations must store the model in mViewModel, because that field is all getViewModel
   * reads.
   */
  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is left unattached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_address_book, because bind
    // looks the binding up by that layout resource.
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
