/*
 * Declares the binding type for the activity_change_info layout. It holds the layout's btnSend
 * button and a bindable ChangeInfoViewModel, and leaves setViewModel to a subclass. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, using the default
 * component when none is given.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangeInfoBinding extends ViewDataBinding {
  /**
   * Subclasses set this in setViewModel. getViewModel returns null until that has been called.
   */
  @Bindable
  protected ChangeInfoViewModel mViewModel;

  public final AppCompatButton btnSend;

  protected ActivityChangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
  }

  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);

  @Nullable
  public ChangeInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to size the layout and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout is left unattached.
    return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, null, false, component);
  }

  @NonNull
  public static ActivityChangeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_change_info layout for the cast to this type to
    // hold.
    return (ActivityChangeInfoBinding)bind(component, view, R.layout.activity_change_info);
  }
}
