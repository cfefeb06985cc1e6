/*
 * Declares the binding for the activity_change_userinfo layout. It exposes three views by ID and
 * holds a bindable SetInfoViewModel, while a subclass supplies setViewModel. Every inflate
 * overload ends in inflateInternal with R.layout.activity_change_userinfo, and the bind overloads
 * attach to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityChangeUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RoundedImageView ivRoundHeader;

  @NonNull
  public final TextView tvSelect;

  /**
   * mViewModel is written only through the subclass's setViewModel, so getViewModel returns null
   * until that is called.
   */
  @Bindable
  protected SetInfoViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The three view references are final
   * and set once here.
   */
  protected ActivityChangeUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, RoundedImageView ivRoundHeader, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.ivRoundHeader = ivRoundHeader;
    this.tvSelect = tvSelect;
  }

  public abstract void setViewModel(@Nullable SetInfoViewModel viewModel);

  @Nullable
  public SetInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeUserinfoBinding>inflateInternal(inflater, R.layout.activity_change_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityChangeUserinfoBinding>inflateInternal(inflater, R.layout.activity_change_userinfo, null, false, component);
  }

  public static ActivityChangeUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_change_userinfo, since that layout id is
    // what bind is given.
    return (ActivityChangeUserinfoBinding)bind(component, view, R.layout.activity_change_userinfo);
  }
}
